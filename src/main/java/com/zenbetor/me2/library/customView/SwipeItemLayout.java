/*
 * Lays out the first child at the item's full size and the other children in a row to its right,
 * past the item's edge, so scrolling the item horizontally by up to the menu width brings them
 * into view. The only open or closed state is the item's scrollX: open and close animate it with a
 * Scroller driven by computeScroll, while dragTo sets it at once, clamped. The nested listener,
 * attached to the RecyclerView, picks a target row on ACTION_DOWN and closes the other open rows.
 * It claims the gesture once a horizontal move passes the touch slop, then drags the row and
 * settles it on release.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List item whose first child is the content and whose other children are menu buttons laid out
 * to its right; swiping the item left (OnSwipeItemTouchListener on the RecyclerView) reveals
 * them.
 */
public class SwipeItemLayout extends ViewGroup {

    /**
     * Animates open and close; every direct scroll or new animation aborts it first, so two
     * movements never compete for scrollX.
     */
    private final Scroller mScroller;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no children the default ViewGroup measure applies.
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The content's wanted size, resolved against the parent's spec, becomes the item's size;
        // e.g. content wanting 900 under AT_MOST 1080 gives 900.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        int exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        // Measured again exactly so the content fills the item.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exactHeight);
        for (int i = 1; i < getChildCount(); i++) {
            // Each menu child takes the width it wants and the content's exact height, so the
            // buttons span the row.
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), exactHeight);
        }
        // The menu is not counted, since it lies beyond the right edge.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children go left to right from 0; e.g. content 1080 wide and two 200-wide buttons give
        // buttons at 1080–1280 and 1280–1480, and a menu width of 400.
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    /**
     * Width of the menu buttons together: how far the item can be swiped open.
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public boolean isOpen() {
        // Any scroll counts, including a part-way drag or a running animation.
        return getScrollX() > 0;
    }

    public void open() {
        smoothScrollTo(getMenuWidth());
    }

    public void close() {
        smoothScrollTo(0);
    }

    private void smoothScrollTo(int x) {
        mScroller.abortAnimation();
        // A 250 ms run from the current scroll to x; the invalidate makes computeScroll run on the
        // next frame.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    private void dragTo(int x) {
        mScroller.abortAnimation();
        // Clamped to 0..menu width; e.g. with a 400 menu, 520 becomes 400 and -30 becomes 0.
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame applies the current x and asks for another
        // frame until it ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // a recycled row comes back closed
        mScroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    /**
     * Swipes the rows of a RecyclerView: a horizontal drag moves the row's SwipeItemLayout, and on
     * release it opens if more than half of the menu shows, else closes. A touch anywhere but on
     * the menu of an open row closes it (that touch goes no further).
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Pixels a finger must travel before a move counts as a drag.
         */
        private final int mTouchSlop;
        private SwipeItemLayout mTarget;
        private boolean mDragging;
        private float mDownX;
        private float mDownY;
        private int mStartScroll;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // Every gesture starts undragged, whatever the last one left.
                    mDragging = false;
                    mDownX = e.getX();
                    mDownY = e.getY();
                    View row = rv.findChildViewUnder(e.getX(), e.getY());
                    // The SwipeItemLayout may sit deeper inside the row view.
                    mTarget = row == null ? null : findSwipeItem(row);
                    boolean closed = false;
                    for (int i = 0; i < rv.getChildCount(); i++) {
                        SwipeItemLayout item = findSwipeItem(rv.getChildAt(i));
                        // The target stays open when the touch lands on its menu, so a tap on a
                        // menu button still reaches the button.
                        if (item != null && item.isOpen() && (item != mTarget || !isOnMenu(item, e))) {
                            item.close();
                            closed = true;
                        }
                    }
                    if (closed) {
                        mTarget = null;
                        // Intercepting takes the whole gesture, and with mTarget cleared
                        // onTouchEvent ignores it.
                        return true;
                    }
                    return false;
                }
                case MotionEvent.ACTION_MOVE: {
                    // With no target nothing is claimed; once dragging, every later move stays
                    // claimed.
                    if (mTarget == null || mDragging) return mDragging;
                    float dx = e.getX() - mDownX;
                    // Needs more horizontal than vertical travel; e.g. slop 16, dx 20, dy 10
                    // drags, but dx 20, dy 25 is left for list scrolling.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(e.getY() - mDownY)) {
                        mDragging = true;
                        // Measuring from here keeps the row from jumping by the slop distance.
                        mDownX = e.getX();
                        mStartScroll = mTarget.getScrollX();
                        if (rv.getParent() != null) rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    return false;
                }
                default:
                    return false;
            }
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (mTarget == null || !mDragging) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Moving left opens; e.g. start scroll 0, finger from 500 to 380 gives
                    // dragTo(120).
                    mTarget.dragTo(mStartScroll + (int) (mDownX - e.getX()));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // More than half shown opens; e.g. menu 400: scrollX 201 opens, 200 closes.
                    if (mTarget.getScrollX() > mTarget.getMenuWidth() / 2) {
                        mTarget.open();
                    } else {
                        mTarget.close();
                    }
                    mDragging = false;
                    mTarget = null;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        private static boolean isOnMenu(SwipeItemLayout item, MotionEvent e) {
            int[] location = new int[2];
            item.getLocationOnScreen(location);
            // Touch x relative to the item's left edge on screen.
            float x = e.getRawX() - location[0];
            // The visible menu starts at width minus scrollX; e.g. width 1080, scrollX 400: x of
            // 680 or more is on the menu.
            return x >= item.getWidth() - item.getScrollX();
        }

        private static SwipeItemLayout findSwipeItem(View view) {
            // Depth first; the first match wins, the view itself before its children.
            if (view instanceof SwipeItemLayout) return (SwipeItemLayout) view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    SwipeItemLayout found = findSwipeItem(group.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
