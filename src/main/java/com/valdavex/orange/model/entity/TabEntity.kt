package com.valdavex.orange.model.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One main tab for a tab strip: its title, then its selected and unselected icons.
 */
class TabEntity(private val title: String, private val selectedIcon: Int, private val unselectedIcon: Int) : CustomTabEntity {

    override fun getTabTitle() = title

    override fun getTabSelectedIcon() = selectedIcon

    override fun getTabUnselectedIcon() = unselectedIcon
}
