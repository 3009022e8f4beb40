/*
 * Builds and shows dialogs for a bottom choice sheet, an advert popup, a payment sheet and a
 * bind-phone hint. Each method inflates a layout, creates a Dialog with DialogStyle, wires click
 * handlers that dismiss it where needed, sets the content view and then shows it. The payment
 * sheet hands its result back through OnPayDialogListener and also returns the Dialog to the
 * caller. The bind-phone hint can write a local flag for the current user when it is closed.
 */
package com.valdavex.orange.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenbetor.me2.library.customView.SelectorImageView
import com.zenbetor.me2.library.utils.ApkInstalledUtil
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.ToastUtil
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.glideutils.GlideUtil
import com.valdavex.orange.R
import com.valdavex.orange.function.account.set.phone.SetPhoneActivity
import com.valdavex.orange.model.response.AdvertResponse

class OrangeDialogUtils {


    /**
     * This overload passes null texts, so both options keep the labels defined in the layout.
     */
    fun choiceDialog(
        context: Context,
        firstClickListener: View.OnClickListener,
        secondClickListener: View.OnClickListener
    ) {
        choiceDialog(context, null, null, firstClickListener, secondClickListener)
    }

    /**
     * 选择框
     */
    fun choiceDialog(
        context: Context,
        strFirst: String?,
        strSecond: String?,
        firstClickListener: View.OnClickListener?,
        secondClickListener: View.OnClickListener?
    ) {
        val layout = LayoutInflater.from(context).inflate(R.layout.dialog_choice, null)
        val dialog = Dialog(context, R.style.DialogStyle)
        DialogUtil.dialogFromBottomForPhone(dialog);
        val tvFirst = layout.findViewById<View>(R.id.tv_first) as TextView
        val tvSecond = layout.findViewById<View>(R.id.tv_second) as TextView
        // A null string leaves that option's layout text as it is.
        if (strFirst != null) {
            tvFirst.text = strFirst
        }
        if (strSecond != null) {
            tvSecond.text = strSecond
        }
        // The sheet is dismissed before the listener runs, and a null listener makes the option
        // only close the sheet.
        tvFirst.setOnClickListener { view ->
            dialog.dismiss()
            firstClickListener?.onClick(view)
        }
        tvSecond.setOnClickListener { view ->
            dialog.dismiss()
            secondClickListener?.onClick(view)
        }
        layout.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(layout);
        // Only this sheet can be cancelled by touching outside it; the other dialogs turn this
        // off.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 广告信息弹窗
     */
    fun showAdvertDialog(
        context: Context,
        alertDialogBean: AdvertResponse
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_advert, null)
        if (view != null) {
            val mRl_group = view.findViewById<RelativeLayout>(R.id.rl_group)
            // The cast requires rl_group to sit inside a LinearLayout in dialog_advert, otherwise
            // it throws ClassCastException.
            val params1 = mRl_group.layoutParams as LinearLayout.LayoutParams
            // The width is the screen width divided by 1.3 and truncated, so 1080 gives 830.7 and
            // then 830; the height is half the screen, so 1920 gives 960.
            params1.width = (ScreenUtil.getScreenWidth(context) / 1.3).toInt()
            params1.height = ScreenUtil.getScreenHeight(context) / 2
            mRl_group.layoutParams = params1
        } else {
            return
        }
        val dialog = Dialog(context, R.style.DialogStyle)
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }
        val iv_ad_cover = view.findViewById<ImageView>(R.id.iv_ad_cover)
        GlideUtil.loadImage(context, alertDialogBean.advertImg, 0, 0, iv_ad_cover, false)
        // Tapping the image opens the advert's details through the response object and then closes
        // the popup.
        iv_ad_cover.setOnClickListener {
            alertDialogBean.showDetails(context)
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 支付对话框
     */
    fun showPayDialog(
        activity: Activity,
        price: Double,
        lessonName: String,
        listener: OnPayDialogListener
    ): Dialog {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pay, null)
        val dialog = Dialog(activity, R.style.DialogStyle)
        DialogUtil.dialogFromBottomForPhone(dialog)
        // The checked states of these two views are the only record of the chosen channel, and the
        // label handlers below keep them mutually exclusive.
        val mBtnWeChatPay = view.findViewById<View>(R.id.btn_weChatPay) as SelectorImageView
        val mBtnAliPay = view.findViewById<View>(R.id.btn_aliPay) as SelectorImageView
        view.findViewById<View>(R.id.close_payDialog).setOnClickListener {
            dialog.dismiss()
        }
        //微信选择
        view.findViewById<View>(R.id.labelItem_weChatPay).setOnClickListener {
            mBtnWeChatPay.isChecked = true
            mBtnAliPay.isChecked = false
        }
        //支付宝选择
        view.findViewById<View>(R.id.labelItem_aliPay).setOnClickListener {
            mBtnWeChatPay.isChecked = false
            mBtnAliPay.isChecked = true
        }
        //支付金额设置
        val mTvPayMoney = view.findViewById<View>(R.id.tv_payMoney) as TextView
        // The price is formatted by MoneyUtil.addComma and prefixed with a yen sign.
        mTvPayMoney.text = "¥ ${MoneyUtil.addComma(price)}"
        //支付主题
        val mTvPayTheme = view.findViewById<View>(R.id.tv_payTheme) as TextView
        mTvPayTheme.text = lessonName
        view.findViewById<View>(R.id.btn_payConfirm).setOnClickListener {
            // If the chosen app is not installed, a toast is shown and the click returns early, so
            // the sheet stays open and the listener is not called.
            if (mBtnWeChatPay.isChecked) {
                if (!ApkInstalledUtil.isWeixinAvilible(activity)) {
                    ToastUtil.show(R.string.tv_install_wexin_first)
                    return@setOnClickListener
                }
            } else if (mBtnAliPay.isChecked) {
                if (!ApkInstalledUtil.isAliPayInstalled(activity)) {
                    ToastUtil.show(R.string.tv_install_alipay_first)
                    return@setOnClickListener
                }
            }
            dialog.dismiss()
            // The channel is "wx" when WeChat is checked and "alipay" otherwise. The dialog is
            // already dismissed but is still passed on to the listener.
            listener.onPayClickListener(if (mBtnWeChatPay.isChecked) "wx" else "alipay", dialog)
        }

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        // The dialog is returned so the caller can keep a handle on it after it is shown.
        return dialog
    }

    /**
     * 绑定手机对话框
     */
    fun bindPhoneHintDialog(context: Context, type: Int) {

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bind_phone, null)
        val dialog = Dialog(context, R.style.DialogStyle)

        var typeStr = ""

        // Type 0, 1 and 2 pick the password, income and nickname hints; any other type keeps
        // typeStr at its initial value.
        when (type) {
            0 -> {
                typeStr = context.getString(R.string.tv_bindPhoneDialogPointPassword)
            }
            1 -> {
                typeStr = context.getString(R.string.tv_bindPhoneDialogPointIncome)
            }
            2 -> {
                typeStr = context.getString(R.string.tv_bindPhoneDialogPointNickName)
            }
        }

        val mTvBindPhoneDialogPoint = view.findViewById<View>(R.id.tv_bindPhoneDialogPoint) as TextView
        mTvBindPhoneDialogPoint.text = typeStr

        view.findViewById<View>(R.id.btn_bindPhone).setOnClickListener {
            SetPhoneActivity.start(false)
            dialog.dismiss()
        }

        // This close button is the only path here that writes to LocalInfo, and it does so only
        // for type 0.
        view.findViewById<View>(R.id.iv_dismiss).setOnClickListener {
            dialog.dismiss()
            if (type == 0) {
                // Remember the dismissal for the current user
                LocalInfo.saveRemoteData("LOGINED_BIND_PHONE", LocalInfo.getUserId())
            }
        }

        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }


    /**
     * Receives the payment channel string and the payment dialog once the confirm button passes
     * its install check.
     */
    interface OnPayDialogListener {
        fun onPayClickListener(payChannel: String, dialog: Dialog)
    }
}
