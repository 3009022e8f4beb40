/*
 * Lets the user either set a first password or change an existing one, choosing the mode by
 * whether the password in the stored UserInfoBean is empty. In set mode both fields hold the new
 * password and must match. In change mode the first field is the old password and the second the
 * new one, and the two must differ. mIsSetPwd is fixed once in initView and then drives both the
 * field hints and the click branch. A successful ApiRetrofit.resetPwd call writes the new password
 * into the stored UserInfoBean before the screen closes.
 */
package com.valdavex.orange.function.account.set.password

import android.text.InputType

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.Check
import com.valdavex.orange.R
import com.valdavex.orange.api.ApiRetrofit
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.SetPasswordRequest
import com.valdavex.orange.utils.CheckEditUtils

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_set_password.*

class SetPasswordActivity : OrangeBaseActivity() {

    /**
     * 是否需要设置新密码, 原来没有设密码的情况下,是设置
     */
    private var mIsSetPwd = false

    override fun getContentViewId(): Int {
        return R.layout.activity_set_password
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.labelItem_setPW)
        // The mode is decided once per screen: a stored password that Check.isEmpty reports as
        // empty means set mode.
        mIsSetPwd = Check.isEmpty(UserInfoBean.get().password)
        // The same two fields serve both modes and only their hints change; in set mode the first
        // asks for the new password and the second for the repeat.
        et_oldPassword.hint = getString(if (mIsSetPwd) R.string.et_input_new_pwd else R.string.et_input_old_pwd)
        et_newPassword.hint = getString(if (mIsSetPwd) R.string.et_input_new_pwd_again else R.string.et_input_new_pwd)
    }

    override fun initListener() {
        super.initListener()
        btn_resetPassword.setOnClickListener {
            // Both fields must pass CheckEditUtils.checkPassword before they are compared; if
            // either fails, no request is sent.
            if (CheckEditUtils.checkPassword(et_oldPassword)) {
                if (CheckEditUtils.checkPassword(et_newPassword)) {
                    val oldPwd = getOldPassword()
                    val newPwd = getNewPassword()
                    // Set mode treats the two entries as password and confirmation, so a mismatch
                    // stops the click here.
                    if (mIsSetPwd) {
                        // 需要设置新密码
                        if (oldPwd != newPwd) {
                            showMsg(getString(R.string.tv_password_not_same))
                            return@setOnClickListener
                        }
                        // There is no old password yet, so the old-password slot of the request is
                        // sent as null.
                        val req = SetPasswordRequest(null, newPwd)
                        resetPwd(req)
                    } else {
                        // Change mode rejects a new password equal to the old one; for example,
                        // old "abc123" and new "abc123" shows tv_newpwd_same_oldpwd and sends
                        // nothing.
                        if (oldPwd == newPwd) {
                            showMsg(getString(R.string.tv_newpwd_same_oldpwd))
                            return@setOnClickListener
                        }
                        val req = SetPasswordRequest(oldPwd, newPwd)
                        resetPwd(req)
                    }
                }
            }
        }
        iv_oldEye.setOnClickListener {
            // The checked state is flipped by hand, and the input type then follows it: checked
            // shows plain text and unchecked masks it.
            iv_oldEye.isChecked = !iv_oldEye.isChecked
            if (iv_oldEye.isChecked) {
                et_oldPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                et_oldPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
        iv_newEye.setOnClickListener {
            iv_newEye.isChecked = !iv_newEye.isChecked
            if (iv_newEye.isChecked) {
                et_newPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                et_newPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
        }
    }

    private fun getOldPassword(): String {
        // The text is trimmed, so surrounding spaces never reach the comparisons or the request.
        return et_oldPassword.text.toString().trim()
    }

    private fun getNewPassword(): String {
        return et_newPassword.text.toString().trim()
    }

    private fun resetPwd(req: SetPasswordRequest) {
        // On success the screen shows a toast, updates the stored password and finishes; on error
        // it shows the Throwable's message, which may be null.
        ApiRetrofit.getInstance().resetPwd(req, BaseObserver<EmptyBean>(this,
                Consumer<EmptyBean> {
                    showToast(R.string.modify_success)
                    // 修改了密码成功以后,重新保存密码
                    val bean = UserInfoBean.get()
                    // Saving the new password locally means a later visit finds it non-empty and
                    // opens in change mode.
                    bean.password = req.newPassword
                    UserInfoBean.save(bean)
                    finish()
                },
                Consumer<Throwable> {
                    showMsg(it?.message)
                }
        ))
    }
}
