/*
 * Login screen that signs in with an account name and password, built on top of LoginActivity,
 * which supplies the presenter and lifecycle hooks. initView pre-fills the account field from the
 * value stored locally under "LOGIN_ACCOUNT" and puts the app name into the title. On a
 * television, initListener also sets up a focus order for remote-control navigation. clickView
 * checks both fields before giving the trimmed values to the presenter as a LoginRequest, or it
 * opens password recovery or the phone login screen.
 */
package com.valdavex.orange.function.account.login.account

import android.content.Intent
import android.view.View
import butterknife.OnClick
import com.blankj.utilcode.util.AppUtils
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.TVUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.account.login.LoginActivity
import com.valdavex.orange.function.account.login.phone.PhoneLoginActivity
import com.valdavex.orange.function.account.set.password.find.FindPasswordActivity
import com.valdavex.orange.model.request.LoginRequest
import com.valdavex.orange.utils.CheckEditUtils
import kotlinx.android.synthetic.main.activity_account_login.*

class AccountLoginActivity : LoginActivity() {

    override fun initView() {
        super.initView()
        // Falls back to an empty field when no account has been saved.
        et_loginAccount.setText(LocalInfo.getRemoteData<String>("LOGIN_ACCOUNT", ""))
        tv_loginTitle.text = String.format(getString(R.string.tv_loginTitle), AppUtils.getAppName())
    }

    override fun initListener() {
        super.initListener()
        if (TVUtil.isTelevision) {
            et_loginAccount.requestFocus()
            // Sets remote-control focus to move from account to password to the login button.
            et_loginAccount.setNextFocus(et_loginAccount.id, et_loginPassword.id)
            et_loginPassword.setNextFocus(et_loginAccount.id, btn_login.id)
        }
    }

    @OnClick(R.id.btn_login, R.id.tv_forgetPassword,R.id.close_accountLogin,R.id.tv_phoneLogin)
    fun clickView(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                // Because && short-circuits, the password is checked only after the account check
                // passes.
                if (CheckEditUtils.checkAccount(et_loginAccount)
                        && CheckEditUtils.checkPassword(et_loginPassword)) {
                    mPresenter.doLogin(btn_login, LoginRequest(getAccount(), getPassword()))
                }
            }
            R.id.close_accountLogin -> {
                finish()
            }
            R.id.tv_forgetPassword -> {
                startActivity(Intent(mContext, FindPasswordActivity::class.java))
            }
            R.id.tv_phoneLogin -> {
                // Finishing here means this screen and the phone login screen replace each other
                // rather than stacking; PhoneLoginActivity does the same in the other direction.
                startActivity(Intent(mContext, PhoneLoginActivity::class.java))
                finish()
            }
            else -> {
            }
        }
    }

    private fun getAccount(): String {
        // Both account and password are trimmed, so leading or trailing spaces are never sent.
        return et_loginAccount.text.toString().trim()
    }

    private fun getPassword(): String {
        return et_loginPassword.text.toString().trim()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_account_login
    }
}
