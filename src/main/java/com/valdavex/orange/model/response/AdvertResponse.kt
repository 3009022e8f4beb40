/*
 * Holds one advert record, stored as a table row keyed by advertId, and opens the screen it points
 * to. showDetails stops with a toast when the pad build flag is set and does nothing when
 * advertSrc is empty. Otherwise srcType picks the target: an in-app web page, an external view
 * intent, or a user, lesson or resource details screen, each given advertSrc.
 */
package com.valdavex.orange.model.response

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.blankj.utilcode.util.StringUtils
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.ToastUtil
import com.zenbetor.me2.library.utils.VersionUtil
import com.litesuits.orm.db.annotation.PrimaryKey
import com.litesuits.orm.db.annotation.Table
import com.litesuits.orm.db.enums.AssignType
import com.valdavex.orange.R
import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.function.details.resource.ResourceDetailsActivity
import com.valdavex.orange.function.details.user.UserDetailsActivity
import com.valdavex.orange.function.web.WebActivity

/**
 * desc   : 广告页
 */
@Table("AdvertResponse")
class AdvertResponse {
    companion object {
        const val CAROUSEL_AD = 1//滚动广告
        const val ALERT_AD = 2//弹窗广告

    }

    /**
     * The key is assigned by the app, not generated, so advertId must be set before the row is
     * saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    var advertId: String? = null
        private set

    var advertImg: String? = null
        get() {
            // When Check.isEmpty reports the stored value empty, an empty string is returned
            // instead of it.
            if (Check.isEmpty(field)) return ""
            return field
        }
    var advertName: String? = null
        private set

    /**
     * 跳转类型 0-应用外分享page ,1-跳转应用外地址, 2-动态, 3-个人动态, 4-课程介绍（截图或录屏）,
     * 5-课程资源详情,6-课程首页
     */
    var srcType: Int = 0
        private set

    //跳转地址
    var advertSrc: String? = null
        private set

    /**
     * desc: 展示详情
     */
    fun showDetails(context: Context) {
        if (VersionUtil.mIsMizhuPad) {
            ToastUtil.show(StringUtils.getString(R.string.pad_no_per))
            return
        }

        // This check comes before the when, so the advertSrc!! calls below cannot throw on null.
        if (Check.isEmpty(advertSrc)) return
        // A srcType outside 0 to 6 matches no branch, and nothing opens.
        when (srcType) {
            0 -> WebActivity.startActivity(context, "", advertSrc, true)
            1 -> {
                try {
                    // Hands advertSrc to whatever app handles the URI; if none does, the exception
                    // is caught and a toast is shown instead of crashing.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(advertSrc)))
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.show("跳转地址异常")
                    e.printStackTrace()
                }
            }
            2 -> UserDetailsActivity.startActivity(context, advertSrc!!)
            3 -> UserDetailsActivity.startActivity(context, advertSrc!!)
            4 -> LessonDetailsActivity.startActivity(context, advertSrc!!)
            5 -> ResourceDetailsActivity.startActivity(context, advertSrc!!)
            6 -> LessonDetailsActivity.startActivity(context, advertSrc!!)
        }
    }

}
