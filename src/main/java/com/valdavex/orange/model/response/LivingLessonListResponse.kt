/*
 * Holds a nullable list of LessonResponse items under the field palyList.
 */
package com.valdavex.orange.model.response

class LivingLessonListResponse {
    var palyList: List<LessonResponse>? = null

}
