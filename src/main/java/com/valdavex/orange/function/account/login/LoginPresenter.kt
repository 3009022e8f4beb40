/*
 * Handles account or phone login, SMS and image verification codes, and QQ or WeChat login through
 * ShareSDK. Each request goes through LoginModel, and its Disposable is handed to addDisposable.
 * Every successful login ends in loginSuccess, which posts a RefreshDetailsEvent, may schedule a
 * bind-phone prompt on the first non-login activity, stores the user through LoginBiz and finishes
 * the login activity. View calls go through mView?, so they are skipped when no view is attached.
 */
package com.valdavex.orange.function.account.login

import android.app.Activity
import android.widget.Button

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.wechat.friends.Wechat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.utils.ApkInstalledUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.valdavex.orange.R
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.event.RefreshDetailsEvent
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.LoginRequest
import com.valdavex.orange.model.request.OtherLoginRequest
import com.valdavex.orange.utils.MobUtils
import com.valdavex.orange.utils.OrangeDialogUtils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import com.valdavex.orange.model.response.GetVerImageCodeResponse

class LoginPresenter : LoginContract.Presenter() {
    internal var mModel: LoginContract.Model = LoginModel()


    internal fun loginSuccess(userInfoBean: UserInfoBean) {
        EventBus.getDefault().post(RefreshDetailsEvent())
        // The prompt appears only when the account has no phone and the stored
        // "LOGINED_BIND_PHONE" value, 0 by default, differs from the id of the user logging in.
        if (Check.isEmpty(userInfoBean.userPhone) && LocalInfo.getRemoteData<Long>("LOGINED_BIND_PHONE", 0L) != userInfoBean.userId) {
            try {
                // The dialog is posted 500 ms later on the UI thread, after finish() below has
                // already been called. It is therefore shown on the activity found by
                // getSecondByTopActivity, not on the login screen.
                ThreadUtils.runOnUiThreadDelayed({
                    val topActivity = getSecondByTopActivity()
                    topActivity?.let {
                        OrangeDialogUtils().bindPhoneHintDialog(topActivity, 0)
                    }
                }, 500)

            } catch (e: Exception) {
            }
        }
        // The user is stored only after the event post and the delayed dialog are scheduled. The
        // login activity is then closed if a view is still attached.
        LoginBiz().loginSave(userInfoBean)
        mView?.vActivity?.finish()
    }

    /**
     * Walks the activity list from the top down and returns the first activity that is not
     * finishing and whose class name does not contain "Login". It returns null if none qualifies.
     * Example: a list [Main, Detail, Login] yields Detail.
     */
    private fun getSecondByTopActivity(): Activity? {
        var list: List<Activity>? = ActivityUtils.getActivityList();
        if (list != null) {
            for (i: Int in list.size - 1 downTo 0) {
                if (!list.get(i).isFinishing) {
                    if (list.get(i).javaClass.toString().contains("Login"))
                        continue
                    return list.get(i)
                }
            }
            return null;
        } else {
            return null;
        }
    }

    override fun otherLogin(platformName: String, type: Int) {
        // run is inline, so the return below leaves otherLogin entirely, before the progress
        // dialog is shown.
        run {
            if (platformName == Wechat.NAME)
                if (!ApkInstalledUtil.isWeixinAvilible(mView?.vActivity)) {
                    mView?.showMsg(mView?.vActivity?.getString(R.string.tv_install_wexin_first))
                    return
                }
            mView?.showProgressDialog()
            val platform = MobUtils.getPlatform(platformName)
            // Removes the account stored on the platform before showUser requests the user's data.
            platform!!.removeAccount(true)
            platform.setPlatformActionListener(object : PlatformActionListener {
                override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                    // The platform's token and user id go to the server together with the caller's
                    // type. Success runs loginSuccess, and the Action dismisses the progress
                    // dialog.
                    addDisposable(mModel.otherLogin(OtherLoginRequest(platform.db.token, platform.db.userId, type), BaseObserver<UserInfoBean>(mView, Consumer { loginSuccess(it) }, Action { mView?.dismissProgressDialog() })))
                }

                override fun onError(platform: Platform, i: Int, t: Throwable) {
                    mView?.dismissProgressDialog()
                    L.e("第三方登录失败=$t====$i")
                }

                override fun onCancel(platform: Platform, i: Int) {
                    mView?.dismissProgressDialog()
                }
            })
            // Starts the platform request. Results arrive through the listener set above, which is
            // why the listener is attached first.
            platform.showUser(null)

        }
    }

    override fun doLogin(btn: Button, req: LoginRequest) {
        // The button stays disabled until the Action below re-enables it, so repeated taps do not
        // send duplicate login requests.
        btn.isEnabled = false
        addDisposable(mModel.doLogin(req, BaseObserver<UserInfoBean>(mView, Consumer { res ->
            run {
                // For non-phone logins, the entered account is saved under LOGIN_ACCOUNT before
                // loginSuccess runs.
                if (!req.isPhoneLogin) LocalInfo.saveRemoteData("LOGIN_ACCOUNT", req.account)
                loginSuccess(res)
            }
        }, Action {
            btn.isEnabled = true
        })))
    }

    override fun getVerifyImgCode(req: GetVerImageCodeRequest) {
        // Unlike the other observers here, this one is built without mView. An error only shows
        // its message.
        addDisposable(mModel.getVerifyImgCode(req, BaseObserver<GetVerImageCodeResponse>(Consumer {
            mView?.responseGetVerImgCode(it)
        }, Consumer {
            mView?.showMsg(it.message)
        })))
    }

    override fun getVerifyCode(req: GetVerCodeRequest) {
        addDisposable(mModel.getVerifyCode(req, BaseObserver<Any>(mView, Consumer {
            mView?.responseGetVerCode(true)
        }, Consumer {
            // The view is told false before the error message is shown.
            mView?.responseGetVerCode(false)
            mView?.showMsg(it.message)
        })))
    }




}
