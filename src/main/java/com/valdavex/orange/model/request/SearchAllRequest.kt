/*
 * Carries the page, type, keyword and grade of one search, plus integer type codes.
 */
package com.valdavex.orange.model.request

class SearchAllRequest(
    var page: Int,
    var type: Int,
    var keyword: String,
    var gradeId: Int,
    var grade: String) {

    companion object {
        const val REQ_LESSONS = 1
        const val REQ_RESOURCES = 2
        const val REQ_USERS = 3
        const val REQ_AGENCY_OR_NEWS = 4


        /**
         * Negative, unlike the REQ codes 1 to 4.
         */
        const val LOCAL_AGENCY = -1
        const val LOCAL_NEWS = -2
    }


}
