/*
 * Asks for one page of free lessons filtered by grade id.
 */
package com.valdavex.orange.model.request

class FreeLessonRequest(val page: Int, val gradeId: Int)
