/*
 * Holds one lesson and classroom record with teacher, schedule, pricing, counters and status
 * fields, all mutable and filled from outside. Most values default to null or zero when absent.
 * The private lessonType property projects a subset of these fields onto a new LessonResponse, so
 * this record can be shown wherever the simpler lesson shape is used. The copy is rebuilt on each
 * read, so later changes to the LessonResponse never flow back here.
 */
package com.valdavex.orange.model.response

class PalyResponse {

    var classroomCount: Int = 0
    var lessonId: String? = null
    var faceImg: String? = null
    var teacherName: String? = null
    var startTime: String? = null
    var createUserIdentity: Int = 0
    var realPrice: Double = 0.toDouble()
    var lessonName: String? = null


    var lessonTeacherId: Long = 0
    var teacherPhone: String? = null
    var teacherPhoto: String? = null
    var lessonTypeId: Int = 0
    var lessonTypeName: String? = null

    var startYear: Int = 0
    var startMonth: Int = 0
    var startDay: Int = 0
    var factStartTime: String? = null
    var ccroomId: String? = null
    var interaction: Int = 0
    var pubType: Int = 0
    var studyType: Int = 0
    var recorded: Int = 0
    var regChannel: Int = 0
    var buyCount: Int = 0
    var browseCount: Int = 0
    var cloudGroupId: String? = null
    var lessonTerm: Int = 0
    var teacherId: Long = 0
    var status: Int = 0
    var classroomId: String? = null
    var classroomCode: String? = null
    var classroomOrdery: Int = 0
    var classroomName: String? = null
    var classroomStatus: Int = 0
    var classroomChannel: Int = 0
    var anonymous: Int = 0
    var teacherCloudeAccount: String? = null
    var lookCount: Int = 0
    /**
     * Both lists use a star projection, so their element type is unchecked and each item must be
     * cast by whoever reads it.
     */
    var classroomVideoList: List<*>? = null
    var coursewareList: List<*>? = null
    /**
     * Copies eight fields into a new LessonResponse, mapping teacherName onto createUserName since
     * LessonResponse has no teacher name field in this mapping.
     */
    private val lessonType: LessonResponse
        get() {
            val response = LessonResponse()
            response.lessonId = this.lessonId
            response.faceImg = this.faceImg
            response.lessonName = this.lessonName
            response.lessonTypeName = this.lessonTypeName
            response.startTime = this.startTime
            response.createUserName = this.teacherName
            response.realPrice = this.realPrice
            response.classroomCount = this.classroomCount
            return response
        }
}
