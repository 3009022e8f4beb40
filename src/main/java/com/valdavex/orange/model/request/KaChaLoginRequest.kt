package com.valdavex.orange.model.request

import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.SharePref.Token

/**
 * Ka-cha login of the logged-in user: the user id, signed with the user's login token. Both are
 * read when the request is made.
 */
class KaChaLoginRequest {
    var userId: Long = LocalInfo.getUserId()
    var sign: String = Token.getValue()
}
