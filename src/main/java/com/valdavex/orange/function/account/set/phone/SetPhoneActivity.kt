/*
 * Handles three phone flows: it binds a number when the user has none, changes an existing number,
 * or, when started with checkPhone set, verifies the stored number. After first layout it fetches
 * an image code sized to iv_getImgCode and keeps that request's uuid in the image-code field's
 * tag. Requesting an SMS code sends the typed image code with that uuid, and submitting sends the
 * phone number and SMS code through the presenter. A successful SMS send starts a countdown on
 * tv_getNewVerCode, which doDestroy cancels. A failed send fetches a new image code.
 */
package com.valdavex.orange.function.account.set.phone

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.blankj.utilcode.util.ActivityUtils
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.PhoneRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import com.valdavex.orange.utils.CheckEditUtils
import com.valdavex.orange.utils.CountDownTimerUtil
import com.valdavex.orange.utils.MobUtils

import kotlinx.android.synthetic.main.activity_set_phone.*

class SetPhoneActivity : OrangeBasePActivity<SetPhonePresenter>(), SetPhoneContract.View {

    // True when the stored user phone is empty. This selects bind mode and exempts it from the
    // same-number check.
    private var mIsBindPhone: Boolean = false
    private var checkPhone: Boolean = false
    private var mCountDownTimer: CountDownTimer? = null
    private var mOldPhoneNumber: String? = null

    override fun initPresenter(): SetPhonePresenter {
        return SetPhonePresenter()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Read from the extra that start writes. It defaults to false, which gives bind or change
        // mode.
        checkPhone = intent.getBooleanExtra("Intent_args_00", false)
    }

    override fun initView() {
        super.initView()
        mOldPhoneNumber = UserInfoBean.get().userPhone
        mIsBindPhone = Check.isEmpty(mOldPhoneNumber)
        if (mIsBindPhone) {
            setToolBarTitle(R.string.labelItem_bindPhone)
            btn_resetPhone.text = getString(R.string.btn_bindPhone)
        } else {
            if (checkPhone) {
                setToolBarTitle(R.string.title_check_phone)
                btn_resetPhone.text = getString(R.string.confirm)
                // The field shows the old number after getPhoneByRegex and is disabled. The value
                // actually sent is mOldPhoneNumber itself, not this text.
                et_newPhone.setText(StringUtils.getPhoneByRegex(mOldPhoneNumber))
                et_newPhone.isEnabled = false
            } else {
                setToolBarTitle(R.string.labelItem_updatePhone)
                et_newPhone.hint = getString(R.string.et_newPhoneHint)
                btn_resetPhone.text = getString(R.string.btn_resetPhone)
            }
        }
    }

    override fun initRequest() {
        super.initRequest()
        // The request needs the view's measured width and height, so it waits for a layout pass.
        // Removing the listener inside the callback makes it run only once.
        iv_getImgCode.getViewTreeObserver().addOnGlobalLayoutListener(object : android.view.ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                iv_getImgCode.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                reqVerImgCode()
            }
        })
    }

    private fun reqVerImgCode() {
        val req = GetVerImageCodeRequest(getVerType(), iv_getImgCode.getWidth(), iv_getImgCode.getHeight())
        // getVerImageUUId reads this tag, so later SMS-code requests are paired with this image.
        // The previously typed code is cleared because a new image replaces the old one.
        et_newVerImgCode.tag = req.uuid
        mPresenter.getVerifyImgCode(req)
        et_newVerImgCode.text.clear()
    }

    private fun getVerType(): Int {
        // The verification type sent with both image-code and SMS-code requests is 10 in check
        // mode and 7 otherwise.
        return if (checkPhone) 10 else 7
    }

    @OnClick(R.id.btn_resetPhone, R.id.iv_getImgCode, R.id.tv_getNewVerCode, R.id.tv_resetPhoneHint)
    fun clickView(v: View) {
        when (v.id) {
            R.id.btn_resetPhone -> {
                // Check mode skips phone validation because the number comes from the stored
                // profile, not from the disabled field.
                if (!checkPhone) {
                    if (!CheckEditUtils.checkPhone(et_newPhone)) return
                }

                if (!CheckEditUtils.checkVerImageCode(et_newVerImgCode)) return

                if (!CheckEditUtils.checkVerCode(et_newVerCode)) return

                // Checks stop at the first failure: the phone (unless checking), then the image
                // code, then the SMS code, then the same-number rule.
                if (isSamePhone()) return
                if (checkPhone) {
                    mPresenter.checkPhone(PhoneRequest(getNewPhoneNumber(), getNewVerCodeNumber()))
                } else
                    mPresenter.bindPhone(PhoneRequest(getNewPhoneNumber(), getNewVerCodeNumber()))
            }

            R.id.iv_getImgCode -> reqVerImgCode()

            R.id.tv_getNewVerCode -> {
                if (!checkPhone) {
                    if (!CheckEditUtils.checkPhone(et_newPhone)) return
                }

                if (!CheckEditUtils.checkVerImageCode(et_newVerImgCode)) return
                if (isSamePhone()) return
                // The TextView travels through the presenter so that responseGetVerCode can start
                // the countdown on it.
                mPresenter.getVerifyCode(tv_getNewVerCode, GetVerCodeRequest(getNewPhoneNumber(), getVerType(), getVerImageCode(), getVerImageUUId()))
            }

            R.id.tv_resetPhoneHint -> MobUtils.openContactService(mContext)
        }
    }

    private fun getNewPhoneNumber(): String {
        return if (checkPhone) mOldPhoneNumber!! else et_newPhone.text.toString().trim()
    }

    private fun getNewVerCodeNumber(): String {
        return et_newVerCode.text.toString().trim()
    }

    private fun isSamePhone(): Boolean {
        // Only change mode rejects retyping the stored number. In that case it shows a message and
        // blocks both the SMS request and the submit.
        if (!mIsBindPhone && !checkPhone && getNewPhoneNumber() == mOldPhoneNumber) {
            showMsg(getString(R.string.tv_old_new_cannot_same))
            return true
        }
        return false
    }

    /**
     * 图形验证码
     */
    private fun getVerImageCode(): String {
        return et_newVerImgCode.text.toString().trim()
    }

    private fun getVerImageUUId(): String {
        var uuid = et_newVerImgCode.tag
        // Returns an empty string when no image has been requested yet or when the tag is not a
        // String.
        if (null != uuid && uuid is String) return uuid
        return ""
    }

    override fun responseGetVerImgCode(response: GetVerImageCodeResponse) {
        code_img_line.visibility = View.GONE
        GlideUtil.loadImage(mContext, response.imgBase64, -1, -1, iv_getImgCode, false)
    }

    override fun responseGetVerCode(tv: TextView, success: Boolean) {
        if (success)
            // Counts down 60000 ms in 1000 ms steps, which is 60 ticks. The timer is kept so that
            // doDestroy can cancel it.
            mCountDownTimer = CountDownTimerUtil(tv, 60000, 1000).start()
        else {
            // Fetching a new image also stores a new uuid and clears the typed image code.
            reqVerImgCode()
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        mCountDownTimer?.cancel()
    }


    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_set_phone
    }

    companion object {
        const val REQUEST_CODE = 201
        fun start(checkPhone: Boolean) {
            val activity = ActivityUtils.getTopActivity()
            ActivityUtils.startActivityForResult(activity, Intent(activity, SetPhoneActivity::class.java).putExtra("Intent_args_00", checkPhone), REQUEST_CODE)
        }
    }
}
