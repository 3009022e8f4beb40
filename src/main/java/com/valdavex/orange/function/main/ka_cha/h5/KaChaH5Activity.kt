/*
 * Hosts an X5WebView that loads one of three pages chosen by an int extra, and exposes this
 * activity to page script under the name "kacha" so the page can request native actions. Each
 * request arrives as JSON naming a completeHander JS function. The activity keeps the photo and
 * scan callback names in fields, starts the native flow, and later calls back into the page with
 * loadUrl("javascript:name(arg)"). Photo results come back through the LiveEventBus key
 * "KA_CHA_TAKE_PHOTO" and scan results through onActivityResult. Bridge calls arrive off the main
 * thread, so most hop to runOnUiThread, and they silently drop any parsing or parameter exception.
 */
package com.valdavex.orange.function.main.ka_cha.h5

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ActivityUtils
import com.caimuhao.rxpicker.RxPicker
import com.caimuhao.rxpicker.bean.ImageItem
import com.zenbetor.me2.library.customView.x5webview.X5WebView
import com.zenbetor.me2.library.utils.ActivityAnimUtils
import com.zenbetor.me2.library.utils.GsonUtil
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.PermissionHelper
import com.zenbetor.me2.library.utils.StatusBarUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.function.main.ka_cha.crop.CropActivity
import com.valdavex.orange.function.main.ka_cha.take_photo.TakePhotoActivity
import com.valdavex.orange.model.entity.KaChaH5CallBackBean
import com.valdavex.orange.model.entity.KaChaH5CopyUrlBean
import com.valdavex.orange.model.entity.KaChaH5ShareFileBean
import com.valdavex.orange.model.entity.KaChaH5TakePhotoBean
import com.valdavex.orange.utils.MobUtils
import com.zxing.QRCodeUtil

import org.json.JSONObject

class KaChaH5Activity : OrangeBaseActivity() {

    /**
     * Selects the page to load. A missing extra gives 0, which is TYPE_WRONG_BOOK.
     */
    private var mType = 0

    private var mWebView: X5WebView? = null


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // After the activity is recreated, this resubscribes to a picker session still registered
        // under this class name, so a pending selection still reaches the crop screen.
        if (RxPicker.isUsing(javaClass.name)) {
            usePicker()
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The key must match the one written by the companion startActivity.
        mType = intent.getIntExtra("Intent_args_00", 0)

    }

    override fun getContentViewId(): Int {

        return R.layout.layout_empty_webview
    }

    override fun initView() {
        super.initView()
        // The interface is registered before loadUrl below, so the "kacha" object already exists
        // when the page's scripts run.
        mWebView = X5WebView(this, false)
        mWebView?.setProgressBarDrawable(R.drawable.web_progress_bar_states_blue)
        mWebView?.addJavascriptInterface(this, "kacha")
        findViewById<RelativeLayout>(R.id.group_web).addView(mWebView)

        // Any other type produces an empty URL.
        val url = when (mType) {
            TYPE_WRONG_BOOK -> {
                Http.getKaChaWrongBook()
            }
            TYPE_HOME_BOOK -> {
                Http.getKaChaHomeBook()
            }
            TYPE_REPORT -> {
                Http.getKaChaReport()
            }
            else -> ""
        }
        mWebView?.loadUrl(url)
    }

    override fun initListener() {
        super.initListener()
        // Tied to this activity's lifecycle. The posted string is forwarded to the page's stored
        // photo callback.
        LiveEventBus.get("KA_CHA_TAKE_PHOTO", String::class.java).observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                uploadPhoto(t!!)
            }
        })
    }

    /**
     * Empty until the page calls chooseNativeImageHander. Each later call overwrites it.
     */
    private var mH5FunctionTakePhoto = ""
    //将h5拍照上传的回调方法名传过来

    @JavascriptInterface
    fun chooseNativeImageHander(json: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    val data = GsonUtil.GsonToBean(json, KaChaH5TakePhotoBean::class.java)
                    // Stored before the native flow starts, so the callback target is known when a
                    // result is posted.
                    mH5FunctionTakePhoto = data.completeHander
                    // The camera flag wins if both flags are true. If neither is true, the name is
                    // still stored but nothing is launched.
                    if (data.isUseTakePhotoActivity) {
                        TakePhotoActivity.start(mContext, 1, true)
                    } else if (data.isUsePickerPhoto) {
                        usePicker();
                    }
                } catch (e: Exception) {
                }
            }
        })
    }

    private fun usePicker() {
        // The key must equal the one checked by RxPicker.isUsing in onRestoreInstanceState. Only
        // the first selected image is sent on to cropping.
        RxPicker.of().start(this, javaClass.name)
                .subscribe { items: List<ImageItem>? ->
                    if (items == null || items.isEmpty()) return@subscribe
                    CropActivity.startActivity(mContext, items[0].path, 1, false, false, true)
                }
    }

    @JavascriptInterface
    fun copyHander(json: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    L.e("copyHander:" + json)
                    val data = GsonUtil.GsonToBean(json, KaChaH5CopyUrlBean::class.java)
                    val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.primaryClip = ClipData.newPlainText("copyHander", data.content)
                    // The callback is invoked with no arguments once the text is on the clipboard.
                    mWebView?.loadUrl("javascript:" + data.completeHander + "()")
                } catch (e: Exception) {
                }
            }
        })
    }

    @JavascriptInterface
    fun scanCodeHander(json: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    L.e("scanCodeHander:" + json)
                    val data = GsonUtil.GsonToBean(json, KaChaH5CallBackBean::class.java)
                    // Kept for onActivityResult, which delivers the decoded scan text.
                    mH5FunctionScan = data.completeHander
                    PermissionHelper.requestCamera(object : PermissionHelper.OnPermissionGrantedListener {
                        override fun onPermissionGranted() {
                            // The scanner opens only after camera permission is granted. A denial
                            // leaves the page callback uncalled.
                            QRCodeUtil.open(this@KaChaH5Activity)
                        }

                    }, null)
                } catch (e: Exception) {
                }
            }
        })
    }

    private var mH5FunctionScan = ""

    /**
     * 分享
     */
    @JavascriptInterface
    fun shareFileHander(json: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    L.e("shareFileHander:" + json)
                    val data = GsonUtil.GsonToBean(json, KaChaH5ShareFileBean::class.java)
                    // Only the URL from the JSON reaches the share dialog. Title and text are
                    // passed as empty strings.
                    MobUtils.showShareDialog(this@KaChaH5Activity, "", "", "", data.url, 0)
                } catch (e: Exception) {
                }
            }
        })
    }

    @JavascriptInterface
    fun clickToBackVC() {
        // Goes through the overridden finish, so the bottom-out animation also applies here.
        finish()
    }

    /**
     * 设置状态栏颜色
     */
    @JavascriptInterface
    fun setNativeStatusBarColor(rgb: String) {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    L.e("setNativeStatusBarColor--" + rgb)
                    // For "rgb(255,128,0)", the text between "(" and the last character is
                    // "255,128,0", which splits into 255, 128 and 0. Malformed input throws and is
                    // caught, leaving the bar unchanged.
                    val arr = rgb.substring(rgb.indexOf("(") + 1, rgb.length - 1).split(",")
                    StatusBarUtils.setWindowStatusBarRGBColor(this@KaChaH5Activity, Color.rgb(arr[0].toInt(), arr[1].toInt(), arr[2].toInt()))
                } catch (e: Exception) {
                }
            }
        })

    }

    /**
     * 设置状态栏默认颜色
     */
    @JavascriptInterface
    fun setNativeStatusBarColor() {
        runOnUiThread(object : Runnable {
            override fun run() {
                try {
                    L.e("setNativeStatusBarColor---default:white")
                    StatusBarUtils.setWindowStatusBarColor(this@KaChaH5Activity, R.color.white_6F)
                } catch (e: Exception) {
                }
            }
        })
    }

    //调用H5回调方法，把照片地址传过去
    private fun uploadPhoto(photoUrl: String) {
        // JSONObject.quote produces an escaped JS string literal. For example, /a/b.jpg becomes
        // javascript:cb("/a/b.jpg") when the stored name is cb.
        mWebView?.loadUrl("javascript:" + mH5FunctionTakePhoto + "(" + JSONObject.quote(photoUrl) + ")")
    }


    override fun onBackPressed() {
        // Back steps through the page's history first and closes the activity only when there is
        // none.
        if (mWebView?.webView != null && mWebView!!.webView.canGoBack()) {
            mWebView?.webView?.goBack()
            return
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns null for results that are not from the scanner, so other results do not trigger
        // the page callback.
        val r = QRCodeUtil.onActivityResult(requestCode, resultCode, data)
        if(r!=null){
            // 扫码结果作为JS字符串字面量转义后传入
            mWebView?.loadUrl("javascript:" + mH5FunctionScan + "(" + JSONObject.quote(r) + ")")
        }
    }

    override fun doDestroy() {
        super.doDestroy()
        // Releases the web view together with the activity.
        mWebView?.destroy()
    }

    override fun finish() {
        super.finish()
        // Pairs with the bottom-in enter animation used by startActivity.
        ActivityAnimUtils.setBottomOut(this)
    }

    companion object {

        /**
         * Each type maps to one Http page URL in initView.
         */
        public const val TYPE_WRONG_BOOK = 0
        public const val TYPE_HOME_BOOK = 1
        public const val TYPE_REPORT = 2

        /**
         * Opens with a bottom-in animation while the caller stays in place.
         */
        public fun startActivity(context: Context, type: Int) {
            ActivityUtils.startActivity(
                    Intent(context, KaChaH5Activity::class.java)
                            .putExtra("Intent_args_00", type),
                    ActivityAnimUtils.getBottomIn(), ActivityAnimUtils.getStay()
            )
        }
    }
}
