/*
 * Asks for one page of lessons filtered by grade id and subject id.
 */
package com.valdavex.orange.model.request

class LessonListBySubjectRequest(var gradeId: Int, var subjectId: Int, var page: Int)
