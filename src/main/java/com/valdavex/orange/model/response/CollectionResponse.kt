/*
 * Holds one favourite entry and turns it into the model used for its kind. getDataByType maps a
 * type code to a LessonResponse, a ResourcesResponse or, for any other value, a UserInfoBean. The
 * shared id, image, name and creator fields are copied into whichever model is built.
 */
package com.valdavex.orange.model.response

import com.valdavex.orange.model.entity.UserInfoBean

/**
 * desc   :收藏响应体
 */
class CollectionResponse {
    var classroomCount: Int = 0
        private set
    var collectionId: String? = null
        private set
    var collectionImg: String? = null
        private set
    var collectionName: String? = null
        private set
    var collectionType: Int = 0 //收藏类型 1-一起学动态 2-直播课，3-资源 4-动画
        private set
    var collectionUser: Long = 0
        private set
    var collectionUserIdent: Int = 0
        private set
    var collectionUserName: String? = null
        private set
    var collectionUserPhoto: String? = null
        private set
    var context: String? = null
        private set

    var coursewareTypeName: String? = null
        private set

    var createTime: String? = null
        private set
    var lessonPrice: Double = 0.toDouble()
        private set
    var lessonTypeName: String? = null
        private set
    var sourceId: String? = null
        private set
    var startTime: String? = null
        private set

    /**
     * The type comes from the caller, not from collectionType. For example, type 2 gives a
     * LessonResponse, type 3 a ResourcesResponse, and 1, 4 or any unknown value a UserInfoBean.
     */
    fun getDataByType(type: Int): Any {
        return when (type) {
            2 -> getLessonType()
            3 -> getResourceType()
            else -> getUserType()
        }
    }

    private fun getLessonType(): LessonResponse {
        val lessonResponse = LessonResponse()
        // sourceId becomes the lesson id, so the lesson has no id when sourceId is null.
        lessonResponse.lessonId = sourceId
        lessonResponse.faceImg = collectionImg
        lessonResponse.lessonName = collectionName
        lessonResponse.lessonTypeName = lessonTypeName
        lessonResponse.startTime = startTime
        lessonResponse.createUserName = collectionUserName
        lessonResponse.realPrice = lessonPrice
        lessonResponse.classroomCount = classroomCount
        return lessonResponse
    }

    private fun getResourceType(): ResourcesResponse {
        val resourcesResponse = ResourcesResponse()
        // The same sourceId is used as the resource id here.
        resourcesResponse.coursewareId = sourceId
        resourcesResponse.faceImg = collectionImg
        resourcesResponse.coursewareName = collectionName
        resourcesResponse.createUserName = collectionUserName
        resourcesResponse.coursewareTypeName = coursewareTypeName
        return resourcesResponse
    }

    private fun getUserType(): UserInfoBean {
        val userInfoBean = UserInfoBean()
        // The user id comes from collectionUser, and the photo comes from collectionImg rather
        // than collectionUserPhoto.
        userInfoBean.userId = collectionUser
        userInfoBean.photoPath = collectionImg
        userInfoBean.nickname = collectionUserName
        userInfoBean.context = context
        return userInfoBean
    }

}
