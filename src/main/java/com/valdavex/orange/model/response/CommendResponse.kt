/*
 * Holds one pinned home item and opens its details screen, using lessonId as the target id for
 * every kind.
 */
package com.valdavex.orange.model.response

import android.content.Context

import com.valdavex.orange.function.details.lesson.LessonDetailsActivity
import com.valdavex.orange.function.details.resource.ResourceDetailsActivity
import com.valdavex.orange.function.details.user.UserDetailsActivity

class CommendResponse {
    var createTime: String? = null
    var orgId: Int = 0
    var lessonId: String = ""
    var termImg: String? = null
    var termName: String? = null
    var startTime: String? = null
    var topType: Int = 0//置顶类型 1-课程 2-个人动态 3-一起学动态 4-课程资源

    fun startActivity(context: Context) {
        // Type 1 opens a lesson, 2 and 3 both open the user details screen, and 4 opens a
        // resource; any other value opens nothing.
        when (topType) {
            1 -> {
                LessonDetailsActivity.startActivity(context, lessonId)
            }
            2, 3 -> {
                UserDetailsActivity.startActivity(context, lessonId)
            }
            4 -> {
                ResourceDetailsActivity.startActivity(context, lessonId)


            }
        }

    }
}
