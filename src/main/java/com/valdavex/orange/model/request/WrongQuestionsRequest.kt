package com.valdavex.orange.model.request

/**
 * One question of a page sent to the wrong-question book: its number on the page, its area
 * (in the 720-wide space of KaChaAreasBean) and the cropped image urls.
 */
class WrongQuestionsRequest(
        var pageId: Int,
        var num: Int,
        var x: Int,
        var y: Int,
        var width: Int,
        var height: Int,
        var imgUrls: List<String>)
