/*
 * Lets the user choose WeChat or Alipay, enter an amount capped at the available balance, and
 * submit a withdrawal through a bottom dialog that collects a name, an account, an image captcha
 * and an SMS code. initView reads the balance from UserInfoBean, and initListener keeps the amount
 * field within that cap. clickView opens one dialog per payment method; each dialog is built once
 * and cached for reuse. Presenter callbacks locate whichever cached dialog is showing to load
 * captcha images or to start the SMS resend countdown. doDestroy cancels those timers and the
 * keyboard listener.
 */
package com.valdavex.orange.function.wallet.withdraw

import android.app.Dialog
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.KeyBoardUtils
import com.zenbetor.me2.library.utils.StringUtils
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.entity.UserInfoBean
import com.valdavex.orange.model.request.GetVerCodeRequest
import com.valdavex.orange.model.request.GetVerImageCodeRequest
import com.valdavex.orange.model.request.WithdrawApplyRequest
import com.valdavex.orange.model.response.GetVerImageCodeResponse
import com.valdavex.orange.utils.CheckEditUtils
import com.valdavex.orange.utils.CountDownTimerUtil
import com.valdavex.orange.utils.MoneyUtil

import kotlinx.android.synthetic.main.activity_withdraw.*

class WithdrawActivity : OrangeBasePActivity<WithdrawPresenter>(), WithdrawContract.View {

    private var mKeyboardUtils :KeyBoardUtils? = null
    // Each dialog is created lazily on first use per payment method and kept, so reopening it
    // keeps what the user typed.
    private var weChatDialog:Dialog? = null
    private var aliPayDialog:Dialog? = null

    // Created on the first successful SMS send; every countdown is kept here so doDestroy can
    // cancel it.
    private var mCountDownTimerList : MutableList<CountDownTimer>? = null  //定时器集合列表

    override fun initPresenter(): WithdrawPresenter {
        return WithdrawPresenter()
    }

    // Upper limit for the amount field, read through getCanWithdrawIncome; it stays 0.00 until
    // initView runs.
    private var canWithdrawIncome = 0.00

    override fun initView() {
        super.initView()
        setToolBarTitle(R.string.title_withdraw)
        val userInfoBean : UserInfoBean = UserInfoBean.get()

        //可提现金额
        canWithdrawIncome = userInfoBean.mizhuCoin
        tv_canWithdrawIncome.text = "¥"+userInfoBean.canWithdrawIncome

        //总收益
        tv_totalIncome.text = "¥"+userInfoBean.userInfoIncome
    }

    private fun scrollToEdit(){
        sl_withdraw.scrollTo(0, bg_withdraw.top)
    }

    /**
     * 获取可提现金额
     */
    private fun getCanWithdrawIncome():String{
        return MoneyUtil.SplitInteger(canWithdrawIncome.toString())
    }

    /**
     * 获取即将要提现的金额
     */
    private fun getEditContentWithdraw() = et_withdrawMoney.text.toString()

    override fun initListener() {
        super.initListener()

        //数量监听
        et_withdrawMoney.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Clears a lone leading "0", so the field is either empty or starts with a
                // non-zero digit.
                if(s.toString().length == 1 && s.toString() == "0"){
                    s.clear()
                }
            }

            private var money = 0.00

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { //改变内容的时候
                // An empty field counts as 0, so deleting all the text never triggers the cap.
                money = (if(s.toString().isNotEmpty()) s.toString() else "0").toDouble()
                // If the amount exceeds the cap, it is replaced with the cap, e.g. cap 100 and
                // typed 150 gives 100. The setText call re-enters this watcher, but the new text
                // equals the cap, so it stops there.
                if(money > getCanWithdrawIncome().toDouble()){
                    setWithdrawMoney(getCanWithdrawIncome())
                }
            }
        })

        if(mKeyboardUtils == null) {
            mKeyboardUtils = KeyBoardUtils()
        }
        // When the keyboard opens, the spacer view is shown in whichever dialog is visible and the
        // page scrolls to the input area. When the keyboard closes, the spacer is hidden.
        mKeyboardUtils!!.registerKeyboardListener(this , object: KeyBoardUtils.OnKeyboardListener {
            override fun onKeyboardShow(keyboardHeight: Int) {
                controlEmptyView(true) //布局空余
                scrollToEdit()
            }

            override fun onKeyboardHide(keyboardHeight: Int) {
                controlEmptyView(false) //布局空余
            }
        })
    }

    /**
     * 控制空余view
     */
    private fun controlEmptyView(show : Boolean){
        weChatDialog?.let {
            dialogMargin(it, show)
        }
        aliPayDialog?.let {
            dialogMargin(it, show)
        }
    }

    /**
     * 控制空余view
     */
    private fun dialogMargin(dialog: Dialog, show:Boolean){
        // Hiding applies to a dialog even when it is not showing; showing the spacer only applies
        // to a visible dialog.
        if(!show || dialog.isShowing){
            dialog.window?.run {
                findViewById<View>(R.id.view_withdrawEmpty)?.visibility = if(show) View.VISIBLE else View.GONE
            }
        }
    }

    private fun setWithdrawMoney(content:String){
        // A zero amount leaves the field empty, matching the watcher's rule against a lone "0".
        if(content.toDouble() == 0.00) et_withdrawMoney.setText("")
        else {
            et_withdrawMoney.setText(content)
            if(content.isNotEmpty()){
                // Moves the cursor to the end after replacing the text, so further typing appends.
                et_withdrawMoney.setSelection(et_withdrawMoney.length())
            }
        }
    }

    @OnClick(R.id.btn_withdraw, R.id.tv_withdrawAll, R.id.tv_withdrawWeChat, R.id.tv_withdrawAliPay)
    fun clickView(view: View) {
        when(view.id){
            // Opens the dialog for whichever method is checked; WeChat is used only when its
            // button is checked, otherwise Alipay.
            R.id.btn_withdraw -> showDialog(btn_withdrawWeChat.isChecked)
            R.id.tv_withdrawWeChat -> {
                // The two method buttons act as a pair: selecting one unchecks the other.
                btn_withdrawWeChat.isChecked = true
                btn_withdrawAliPay.isChecked = false
            }
            R.id.tv_withdrawAliPay -> {
                btn_withdrawWeChat.isChecked = false
                btn_withdrawAliPay.isChecked = true
            }
            R.id.tv_withdrawAll -> setWithdrawMoney(getCanWithdrawIncome())
        }
    }

    /**
     * 显示弹窗
     */
    private fun showDialog (isWeChat : Boolean){
        // Reuses the cached dialog for the requested method and returns early; a new dialog is
        // built only when none exists for that method.
        weChatDialog?.let {
            if (isWeChat) {
                it.show()
                return
            }
        }
        aliPayDialog?.let {
            if(!isWeChat){
                it.show()
                return
            }
        }

        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_withdraw, null)
        val dialog = Dialog(mContext, R.style.DialogStyle)
        DialogUtil.dialogFromBottomForPhone(dialog)

        //标题
        val tv_withdrawTitle = view.findViewById<TextView>(R.id.tv_withdrawTitle)
        tv_withdrawTitle.text = getString(if (isWeChat) R.string.tv_withdrawWeChat else  R.string.tv_withdrawAliPay)

        //名称
        val et_withdrawRealName = view.findViewById<EditText>(R.id.et_withdrawRealName)
        et_withdrawRealName.hint = getString(if (isWeChat) R.string.realname_wechat_hint else  R.string.realname_alipay_hint)

        //账户
        val labelItem_withdrawAccount = view.findViewById<TextView>(R.id.labelItem_withdrawAccount)
        labelItem_withdrawAccount .text = getString(if (isWeChat) R.string.account_wechat_hint else  R.string.account_alipay_hint)

        val et_withdrawAccount = view.findViewById<EditText>(R.id.et_withdrawAccount)
        et_withdrawAccount.hint = getString(if (isWeChat) R.string.et_hint_account_wechat else  R.string.et_hint_account_alipay)


        //提示
        val tv_withdrawPoint = view.findViewById<TextView>(R.id.tv_withdrawPoint)
        tv_withdrawPoint.text = StringUtils.html(getString(R.string.tv_withdrawPoint))

        //关闭弹窗
        view.findViewById<View>(R.id.close_withdrawDialog).setOnClickListener {
            dialog.dismiss()
        }

        //短信验证码
        val et_withdrawVerCode = view.findViewById<EditText>(R.id.et_withdrawVerCode)

        //请求图像和其它
        val et_withdrawImgVerCode = view.findViewById<EditText>(R.id.et_withdrawImgVerCode)
        val iv_getWithdrawImgCode = view.findViewById<ImageView>(R.id.iv_getWithdrawImgCode)

        //提交
        val btn_withdrawSubmit = view.findViewById<Button>(R.id.btn_withdrawSubmit)

        //验证码
        iv_getWithdrawImgCode.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                iv_getWithdrawImgCode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                reqVerImgCode(et_withdrawImgVerCode, iv_getWithdrawImgCode)
            }
        })

        //刷新验证码
        iv_getWithdrawImgCode.setOnClickListener { reqVerImgCode(et_withdrawImgVerCode, iv_getWithdrawImgCode) }

        //获取手机验证码
        view.findViewById<TextView>(R.id.tv_getWithdrawCode).setOnClickListener {
            // Name and account are checked first, then the image captcha; the SMS request goes out
            // only if both pass.
            if(checkEditSuccess(et_withdrawRealName, et_withdrawAccount)){
                if(CheckEditUtils.checkVerImageCode(et_withdrawImgVerCode)){
                    // The captcha key is the uuid that reqVerImgCode stored in this field's tag,
                    // or empty if none was stored yet.
                    val key = et_withdrawImgVerCode.tag as? String ?: ""
                    mPresenter.getVerifyCode(
                        it as TextView,
                        GetVerCodeRequest(
                            UserInfoBean.get().userPhone!!,
                            5,
                            et_withdrawImgVerCode.text.toString().trim(),
                            key
                        )
                    )
                }
            }
        }

        //提交
        btn_withdrawSubmit.setOnClickListener {
            if(checkEditSuccess(et_withdrawRealName, et_withdrawAccount)){
                if(CheckEditUtils.checkVerImageCode(et_withdrawImgVerCode)){
                    // Method code is 2 for WeChat and 1 for Alipay. The amount is truncated to
                    // whole units, e.g. "12.8" is sent as 12, and a non-numeric or empty field is
                    // sent as 0.
                    if(CheckEditUtils.checkVerCode(et_withdrawVerCode)) mPresenter.withdrawApply(btn_withdrawSubmit,
                        WithdrawApplyRequest(if(isWeChat) 2 else 1,
                            et_withdrawRealName.text.toString().trim(),
                            et_withdrawAccount.text.toString().trim(),
                            getEditContentWithdraw().toDoubleOrNull()?.toInt() ?: 0,
                            et_withdrawVerCode.text.toString().trim()))
                }
            }
        }

        dialog.setContentView(view)
        // Only the close button or back handling dismisses the dialog; a touch outside it does
        // not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Caches the dialog so the next showDialog call for this method reuses it.
        if(isWeChat) weChatDialog = dialog else aliPayDialog = dialog
    }

    /**
     * 校验姓名和账户输入是否有效
     * @param et_withdrawRealName EditText
     * @param et_withdrawAccount EditText
     * @return Boolean
     */
    private fun checkEditSuccess(et_withdrawRealName: EditText, et_withdrawAccount: EditText): Boolean{
        val realname = et_withdrawRealName.text.toString().trim()
        // The name must have at least 2 characters after trimming and the account at least 5. The
        // first failing field shakes and stops the check, so an account error shows only after the
        // name passes.
        if(Check.isEmpty(realname) || realname.length < 2){
            et_withdrawRealName.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        val phone = et_withdrawAccount.text.toString().trim()
        if(Check.isEmpty(phone) || phone.length < 5){
            et_withdrawAccount.startAnimation(AnimationUtil().shakeXAnimation())
            return false
        }
        return true
    }

    /**
     * 请求验证码图片
     */
    private fun reqVerImgCode(etImgCode : EditText, ivGetWithdrawImgCode : ImageView){
        // Request type 5 matches the type sent with the SMS code request, and the captcha is sized
        // to the view's measured size.
        val request = GetVerImageCodeRequest(5, ivGetWithdrawImgCode.width, ivGetWithdrawImgCode.height)
        // Storing the uuid in the tag pairs the user's answer with this specific image when the
        // SMS code is requested.
        etImgCode.tag = request.uuid
        mPresenter.getVerifyImgCode(request)
        // Clears the old answer, since it belonged to the previous image.
        etImgCode.text.clear()
    }

    /**
     * 获取图片
     */
    private fun getImageViewByDialog() : ImageView? {
        // Returns the view from the first showing dialog, checking WeChat before Alipay; returns
        // null if none is showing, and callers then skip their work.
        weChatDialog?.let {
            if(it.isShowing) return it.findViewById<ImageView>(R.id.iv_getWithdrawImgCode)
        }

        aliPayDialog?.let {
            if(it.isShowing) return it.findViewById<ImageView>(R.id.iv_getWithdrawImgCode)
        }

        return null
    }

    // Same lookup as getImageViewByDialog, but for the captcha input field.
    private fun getEditTextByDialog() : EditText? {
        weChatDialog?.let {
            if(it.isShowing) return it.findViewById<EditText>(R.id.et_withdrawImgVerCode)
        }

        aliPayDialog?.let {
            if(it.isShowing) return it.findViewById<EditText>(R.id.et_withdrawImgVerCode)
        }
        return null
    }

    /**
     * 回调图片
     */
    override fun responseGetVerImgCode(response: GetVerImageCodeResponse) {
        // If no dialog is showing when the response arrives, the image is discarded.
        getImageViewByDialog()?.let {
            GlideUtil.loadImage(mContext, response.imgBase64, -1, -1, it, false)
        }
    }

    /**
     * 发验证码回调，失败时刷新图片验证码
     */
    override fun responseGetVerCode(tv:TextView, success: Boolean) {
        // On success, the sending TextView runs a 60-second countdown with 1-second ticks. On
        // failure, a fresh captcha is requested for the showing dialog.
        if(success){
            if(mCountDownTimerList == null) mCountDownTimerList = ArrayList()
            mCountDownTimerList!!.add(CountDownTimerUtil(tv, 60000, 1000).start())
        }else{
            getEditTextByDialog()?.let {
                getImageViewByDialog()?.let { it1 ->
                    reqVerImgCode(it, it1)
                }
            }
        }
    }


    override fun doDestroy() {
        super.doDestroy()
        // Unregisters the keyboard listener and cancels every countdown started by
        // responseGetVerCode.
        mKeyboardUtils?.unRegister()

        mCountDownTimerList?.forEach {
            it.cancel()
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_withdraw
    }

    override fun isShowToolbar(): Boolean {
        return true
    }



}
