/*
 * Carries subject and question ids, photo width and height, and a nullable image.
 */
package com.valdavex.orange.model.request

class UploadWrongQuestionRequest(
        var subjectId: Int, var photoWidth: Int, var photoHeight: Int, var img: String?, var questionId: Int
) {

}
