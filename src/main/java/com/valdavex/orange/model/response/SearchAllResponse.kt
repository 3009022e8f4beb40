/*
 * Holds a search's total hit count and its nullable list of results.
 */
package com.valdavex.orange.model.response

class SearchAllResponse {

    val hitNum: Long = 0
    val resultList: List<SearchResultResponse>? = null
}
