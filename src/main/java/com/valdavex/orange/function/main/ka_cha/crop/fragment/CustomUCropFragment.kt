/*
 * Extends uCrop's UCropFragment to restyle its crop overlay and to expose rotation. After the base
 * setupViews builds the views, reflection sets OverlayView's private minimum crop size to 20 dp.
 * It also recolors that view's corner paint with R.color.orange_light. rotate() reflectively calls
 * the base class's private rotateByAngle with -90. Any reflection failure, such as a missing
 * field, is only printed, leaving the default styling or no rotation.
 */
package com.valdavex.orange.function.main.ka_cha.crop.fragment

import android.graphics.Paint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.zenbetor.me2.library.utils.ScreenUtil
import com.valdavex.orange.R
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.view.UCropView

class CustomUCropFragment : UCropFragment() {
    companion object {
        fun newInstance(bundle: Bundle): CustomUCropFragment {
            val fragment = CustomUCropFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViews(view: View, args: Bundle) {
        // Must run first: the overlay view looked up below exists only after the base setup.
        super.setupViews(view, args)
        try {
            val overlayView = view.findViewById<UCropView>(R.id.ucrop).overlayView
            //反射修改OverlayView的私有字段：最小裁剪尺寸和裁剪框角的画笔颜色
            val mCircleDimmedLayer = overlayView.javaClass.getDeclaredField("mCropRectMinSize")
            mCircleDimmedLayer.isAccessible = true
            mCircleDimmedLayer.set(overlayView, ScreenUtil.dp2px(20.0))
            val cropFrameCornerPaint = overlayView.javaClass.getDeclaredField("mCropFrameCornersPaint")
            cropFrameCornerPaint.isAccessible = true
            val get = cropFrameCornerPaint.get(overlayView)
            val paint = get as Paint
            // Changes the overlay's own Paint object, so corners drawn afterwards use the new
            // color.
            paint.color = ContextCompat.getColor(context ?: throw NullPointerException(), R.color.orange_light)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun rotate() {
        try {
            // Looked up on UCropFragment because getDeclaredMethod ignores inherited methods, and
            // this subclass declares no rotateByAngle.
            val angle = UCropFragment::class.java.getDeclaredMethod("rotateByAngle", Int::class.java)
            angle.isAccessible = true
            angle.invoke(this, -90)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
