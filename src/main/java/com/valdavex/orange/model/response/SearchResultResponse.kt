/*
 * A flat search hit whose fields cover lessons, courseware, users and news; getDataByType turns it
 * into the matching typed bean by a numeric code. Each private builder copies only the fields its
 * bean needs. faceImg becomes every bean's image and userName becomes the creator or nickname.
 * Codes 3 and -1 both produce a user bean, and unknown codes produce a bare Any.
 */
package com.valdavex.orange.model.response

import com.valdavex.orange.model.entity.UserInfoBean

class SearchResultResponse {
    var lessonId: String? = ""
    var lessonName: String? = ""
    var startTime: String? = ""
    var faceImg: String? = ""
    var typeName: String? = ""
    var price: Double = 0.0
    var userId: Long = 0
    var coursewareId: String? = ""
    var coursewareName: String? = ""
    var coursewareType: String? = ""
    var userName: String? = ""
    var classroomCount: Int = 0
    var content: String? = ""
    var messageId: String? = ""
    var messageName: String? = ""
    var messageContent: String? = ""

    /**
     * For example, type 2 yields a ResourcesResponse whose coursewareTypeName is copied from
     * coursewareType, and type 5 yields a plain Any.
     */
    fun getDataByType(type: Int): Any =
        when (type) {
            1 -> getLessonType()
            2 -> getResourceType()
            3 -> getUserType()
            -1 -> getUserType()
            -2 -> getNewsType()
            else -> Any()
        }

    private fun getLessonType(): LessonResponse {
        val bean = LessonResponse()
        bean.lessonId = lessonId
        bean.faceImg = faceImg
        bean.lessonName = lessonName
        bean.lessonTypeName = typeName
        bean.startTime = startTime
        bean.createUserName = userName
        bean.realPrice = price
        bean.classroomCount = classroomCount
        return bean
    }

    private fun getResourceType(): ResourcesResponse {
        val bean = ResourcesResponse()
        bean.coursewareId = coursewareId
        bean.faceImg = faceImg
        bean.coursewareName = coursewareName
        bean.createUserName = userName
        bean.coursewareTypeName = coursewareType
        return bean
    }

    private fun getUserType(): UserInfoBean {
        val bean = UserInfoBean()
        bean.userId = userId
        bean.photoPath = faceImg
        bean.nickname = userName
        bean.context = content
        return bean
    }

    /**
     * News beans reuse startTime as their createTime.
     */
    private fun getNewsType(): NewsResponse {
        val bean = NewsResponse()
        bean.messageId = messageId
        bean.faceImg = faceImg
        bean.messageName = messageName
        bean.messageContent = messageContent
        bean.createTime = startTime
        return bean
    }
}
