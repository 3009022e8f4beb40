/*
 * Carries out profile changes for UserInfoActivity. It uploads a photo through UploadUtil, wraps
 * photo keys and sex values in ModifyUserInfoRequest objects, and sends them through the model. On
 * success it updates and saves the matching UserInfoBean field, then tells the view to reload.
 * cancelRequest also marks the photo upload as cancelled, which the upload's cancellation signal
 * reads.
 */
package com.valdavex.orange.function.main.mine.info

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.upload.QNUploadCompletionHandler
import com.zenbetor.me2.library.utils.upload.UploadUtil
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.ModifyUserInfoRequest
import com.qiniu.android.storage.UpCancellationSignal
import io.reactivex.functions.Consumer

class UserInfoPresenter : UserInfoContract.Presenter() {


    /**
     * Read by the UpCancellationSignal each time it is checked, and set by cancelRequest. It also
     * hides the upload error message once set.
     */
    private var isCancelledPhotoUp: Boolean = false

    internal var mModel : UserInfoContract.Model = UserInfoModel()

    override fun cancelRequest() {
        isCancelledPhotoUp = true
        super.cancelRequest()
    }

    override fun mustCheckPhone(): Boolean {
        val bean = UserInfoBean.get()
        // True when the user has any org relation or a non-empty org name.
        return !Check.isEmpty(bean.orgRelList) || !Check.isEmpty(bean.orgName)
    }

    override fun modifyUserPhoto(filePath: String) {
        UploadUtil.uploadPhoto(filePath, QNUploadCompletionHandler { key, info, response ->
            info?.run {
                if (isOK){
                    // The uploaded file's key becomes the new photo path in a type 2 request.
                    modifyUserInfo(ModifyUserInfoRequest.getModifyUserInfoByEdit(key!!,2))
                }else{
                    if (!isCancelledPhotoUp){
                        mView?.showMsg(error)
                    }
                }
            }

        }, UpCancellationSignal { isCancelledPhotoUp })
    }

    override fun modifySex(value: String) {
        modifyUserInfo(ModifyUserInfoRequest.getModifyUserInfoByEdit(value,3))
    }


    override fun modifyUserInfo(req: ModifyUserInfoRequest) {

        // Added as a disposable so that cancelRequest can dispose the call.
        addDisposable(mModel.modifyUserInfo(req,BaseObserver(mView,
            { _: EmptyBean ->
                val bean = UserInfoBean.get()
                // Only types 2 and 3 change the local bean. Any other type still saves the bean
                // unchanged and notifies the view.
                when(req.modifyType){
                    2-> {
                        bean.photoPath = req.photoPath
                        LocalInfo.savePhotoPath(req.photoPath)
                    }
                    3 -> {
                        bean.sex = req.sex
                    }
                }
                UserInfoBean.save(bean)

                mView?.modifyUserInfoSuccess()
            }, Consumer<Throwable> {
                mView?.showMsg(it.message)
            })))
    }
}
