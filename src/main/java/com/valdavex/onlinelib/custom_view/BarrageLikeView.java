/*
 * Shows short messages that slide across the screen in horizontal rows. Each message becomes a
 * styled TextView placed in one of mRowNum rows. onLayout puts it just off one screen edge, and a
 * linear ViewPropertyAnimator then carries it across the full screen width. It is removed when its
 * animation ends. mChildView and mRowPosList are parallel lists that needResetRow reads, so that a
 * new message does not start in a row whose last message has not fully come in yet.
 */
package com.valdavex.onlinelib.custom_view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.utils.Check;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.onlinelib.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class BarrageLikeView extends RelativeLayout {

    /**
     * Milliseconds each item takes to cross the screen; it is read when the item is created.
     */
    private long mDuration = 8000;

    public static final int FROM_LEFT_TO_RIGHT = 1; //左到右
    public static final int FROM_RIGNG_TO_LEFT = 2; //右到左

    //通道个数
    private int mRowNum = 3;
    /**
     * Row index of each item, kept at the same index as that item's TextView in mChildView.
     */
    private LinkedList<Integer> mRowPosList;
    /**
     * The screen width, not this view's own width, serves as both the entry edge and the exit
     * edge.
     */
    private int mScreenWidth;
    private List<TextView> mChildView;
    /**
     * Alpha for each item's background drawable, from 0 (transparent) to 255 (opaque).
     */
    private int mAlpha = 255;

    private int mDirection = FROM_RIGNG_TO_LEFT;

    public BarrageLikeView(Context context) {
        super(context);
        init(context);
    }

    public BarrageLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarrageLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mScreenWidth = ScreenUtil.getScreenWidth(context);
        mChildView = new ArrayList<>();
        mRowPosList = new LinkedList<>();
    }

    /**
     * Clearing both lists means later row choices start with no earlier items to avoid.
     */
    public void destroy() {
        removeAllViews();
        for (View view : mChildView) {
            if (view != null) {
                view.clearAnimation();
            }
        }
        mChildView.clear();
        mRowPosList.clear();
    }

    public void setDirection(int dir) {
        this.mDirection = dir;
    }
    public void setDuration(long duration) {
        this.mDuration = duration;
    }
    public void setRowNum(int num) {
        this.mRowNum = num;
    }
    public void setBackgroundAlpha(int mAlpha) {
        this.mAlpha = mAlpha;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the normal RelativeLayout pass and moves each child with no positive left
        // margin, which includes every item created here. The child is placed fully off the entry
        // edge at its row's topMargin, and translationX then carries it across.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view != null) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                if (lp.leftMargin <= 0) {
                    if(mDirection == FROM_RIGNG_TO_LEFT) {//从右往左
                        // With a 1080 px screen and a 200 px item, the bounds are 1080 to 1280,
                        // just past the right edge.
                        view.layout(mScreenWidth, lp.topMargin, mScreenWidth + view.getMeasuredWidth(),
                                lp.topMargin + view.getMeasuredHeight());
                    } else if(mDirection == FROM_LEFT_TO_RIGHT) {//从左往右
                        // The right edge sits at 0, so the item starts entirely left of the
                        // screen.
                        view.layout(-view.getMeasuredWidth(), lp.topMargin, 0,
                                lp.topMargin + view.getMeasuredHeight());
                    }
                }
            }
        }
    }

    /**
     * Passing "0" for isLike means these items always show the end drawable.
     */
    public void addBarrageItemView(Context context, String msg, int textSize, int textColor) {
        createBarrageItemView(context, msg, textSize, textColor, "0");
    }
    /**
     * A size and colour of zero make createBarrageItemView fall back to 15 and C_FF8338.
     */
    public void addBarrageItemView(Context context, String msg, String isLike) {
        createBarrageItemView(context, msg, 0, 0, isLike);
    }

    private void createBarrageItemView(Context context, String msg, int textSize, int textColor, String isLike) {
        final TextView textView = new TextView(context);
        textView.setBackgroundResource(R.drawable.praise_bg);

        // The start drawable is always set, while the end drawable is set only when isLike equals
        // "0", so isLike must not be null.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, R.drawable.online_like), null,
                isLike.equals("0") ? ContextCompat.getDrawable(context, R.mipmap.like_h) : null, null);
        textView.setCompoundDrawablePadding(20);

        textView.setGravity(Gravity.CENTER);
        textView.setPadding(30, 0, 30, 0);
        // textColor is a colour resource id, not a colour value.
        if (textColor != 0) {
            textView.setTextColor(ContextCompat.getColor(context, textColor));
        } else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.C_FF8338));
        }
        if (textSize != 0) {
            textView.setTextSize(textSize);
        } else {
            textView.setTextSize(15F);
        }
        textView.setText(msg);
        // Measuring with UNSPECIFIED gives the text's natural size before the view is attached,
        // which the row offset and travel distance below need.
        textView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int measureHeight = textView.getMeasuredHeight();
        int measureWidth = textView.getMeasuredWidth();
        // Picks a random starting row from 0 to mRowNum-1; mRowNum must be at least 1, or the
        // modulo throws.
        int rowPos = new Random().nextInt(100) % mRowNum;
        //随机选择一个不会与前一条弹幕重叠的通道
        for (int tries = 0; tries < mRowNum && needResetRow(rowPos); tries++) {
            // Moves to the next row with wrap-around. If every row is busy, mRowNum steps lead
            // back to the first row tried, which is then used anyway. For example, with 3 rows and
            // start row 2 busy, it tries row 0, finds it free and stops.
            rowPos = (rowPos + 1) % mRowNum;
        }

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtil.dp2px(context, 10);
        // For a 60 px item with a 30 px margin in row 2, topMargin = (60 + 30) * 2 = 180.
        int topMargin = (measureHeight + margin) * rowPos;
        params.topMargin = topMargin;
        textView.setLayoutParams(params);
        textView.getBackground().setAlpha(mAlpha);
        addView(textView);

        float offsetX = 0;
        // Travel is screen width + item width + 80 px, so the item ends fully past the far edge.
        // For example, 1080 + 200 + 80 = 1360 moves a right-to-left item from x 1080 to -280.
        if(mDirection == FROM_RIGNG_TO_LEFT) {
            //动画
            offsetX = -(mScreenWidth+measureWidth+80);
        } else if(mDirection == FROM_LEFT_TO_RIGHT) {
            offsetX = mScreenWidth+measureWidth+80;
        }
        textView.animate()
                .translationXBy(offsetX)
                .setDuration(mDuration)
                .setInterpolator(new LinearInterpolator())
                .start();

        textView.animate()
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The index is read before the item is removed from mChildView, since it
                        // also locates the row entry.
                        int idx = mChildView.indexOf(textView);
                        if (!Check.isEmpty(mRowPosList) && idx >= 0 && idx < mRowPosList.size()) {
                            // Drops the entry at this item's own index, so both lists stay aligned.
                            mRowPosList.remove(idx);
                        }
                        mChildView.remove(textView);
                        removeView(textView);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

        // Both lists are appended only after needResetRow has run, so the new item is never
        // compared with itself.
        mRowPosList.add(rowPos);
        mChildView.add(textView);
    }

    /**
     * 是在指令的通道上是否需要重新指定位置,防止弹幕重叠
     */
    public boolean needResetRow(int rowPos) {
        int removePos = -1;
        // Scans from the newest item backwards, because the latest item in a row is the one
        // nearest the entry edge.
        int index = mRowPosList.size()-1;
        //查找该通道上最近添加的弹幕
        while (index >= 0) {
            if (rowPos == mRowPosList.get(index)) {
                removePos = index;
                break;
            }
            index--;
        }
        if (removePos != -1) {
            TextView tv = mChildView.get(removePos);
            int width = tv.getWidth();
            // getX() includes translationX, so this is how far the item has moved in from the
            // right edge. With a 1080 px screen, a width of 200 and x at 950, it has moved 130,
            // which is less than 200, so the row is busy.
            float translateX = mScreenWidth - tv.getX();//已经往左移动的距离
            if (mDirection == FROM_LEFT_TO_RIGHT) {
                // Here x + width is the item's right edge, and it stays below width only while
                // part of the item is still left of 0.
                translateX = tv.getX() + width;
            }
            if (translateX < width) {
                return true;
            }
        }
        // Also returned when no item uses this row.
        return false;
    }
}
