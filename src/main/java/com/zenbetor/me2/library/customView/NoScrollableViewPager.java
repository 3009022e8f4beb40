/*
 * A ViewPager whose swipe paging is gated by one flag: while it is set, both touch hooks return
 * false without asking the ViewPager, so the pager neither intercepts nor consumes touches and
 * they go to its children or parent.
 */
package com.zenbetor.me2.library.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not page on swipes until setNoScroll(false); pages still change through
 * setCurrentItem.
 */
public class NoScrollableViewPager extends ViewPager {

    /**
     * Starts locked, so a new pager ignores swipes until setNoScroll(false) is called.
     */
    private boolean mNoScroll = true;

    public NoScrollableViewPager(Context context) {
        super(context);
    }

    public NoScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        mNoScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mNoScroll && super.onTouchEvent(ev);
    }
}
