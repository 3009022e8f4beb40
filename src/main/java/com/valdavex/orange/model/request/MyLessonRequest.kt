/*
 * Requests one page of lessons by name. lessonTerm takes ALL, COURSES or MICRO.
 */
package com.valdavex.orange.model.request

class MyLessonRequest(var page: Int, var lessonName: String, var lessonTerm: Int) {

    companion object {
        const val ALL = 0//全部
        const val COURSES = 1//课程--大课
        const val MICRO = 2//微课
    }
}
