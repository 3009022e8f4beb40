/*
 * Gates app launch on a one-time data wipe and on consent to the user agreement and privacy
 * policy, then routes to the main or welcome screen. A duplicate launch brought to front is
 * finished at once, and a non-empty "TOKEN" extra is stored only when no one is logged in. With
 * consent already stored, toNext forwards after 1000 ms. Otherwise a dialog is shown: the first
 * refusal shows a second-round dialog, the second refusal exits the process, and agreeing stores
 * the flag and forwards with no delay.
 */
package com.valdavex.orange.function.splash

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.zenbetor.me2.library.ui.BaseActivity
import com.zenbetor.me2.library.utils.AdaptSizeUtil
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.SharePref.LocalInfo
import com.zenbetor.me2.library.utils.SharePref.SharePrefUtil
import com.zenbetor.me2.library.utils.SharePref.Token
import com.zenbetor.me2.library.utils.TVUtil
import com.valdavex.orange.R
import com.valdavex.orange.api.Http
import com.valdavex.orange.biz.CacheBiz
import com.valdavex.orange.function.main.MainActivity
import com.valdavex.orange.function.splash.welcome.WelcomeActivity
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.service.WebService
import com.valdavex.orange.utils.MobUtils

class SplashActivity : BaseActivity() {

    /**
     * Every resource lookup in this activity goes through AdaptSizeUtil.getHeightResources, so
     * layout dimensions and colors come from what it returns rather than from the plain base
     * resources.
     */
    override fun getResources(): Resources {
        return AdaptSizeUtil.getHeightResources(super.getResources())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //避免在Android中实现了点击桌面另一个图标时，
        // 程序从后台恢复的时候系统会再重新调用一下应用的入口Activity，
        // 从而导致应用的重新启动

        val intent = getIntent()
        // Because it returns before setContentView, this throwaway instance never inflates its
        // layout.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT == Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
            L.e(javaClass.simpleName, "防止重复启动成功")
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        val bundle = intent.extras
        // The token is kept only when extras exist, hold a non-empty "TOKEN", and LocalInfo
        // reports no login, so an existing login is never overwritten.
        if (bundle != null) {
            //添加登录信息
            val token = bundle.getString("TOKEN")
            if (token != null) {
                if (!LocalInfo.isLogin()) {
                    if (token.isNotEmpty()) {
                        L.e("上一个应用的登录信息$token")
                        Token.saveValue(token)
                    }
                }
            }
        }
    }

    override fun initView() {
        WebService.startService()
        //先清除数据
        var isClear: String = LocalInfo.getRemoteData("CLEAR_DATA", "") as String
        // CLEAR_DATA is a one-time marker: it is empty on the first run, so the named prefs file
        // and CacheBiz cache are wiped, and storing "success" makes later launches skip this step.
        if (Check.isEmpty(isClear)) {
            LocalInfo.saveRemoteData("CLEAR_DATA", "success")
            SharePrefUtil.clear("com.valdavex.me2.cloundclass.PREFS")
            CacheBiz.clearCache()
        }

        var agreedPrivacyPolicy: Boolean =
            LocalInfo.getRemoteData("AGREED_PRIVACY_POLICY", false) as Boolean
        // Once consent is stored, the dialog never appears again and routing waits 1000 ms.
        if (agreedPrivacyPolicy) {
            toNext(true)
        } else {
            showPrivacyPolicyDialog(this, 0)
        }
    }

    private fun toNext(isDelay: Boolean) {
        var agreedMobPolicy: Boolean =
            LocalInfo.getRemoteData("AGREED_MOB_POLICY", false) as Boolean
        // The grant result is submitted on every call while the stored AGREED_MOB_POLICY flag is
        // false.
        if (!agreedMobPolicy) {
            MobUtils.submitPrivacyGrantResult()
        }

        // The delay is 1000 ms when arriving from stored consent or the TV path, and 0 ms right
        // after tapping agree.
        ThreadUtils.runOnUiThreadDelayed({
            // FIRST_USE is written as true by WelcomeActivity.open, so true means the welcome
            // pages were already passed and the main screen opens directly.
            val firstUse = LocalInfo.getRemoteData("FIRST_USE", false) as Boolean
            if (firstUse) {
                MainActivity.start(this)
            } else {
                startActivity(Intent(this, WelcomeActivity::class.java))
            }
            // Finishing removes the splash from the back stack, so pressing back on the next
            // screen does not return here.
            finish()
        }, if (isDelay) 1000L else 0L)

    }

    /**
     * 展示用户协议和隐私弹窗
     * @param type 0->第一次  1->点击不同意后
     */
    private fun showPrivacyPolicyDialog(context: Context, type: Int) {


        // On television the dialog is never shown and no consent flag is saved, so every TV launch
        // takes this branch with the 1000 ms delay.
        if (TVUtil.isTelevision) {
            toNext(true)
            return
        }

        val view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_privacy_policy, null)
        val dialog = Dialog(context, R.style.DialogStyle)

        val tvPolicyContent: TextView = view.findViewById(R.id.tv_policyContent)
        val clickRefusedPolicy: TextView = view.findViewById(R.id.click_refusedPolicy)
        val clickAgreedPolicy: TextView = view.findViewById(R.id.click_agreedPolicy)

        // Type 0 uses the first-round texts and type 1 the second-round texts; any other value
        // leaves the button texts from the layout and an empty body.
        val policyContent = when (type) {
            0 -> {
                clickRefusedPolicy.text = context.getString(R.string.click_refusedPolicy)
                clickAgreedPolicy.text = context.getString(R.string.click_agreedPolicy)
                context.getString(R.string.tv_policyContent)
            }
            1 -> {
                clickRefusedPolicy.text =
                    context.getString(R.string.click_refusedPolicyAgain)
                clickAgreedPolicy.text =
                    context.getString(R.string.click_agreedPolicyAgain)
                context.getString(R.string.tv_policyContentAgain)
            }
            else -> ""
        }

        val appName = AppUtils.getAppName()
        // Every "XXXX" placeholder in the chosen text is replaced with the app name before the
        // link ranges are measured.
        val policy = policyContent.replace("XXXX", appName)


        val builder = SpannableStringBuilder(policy)
        // Ranges come from the first occurrence of each bracketed title in the final text, and the
        // end is the start plus the title length including brackets: a start of 10 gives an end of
        // 16 for the six-character title.
        val clickAgreementStart = policy.indexOf("《用户协议》")
        val clickAgreementEnd = clickAgreementStart + "《用户协议》".length

        val clickPolicyStart = policy.indexOf("《隐私政策》")
        val clickPolicyEnd = clickPolicyStart + "《隐私政策》".length

        // The color span and the click span cover the same range, so the highlighted text is
        // exactly the tappable text.
        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_dark)),
            clickAgreementStart,
            clickAgreementEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_dark)),
            clickPolicyStart,
            clickPolicyEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        builder.setSpan(
            object : ClickableSpan() {
                // Opens the agreement address from Http in WebActivity with an empty title
                // argument.
                override fun onClick(widget: View) {
                    WebActivity.startActivity(context, "", Http.USER_AGREEMENT_URL, false)
                }

                // super applies the default link drawing, and the override then removes only the
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, clickAgreementStart, clickAgreementEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Same pattern as the agreement span, but it opens a literal privacy page address.
        builder.setSpan(object :ClickableSpan(){
            override fun onClick(widget: View) {
                WebActivity.startActivity(context, "", "http://www.company.example/yunke/privacy.html?org_id=0", false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText=false
            }
        },clickPolicyStart,clickPolicyEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE)


        tvPolicyContent.text = builder
        // Without LinkMovementMethod, the ClickableSpans would render but taps would never reach
        // onClick.
        tvPolicyContent.movementMethod = LinkMovementMethod.getInstance()

        //点击事件
        view.findViewById<View>(R.id.click_refusedPolicy).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                dialog.dismiss()
                // Only the first-round dialog gives a second chance; refusing the second-round one
                // ends the process through System.exit(0).
                when (type) {
                    0 -> {
                        showPrivacyPolicyDialog(context, 1)
                    }
                    else -> {
                        System.exit(0)
                    }
                }
            }
        })

        view.findViewById<View>(R.id.click_agreedPolicy).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The flag is saved before leaving so the next launch skips the dialog, and
                // toNext(false) forwards with no wait.
                LocalInfo.saveRemoteData("AGREED_PRIVACY_POLICY", true)
                dialog.dismiss()
                toNext(false)
            }
        })

        dialog.setContentView(view)

        // With cancelable false, the back key cannot dismiss the dialog, so only the two buttons
        // leave it.
        dialog.setCancelable(false)


        //除了点击其中的按钮，点击（布局）外部别的地方，是否能够使对话框消失
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()
    }

}
