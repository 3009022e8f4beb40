/*
 * Stand-in for CalendarView (com.haibin:calendarview, not served on the registry): draws one week,
 * Monday to Sunday, in seven equal cells. A subclass draws each day: onDrawSelected for the
 * selected day (today, when the week shows it), then onDrawText for every day. onDrawScheme draws a
 * day's scheme mark; the calendar here is given no scheme dates, so no day has one.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class WeekView extends View {
    private static final int DEFAULT_HEIGHT_DP = 56;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline that centres the day text vertically in a cell. */
    protected float mTextBaseLine;

    private List<Calendar> mItems = Collections.emptyList();

    public WeekView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        setUpTextPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        setUpTextPaint(mOtherMonthTextPaint, 0xFFAAAAAA, textSize);
        setUpTextPaint(mCurDayTextPaint, 0xFFFF8A00, textSize);
    }

    private static void setUpTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(true);
    }

    /** Draws the selected day's mark; true if drawn. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws a scheme day's mark. */
    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    /** Draws the day's text in the cell that starts at x. */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    void setItems(List<Calendar> items) {
        mItems = items;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = h - getPaddingTop() - getPaddingBottom();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.translate(0, getPaddingTop());
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean isSelected = calendar.isCurrentDay();
            if (isSelected) {
                onDrawSelected(canvas, calendar, x, false);
            }
            onDrawText(canvas, calendar, x, false, isSelected);
        }
        canvas.restore();
    }
}
