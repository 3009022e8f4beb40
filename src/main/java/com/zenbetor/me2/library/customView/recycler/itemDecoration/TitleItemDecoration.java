/*
 * Draws letter-group headers for a RecyclerView whose rows line up by position with the given
 * TitleItem list. getItemOffsets reserves mTitleHeight above each row that starts a group, meaning
 * position 0 or a letter that differs from the row above. onDraw fills that gap with a grey band
 * and the letter. onDrawOver then paints a sticky band at the top for the first visible row's
 * letter, over the content beneath. Rows with a null letter get no gap and no header.
 */
package com.zenbetor.me2.library.customView.recycler.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.me2.library.utils.ScreenUtil;

import java.util.List;

public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    // 用来绘制标题的画笔
    private Paint mPaint;

    // 每个标题的高度
    private int mTitleHeight;

    // 字体大小
    private static int mTitleFontSize;

    // 距离左边的距离
    private int textPaddingLeft = 30;

    private static int COLOR_TITLE_BG = Color.parseColor("#f7f7f7");
    private static int COLOR_TITLE_FONT = Color.parseColor("#66000000");

    /**
     * Read by adapter position, so it must hold the same rows, in the same order, as the adapter's
     * data.
     */
    private List<? extends TitleItem> mDatas;
    private Rect mBounds;// 矩形(用来存放文字的宽、高)
    private final boolean mIsTablet;

    // context数据源
    public TitleItemDecoration(Context context, List<? extends TitleItem> datas) {
        super();
        mDatas = datas;
        mPaint = new Paint();
        mBounds = new Rect();
        mIsTablet = ScreenUtil.isTabletDevice(context);
        // Tablets get a 50dp band with 20sp text and other devices a 30dp band with 15sp text,
        // each converted to pixels with the display metrics.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mIsTablet ? 50 : 30,
                context.getResources().getDisplayMetrics());
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mIsTablet ? 20 : 15,
                context.getResources().getDisplayMetrics());
        mPaint.setTextSize(mTitleFontSize);
        mPaint.setAntiAlias(true);
    }

    // context数据源
    public TitleItemDecoration(Context context, List<? extends TitleItem> datas, int textPaddingLeft) {
        this(context, datas);
        this.textPaddingLeft = textPaddingLeft;
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int itemCount = parent.getChildCount();
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        // 不断的绘制
        for (int l = 0; l < itemCount; l++) {
            View current = parent.getChildAt(l);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) current.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Skips views that have no layout position.
            if (position > -1) {
                if (mDatas.get(position).getSortLetters() == null) {
                    continue;
                }
                // Only the first row of a group draws a header, matching the offset given in
                // getItemOffsets.
                if (position == 0 || !mDatas.get(position).getSortLetters().equals(mDatas.get(position - 1).getSortLetters())) {
                    drawTitleArea(c, left, right, current, params, position);
                }
            }
        }
    }

    /**
     * 绘制区域
     *
     * @param c        画布
     * @param left     左
     * @param right    右
     * @param current  子view
     * @param params   参数
     * @param position 位置
     */
    private void drawTitleArea(Canvas c, int left, int right, View current, RecyclerView.LayoutParams params, int position) {
        String text = mDatas.get(position).getSortLetters();
        if (text == null) {
            return;
        }
        mPaint.setColor(COLOR_TITLE_BG);
        // The band fills the gap getItemOffsets left above the row, from above its top margin up
        // by mTitleHeight.
        c.drawRect(left, current.getTop() - params.topMargin - mTitleHeight, right, current.getTop() - params.topMargin, mPaint);

        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The baseline sits half the band minus half the text height above the band's bottom. With
        // a 90px band and 30px-tall text, it is 30px up, so the text fills the middle 30px.
        c.drawText(text, textPaddingLeft, current.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    // 重写 onDrawOver 先绘制child，后绘制ItemDecoration (目的：让标题浮在contentView上方)
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager; any other layout manager fails this cast.
        final int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        // 没有可见条目时不绘制
        if (position < 0) {
            return;
        }
        String text = mDatas.get(position).getSortLetters();
        if (text == null) {
            return;
        }
        // 绘制区域
        mPaint.setColor(COLOR_TITLE_BG);
        // The band is pinned to the parent's top padding whatever the scroll, and it shows the
        // first visible row's letter even when that row is mid-group.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);
        // 绘制文字
        mPaint.setColor(COLOR_TITLE_FONT);
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        c.drawText(text, textPaddingLeft, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    //设置itemView 的上下左右偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        final int position = params.getViewLayoutPosition();
        // Rows without a layout position keep the offsets that super set.
        if (position > -1) {
            if (mDatas.get(position).getSortLetters() == null) {
                outRect.set(0, 0, 0, 0);
            } else {
                if (position != 0 && mDatas.get(position).getSortLetters().equals(mDatas.get(position - 1).getSortLetters())) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, mTitleHeight, 0, 0);
                }
            }
        }
    }
}
