/*
 * Describes one courseware resource with its creator, type code, collect state and child files. It
 * answers two download questions from the type code and child count: mustDown for Office and
 * archive types, and canDown for single-child PPT, exam, type 7 and PDF items.
 */
package com.valdavex.orange.model.response

import com.zenbetor.me2.library.utils.Check
import com.valdavex.onlinelib.entity.CoursewareChildBean
import com.valdavex.orange.model.entity.UserInfoBean

class ResourcesResponse {

    var faceImg: String? = null
        get() = if (Check.isEmpty(field)) "" else field
    var createUserName: String? = null
    var createUserId: Long = 0
    var coursewareId: String? = null
    var createTime: String? = null
    var userInfo: UserInfoBean? = null
        set
    var coursewareTypeName: String? = null
        get() = if (Check.isEmpty(field)) "" else field
    var coursewareName: String? = null
    var custRelease: Int = 0
    var coursewareType: Int = 0
    var createUserPhoto: String? = null
    var remark: String? = null
    var orgId: Int = 0
    val faceImgSmallSize: String
        get() = this.faceImg + "?imageView2/2/w/400/h/320"
    /**
     * 是否收藏
     */
    var userKeep: Int = 0

    /**
     * Only userKeep 1 counts as collected; 0 or any other server value reads as not collected, and
     * setCollectStatus writes back only 1 or 0.
     */
    fun isCollected(): Boolean {
        return userKeep == 1
    }

    fun setCollectStatus(collect: Boolean) {
        userKeep = if (collect) 1 else 0
    }

    var childList: List<CoursewareChildBean>? = null

    companion object {
        /**
         * 课件类型【2:PPT】
         */
        const val TYPE_PPT = 2

        /**
         * 课件类型【7】
         */
        const val TYPE_PHOTO = 7
        /**
         * 课件类型【6:考试】
         */
        const val TYPE_EXAM = 6

        /**
         * 课件类型【9:Office文档(word、ppt、excel)】
         */
        const val TYPE_OFFICE = 9

        /**
         * 课件类型【13:PDF】
         */
        const val TYPE_PDF = 13

        /**
         * 课件类型【14:压缩文件(Zip或Rar)】
         */
        const val TYPE_ZIP = 14
    }

    /**
     * 判断是不是必须下载的文档(Office文档或压缩文件)
     *
     * @return true 必须下载，反之false
     */
    fun mustDown(): Boolean {
        // Types 9 and 14 return true whatever childList holds; every other type returns false.
        return if (coursewareType == TYPE_OFFICE || coursewareType == TYPE_ZIP) {
            true
        } else false
    }

    /**
     * 当前文档是否可以下载
     */
    fun canDown(): Boolean {
        // 【2:PPT】、【7】、【6:考试】、【13:PDF】，且只有一个子文件
        if (coursewareType == TYPE_PPT || coursewareType == TYPE_EXAM || coursewareType == TYPE_PHOTO ||
                coursewareType == TYPE_PDF) {
            // Needs exactly one child: a null list, an empty one or two children give false, so a
            // PDF with two children cannot be downloaded.
            if (childList != null && childList!!.size == 1) {
                return true
            }
        }
        return false
    }
}
