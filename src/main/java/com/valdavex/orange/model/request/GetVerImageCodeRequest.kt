/*
 * Requests an image code of a given type and size, tagged with a uuid computed once at
 * construction.
 */
package com.valdavex.orange.model.request

import com.zenbetor.me2.library.utils.CodingUtils
import java.util.UUID

class GetVerImageCodeRequest(var type: Int, var imgW: Int, var imgH: Int) {

    var uuid: String = ""

    init {
        uuid = CodingUtils.md5(UUID.randomUUID().toString())
    }
}
