/*
 * Uploads a cropped photo to Qiniu storage. The resulting image URL then goes one of two ways:
 * straight back to an H5 page over LiveEventBus, or on to the question result screen. For crop
 * type 0 the result is built locally as a single-question preview. Otherwise the URL is sent to
 * the server through mModel.uploadPage, and the scan response decides the mode. Failed uploads and
 * server errors both report false to the view through error(). One flag, set by cancelRequest,
 * both stops the Qiniu upload through its cancellation signal and silences the upload error
 * message.
 */
package com.valdavex.orange.function.main.ka_cha.crop

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.upload.QNUploadCompletionHandler
import com.zenbetor.me2.library.utils.upload.UploadUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valdavex.orange.function.main.ka_cha.result.questions.base.QuestionsResultActivity
import com.valdavex.orange.model.request.KaChaUploadPageRequest
import com.valdavex.orange.model.response.WrongBookPageResponse
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal

import io.reactivex.functions.Consumer

import org.json.JSONObject

class CropPresenter : CropContract.Presenter() {
    internal var mModel: CropContract.Model = CropModel()

    /**
     * Read by the upload's UpCancellationSignal and by the failure branch; only cancelRequest sets
     * it.
     */
    private var isCancelledPhotoUp = false
    override fun cancelRequest() {
        // Set before the base cancellation because the Qiniu upload is never passed to
        // addDisposable; this flag is its only way to learn of the cancel.
        isCancelledPhotoUp = true
        super.cancelRequest()
    }

    override fun uploadPhoto(filePath: String, cropType: Int, sendPhotoToKaChaH5: Boolean) {
        val startTime = System.currentTimeMillis()
        val userId = LocalInfo.getUserId()
        // Key is the user id twice plus the current millis, so user 42 at 1000 ms gives
        // kacha/xcx/page/42.42.1000.jpg; the timestamp keeps repeat uploads on separate keys.
        val fileName = "kacha/xcx/page/$userId.$userId.${System.currentTimeMillis()}.jpg"
        UploadUtil.uploadPhoto(false, false, filePath, UploadUtil.getUploadToken(UploadUtil.BASE_HOMEWORK_PATH, fileName),
                object : QNUploadCompletionHandler {
                    override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                        // A null info counts as failure; only an OK response reaches the routing
                        // below.
                        if (info != null && info.isOK) {
                            L.e("上传耗时：" + (System.currentTimeMillis() - startTime) / 1000 + "秒")
                            // Appends Qiniu's auto-orient image-processing query to the returned
                            // key; every branch below uses this same string.
                            val url = key + "?imageMogr2/auto-orient"
                            if (sendPhotoToKaChaH5) {
                                //向H5直接返回
                                LiveEventBus.get<Any>("KA_CHA_TAKE_PHOTO").postAcrossProcess(url)
                                mView?.vActivity?.finish()
                            } else {
                                // Tells the view recognition has started before either result path
                                // runs.
                                mView?.uploadResponse(true)//开始识别
                                if (cropType == 0) {
                                    //和小程序一样直接调用成功页面，走整图识别
                                    val data = WrongBookPageResponse().also {
                                        it.previewImage = url
                                        it.singleQuestionMode = true
                                        it.localPhotoPath = filePath
                                    }
                                    successToResult(data)
                                } else {
                                    //需要向服务器请求一张整图的结果
                                    val uploadPageRequest = KaChaUploadPageRequest(url)
                                    uploadScanPage(uploadPageRequest, filePath)
                                }
                            }
                        } else {
                            // Reports false to the view even after a cancel; the cancel flag only
                            // suppresses the message.
                            error()
                            if (!isCancelledPhotoUp) {
                                info?.let { mView?.showMsg(it.error) }
                            }
                        }
                    }
                }, null,
                object : UpCancellationSignal {
                    // Polled by the Qiniu SDK while uploading; returning true asks it to stop.
                    override fun isCancelled(): Boolean = isCancelledPhotoUp
                })
    }

    /**
     * Sends the uploaded page URL for recognition, then fills in local fields on the response
     * before opening results.
     */
    private fun uploadScanPage(req: KaChaUploadPageRequest, localPath: String) {
        L.e("调用咔嚓识别，发送整张图片---" + req.url)
        val startTime = System.currentTimeMillis()
        val disposable = mModel.uploadPage(req, BaseObserver(Consumer<WrongBookPageResponse> { t ->
            L.e("识别耗时：" + (System.currentTimeMillis() - startTime) / 1000 + "秒")
            L.e("咔嚓识别图片区域结果：" + t.isScanSuccess)
            // An empty or null server preview falls back to the local file path.
            if (t.previewImage.isNullOrEmpty()) {
                t.previewImage = localPath
            }
            // A successful scan turns single-question mode off; a failed scan shows the whole page
            // as one question.
            t.singleQuestionMode = !t.isScanSuccess
            t.localPhotoPath = localPath
            successToResult(t)
        }, Consumer<Throwable> { t -> error();mView?.showMsg(t.message) }))
        // Tracked with addDisposable, unlike the Qiniu upload, which relies on the cancel flag.
        addDisposable(disposable)
    }

    private fun successToResult(data: WrongBookPageResponse) {
        L.e("startResultActivity - data is :" + GsonUtil.GsonString(data))
        // Needs an attached view's activity; without one a NullPointerException is thrown before
        // anything starts.
        QuestionsResultActivity.start(mView?.vActivity ?: throw NullPointerException(), data)
        // Closes the crop screen once results are launched, so it does not stay behind the result
        // activity.
        mView?.vActivity?.finish()
    }

    private fun error() {
        mView?.uploadResponse(false)
    }
}
