/*
 * Shows the online classroom's modal dialogs and a play-mode popup. Each dialog method inflates
 * its own layout, wires its buttons to act and then dismiss, and shows a fresh Dialog. The
 * certification and recharge actions take no further step here: they post an OnlineLibEvent on
 * EventBus, and subscribers handle it. The unfinished-classroom dialog cannot be closed by an
 * outside touch or the back key, so the user must either reconnect or end the class.
 */
package com.valdavex.onlinelib.utils

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import com.zenbetor.me2.library.api.BaseObserver
import com.zenbetor.me2.library.api.response.EmptyBean
import com.zenbetor.me2.library.utils.DialogUtil
import com.valdavex.im.IMManager
import com.valdavex.onlinelib.R
import com.valdavex.onlinelib.api.OnlineRetrofitClient
import com.valdavex.onlinelib.entity.NotEndClassroom
import com.valdavex.onlinelib.entity.eventbus.OnlineLibEvent
import com.valdavex.onlinelib.onlineClassroom.begin.OnlineBeginUtil
import com.zyyoona7.lib.EasyPopup

import io.reactivex.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * 网络课堂
 * 专属工具类
 */
object OnlineDialogUtils : DialogUtil() {

    /**
     * 禁止回退操作
     */
    private val cancelKeyListener = DialogInterface.OnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0
    }

    //需要认证弹窗
    fun showNeedCertification(context: Context?) {
        // The context parameter is nullable, but `!!` throws a NullPointerException when it is
        // null, so callers must pass a real context.
        val certificationDialog = Dialog(context!!, R.style.DialogStyle)

        val certificationView =
            (LayoutInflater.from(context)
                .inflate(R.layout.dialog_need_certification, null)).apply {
                //去认证
                this.findViewById<View>(R.id.btn_needCertification).setOnClickListener {
                    // Event code 1 marks the certification action, and the recharge dialog uses
                    // code 2, so a single subscriber can tell them apart.
                    EventBus.getDefault().post(OnlineLibEvent(1))
                    certificationDialog.dismiss()
                }
                //关闭
                this.findViewById<View>(R.id.iv_dismiss).setOnClickListener {
                    certificationDialog.dismiss()
                }
            }
        certificationDialog.setContentView(certificationView)
        // Touching outside closes this dialog without posting any event, just like the close icon
        // does.
        certificationDialog.setCanceledOnTouchOutside(true)
        certificationDialog.show()
    }

    //需要充值弹窗
    fun showNeedRecharge(context: Context?) {
        val certificationDialog = Dialog(context!!, R.style.DialogStyle)

        val certificationView =
            (LayoutInflater.from(context).inflate(R.layout.dialog_need_recharge, null)).apply {
                //去充值
                this.findViewById<View>(R.id.btn_needRecharge).setOnClickListener {
                    EventBus.getDefault().post(OnlineLibEvent(2))
                    certificationDialog.dismiss()
                }
                //关闭
                this.findViewById<View>(R.id.iv_dismiss).setOnClickListener {
                    certificationDialog.dismiss()
                }
            }
        certificationDialog.setContentView(certificationView)
        certificationDialog.setCanceledOnTouchOutside(true)
        certificationDialog.show()
    }

    //参与人数已达上限
    fun showNumberReached(context: Context?) {
        val numberReachedDialog = Dialog(context!!, R.style.DialogStyle)

        val numberReachedView =
            (LayoutInflater.from(context).inflate(R.layout.dialog_number_reached, null)).apply {
                // This is the only button, and it simply dismisses the notice.
                this.findViewById<View>(R.id.btn_number_reached).setOnClickListener {
                    numberReachedDialog.dismiss()
                }
            }
        numberReachedDialog.setContentView(numberReachedView)
        numberReachedDialog.setCanceledOnTouchOutside(true)
        numberReachedDialog.show()
    }

    //存在未结束的课程弹窗
    fun showNotEndClass(context: Context?, classroom: NotEndClassroom) {
        val notEndDialog = Dialog(context!!, R.style.DialogStyle)

        val notEndView =
            (LayoutInflater.from(context).inflate(R.layout.dialog_not_end, null)).apply {
                //重新连接
                this.findViewById<View>(R.id.btn_reConnect).setOnClickListener {
                    //重新链接
                    OnlineBeginUtil().reConnectOnline(context, classroom, null)
                    // The dialog is dismissed right after the reconnect call is issued;
                    // reconnection is passed the same classroom and a null third argument.
                    notEndDialog.dismiss()
                }
                //关闭课程
                this.findViewById<View>(R.id.btn_closeClass).setOnClickListener {
                    // Ends the unfinished classroom on the server using its classroom and video
                    // ids plus the current IM account. The empty Consumer ignores the result, and
                    // the dialog closes without waiting for a response.
                    OnlineRetrofitClient.getInstance().classroomEnd(
                        classroom.classroomId,
                        classroom.classroomVideoId,
                        IMManager.IMAccount,
                        BaseObserver(Consumer<EmptyBean> { })
                    )
                    notEndDialog.dismiss()
                }
            }
        // The listener consumes a back key event with repeatCount 0 by returning true, so a normal
        // back press does not cancel this dialog.
        notEndDialog.setOnKeyListener(cancelKeyListener)
        notEndDialog.setContentView(notEndView)
        // Outside touches are disabled here, unlike the other dialogs, so only the two buttons
        // close it.
        notEndDialog.setCanceledOnTouchOutside(false)
        notEndDialog.show()
    }

    /**
     * The response callback receives "R" or "F" depending on which item was tapped, and the popup
     * is dismissed after the callback returns.
     */
    fun playModePopup(context: Context, v: View, response: (type: String) -> Unit) {
        val popup = EasyPopup(context)
            .setContentView(R.layout.popup_online_play_mode)
            .setFocusAndOutsideEnable(true)
            .createPopup()

        popup.getView<View>(R.id.item_playModeR).setOnClickListener {
            response("R")
            popup.dismiss()
        }
        popup.getView<View>(R.id.item_playModeF).setOnClickListener {
            response("F")
            popup.dismiss()
        }
        popup.showAtAnchorView(v, 2, 4, 0, 0)
    }
}
