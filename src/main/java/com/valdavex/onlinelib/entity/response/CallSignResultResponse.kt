/*
 * Counts how many returned sign-in rounds have a positive reginCount.
 */
package com.valdavex.onlinelib.entity.response

class CallSignResultResponse {

    var signRepList: List<CallSignResultBean>? = null

    fun callSignTotal(): Int {
        var count = 0
        if (signRepList != null) {
            for (signResultBean in signRepList!!) {
                // Only counts above 0 pass, so -1 and 0 are skipped; for example, counts [-1, 0,
                // 3, 2] return 2.
                if (signResultBean.reginCount > 0) {
                    count++
                }
            }
        }
        return count
    }
}
