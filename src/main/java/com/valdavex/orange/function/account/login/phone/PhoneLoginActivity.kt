/*
 * Login screen that signs in with a phone number and an SMS code, protected by an image code. Once
 * the layout is done, an image code sized to its ImageView is requested, and its uuid is kept in
 * the tag of the image-code field. The user then enters the phone number and the image code to ask
 * for an SMS code. If that request succeeds, a 60-second countdown starts on the get-code button;
 * if it fails, a new image is fetched. The login itself sends only the phone number and the SMS
 * code, and doDestroy cancels any running countdown.
 */
package com.valdavex.orange.function.account.login.phone

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewTreeObserver
import butterknife.OnClick
import com.zenbetor.me2.library.utils.TVUtil
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.account.login.LoginActivity
import com.valdavex.orange.function.account.login.account.AccountLoginActivity
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.LoginRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import com.valdavex.orange.utils.CheckEditUtils
import com.valdavex.orange.utils.CountDownTimerUtil
import com.valdavex.orange.utils.MobUtils
import kotlinx.android.synthetic.main.activity_phone_login.*

class PhoneLoginActivity : LoginActivity() {

    // Stays null until an SMS code request succeeds.
    private var mCountDownTimer: CountDownTimer? = null

    override fun initView() {
        super.initView()
    }

    override fun initListener() {
        super.initListener()
        if (TVUtil.isTelevision) {
            et_loginPhone.requestFocus()
            et_loginPhone.setNextFocus(et_loginPhone.id, et_loginVerImgCode.id)
            et_loginVerImgCode.setNextFocus(et_loginPhone.id, et_loginVerCode.id, rightId = iv_getLoginImgCode.id)
            et_loginVerCode.setNextFocus(et_loginVerImgCode.id, btn_loginPhone.id, rightId = tv_getLoginCode.id)
        }
    }

    override fun initRequest() {
        super.initRequest()
        // The image code is requested once the view has its size
        iv_getLoginImgCode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed on its first call, so layout passes after that do not
                // keep fetching new images.
                iv_getLoginImgCode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reqVerImgCode()
            }
        })
    }

    private fun reqVerImgCode() {
        // The image is sized to the measured view, which is why this must wait for layout; before
        // layout the width and height would still be 0.
        val request = GetVerImageCodeRequest(3, iv_getLoginImgCode.width, iv_getLoginImgCode.height)
        // Keeps the uuid of the image now shown, so the SMS code request can send the typed text
        // together with the matching id.
        et_loginVerImgCode.tag = request.uuid
        mPresenter.getVerifyImgCode(request)
        // Typed text from the previous image no longer matches, so it is cleared.
        et_loginVerImgCode.text?.clear()
    }

    @OnClick(R.id.btn_loginPhone, R.id.iv_getLoginImgCode, R.id.tv_getLoginCode, R.id.tv_accountLogin,R.id.tv_cantGetVerCode,R.id.close_phoneLogin)
    fun clickView(v: View) {
        when (v.id) {
            R.id.btn_loginPhone -> {
                if (CheckEditUtils.checkPhone(et_loginPhone)
                        && CheckEditUtils.checkVerImageCode(et_loginVerImgCode)
                        && CheckEditUtils.checkVerCode(et_loginVerCode)) {
                    // The image code must pass validation, but only the phone number and SMS code
                    // go into the login request.
                    mPresenter.doLogin(btn_loginPhone, LoginRequest(true, getPhoneNumber(), getVerCodeNumber()))
                }
            }
            R.id.close_phoneLogin -> {
                finish()
            }
            R.id.tv_cantGetVerCode -> {
                MobUtils.openContactService(mContext)
            }
            R.id.iv_getLoginImgCode -> {
                reqVerImgCode()
            }
            R.id.tv_getLoginCode -> {
                if (CheckEditUtils.checkPhone(et_loginPhone) && CheckEditUtils.checkVerImageCode(et_loginVerImgCode)) {
                    // getVerImageUUId ties the typed image code to the uuid saved by
                    // reqVerImgCode.
                    mPresenter.getVerifyCode(GetVerCodeRequest(getPhoneNumber(), 3, getVerImageCode(), getVerImageUUId()))
                }
            }
            R.id.tv_accountLogin -> {
                startActivity(Intent(mContext, AccountLoginActivity::class.java))
                finish()
            }
            else -> {
            }
        }
    }

    private fun getPhoneNumber(): String {
        return et_loginPhone.text.toString().trim()
    }

    private fun getVerCodeNumber(): String {
        return et_loginVerCode.text.toString().trim()
    }

    private fun getVerImageCode(): String {
        return et_loginVerImgCode.text.toString().trim()
    }

    private fun getVerImageUUId(): String {
        val tag = et_loginVerImgCode.tag
        if (tag != null && tag is String) {
            return tag
        }
        // Falls back to an empty string when the tag is missing or is not a String.
        return ""
    }

    override fun responseGetVerImgCode(response: GetVerImageCodeResponse) {
        code_img_line.visibility = View.GONE;
        // The image comes as base64 in the response and is loaded straight into the same view the
        // user taps to refresh it.
        GlideUtil.loadImage(mContext, response.imgBase64, -1, -1, iv_getLoginImgCode, false)
    }

    override fun responseGetVerCode(success: Boolean) {
        if (success) {
            // 60000 ms counted in 1000 ms ticks gives 60 one-second steps shown on
            // tv_getLoginCode.
            mCountDownTimer = CountDownTimerUtil(tv_getLoginCode, 60000, 1000).start()
        } else {
            // When the request fails, a fresh image code is requested, which also clears what the
            // user typed for the old image.
            reqVerImgCode()
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // Stops the countdown so it no longer updates tv_getLoginCode once the screen is torn
        // down.
        mCountDownTimer?.cancel()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_phone_login
    }
}
