package com.valdavex.orange.custom_view.ka_cha

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * Horizontal picker: its width holds itemCount slots of equal width and the selected item sits in
 * the middle one (the list is padded by half a width less half a slot on each side, so the first
 * and the last item can reach the middle). A scroll settles on the item nearest the middle; the
 * listener hears each change of the selected position. The selected item's view is selected
 * (View.isSelected), the others are not. Needs a LinearLayoutManager.
 */
class AutoLocateHorizontalView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnSelectedPositionChangedListener {
        fun selectedPositionChanged(position: Int)
    }

    private var mListener: OnSelectedPositionChangedListener? = null
    private var mItemCount = 3
    private var mItemWidth = 0
    private var mSelectedPosition = 0

    init {
        clipToPadding = false
        LinearSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    middlePosition()?.let { select(it) }
                }
            }
        })
    }

    fun setOnSelectedPositionChangedListener(listener: OnSelectedPositionChangedListener) {
        mListener = listener
    }

    /** The item shown in the middle at first; the listener is not called for it. */
    fun setInitPos(position: Int) {
        mSelectedPosition = position
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }

    /** How many slots the width holds. */
    fun setItemCount(count: Int) {
        mItemCount = count
        requestLayout()
    }

    /** Brings the item to the middle and selects it. */
    fun moveToPosition(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        select(position)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val width = MeasureSpec.getSize(widthSpec)
        mItemWidth = width / mItemCount
        val side = (width - mItemWidth) / 2
        if (paddingLeft != side || paddingRight != side) setPadding(side, paddingTop, side, paddingBottom)
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        child.layoutParams.width = mItemWidth
        child.isSelected = getChildAdapterPosition(child) == mSelectedPosition
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).isSelected = getChildAdapterPosition(getChildAt(i)) == position
        }
        if (position != mSelectedPosition) {
            mSelectedPosition = position
            mListener?.selectedPositionChanged(position)
        }
    }

    /** The adapter position of the child whose centre is nearest the middle, or null with none. */
    private fun middlePosition(): Int? {
        val middle = width / 2
        var nearest: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (nearest == null || abs((child.left + child.right) / 2 - middle) < abs((nearest.left + nearest.right) / 2 - middle)) {
                nearest = child
            }
        }
        return nearest?.let { getChildAdapterPosition(it) }?.takeIf { it != NO_POSITION }
    }
}
