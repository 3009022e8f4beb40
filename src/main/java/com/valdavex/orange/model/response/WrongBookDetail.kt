/*
 * Holds identifiers and text fields for a question and a related practice item. Every field except
 * matchDegree and matchState is nullable and starts as null.
 */
package com.valdavex.orange.model.response

class WrongBookDetail {
    var adviseId: Int? = null
    var advisePparsing: String? = null
    var answer: String? = null
    var grasp: Int? = null
    var knowledges: String? = null
    var matchDegree: Int = 0
    var matchState: Int = 0
    var parse: String? = null
    var parsing: String? = null
    var practiseAnswer: String? = null
    var practiseParse: String? = null
    var practiseTitle: String? = null
    var questionId: Int? = null
    var questionUrls: String? = null
    var subjectId: Int? = null
    var teachVideo: String? = null
    var title: String? = null
}
