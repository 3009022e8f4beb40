/*
 * Collects ID photo upload keys and submits a real-name certification, and also loads the existing
 * certification record. uploadFile must run before setUserAuthen. It creates a three-slot list,
 * and each successful upload writes its key into the slot for its position. setUserAuthen refuses
 * to send until every slot is filled, then joins the keys. cancelRequest sets a flag that both the
 * upload cancel signal and the upload error path read.
 */
package com.valdavex.orange.function.main.mine.certification

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.upload.QNUploadCompletionHandler
import com.zenbetor.me2.library.utils.upload.UploadUtil
import com.valdavex.orange.R
import com.valdavex.orange.model.request.CertificationRequest
import com.valdavex.orange.model.response.UserAuthenResponse
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCancellationSignal

import io.reactivex.functions.Consumer

import org.json.JSONObject
import org.jsoup.helper.StringUtil

class CertificationPresenter : CertificationContract.Presenter() {

    internal var mModel: CertificationContract.Model = CertificationModel()

    /**
     * Null until the first uploadFile call; after that it holds one key per photo position 0 to 2,
     * with empty strings for slots not yet uploaded.
     */
    private var urlList: ArrayList<String>? = null
    private var isCancelledPhotoUp = false

    /**
     * 取消请求
     */
    override fun cancelRequest() {
        isCancelledPhotoUp = true
        super.cancelRequest()
    }

    /**
     * 提交实名认证
     */
    override fun setUserAuthen(realName: String, idCard: String) {
        //检查上传图片
        if (urlList == null) {
            mView?.showMsg(mView?.vActivity?.getString(R.string.tv_upload_photo_missing))
            return
        }
        // Example: photos 0 and 1 are uploaded but not 2, so slot 2 stays empty, the user is
        // prompted and nothing is sent.
        for (s in urlList!!) {
            if (Check.isEmpty(s)) {
                mView?.showMsg(mView?.vActivity?.getString(R.string.tv_upload_photo_card))
                return
            }
        }

        //获取图片地址
        val picUrl = StringUtil.join(urlList, ",")
        val request = CertificationRequest(picUrl, idCard, realName)
        //请求数据
        addDisposable(mModel.setUserAuthen(request, BaseObserver<EmptyBean>(mView, Consumer {
            mView?.vActivity?.finish()
        }, Consumer { t -> mView?.showMsg(t.message) })))
    }

    /**
     * 获取实名认证信息
     */
    override fun getUserAuthen() {
        // Uses the last record when several come back, so a size of 3 gives index 2; an empty
        // result leaves the view unchanged.
        addDisposable(mModel.getUsrAuthenInfo(BaseObserver<List<UserAuthenResponse>>(Consumer { response ->
            if (Check.isEmpty(response)) {
                return@Consumer
            }
            //实名信息
            mView?.responseData(response[if (response.size > 1) response.size - 1 else 0])
        })))
    }

    /**
     * 上传文件文件
     */
    override fun uploadFile(path: String, position: Int) {
        if (Check.isEmpty(path)) {
            return
        }

        //初始化urlList
        if (urlList == null) {
            // The three empty strings mark unfilled slots, which setUserAuthen rejects.
            urlList = arrayListOf("", "", "")
        }

        UploadUtil.uploadPhoto(path, object : QNUploadCompletionHandler {
            override fun complete(key: String?, info: ResponseInfo?, response: JSONObject?) {
                if (info == null) {
                    return
                }
                // After cancelRequest, failed uploads stay silent instead of showing an error.
                if (info.isOK) {
                    // A position outside 0 to 2 would fail here, since the list has exactly three
                    // slots.
                    urlList!![position] = key!!
                    mView?.uploadFileSuccess(position, path)
                } else if (!isCancelledPhotoUp) {
                    mView?.showMsg(info.error)
                }
            }
        }, object : UpCancellationSignal {
            override fun isCancelled(): Boolean {
                // Returns true after cancelRequest so the upload library can abort a transfer in
                // progress.
                return isCancelledPhotoUp
            }

        }, position)
    }
}
