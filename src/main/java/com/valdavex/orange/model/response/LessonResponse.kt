/*
 * Holds one lesson with its classrooms and replay videos, and derives access rules for the current
 * user. initData must run after classroomInfoList and videoList are set: it marks classrooms with
 * replays, numbers them, records whether the user teaches any classroom, and picks the classroom
 * to expand. isTeacher, needBuyLesson and canLookChildDetails read that teacher flag, so their
 * results can change after initData. Several getters substitute defaults for missing server
 * fields.
 */
package com.valdavex.orange.model.response

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DateUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.utils.MoneyUtil

class LessonResponse {
    /**
     * While the stored creator id is 0, reads fall back to teacherId.
     */
    var createUserId: Long = 0
        get() = if (field == 0L) teacherId else field

    var createUserName: String? = null //创建老师用户名称
    var teacherId: Long = 0
    private var isLessonTeacher = false
    var teacherName: String? = null
    var gradeId = 0
    var lessonTypeName: String? = null
    var createUserPhoto: String? = null //创建老师用户头像

    var speed = 0

    var realPrice: Double = 0.0
    var createTime: String? = null

    var lessonTerm = 0
    var orgId = 0
    var lessonId: String? = null
    var lessonName: String? = null
    var userName: String? = null

    var classroomInfoList: ArrayList<ClassroomResponse>? = null

    var videoList: List<LessonChildVideoResponse>? = null
    var buyType = 0
    var userKeep = 0
    var userPay = 0

    var faceImg: String? = null
        get() = if (Check.isEmpty(field)) "" else field
    var startTime: String? = null
        get() = DateUtil.parse2YMDHM(field)
    var lessRemark: String? = null
        get() = if (field == null) "" else field
    var isLiving //是否有直播课堂 true:有
            = false
    var classroomCount = 0

    var userInfo: UserInfoBean? = null

    /**
     * 当前直播课堂，指定展开课堂
     */
    var livingClass: ClassroomResponse? = null
    var expandClassroomNumber = -1 //默认-1
    var playingVideoId: String? = ""

    /**
     * 初始化数据
     * 有直播课堂   展开直播课堂
     * 指定课堂ID  直接展开指定课堂
     */
    fun initData(classroomId: String?) {
        // With a classroomId, only a matching classroom sets expandClassroomNumber, so requesting
        // classroom 2 gives 2 even if classroom 0 is live, and no match leaves -1. Without one,
        // the last living classroom found is expanded.
        classroomInfoList?.apply {
            val size = size
            for (i in 0 until size) {
                val classroomData = get(i)
                haveVideo(classroomData)
                classroomData.positionNumber = i
                if (classroomData.teacherId == LocalInfo.getUserId()) isLessonTeacher = true
                if (classroomData.isLiving()) {
                    isLiving = true
                    livingClass = classroomData
                    if (classroomId == null) {
                        expandClassroomNumber = i
                    }
                }
                if (classroomId != null && classroomData.classroomId == classroomId) {
                    expandClassroomNumber = i
                }
            }
        }
    }

    // 是否有精彩回顾  true:有 给当前课堂，以及  获取是否有精彩回顾
    fun haveVideo(lessonClassroomData: ClassroomResponse): LessonChildVideoResponse? {
        // Returns the first video of this classroom with a non-empty path and sets the classroom's
        // haveVideo flag; nothing here sets it back to false.
        videoList?.apply {
            for (videoData in this) {
                if (lessonClassroomData.classroomId == videoData.classroomId && !Check.isEmpty(videoData.videoPath)) {
                    lessonClassroomData.haveVideo = true
                    return videoData
                }
            }
        }
        return null
    }

    /**
     * 设置金钱格式化
     */
    fun setPrice(context: Context, textView: TextView) {
        // Zero or negative prices clear the text and leave the color as it was.
        if (realPrice <= 0) {
            textView.text = ""
        } else {
            @SuppressLint("DefaultLocale") val price = java.lang.String.format("%s%s",
                    context.getString(R.string.tv_money_china_style),
                    MoneyUtil.addComma(java.lang.String.valueOf(realPrice))
            )
            textView.text = price
            textView.setTextColor(ContextCompat.getColor(context, R.color.C_FF8338))
        }
    }
    /**
     * Appends a fixed image-processing query suffix to the cover image URL.
     */
    val faceImgSmallSize: String
        /**
         * 返回小图
         */
        get() = faceImg!! + "?imageView2/2/w/400/h/320"
    val isCollected: Boolean
        /**
         * 是否被当前账户收藏
         */
        get() = userKeep == 1

    fun setCollectStatus(collect: Boolean) {
        userKeep = if (collect) 1 else 0
    }

    private val isPaid: Boolean
        /**
         * 该课程是否已经购买 判断权限
         */
        get() = userPay == 1

    /**
     * True when the user is the creator (or teacherId while no creator id is set) or teaches any
     * classroom, as found by initData.
     */
    val isTeacher: Boolean
        /**
         * 是否老师 判断权限
         */
        get() = createUserId == LocalInfo.getUserId().toLong() || isLessonTeacher
    /**
     * Exact comparison with 0.0, so any other price, including a negative one, counts as not free.
     */
    val isFree: Boolean
        get() = realPrice == 0.0

    fun isDiscountsGift(): Boolean {
        return buyType == 1
    }

    /**
     * 是否需要购买课程
     */
    fun needBuyLesson(): Boolean {
        // Price is not checked here, so a free lesson still reports needing purchase unless paid
        // or taught by the user; canLookChildDetails is what admits free lessons.
        return !isPaid && !isTeacher
    }

    /**
     * 是否可以进入课程详情
     */
    fun canLookChildDetails(): Boolean {
        return isFree || isPaid || isTeacher
    }

    /**
     * Takes the first of createUserName, userName and teacherName that Check.isEmpty reports
     * non-empty, otherwise an empty string.
     */
    val createTeacherName: String
        get() = if (!Check.isEmpty(createUserName)) createUserName!! else if (Check.isEmpty(userName)) { if (!Check.isEmpty(teacherName)) teacherName!! else "" } else userName!!
    val isPrivateRoom: Boolean
        get() = lessonTerm == 2 //私教教室

}
