/*
 * Implements the crop screen's model by passing a page-upload request and its observer to
 * KaChaRetrofit.getInstance() and returning the Disposable it gives back.
 */
package com.valdavex.orange.function.main.ka_cha.crop

import com.zenbetor.me2.library.api.BaseObserver
import com.valdavex.orange.api.KaChaRetrofit
import com.valdavex.orange.model.request.KaChaUploadPageRequest

import io.reactivex.disposables.Disposable

class CropModel : CropContract.Model {

    override fun uploadPage(req: KaChaUploadPageRequest, baseObserver: BaseObserver<*>): Disposable {
        return KaChaRetrofit.getInstance().uploadPage(req, baseObserver)
    }

}
