/*
 * Stand-in for BannerViewPager (com.github.zhpanvip:bannerviewpager, not served on the registry):
 * a banner built on androidx ViewPager. It shows one page per data item through a
 * BaseBannerAdapter, reports page clicks, draws a row of indicator dots and, once startLoop is
 * called, turns to the next page every interval (from the last page back to the first when it can
 * loop). A touch holds the turning until the finger lifts.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    /** setIndicatorSlideMode: the checked dot slides along with the page as it scrolls. */
    private static final int SLIDE_MODE_SMOOTH = 2;

    private final ViewPager mViewPager;
    private final List<T> mData = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDotRadius;
    private final float mDotGap;
    private final float mIndicatorBottom;

    private BaseBannerAdapter<T, VH> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mIndicatorSlideMode;
    private boolean mLooping;
    private int mScrolledPosition;
    private float mScrolledOffset;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next < count) {
                    mViewPager.setCurrentItem(next, true);
                } else {
                    // From the last page the stub jumps back to the first without scrolling.
                    mViewPager.setCurrentItem(0, false);
                }
            }
            mHandler.postDelayed(this, mInterval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        mDotRadius = 3 * density;
        mDotGap = 8 * density;
        mIndicatorBottom = 10 * density;

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(new PageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mScrolledPosition = position;
                mScrolledOffset = positionOffset;
                invalidate();
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** Whether the banner turns its pages by itself (startLoop) and goes from the last back to the first. */
    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        // Here canLoop alone decides whether startLoop turns the pages, and the last page never
        // swipes on to the first; the library keeps automatic turning under setAutoPlay and uses
        // canLoop for swiping on past the last page.
        mCanLoop = canLoop;
        if (!canLoop) {
            stopLoop();
        }
        return this;
    }

    /** Milliseconds a page takes to scroll into place. */
    public BannerViewPager<T, VH> setScrollDuration(int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new FixedDurationScroller(getContext(), duration));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ViewPager has no scroller to time", e);
        }
        return this;
    }

    /** Milliseconds between two page turns of the loop. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** 2: the checked indicator dot slides with the page; anything else: it moves when the page settles. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        mIndicatorSlideMode = mode;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /** Shows one page per item of data, from the first. Call it after setAdapter. */
    public void create(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mViewPager.setCurrentItem(0, false);
        mScrolledPosition = 0;
        mScrolledOffset = 0;
        if (mLooping) {
            mHandler.removeCallbacks(mLoopTask);
            mHandler.postDelayed(mLoopTask, mInterval);
        }
        invalidate();
    }

    public List<T> getData() {
        return mData;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        mViewPager.setCurrentItem(item, true);
    }

    public void startLoop() {
        if (mLooping || !mCanLoop) {
            return;
        }
        mLooping = true;
        mHandler.postDelayed(mLoopTask, mInterval);
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mLoopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mLooping) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mLoopTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopTask);
                mHandler.postDelayed(mLoopTask, mInterval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mData.size();
        if (count < 2) {
            return;
        }
        float rowWidth = (count - 1) * mDotGap;
        float startX = (getWidth() - rowWidth) / 2f;
        float y = getHeight() - mIndicatorBottom - mDotRadius;
        // The dots' colours, radius and gap are fixed here, while the library lets
        // setIndicatorSliderColor and its other indicator setters change them.
        mIndicatorPaint.setColor(0xB3FFFFFF);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * mDotGap, y, mDotRadius, mIndicatorPaint);
        }
        float checked = mIndicatorSlideMode == SLIDE_MODE_SMOOTH
                ? mScrolledPosition + mScrolledOffset : mViewPager.getCurrentItem();
        mIndicatorPaint.setColor(0xFFFF8A00);
        canvas.drawCircle(startX + checked * mDotGap, y, mDotRadius, mIndicatorPaint);
    }

    /** Told the data position of a page the user tapped. */
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mAdapter == null ? 0 : mData.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            int viewType = 0;
            View itemView = LayoutInflater.from(container.getContext())
                    .inflate(mAdapter.getLayoutId(viewType), container, false);
            VH holder = mAdapter.createViewHolder(container, itemView, viewType);
            mAdapter.onBind(holder, mData.get(position), position, mData.size());
            itemView.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(position);
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are made anew after create()
            return POSITION_NONE;
        }
    }

    private static class FixedDurationScroller extends Scroller {
        private final int mDuration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            mDuration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
