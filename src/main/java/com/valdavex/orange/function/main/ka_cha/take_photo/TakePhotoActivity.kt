/*
 * Runs a camera screen with two shooting tabs, single question and full page, backed by CameraX
 * preview, capture and frame analysis. In full mode each analysed frame is converted from YUV to
 * an RGB bitmap, rotated, and passed to the scan overlay, unless a capture is running or the crop
 * overlay is open. The accelerometer and magnetometer feed pitch and roll into the hint text below
 * the preview. The shutter saves a photo to a fresh storage path and opens a CropFragment over the
 * preview. Picking from the album instead hands the first image to CropActivity and closes this
 * screen.
 */
package com.valdavex.orange.function.main.ka_cha.take_photo

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.OnClick

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FragmentUtils
import com.caimuhao.rxpicker.RxPicker
import com.zenbetor.me2.library.customView.ClickSingleTextView
import com.zenbetor.me2.library.utils.ClearUtil
import com.zenbetor.me2.library.utils.FragmentManagerUtils
import com.zenbetor.me2.library.utils.L
import com.zenbetor.me2.library.utils.PermissionHelper
import com.zenbetor.me2.library.utils.ScreenUtil
import com.zenbetor.me2.library.utils.StorageUtil
import com.zenbetor.me2.library.utils.ToastUtil
import com.valdavex.orange.R
import com.valdavex.orange.adapter.AutoTakePhotoAdapter
import com.valdavex.orange.app.base.OrangeBaseActivity
import com.valdavex.orange.custom_view.ka_cha.AutoLocateHorizontalView
import com.valdavex.orange.custom_view.ka_cha.CameraScanView
import com.valdavex.orange.function.main.ka_cha.crop.CropActivity
import com.valdavex.orange.function.main.ka_cha.crop.CropFragment
import com.valdavex.orange.function.web.WebActivity
import com.valdavex.orange.utils.TakePhotoUtil
import com.valdavex.orange.utils.YuvToRgbConverter

import io.reactivex.functions.Consumer

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_take_photo.*

import kotlin.math.abs

/**
 * Implements SensorEventListener so the sensors registered in onResume report to onSensorChanged
 * and onAccuracyChanged.
 */
class TakePhotoActivity : OrangeBaseActivity(), SensorEventListener {
    override fun getContentViewId(): Int {
        return R.layout.activity_take_photo
    }

    /**
     * 拍摄模式
     */
    private var mMode: Int = SINGLE_MODE

    /**
     * 是否将照片发送到 KaCha H5 页面
     */
    private var mSendPhotoToKaChaH5: Boolean = false

    /**
     * 拍照存储地址
     */
    private var mPhotoPath = ""

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Both keys match the extras written by start(), so launches made through start() always
        // carry them. mMode is read by initView for the initial tab and hint, so the intent value
        // only takes effect if initIntent runs first.
        mMode = intent.getIntExtra("Intent_args_00", SINGLE_MODE)
        mSendPhotoToKaChaH5 = intent.getBooleanExtra("Intent_args_01", false)
    }

    override fun initView() {
        super.initView()
        // The top icons get a margin equal to the status bar height so they stay below it in full
        // screen.
        ScreenUtil.setFullScreen(this)
        BarUtils.addMarginTopEqualStatusBarHeight(iv_take_photo_light)
        BarUtils.addMarginTopEqualStatusBarHeight(iv_take_photo_example)
        // mDefaultHint starts as true, so the normal-angle text shows until the sensors report a
        // tilt.
        checkModeHint(mDefaultHint)
        initTabAdapter()
        // This only builds the analysis use case. It is bound to the camera in onResume.
        initCameraImageAnalysis()
    }

    override fun doDestroy() {
        super.doDestroy()
        L.e(javaClass.simpleName, "doDestroy")
        // The buffer is created lazily on the first full-mode frame, so it may never exist. The
        // isInitialized check avoids touching an unset lateinit.
        if (::mBitmapBuffer.isInitialized) {
            if (!mBitmapBuffer.isRecycled) {
                mBitmapBuffer.recycle()
            }
        }
        mAccelerometerSensor = null
        mMagneticSensor = null
        mSensorManager = null
        // Stops the analyzer thread from taking new frames once the screen is destroyed.
        mExecutor.shutdown()
    }

    /**
     * The single thread runs analyze calls one at a time, so frames are handled in order and the
     * one shared bitmap buffer is written by only this thread.
     */
    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private fun initCameraImageAnalysis() {
        // These locals are captured by the analyzer object, so their values carry over from frame
        // to frame.
        var frameCounter = 0
        var lastFpsTimestamp = System.currentTimeMillis()
        var count = 0
        val yuvToRgbConverter = YuvToRgbConverter(this)
        // KEEP_ONLY_LATEST drops frames that arrive while analyze is still busy, so the analyzer
        // only sees the newest frame.
        val backPressureStrategy = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        backPressureStrategy.setAnalyzer(mExecutor, object : ImageAnalysis.Analyzer {
            override fun analyze(image: ImageProxy) {
                // Scanning runs only in full mode while the crop overlay is hidden. Every other
                // case clears the overlay.
                if (mMode == FULL_MODE && !isCropFragmentVisible()) {
                    val tv_take_photo = findViewById<ClickSingleTextView>(R.id.tv_take_photo)
                    // The shutter is disabled by canTakePhoto(false) while a capture is in
                    // progress, so frames are skipped until takePhotoResult re-enables it. Each
                    // early return closes the image so CameraX keeps delivering frames.
                    if (!tv_take_photo.isEnabled) {
                        image.close()
                        return
                    }
                    // Size and rotation come from the first frame and are kept for later frames,
                    // which are written into the same buffer.
                    if (!::mBitmapBuffer.isInitialized) {
                        mImageRotationDegrees = image.imageInfo.rotationDegrees
                        mBitmapBuffer = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                    }
                    if (mPauseAnalysis) {
                        image.close()
                        return
                    }
                    // `use` closes the ImageProxy once conversion and hand-off finish.
                    image.use {
                        yuvToRgbConverter.yuvToRgb(image.image!!, mBitmapBuffer)
                        // The scan view gets a copy, so the next frame does not overwrite the
                        // bitmap it holds. The count goes up by one for each frame delivered.
                        findViewById<CameraScanView>(R.id.scanView).setCameraScanCrop(
                            TakePhotoUtil.run { mBitmapBuffer.copy(mBitmapBuffer.config, false).toRotation(mImageRotationDegrees) }, ++count
                        )
                    }

                    frameCounter++
                    if (frameCounter % 10 == 0) {
                        frameCounter = 0
                        val now = System.currentTimeMillis()
                        val delta = now - lastFpsTimestamp
                        val fps = 1000 * 10 / delta.toFloat()
                        L.e(this@TakePhotoActivity.javaClass.simpleName, "FPS: ${String.format("%.02f", fps)}")
                        lastFpsTimestamp = now
                    }
                } else {
                    findViewById<CameraScanView>(R.id.scanView).clearScanCrop()
                    image.close()
                }
            }
        })

        // Kept in a field so onResume can bind the same use case each time.
        mImageAnalysis = backPressureStrategy
    }

    private var mImageAnalysis: ImageAnalysis? = null

    override fun onResume() {
        super.onResume()
        L.e(javaClass.simpleName, "onResume")
        // onPause unbinds every use case, so binding again on each resume restores preview and
        // analysis.
        cameraView.bindToLifecycle(this, mImageAnalysis)
        cameraView.setFlash(0)
        // Listeners are registered only when both sensors exist, since orientation needs both.
        mMagneticSensor?.let {
            mAccelerometerSensor?.let {
                L.e(javaClass.simpleName, "SensorManager register")
                mSensorManager?.registerListener(this, mMagneticSensor, SensorManager.SENSOR_DELAY_GAME)
                mSensorManager?.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_GAME)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        L.e(javaClass.simpleName, "onPause")
        // The torch is switched off before unbinding, and the icon's checked state is reset with
        // it.
        if (cameraView.isTorchOn) {
            enableTorch(false)
        }
        // get() waits for the provider future. unbindAll releases the camera, including the
        // analysis use case.
        ProcessCameraProvider.getInstance(this).get().unbindAll()
        mSensorManager?.unregisterListener(this, mMagneticSensor)
        mSensorManager?.unregisterListener(this, mAccelerometerSensor)
    }

    private var mSensorManager: SensorManager? = null
    private var mMagneticSensor: Sensor? = null
    private var mAccelerometerSensor: Sensor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        mMagneticSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        mAccelerometerSensor = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // When the activity is recreated while the picker is still in use under this class name,
        // it subscribes again so the picked image reaches this instance.
        if (savedInstanceState != null && RxPicker.isUsing(javaClass.name)) {
            usePicker()
        }
    }

    private fun enableTorch(isOn: Boolean) {
        cameraView.enableTorch(isOn)
        iv_take_photo_light.setChecked(isOn)
    }

    private var mCropFragment: CropFragment? = null

    /**
     * Magnetic readings are only stored. Each accelerometer reading then combines the latest
     * values of both to work out the tilt.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            if (it.sensor != null) {
                if (it.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagnetic = it.values
                }
                if (it.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    gravity = it.values
                    val magnetic = geomagnetic
                    val accel = gravity
                    if (magnetic != null && accel != null) {
                        // getOrientation fills azimuth, pitch and roll in radians, so indices 1
                        // and 2 are pitch and roll.
                        SensorManager.getRotationMatrix(r, null, accel, magnetic)
                        SensorManager.getOrientation(r, valuesRotation)
                        val xDegrees = Math.toDegrees(valuesRotation[1].toDouble())
                        val yDegrees = Math.toDegrees(valuesRotation[2].toDouble())
                        // 俯仰角和横滚角都不超过 20° 时视为角度正常
                        val angleNormal = abs(xDegrees) <= 20 && abs(yDegrees) <= 20
                        // The hint text is rewritten only when the state flips, not on every
                        // sensor event.
                        if (angleNormal != mDefaultHint) {
                            mDefaultHint = angleNormal
                            checkModeHint(angleNormal)
                        }
                    }
                }
            }
        }
    }

    /**
     * Latest sensor values plus reusable matrix and angle arrays, so no new arrays are allocated
     * per event.
     */
    private var geomagnetic: FloatArray? = null
    private var gravity: FloatArray? = null
    private val r = FloatArray(9)
    private val valuesRotation = FloatArray(3)
    private var mDefaultHint = true
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    @OnClick(R.id.iv_take_photo_cancel, R.id.iv_take_photo_light, R.id.iv_take_photo_example, R.id.iv_take_photo_album, R.id.tv_take_photo)
    fun onClick(v: View) {
        when (v.id) {
            R.id.iv_take_photo_cancel -> finish()
            R.id.iv_take_photo_light -> enableTorch(!cameraView.isTorchOn)
            R.id.iv_take_photo_example -> WebActivity.startActivity(mContext, "", "https://help.example/help/appsili.html")
            R.id.iv_take_photo_album -> usePicker()
            R.id.tv_take_photo -> {
                // Disabling the shutter and album stops a second capture and pauses the full-mode
                // scan until takePhotoResult runs.
                canTakePhoto(false)
                // Each shot gets a new path. showCropFragment reads this field later.
                mPhotoPath = StorageUtil.getCreateNewImageStoragePath()
                try {
                    // Any failure of the shutter sound is ignored. The player releases itself when
                    // playback completes.
                    MediaPlayer.create(mContext, Uri.parse("file:///system/media/audio/ui/camera_click.ogg")).apply { setOnCompletionListener { it.release() } }.start()
                } catch (e: Exception) {
                }

                // Callbacks run on the IO executor, not the UI thread. That is why takePhotoResult
                // posts its work to the UI thread.
                cameraView.takePicture(CameraXExecutors.ioExecutor(), object : ImageCapture.OnImageCapturedCallback() {
                    override fun onCaptureSuccess(image: ImageProxy) {
                        image.use {
                            try {
                                TakePhotoUtil.save(image, mPhotoPath)
                                takePhotoResult(true)
                            } catch (e: Exception) {
                                L.e("拍摄失败：${e.message}")
                                // The message and state change are skipped if the activity is
                                // already finishing.
                                if (!isFinishing) {
                                    showMsg("拍摄失败：${e.message}")
                                    takePhotoResult(false)
                                }
                            }
                        }
                    }

                    override fun onError(exception: ImageCaptureException) {
                        super.onError(exception)
                        L.e("拍摄失败")
                        if (!isFinishing) {
                            showMsg("拍摄失败")
                            takePhotoResult(false)
                        }
                    }
                })
            }
        }
    }

    /**
     * Only the first picked image is used. The current mode and the H5 flag are passed to
     * CropActivity, and this screen then finishes.
     */
    private fun usePicker() {
        RxPicker.of().start(this, javaClass.name).subscribe(Consumer {
            if (it == null || it.isEmpty()) {
                return@Consumer
            }
            // 图片选择完成后跳转
            CropActivity.startActivity(mContext, it[0].path, mMode, true, sendPhotoToKaChaH5 = mSendPhotoToKaChaH5)
            finish()
        })
    }

    /**
     * The shutter and album are enabled again whether the capture succeeded or failed. Only
     * success opens the crop overlay.
     */
    private fun takePhotoResult(isSuccess: Boolean) {
        runOnUiThread {
            if (isSuccess) {
                showCropFragment()
            }
            canTakePhoto(true)
        }
    }

    override fun onBackPressed() {
        // Cached photo files are cleared on every back press, including one that only closes the
        // crop overlay.
        ClearUtil.clearCachePhotoFile()
        if (isCropFragmentVisible()) {
            hideCropFragment()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Tab positions map straight to mode constants: 0 → SINGLE_MODE, 1 → FULL_MODE, 2 → MAP_MODE.
     */
    private fun initTabAdapter() {
        val list = listOf("拍单题", "拍整张")

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        recycler_tabTakePhoto.layoutManager = layoutManager
        recycler_tabTakePhoto.setHasFixedSize(true)
        recycler_tabTakePhoto.setOnSelectedPositionChangedListener(object : AutoLocateHorizontalView.OnSelectedPositionChangedListener {
            override fun selectedPositionChanged(position: Int) {
                when (position) {
                    0 -> {
                        mMode = SINGLE_MODE
                    }
                    1 -> {
                        mMode = FULL_MODE
                    }
                    2 -> {
                        mMode = MAP_MODE
                    }
                }
                // Refreshes the hint for the new mode, keeping the current angle state.
                checkModeHint(mDefaultHint)
            }
        })

        // 设置初始位置
        recycler_tabTakePhoto.setInitPos(mMode)
        // 设置总数
        recycler_tabTakePhoto.setItemCount(3)

        recycler_tabTakePhoto.adapter = AutoTakePhotoAdapter(mContext, list,
            object : AutoTakePhotoAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // 移动到选中的位置
                    recycler_tabTakePhoto.moveToPosition(position)
                }
            })
    }

    /**
     * The first hint line depends on the mode and the second on the tilt. Every mode other than
     * SINGLE_MODE shares the full-page text.
     */
    private fun checkModeHint(angleNormal: Boolean) {
        val angle = if (angleNormal) "题目汉字尽量与参考线平行" else "设备倾斜角度过大，请调整拍摄"
        tv_takePhotoHint.text = if (mMode == SINGLE_MODE) {
            """
                支持横竖屏拍照
                $angle
            """.trimIndent()
        } else {
            """
                完整拍摄整页
                $angle
            """.trimIndent()
        }
    }

    /**
     * If the fragment is already attached, it is given the new photo path instead of adding a
     * second one. Otherwise a new instance is built with the current mode, with full-page cropping
     * turned on only in FULL_MODE.
     */
    private fun showCropFragment() {
        runOnUiThread {
            val cropFragment = FragmentManagerUtils.getFragment(supportFragmentManager, CropFragment::class.java)
            if (cropFragment == null) {
                mCropFragment = CropFragment.newInstance(mPhotoPath, mMode, mMode == FULL_MODE, mSendPhotoToKaChaH5)
                FragmentUtils.add(supportFragmentManager, mCropFragment!!, R.id.fragment_CropContainer)
            } else {
                mCropFragment = cropFragment
                mCropFragment?.initCrop(mPhotoPath)
            }
            fragment_CropContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The container's visibility acts as the crop-open flag, checked by both the analyzer and back
     * handling.
     */
    private fun isCropFragmentVisible() = fragment_CropContainer.visibility == View.VISIBLE

    private fun hideCropFragment() {
        fragment_CropContainer.visibility = View.GONE
        // After removal, the next showCropFragment finds no fragment and creates a new one.
        mCropFragment?.let { FragmentUtils.remove(it) }
    }

    private fun canTakePhoto(canTakePhoto: Boolean) {
        tv_take_photo.isEnabled = canTakePhoto
        // The alpha is lowered while disabled as a visual cue. The album button is blocked too, so
        // both entry points stay off together.
        tv_take_photo.alpha = if (canTakePhoto) 1.0f else 0.8f
        iv_take_photo_album.isEnabled = canTakePhoto
    }

    companion object {
        /**
         * 进入模式
         */
        const val SINGLE_MODE = 0 //单题
        const val FULL_MODE = 1 //整张
        const val MAP_MODE = 2

        /**
         * Below Lollipop a toast is shown and nothing starts. Otherwise the activity launches only
         * after camera permission is granted, with the mode and H5 flag sent as extras.
         */
        fun start(context: Context, defaultMode: Int = FULL_MODE, sendPhotoToKaChaH5: Boolean = false) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ToastUtil.show("仅支持5.0及以上设备")
            } else {
                PermissionHelper.requestCamera(object : PermissionHelper.OnPermissionGrantedListener {
                    override fun onPermissionGranted() {
                        val intent = Intent(context, TakePhotoActivity::class.java)
                                .putExtra("Intent_args_00", defaultMode)
                                .putExtra("Intent_args_01", sendPhotoToKaChaH5)
                        context.startActivity(intent)
                    }
                }, null)
            }
        }
    }

    /**
     * Reused as the target of every YUV-to-RGB conversion. It is created from the first full-mode
     * frame and recycled in doDestroy.
     */
    lateinit var mBitmapBuffer: Bitmap
    private var mImageRotationDegrees = 0
    /**
     * While true, the analyzer closes frames without converting them once the buffer exists.
     */
    private var mPauseAnalysis = false
}
