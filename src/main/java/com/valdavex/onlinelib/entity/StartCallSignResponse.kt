/*
 * Holds one sign-in payload; classroomSign stays null until a caller assigns it.
 */
package com.valdavex.onlinelib.entity

class StartCallSignResponse {

    //正常签到
    var classroomSign: CallSignBean? = null

}
