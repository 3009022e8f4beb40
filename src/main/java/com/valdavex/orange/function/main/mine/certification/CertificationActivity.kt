/*
 * Collects a real name, an ID-card number and up to three photos for identity verification,
 * passing each step to CertificationPresenter. On start it fetches the current verification record
 * and shows the server's remark when it has not passed. Tapping a photo slot stores its index in
 * mPhotoPosition; gallery or camera then hands the file path and that index to the presenter's
 * upload, and uploadFileSuccess shows the image in that slot. Scrolling fades the toolbar in over
 * the first mTopHeight pixels, and an opening keyboard scrolls the form into view.
 */
package com.valdavex.orange.function.main.mine.certification

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.get

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RegexUtils
import com.caimuhao.rxpicker.RxPicker
import com.caimuhao.rxpicker.utils.CameraHelper
import com.zenbetor.me2.library.customView.ClearWriteEditText
import com.zenbetor.me2.library.customView.ClickImageView
import com.zenbetor.me2.library.customView.ObservableScrollView
import com.zenbetor.me2.library.utils.Check
import com.zenbetor.me2.library.utils.DialogUtil
import com.zenbetor.me2.library.utils.KeyBoardUtils
import com.zenbetor.me2.library.utils.StatusBarUtils
import com.valdavex.orange.R
import com.valdavex.orange.app.base.OrangeBasePActivity
import com.valdavex.orange.model.response.UserAuthenResponse
import com.valdavex.orange.utils.OrangeDialogUtils

/**
 * Description :实名认证
 */
class CertificationActivity : OrangeBasePActivity<CertificationPresenter>(),
    CertificationContract.View, ObservableScrollView.ScrollViewListener {

    override fun getContentViewId(): Int {
        return R.layout.activity_certification
    }

    //键盘管理
    private var mKeyboardUtils: KeyBoardUtils? = null
    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to opaque; set in
     * initListener.
     */
    private var mTopHeight: Int = 0
    /**
     * Index 0 to 2 of the photo slot being filled; saved and restored because the picker or camera
     * result may arrive after the activity is rebuilt.
     */
    private var mPhotoPosition: Int = 0

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the slot before re-subscribing, so a resumed pick uploads to the slot the user
        // chose.
        mPhotoPosition = savedInstanceState.getInt("photo_position", 0)
        // If RxPicker still has a pick running under this class name, subscribing again routes its
        // result to this new instance.
        if (RxPicker.isUsing(javaClass.name)) {
            takeFromPhoto()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("photo_position", mPhotoPosition)
    }

    override fun initPresenter(): CertificationPresenter? {
        return CertificationPresenter()
    }

    override fun initView() {
        super.initView()
        StatusBarUtils.setStatusBarCustom(findViewById(R.id.bar_certification))
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById<ClickImageView>(R.id.iv_finishCertification))
        val layoutParams = findViewById<View>(R.id.bg_certificationTop).layoutParams
        // Stretches the top background by the status-bar height, matching the top margin added to
        // the back button above.
        layoutParams.height = resources.getDimensionPixelSize(R.dimen.top_bg_h) + BarUtils
            .getStatusBarHeight()
        // Starts fully transparent, which also sets tag 1, status-bar light mode off and the white
        // back icon.
        setToolBarAlpha(0)
    }

    override fun initRequest() {
        super.initRequest()
        mPresenter.getUserAuthen()
    }

    override fun responseData(data: UserAuthenResponse) {
        if (data.isNotPass()) {
            DialogUtil.showConfirmDialog(this, data.authenRemark, {})
        }
    }

    @OnClick(
        R.id.btn_submitCertification,
        R.id.fl_certificationFirst,
        R.id.fl_certificationSecond,
        R.id.fl_certificationThird,
        R.id.iv_finishCertification
    )
    fun clickView(v: View) {
        when (v.id) {
            R.id.btn_submitCertification -> {
                val realName = getRealName()
                val idCard = getIDCode()
                //必须两个字及以上
                if (Check.isEmpty(getRealName()) || realName.length < 2) {
                    scrollToEdit()
                    findViewById<ClearWriteEditText>(R.id.et_certificationRealName).setShakeAnimation()
                } else if (!RegexUtils.isIDCard18(idCard) && !RegexUtils.isIDCard15(idCard)) {//校验身份证
                    scrollToEdit()
                    findViewById<ClearWriteEditText>(R.id.et_certificationIdCard).setShakeAnimation()
                    showMsg(getString(R.string.check_id_card_not_pass))
                } else {
                    // Reached only when both fields pass; the presenter submits them.
                    mPresenter.setUserAuthen(realName, idCard)
                }
            }
            R.id.fl_certificationFirst -> showPhotoDialog(0)
            R.id.fl_certificationSecond -> showPhotoDialog(1)
            R.id.fl_certificationThird -> showPhotoDialog(2)
            R.id.iv_finishCertification -> finish()
        }
    }

    /**
     * Sets the scroll offset to the bottom edge of tv_certificationPoint within its parent; used
     * on validation failure and when the keyboard opens.
     */
    private fun scrollToEdit() {
        val scrollView = findViewById<ObservableScrollView>(R.id.sl_certification)
        val point = findViewById<TextView>(R.id.tv_certificationPoint)
        scrollView.scrollTo(0, point.bottom)
    }

    /**
     * 获取真实姓名
     */
    private fun getRealName(): String {
        val editText = findViewById<ClearWriteEditText>(R.id.et_certificationRealName)
        return editText.text.toString().trim()
    }

    /**
     * 获取身份证号码
     */
    private fun getIDCode(): String {
        val editText = findViewById<ClearWriteEditText>(R.id.et_certificationIdCard)
        return editText.text.toString().trim()
    }

    private fun showPhotoDialog(takePhotoPosition: Int) {
        // Saves the slot first so the result of either choice, which comes back later, uploads to
        // it; the first listener picks from the gallery, the second starts the camera with request
        // code 1.
        mPhotoPosition = takePhotoPosition
        OrangeDialogUtils().choiceDialog(this, View.OnClickListener {
            takeFromPhoto()
        }, View.OnClickListener {
            CameraHelper.take(this, 1)
        })
    }

    /**
     * 从相册选择
     */
    private fun takeFromPhoto() {
        RxPicker.of().start(this, javaClass.name).subscribe { imagePaths ->
            if (!Check.isEmpty(imagePaths)) {
                val imagePath = imagePaths[0].path
                mPresenter.uploadFile(imagePath, mPhotoPosition)
            }
        }
    }

    override fun uploadFileSuccess(position: Int, path: String) {
        // Each slot FrameLayout holds the image as child 0 and a mask overlay as child 1; the
        // image is shown from the uploaded path and the mask hidden.
        var imageView: View? = null
        var imageMask: View? = null
        when (position) {
            0 -> {
                imageView = findViewById<FrameLayout>(R.id.fl_certificationFirst)[0]
                imageMask = findViewById<FrameLayout>(R.id.fl_certificationFirst)[1]
            }

            1 -> {
                imageView = findViewById<FrameLayout>(R.id.fl_certificationSecond)[0]
                imageMask = findViewById<FrameLayout>(R.id.fl_certificationSecond)[1]
            }

            2 -> {
                imageView = findViewById<FrameLayout>(R.id.fl_certificationThird)[0]
                imageMask = findViewById<FrameLayout>(R.id.fl_certificationThird)[1]
            }
        }
        (imageView as ImageView).setImageURI(Uri.parse(path))
        imageMask?.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) return
        // Request code 1 is the camera capture started in showPhotoDialog; the photo path comes
        // from CameraHelper rather than the result intent.
        if (requestCode == 1) {
            val photoPath = CameraHelper.getTakeImagePath()
            mPresenter.uploadFile(photoPath, mPhotoPosition)
        }
    }

    override fun initListener() {
        super.initListener()
        // onScrollChanged divides by mTopHeight, so it relies on initListener having set it.
        mTopHeight = resources.getDimensionPixelSize(R.dimen.toolbar_h)
        val srollview = findViewById<ObservableScrollView>(R.id.sl_certification)
        srollview.setScrollViewListener(this)
        // The keyboard helper is created only once; doDestroy unregisters it.
        if (mKeyboardUtils == null) {
            mKeyboardUtils = KeyBoardUtils()
        }
        mKeyboardUtils!!.registerKeyboardListener(
            this,
            object : KeyBoardUtils.OnKeyboardListener {
                override fun onKeyboardHide(height: Int) {

                }

                override fun onKeyboardShow(height: Int) {
                    scrollToEdit()
                }
            })
    }

    override fun doDestroy() {
        super.doDestroy()
        mKeyboardUtils?.unRegister()
    }

    private fun setToolBarAlpha(alpha: Int) {
        val background = findViewById<Toolbar>(R.id.rl_toolbar_certification).background
        background.alpha = alpha
        // The title text's alpha follows the background's alpha.
        findViewById<TextView>(R.id.tv_titleCertification).setTextColor(
            findViewById<TextView>(R.id.tv_titleCertification).textColors.withAlpha(alpha)
        )
        if (alpha > 0) {
            // The tag records which look is applied (0 opaque, 1 transparent) so the status-bar
            // mode and back icon change only when the state flips, not on every scroll step; an
            // unset tag makes the first call apply.
            if (findViewById<Toolbar>(R.id.rl_toolbar_certification).tag != 0) {
                findViewById<Toolbar>(R.id.rl_toolbar_certification).tag = 0
                BarUtils.setStatusBarLightMode(this, true)
                findViewById<ClickImageView>(R.id.iv_finishCertification).setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.back_grey)
                )
            }
        } else {
            if (findViewById<Toolbar>(R.id.rl_toolbar_certification).tag != 1) {
                findViewById<Toolbar>(R.id.rl_toolbar_certification).tag = 1
                BarUtils.setStatusBarLightMode(this, false)
                findViewById<ClickImageView>(R.id.iv_finishCertification).setImageDrawable(
                    ContextCompat.getDrawable(mContext, R.mipmap.back_w)
                )
            }
        }
    }

    override fun onScrollChanged(
        scrollView: ObservableScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        // Maps scroll offset to alpha: y at or below 0 gives 0, y at or above mTopHeight gives
        // 255, anything between is linear. With mTopHeight 100 and y 50 the alpha is (255 *
        // 0.5).toInt() = 127.
        if (y <= 0) {
            setToolBarAlpha(0)
        } else if (y !in 1 until mTopHeight) {
            setToolBarAlpha(255)
        } else {
            val alpha = (255 * (y.toFloat() / mTopHeight)).toInt()
            setToolBarAlpha(alpha)
        }
    }
}
