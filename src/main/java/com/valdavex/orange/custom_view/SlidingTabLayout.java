package com.valdavex.orange.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's tab strip: flyco's SlidingTabLayout, which can also show titles with no ViewPager
 * behind them (setTitle). Without a ViewPager a tapped tab goes to the listener's onTabReselect,
 * and the owner makes a tab current with setCurrentTab.
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    private ViewPager mPager;
    private OnTabSelectListener mTabListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setViewPager(ViewPager vp) {
        mPager = vp;
        super.setViewPager(vp);
    }

    @Override
    public void setViewPager(ViewPager vp, String[] titles) {
        mPager = vp;
        super.setViewPager(vp, titles);
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mTabListener = listener;
        super.setOnTabSelectListener(listener);
    }

    /**
     * Shows these titles as the tabs, with no ViewPager. The current tab stays where it was, or
     * moves to the last tab when there are fewer tabs now.
     */
    public void setTitle(String[] titles) {
        mPager = null;
        try {
            // flyco keeps its titles in a private list, which it builds the tabs from.
            Field field = com.flyco.tablayout.SlidingTabLayout.class.getDeclaredField("mTitles");
            field.setAccessible(true);
            field.set(this, new ArrayList<>(Arrays.asList(titles)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        notifyDataSetChanged();
        LinearLayout tabs = (LinearLayout) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(v -> {
                if (mTabListener != null) {
                    mTabListener.onTabReselect(position);
                }
            });
        }
        setCurrentTab(Math.max(0, Math.min(getCurrentTab(), titles.length - 1)));
    }

    @Override
    public void setCurrentTab(int currentTab) {
        if (mPager != null) {
            super.setCurrentTab(currentTab);
            return;
        }
        onPageScrolled(currentTab, 0f, 0);
        onPageSelected(currentTab);
    }
}
