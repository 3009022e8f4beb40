/*
 * Runs the Ka Cha home screen: its buttons open photo capture, album picking with cropping, an
 * external page, a knowledge map and H5 pages, and the camera button pulses with looping ring
 * animations. Each resume sets light status bar mode, restarts the animation and asks the
 * presenter to log in. Pause schedules the animation to stop 10 seconds later. Resume and destroy
 * remove that pending stop and stop the animation at once. cancelAnimation is the one shared stop
 * step: it disposes the pulse timer and clears the three animated views.
 */
package com.valdavex.orange.function.main.ka_cha

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.caimuhao.rxpicker.RxPicker
import com.caimuhao.rxpicker.bean.ImageItem
import com.zenbetor.me2.library.api.DisposableManager
import com.zenbetor.me2.library.utils.AnimationUtil
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePFragment
import com.valdavex.orange.biz.LoginBiz
import com.valdavex.orange.function.main.ka_cha.crop.CropActivity
import com.valdavex.orange.function.main.ka_cha.h5.KaChaH5Activity
import com.valdavex.orange.function.main.ka_cha.result.knowledge_map.MyKnowledgeMapActivity
import com.valdavex.orange.function.main.ka_cha.take_photo.TakePhotoActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_ka_cha.*

class KaChaFragment : OrangeBasePFragment<KaChaPresenter>(), KaChaContract.View {

    override fun getContentViewId(): Int
        = R.layout.fragment_ka_cha

    // Timer that replays the camera icon pulse; cancelAnimation disposes it.
    var animationDisposable: Disposable? = null
    // One pulse cycle in ms, used by the ring and icon animations and by the replay period.
    private val animationDuration: Long = 1600
    private val cancelAnimation: Runnable

    init {

        // Built once, so the same instance can be posted to the main handler and later removed
        // from it.
        cancelAnimation = Runnable {
            DisposableManager.dispose(animationDisposable)
            AnimationUtil.cancelAnimation(bg_ka_cha_camera_middle, bg_ka_cha_camera_large, iv_kaChaCamera)
        }
    }

    override fun initPresenter(): KaChaPresenter {
        return KaChaPresenter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After a restore, if RxPicker reports a pick still in use under this class name, the same
        // subscription is made again so a picked image still leads to cropping.
        if (savedInstanceState != null && RxPicker.isUsing(javaClass.name))
            usePicker()
    }

    override fun initView() {
        super.initView()

        //沉浸式
        BarUtils.addMarginTopEqualStatusBarHeight(mRootView.getChildAt(0))
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        BarUtils.setStatusBarLightMode(mActivity, true)

        //开启拍照动画
        startCameraAnim()

        //登录
        mPresenter.kaChaLogin()
    }

    override fun onFragmentPause() {
        super.onFragmentPause()

        //关闭拍照动画
        stopCameraAnim(true)
    }

    override fun doDestroy() {
        super.doDestroy()

        // Removes any stop still pending from pause before stopping right away.
        ThreadUtils.getMainHandler().removeCallbacks(cancelAnimation)

        //关闭拍照动画
        stopCameraAnim(false)
    }

    @OnClick(R.id.btn_kaChaReport, R.id.bg_ka_cha_camera, R.id.btn_kaChaMapPay, R.id.btn_kaChaMyKnowledgeMap, R.id.btn_kaChaPhotoAlbum, R.id.btn_kaChaHomeBook, R.id.btn_kaChaWrongBook)
    fun onClick(v: View) {

        // Every button needs a login first, and the three H5 buttons also need the token check to
        // pass.
        if (!LoginBiz.loginCheck(mActivity)) return

        when (v.id) {
            R.id.btn_kaChaReport -> //学情
                if (mPresenter.checkKaChaTokenOk())
                    KaChaH5Activity.startActivity(mActivity, 2)

            R.id.bg_ka_cha_camera -> //拍照
                TakePhotoActivity.start(mActivity)

            R.id.btn_kaChaMapPay -> //ka查 点购
                try {
                    // If no app can handle the view intent, the exception is caught and a toast is
                    // shown.
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://shop-help.example/help/app2taobao.html")))
                } catch (e: ActivityNotFoundException) {
                    ToastUtil.show("跳转地址异常")
                    e.printStackTrace()
                }

            R.id.btn_kaChaMyKnowledgeMap -> //我的知识图谱
                MyKnowledgeMapActivity.start()

            R.id.btn_kaChaPhotoAlbum -> //相册
                usePicker()

            R.id.btn_kaChaHomeBook -> //ka查作业本
                if (mPresenter.checkKaChaTokenOk())
                    KaChaH5Activity.startActivity(mActivity, 1)

            R.id.btn_kaChaWrongBook -> //ka查 错题本
                if (mPresenter.checkKaChaTokenOk())
                    KaChaH5Activity.startActivity(mActivity, 0)
        }
    }

    private fun usePicker() {
        RxPicker.of().start(mActivity, javaClass.name)
                .subscribe(object : Consumer<List<ImageItem>> {
                    @Throws(Exception::class)
                    override fun accept(imageItems: List<ImageItem>?) {
                        // Only the first picked image is used; a null or empty pick does nothing.
                        if (imageItems == null || imageItems.isEmpty()) return

                        val path = imageItems[0].path

                        //图片裁剪
                        CropActivity.startActivity(mActivity, path, 1)
                    }
                })
    }

    //-------------------------------  拍照动画  ----------------------------------------

    private fun startCameraAnim() {

        // A stop still pending from an earlier pause would cut the new animation short, so it is
        // removed, and any running animation is stopped before the restart.
        ThreadUtils.getMainHandler().removeCallbacks(cancelAnimation)

        stopCameraAnim(false)

        var animationSet: AnimationSet
        animationSet = getCircleAnimation(1.3f)
        // The middle ring starts 350 ms late and runs 1250 ms, so it ends its first cycle at 1600
        // ms, together with the large ring.
        animationSet.duration = animationDuration - 350
        animationSet.startOffset = 350
        bg_ka_cha_camera_middle.startAnimation(animationSet)

        animationSet = getCircleAnimation(1.6f)
        bg_ka_cha_camera_large.startAnimation(animationSet)

        val set = AnimationSet(true)
        set.fillAfter = true
        val scaleAnimation = ScaleAnimation(1f, 0.92f, 1f, 0.92f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // The icon shrinks to 92% over 1100 ms, then grows back over the remaining 500 ms from
        // offset 1100. It ends at full size, which fillAfter keeps.
        scaleAnimation.duration = 1100
        set.addAnimation(scaleAnimation)

        val scaleAnimation2 = ScaleAnimation(0.92f, 1f, 0.92f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation2.duration = animationDuration - scaleAnimation.duration
        scaleAnimation2.startOffset = scaleAnimation.duration
        set.addAnimation(scaleAnimation2)

        // The pulse plays at once and then every 2600 ms (1600 + 1000), which leaves a 1000 ms
        // rest between pulses. Ticks are moved to the main thread, where startAnimation runs.
        animationDisposable = Observable.interval(0, animationDuration + 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long) {
                        iv_kaChaCamera.startAnimation(set)
                    }
                })
    }

    private fun stopCameraAnim(needDelay: Boolean) {

        if (needDelay) {
            // Delays the stop by 10000 ms; a resume within that time removes it and restarts the
            // animation instead.
            ThreadUtils.runOnUiThreadDelayed(cancelAnimation, 10000)
        } else {
            cancelAnimation.run()
        }
    }

    private fun getCircleAnimation(toXY: Float): AnimationSet {

        val set = AnimationSet(true)
        set.duration = animationDuration

        val scaleAnimation = ScaleAnimation(1f, toXY, 1f, toXY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // Scale and fade both repeat forever, so the rings keep growing and fading until
        // cancelled.
        scaleAnimation.repeatCount = Animation.INFINITE

        set.addAnimation(scaleAnimation)
        val alphaAnimation = AlphaAnimation(0.7f, 0.0f)
        alphaAnimation.repeatCount = Animation.INFINITE
        set.addAnimation(alphaAnimation)
        return set
    }
}
