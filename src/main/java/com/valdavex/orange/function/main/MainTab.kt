/*
 * Describes five main tabs. At construction it reads each tab's title from the app context's
 * string resources and pairs it with a selected and an unselected icon. getMainTabEntities turns
 * these into CustomTabEntity items for a tab layout. getMainTabFragment lists fragment class names
 * in the same order, so index i of one matches index i of the other, and POSITION_STUDY names the
 * second entry in both.
 */
package com.valdavex.orange.function.main

import com.flyco.tablayout.listener.CustomTabEntity
import com.valdavex.orange.R
import com.valdavex.orange.app.OrangeAPP
import com.valdavex.orange.function.main.home_page.HomePageFragment
import com.valdavex.orange.function.main.ka_cha.KaChaFragment
import com.valdavex.orange.function.main.mine.MineFragment
import com.valdavex.orange.function.main.student.StudentFragment
import com.valdavex.orange.function.main.teacher.TeacherFragment
import com.valdavex.orange.model.entity.TabEntity

class MainTab {

    /**
     * Order is home page, study, kaCha, classes, user; getMainTabFragment lists its fragments in
     * this same order.
     */
    private var publicTab: Array<MainTabObject>

    companion object {
        // Index of the study tab in publicTab and of StudentFragment in getMainTabFragment.
        const val POSITION_STUDY = 1
    }

    init {
        // OrangeAPP.mContext must already be set when a MainTab is created, because titles are
        // resolved once here rather than on each call.
        val main_tab_homePage = OrangeAPP.mContext.getString(R.string.main_tab_homePage)
        val main_tab_study = OrangeAPP.mContext.getString(R.string.main_tab_study)
        val main_tab_kaCha = OrangeAPP.mContext.getString(R.string.main_tab_kaCha)
        val main_tab_classes = OrangeAPP.mContext.getString(R.string.main_tab_classes)
        val main_tab_user = OrangeAPP.mContext.getString(R.string.main_tab_user)

        publicTab = arrayOf(
            MainTabObject(
                main_tab_homePage,
                R.mipmap.home_s,
                R.mipmap.home_n
            ),
            MainTabObject(
                main_tab_study,
                R.mipmap.learning_s,
                R.mipmap.learning_n
            ),
            MainTabObject(
                main_tab_kaCha,
                R.mipmap.appraisal_s,
                R.mipmap.appraisal_n
            ),
            MainTabObject(
                main_tab_classes,
                R.mipmap.attend_ciass_s,
                R.mipmap.attend_ciass_n
            ),
            MainTabObject(
                main_tab_user,
                R.mipmap.user_s,
                R.mipmap.user_n
            )

        )
    }

    /**
     * Builds a new list on each call, sized to the tab count, so changing it does not touch
     * publicTab.
     */
    fun getMainTabEntities(): ArrayList<CustomTabEntity> {
        val mArrayList = ArrayList<CustomTabEntity>(publicTab.size)
        for (tabObject in publicTab) {
            mArrayList.add(
                TabEntity(
                    tabObject.tabName,
                    tabObject.tabIconSelect,
                    tabObject.tabIconUnSelect
                )
            )
        }
        return mArrayList
    }

    /**
     * Returns only class names, as a fresh array on each call.
     */
    fun getMainTabFragment(): Array<String> {
        return arrayOf(
            HomePageFragment::class.java.name,
            StudentFragment::class.java.name,
            KaChaFragment::class.java.name,
            TeacherFragment::class.java.name,
            MineFragment::class.java.name
        )
    }


    /**
     * Holds a tab title and its selected and unselected icon resource ids.
     */
    class MainTabObject //实例化构造方法
        (
        var tabName: String, var tabIconSelect: Int,
        var tabIconUnSelect: Int
    )


}
