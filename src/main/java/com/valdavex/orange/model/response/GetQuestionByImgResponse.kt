/*
 * Carries the question list found for an image; the list may be null.
 */
package com.valdavex.orange.model.response

import java.util.ArrayList

class GetQuestionByImgResponse {
    var qsList: ArrayList<QuestionHtmlResponse>? = null
}
