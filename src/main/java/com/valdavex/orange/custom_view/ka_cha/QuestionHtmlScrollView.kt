/*
 * Custom ScrollView that, while the question bottom sheet is not collapsed, decides whether a
 * vertical drag scrolls this view or is left to its parent. When the sheet is collapsed it behaves
 * as a plain ScrollView. It keeps the last touch point across ACTION_DOWN and ACTION_MOVE so it
 * can compare horizontal and vertical movement.
 */
package com.valdavex.orange.custom_view.ka_cha

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.valdavex.orange.function.main.ka_cha.result.questions.html.QuestionHtmlFragment

/**
 * 底部面板未折叠时，根据是否还能向上滚动来决定纵向滑动交给自身还是父布局
 */
class QuestionHtmlScrollView : ScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Last touch coordinates. They are set on ACTION_DOWN and refreshed on every ACTION_MOVE, so
     * each delta is measured from the previous event.
     */
    var lastX: Int = 0
    var lastY: Int = 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (QuestionHtmlFragment.bottomSheetIsCollapsed) return super.onInterceptTouchEvent(ev)
        //判断是否还能向上滚动（未到最顶部）
        val canScrollUp: Boolean = canScrollVertically(-1)
        // While content remains above, the parent is asked not to intercept, so this view keeps
        // the drag.
        if (canScrollUp) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        var x = ev.x.toInt()
        var y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x.toInt();
                lastY = ev.y.toInt();
            }
            MotionEvent.ACTION_MOVE -> {
                var deltaX: Int = x - lastX;
                var deltaY: Int = y - lastY
                if (Math.abs(deltaY) > Math.abs(deltaX)) {
                    if (deltaY >= 0) {
                        // Example: down at y=100, then a move to y=130 while x shifts by 5. deltaY
                        // 30 beats deltaX 5 and points downward, so at the top this returns false
                        // and the parent can take the drag.
                        if (!canScrollUp) {
                            lastX = x;
                            lastY = y;
                            return false;
                        }
                    }
                } else {
                    // A move that is mostly horizontal lifts the earlier disallow request, so the
                    // parent may intercept it.
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                lastX = x
                lastY = y
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
