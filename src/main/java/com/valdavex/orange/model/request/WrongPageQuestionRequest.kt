/*
 * Pairs one page id with the list of question requests on it.
 */
package com.valdavex.orange.model.request

class WrongPageQuestionRequest(
        var pageId: Int,
        var questions: List<WrongQuestionsRequest>)
