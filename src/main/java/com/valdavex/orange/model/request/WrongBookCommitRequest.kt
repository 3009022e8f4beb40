/*
 * Groups per-page question lists under one subject; childId is read from LocalInfo when
 * constructed.
 */
package com.valdavex.orange.model.request

import com.zenbetor.me2.library.utils.SharePref.LocalInfo

class WrongBookCommitRequest(
        var subjectId: Int = 0,
        var pages: List<WrongPageQuestionRequest>) {

    var childId: Long = LocalInfo.getUserId()
    var workType = 1  //错题本
    var add = 1
}
