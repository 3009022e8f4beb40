package com.valdavex.orange.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.mob.MobSDK
import com.mob.OperationCallback
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.SharePref.Token
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.onlinelib.api.OnlineHttp
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.model.event.EventResourceDown
import com.valdavex.orange.utils.sharepref.OrangeLocalInfo
import org.greenrobot.eventbus.EventBus

/**
 * The app's use of ShareSDK (MobSDK): the privacy grant, third-party platforms for login, the
 * share dialog, and the customer-service and ka-cha pages.
 */
object MobUtils {

    /**
     * Tells the SDK that the user agreed to its privacy policy. Once the SDK has it,
     * AGREED_MOB_POLICY is kept, so the splash sends it only until then.
     */
    @JvmStatic
    fun submitPrivacyGrantResult() {
        MobSDK.submitPolicyGrantResult(true, object : OperationCallback<Void>() {
            override fun onComplete(data: Void?) {
                LocalInfo.saveRemoteData(OrangeLocalInfo.AGREED_MOB_POLICY, true)
            }

            override fun onFailure(t: Throwable) {
                L.e("隐私授权提交失败:$t")
            }
        })
    }

    /**
     * The platform of that name (Wechat.NAME, QQ.NAME), or null.
     */
    @JvmStatic
    fun getPlatform(platformName: String): Platform? = ShareSDK.getPlatform(platformName)

    /**
     * Opens the customer-service page.
     */
    @JvmStatic
    fun openContactService(context: Context?) {
        openUrl(context, Http.MIZHU_URL)
    }

    /**
     * Opens ka-cha: with login, at its login page for the user's token (when logged in), else at
     * its home page.
     */
    @JvmStatic
    fun openKaCha(context: Context?, login: Boolean) {
        openUrl(context, if (login && LocalInfo.isLogin()) OnlineHttp.KACHA + Token.getValue<String>() else Http.KA_CHAT)
    }

    /**
     * A share with the dialog's default title: see the full form.
     */
    @JvmStatic
    fun showShareDialog(context: Context?, title: String?, content: String?, image: String?, id: String?, type: Int) {
        showShareDialog(context, null, title, content, image, id, type)
    }

    /**
     * A classroom share from the online library: its lesson (Http.LESSON_SHARE) when it goes out
     * by WeChat, else its classroom code (Http.LESSON_CODE_SHARE).
     */
    @JvmStatic
    fun showShareDialog(context: Context?, title: String?, content: String?, image: String?, id: String?, shareWx: Boolean) {
        showShareDialog(context, null, title, content, image, id, if (shareWx) Http.LESSON_SHARE else Http.LESSON_CODE_SHARE)
    }

    /**
     * Shows the share dialog: dialogTitle on top (a default when null or empty), then WeChat,
     * moments and QQ, which share title, content, the picture image (an address or a file) and
     * the link of type and id (see shareUrl). With canDown it also offers to download the
     * resource or copy its download link, which the resource screen does (EventResourceDown).
     */
    @JvmStatic
    @JvmOverloads
    fun showShareDialog(context: Context?, dialogTitle: String?, title: String?, content: String?, image: String?,
                        id: String?, type: Int, canDown: Boolean = false) {
        if (context == null) return
        val url = shareUrl(type, id)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
        val dialog = Dialog(context, R.style.DialogStyle)

        view.findViewById<TextView>(R.id.tv_shareTitle).text =
                if (dialogTitle.isNullOrEmpty()) context.getString(R.string.tv_shareTo) else dialogTitle
        val platforms = mapOf(R.id.tv_shareWeChat to Wechat.NAME, R.id.tv_shareMoments to WechatMoments.NAME,
                R.id.tv_shareQQ to QQ.NAME)
        for ((viewId, platformName) in platforms) {
            view.findViewById<View>(viewId).setOnClickListener {
                dialog.dismiss()
                share(platformName, title, content, image, url)
            }
        }
        val down = view.findViewById<View>(R.id.tv_shareDownload)
        val copy = view.findViewById<View>(R.id.tv_shareCopy)
        down.visibility = if (canDown) View.VISIBLE else View.GONE
        copy.visibility = if (canDown) View.VISIBLE else View.GONE
        down.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(EventResourceDown(true, false))
        }
        copy.setOnClickListener {
            dialog.dismiss()
            EventBus.getDefault().post(EventResourceDown(false, true))
        }
        view.findViewById<View>(R.id.tv_shareCancel).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(view)
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    /**
     * The link a share opens. A link share (Http.SHARE_URL) and a payment code (Http.QRCODE_PAY)
     * carry their address as the id; every other kind opens the share page of its type and id.
     */
    private fun shareUrl(type: Int, id: String?): String {
        return when (type) {
            Http.SHARE_URL, Http.QRCODE_PAY -> id ?: ""
            else -> OnlineHttp.SHARE_PATH + "?type=" + type + "&id=" + (id ?: "") + "&" + Http.ADD_ORG_ID
        }
    }

    private fun share(platformName: String, title: String?, content: String?, image: String?, url: String) {
        val platform = ShareSDK.getPlatform(platformName) ?: return
        val params = Platform.ShareParams()
        params.shareType = Platform.SHARE_WEBPAGE
        params.title = title
        params.text = content
        params.url = url
        if (!image.isNullOrEmpty()) {
            if (image.startsWith("http")) params.imageUrl = image else params.imagePath = image
        }
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
                ToastUtil.show(R.string.tv_shareSuccess)
            }

            override fun onError(platform: Platform, action: Int, t: Throwable) {
                L.e("分享失败=$t")
                ToastUtil.show(R.string.tv_shareFailed)
            }

            override fun onCancel(platform: Platform, action: Int) {
            }
        })
        platform.share(params)
    }

    private fun openUrl(context: Context?, url: String) {
        if (context == null) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
