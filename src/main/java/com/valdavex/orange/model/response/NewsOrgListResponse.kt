/*
 * Holds an organisation's news entries as a nullable list of NewsResponse.
 */
package com.valdavex.orange.model.response

class NewsOrgListResponse {

    var orgMsgList: List<NewsResponse>? = null
}
