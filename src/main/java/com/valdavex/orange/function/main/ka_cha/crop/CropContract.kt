/*
 * MVP contract for the crop screen. The Presenter uploads a cropped file given its path, crop type
 * and H5 flag, and reports the outcome through View.uploadResponse. The Model sends a
 * KaChaUploadPageRequest and returns a Disposable for tracking.
 */
package com.valdavex.orange.function.main.ka_cha.crop

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.mvp.BaseModel
import com.zenbetor.me2.library.mvp.BasePresenter
import com.zenbetor.me2.library.mvp.BaseView
import com.valdavex.orange.model.request.KaChaUploadPageRequest

import io.reactivex.disposables.Disposable

interface CropContract{

    interface View: BaseView{
        fun uploadResponse(success: Boolean)
    }

    abstract class Presenter: BasePresenter<View>(){
        abstract fun uploadPhoto(photoPath:String ,cropType:Int ,sendPhotoToKaChaH5: Boolean)
    }

    interface Model: BaseModel{
        fun uploadPage(kaChaUploadPageRequest: KaChaUploadPageRequest, bObserver: BaseObserver<*>): Disposable
    }

}
