/*
 * A FrameLayout that inflates a CameraX CameraView set to the front lens, with pinch zoom off and
 * a switch button that calls toggleCamera. Camera binding follows the view's state: setVisibility
 * binds when VISIBLE and unbinds otherwise, onSizeChanged binds again, and destroy unbinds and
 * drops the view reference. Binding needs CAMERA permission and a context that is a
 * LifecycleOwner. setOnClickTouchListener makes this container's parent draggable within its own
 * parent, but only while pinch zoom is disabled.
 */
package com.valdavex.onlinelib.custom_view

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.TouchUtils
import com.zenbetor.me2.library.utils.L
import com.valdavex.onlinelib.R

class CameraContainer : FrameLayout {
    /**
     * Set to null by destroy. Every later use goes through ?., so those calls then leave the
     * preview alone.
     */
    var mCameraView: CameraView? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.custom_camera_container, this)
        mCameraView = findViewById(R.id.camera_preview)
        mCameraView?.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
        // Pinch zoom starts off. The same flag gates dragging in setOnClickTouchListener, so
        // enabling zoom also stops the window from moving.
        setOpenControl(false)
        findViewById<View>(R.id.iv_cameraSwitch).setOnClickListener { mCameraView?.apply { this.toggleCamera() } }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.custom_camera_container, this)
        mCameraView = findViewById(R.id.camera_preview)
        mCameraView?.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
        setOpenControl(false)
        findViewById<View>(R.id.iv_cameraSwitch).setOnClickListener { mCameraView?.apply { this.toggleCamera() } }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.custom_camera_container, this)
        mCameraView = findViewById(R.id.camera_preview)
        mCameraView?.setCameraLensFacing(CameraSelector.LENS_FACING_FRONT)
        setOpenControl(false)
        findViewById<View>(R.id.iv_cameraSwitch).setOnClickListener { mCameraView?.apply { this.toggleCamera() } }
    }

    fun destroy() {
        bindCamera(false)
        mCameraView = null
    }

    fun setOpenControl(isOpen: Boolean) {
        mCameraView?.apply { this.setPinchToZoomEnabled(isOpen) }
    }

    /**
     * VISIBLE binds the preview to the host lifecycle, while INVISIBLE or GONE unbinds it.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        mCameraView?.apply { this.setVisibility(visibility) }
        bindCamera((visibility == View.VISIBLE))
        L.i(
                CameraContainer::class.java.simpleName, mCameraView?.measuredWidth.toString()
        )
    }

    private fun bindCamera(isBind: Boolean) {
        // Below API 21, both binding and unbinding are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }
        if (isBind) {
            // Without CAMERA permission the bind is skipped with no log. Only a later visibility
            // or size change tries again.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                L.i(
                        CameraContainer::class.java.simpleName, "bindToLifecycle"
                )
                // The cast throws ClassCastException if the view's context does not implement
                // LifecycleOwner.
                mCameraView?.apply { this.bindToLifecycle((context as LifecycleOwner)) }
            }
        } else {
            L.i(
                    CameraContainer::class.java.simpleName, "unbind"
            )
            // get() waits for the provider future to complete. unbindAll removes every use case
            // bound through the process-wide provider, not only this preview.
            ProcessCameraProvider.getInstance(context).get().unbindAll()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Binds on every size change, including the first layout, whatever the current visibility
        // is.
        bindCamera(true)
    }

    /**
     * The click listener goes on the CameraView, and TouchUtils reports the drag gestures on it.
     * All three drag callbacks return false.
     */
    fun setOnClickTouchListener(clickListener: OnClickListener?) {
        mCameraView?.apply { this.setOnClickListener(clickListener) }
        TouchUtils.setOnTouchListener(mCameraView, object : TouchUtils.OnTouchUtilsListener() {
            override fun onDown(v: View, downX: Int, downY: Int, event: MotionEvent): Boolean {
                return false
            }

            override fun onMove(
                    v: View, dragDirection: Int,
                    upX: Int, upY: Int, moveX: Int, moveY: Int, totalMoveX: Int, totalMoveY: Int,
                    event: MotionEvent
            ): Boolean {
                if (mCameraView?.let { it.isPinchToZoomEnabled } == true) {
                    return false
                }
                // The view that is moved is this container's parent. It must use
                // RelativeLayout.LayoutParams, and its own parent, a ViewGroup, sets the bounds of
                // the drag.
                val parentView = parent as View
                //得到父布局的布局宽高
                val parentWidth = (parentView.getParent() as ViewGroup).width
                val parentHeight = (parentView.getParent() as ViewGroup).height
                val layoutParams = parentView.layoutParams as RelativeLayout.LayoutParams
                // Removing ALIGN_PARENT_RIGHT is needed so that the left and top margins set below
                // actually position the view.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                // 获得手指移动之后的坐标
                var left = parentView.left + moveX
                var top = parentView.top + moveY
                // 限制不能移出当前父布局
                if (left < 0) {
                    left = 0
                } else if (left > parentWidth - parentView.width) {
                    left = parentWidth - parentView.width
                }
                if (top < 0) {
                    top = 0
                } else if (top > parentHeight - parentView.height) {
                    top = parentHeight - parentView.height
                }
                // 设置界面跟着移动
                layoutParams.setMargins(left, top, 0, 0)
                parentView.layoutParams = layoutParams
                return false
            }

            override fun onStop(
                    v: View, elasticDirection: Int, dx: Int, dy: Int, totalDx: Int, totalDy: Int, vX: Int, vY: Int,
                    event: MotionEvent
            ): Boolean {
                return false
            }
        })
    }
}
