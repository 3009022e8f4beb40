/*
 * Sends the sign-in result request through the shared OnlineRetrofitClient instance and hands back
 * its Disposable, so the caller can cancel it.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.call_sign

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.onlinelib.api.OnlineRetrofitClient

import io.reactivex.disposables.Disposable

class CallSignModel : CallSignContract.Model {

    override fun reqCallSignResult(classroomId: String, baseObserver: BaseObserver<*>): Disposable {
        return OnlineRetrofitClient.getInstance().callSignResult(classroomId, baseObserver)
    }
}
