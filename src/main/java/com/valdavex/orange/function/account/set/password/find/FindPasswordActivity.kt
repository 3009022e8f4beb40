/*
 * Recovers a password by phone. A captcha image sized to its view is loaded first. The typed
 * captcha answer and the captcha's uuid are sent to request an SMS code, and then the phone
 * number, SMS code and new password are submitted. Requests go through FindPasswordPresenter, and
 * results return through the View methods responseGetVerCode and responseGetVerImgCode. The
 * captcha uuid lives in the tag of the captcha input, so each reload replaces it and clears the
 * typed answer. A successful SMS request starts a 60-second countdown, which doDestroy cancels.
 */
package com.valdavex.orange.function.account.set.password.find

import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver

import butterknife.OnClick

import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.request.FindPasswordRequest
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import com.valdavex.orange.utils.CheckEditUtils
import com.valdavex.orange.utils.CountDownTimerUtil
import com.valdavex.orange.utils.MobUtils

import kotlinx.android.synthetic.main.activity_find_password.*

class FindPasswordActivity : OrangeBasePActivity<FindPasswordPresenter>(), FindPasswordContract.View {

    // This field stays null until the first successful SMS request; it is kept so that doDestroy
    // can cancel a running countdown.
    private var mCountDownTimer: CountDownTimer? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_find_password
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initPresenter(): FindPasswordPresenter {
        return FindPasswordPresenter()
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.title_find_password)
    }

    override fun initRequest() {
        super.initRequest()
        // 等待图片控件完成布局后, 按其尺寸请求图形验证码
        iv_checkImgCode.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                iv_checkImgCode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reqVerImgCode()
            }
        })
    }

    private fun reqVerImgCode() {
        val  width = iv_checkImgCode.width
        val height=  iv_checkImgCode.height
        // The request's uuid is stored on the captcha input's tag so that the later SMS-code
        // request can send the same uuid along with the typed answer.
        val req = GetVerImageCodeRequest(2, width, height)
        et_checkVerImgCode.tag = req.uuid
        mPresenter.getVerifyImgCode(req)
        // The old answer belonged to the previous image, so it is cleared.
        et_checkVerImgCode.text.clear()
    }

    override fun initListener() {
        super.initListener()
        iv_newEye.setOnClickListener {
            iv_newEye.isChecked = !iv_newEye.isChecked
            if (iv_newEye.isChecked) {
                et_newPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                et_newPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    // Four views share this handler through @OnClick, and each id selects one branch.
    @OnClick(R.id.tv_getCheckVerCode, R.id.btn_findPassword, R.id.iv_checkImgCode, R.id.click_contactService)
    fun clickView(v: View) {
        when (v.id) {
            R.id.tv_getCheckVerCode -> {
                // An SMS code needs a valid phone number and a captcha answer; the checks run in
                // that order and stop at the first failure.
                if (CheckEditUtils.checkPhone(et_checkPhone)) {
                    if (CheckEditUtils.checkVerImageCode(et_checkVerImgCode)) {
                        val req = GetVerCodeRequest(
                                getCheckPhoneNumber(),
                                2,
                                getVerImageCode(),
                                getVerImageUUId()
                        )
                        mPresenter.getVerifyCode(req)
                    }
                }
            }
            // Tapping the image loads a fresh captcha with a new uuid.
            R.id.iv_checkImgCode -> {
                reqVerImgCode()
            }
            // All four inputs are checked, including the captcha answer, even though
            // FindPasswordRequest carries only phone, SMS code and password.
            R.id.btn_findPassword -> {
                if (CheckEditUtils.checkPhone(et_checkPhone)) {
                    if (CheckEditUtils.checkVerImageCode(et_checkVerImgCode)) {
                        if (CheckEditUtils.checkVerCode(et_checkVerCode)) {
                            if (CheckEditUtils.checkPassword(et_newPassword)) {
                                val req = FindPasswordRequest(
                                        getCheckPhoneNumber(),
                                        getCheckVerCodeNumber(),
                                        getNewPassword()
                                )
                                mPresenter.findPassword(req)
                            }
                        }
                    }
                }
            }
            R.id.click_contactService -> {
                MobUtils.openContactService(mContext)
            }
            else -> {

            }
        }
    }

    private fun getCheckPhoneNumber(): String {
        return et_checkPhone.text.toString().trim()
    }

    private fun getCheckVerCodeNumber(): String {
        return et_checkVerCode.text.toString().trim()
    }

    private fun getNewPassword(): String {
        return et_newPassword.text.toString().trim()
    }

    private fun getVerImageCode(): String {
        return et_checkVerImgCode.text.toString().trim()
    }

    private fun getVerImageUUId(): String {
        val tag = et_checkVerImgCode.tag
        // If no captcha request has set the tag yet, the method returns an empty string instead of
        // a uuid.
        if (tag != null && tag is String) {
            return tag
        }
        return ""
    }

    override fun responseGetVerCode(success: Boolean) {
        if (success) {
            // A total of 60000 ms with 1000 ms ticks gives 60 ticks on tv_getCheckVerCode; the
            // timer is kept so it can be cancelled.
            mCountDownTimer = CountDownTimerUtil(tv_getCheckVerCode, 60000, 1000L).start()
        } else {
            // After a failed SMS request the captcha is reloaded, so the user must answer a new
            // image before retrying.
            reqVerImgCode()
        }
    }

    override fun responseGetVerImgCode(response: GetVerImageCodeResponse) {
        // Once an image arrives, the code_img_line view is hidden and the base64 image is loaded
        // into the same view that is tapped to refresh.
        code_img_line.visibility = View.GONE
        GlideUtil.loadImage(mContext, response.imgBase64, -1, -1, iv_checkImgCode, false)
    }

    override fun doDestroy() {
        super.doDestroy()
        // Cancelling stops the countdown from updating tv_getCheckVerCode after the screen is
        // gone.
        mCountDownTimer?.cancel()
    }
}
