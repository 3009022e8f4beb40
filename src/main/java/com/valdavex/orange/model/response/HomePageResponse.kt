/*
 * Bundles the home page lists: pinned items, lessons, organisation news and a second lesson list,
 * each of which may be null.
 */
package com.valdavex.orange.model.response

class HomePageResponse {

    var commendList: List<CommendResponse>? = null
    var lessonList: List<LessonResponse>? = null
    var orgMsgList: List<NewsResponse>? = null
    var palyList: List<LessonResponse>? = null
}
