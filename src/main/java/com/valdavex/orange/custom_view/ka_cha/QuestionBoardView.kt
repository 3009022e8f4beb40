/*
 * Draws one numbered question area as a tinted box with a centred label and places it at the
 * area's stored local rectangle. Only the numbered constructor adds the label, and both the label
 * text and setCheck depend on it. setCheck switches the box and label colours between the selected
 * and unselected states.
 */
package com.valdavex.orange.custom_view.ka_cha

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valdavex.orange.R
import com.valdavex.orange.model.response.KaChaAreasBean

class QuestionBoardView : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The number is kept as the tag, and the label shows it plus one, so 0 displays as 1.
     */
    constructor(context: Context?, num: Int) : super(context) {
        tag = num
        initLabelView()
    }

    /**
     * Positions the view through x and y rather than margins and sizes it through its existing
     * layout params, so it must already have params, e.g. from being added to a parent.
     */
    fun initAreasSize(areas: KaChaAreasBean) {
        areas.localRectSize.run {
            x = left.toFloat()
            y = top.toFloat()
            layoutParams.width = right - left
            layoutParams.height = bottom - top
        }
    }

    private fun initLabelView() {
        val textView = TextView(context)
        textView.text = (tag as Int + 1).toString()
        textView.textSize = 10F
        textView.gravity = Gravity.CENTER_HORIZONTAL
        addView(textView)
        val lp = textView.layoutParams as LayoutParams
        lp.addRule(CENTER_IN_PARENT)//居中显示
        setCheck(false)
    }

    fun setCheck(isCheck: Boolean) {
        setBackgroundColor(
            ContextCompat.getColor(
                context, if (isCheck) R.color.orange_dark else R.color.C_000000
            )
        )
        // Alpha 0x33 (51 of 255) keeps the fill about 20% opaque in both states.
        background.alpha = 0x33

        (getChildAt(0) as TextView).apply {
            // Assumes the first child is the label TextView added by initLabelView.
            setBackground(
                ContextCompat.getDrawable(
                    context,
                    if (isCheck) R.mipmap.icon_ka_cha_label_s
                    else R.mipmap.icon_ka_cha_label_n
                )
            )

            setTextColor(
                ContextCompat.getColor(
                    context, if (isCheck) R.color.orange_dark else R.color.C_999999
                )
            )
        }

    }
}
