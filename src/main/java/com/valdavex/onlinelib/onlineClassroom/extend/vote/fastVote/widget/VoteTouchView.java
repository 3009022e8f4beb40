/*
 * Makes a panel that the user can drag around inside its parent, and decides on each move whether
 * to take the gesture from its children and an enclosing ScrollView. onInterceptTouchEvent records
 * the down point in raw screen coordinates. On move it leaves the gesture alone when the press
 * began on a registered child view. It takes the gesture when the movement is mostly horizontal or
 * when the ScrollView has nothing to scroll. Once the gesture is taken, onTouchEvent moves the
 * view by rewriting its margins, kept within the parent's size, unless setTouchMove has turned
 * dragging off.
 */
package com.valdavex.onlinelib.onlineClassroom.extend.vote.fastVote.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zenbetor.me2.library.utils.Check;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截触摸事件，防止与ScrollView冲突
 */
public class VoteTouchView extends RelativeLayout {

    /**
     * Raw screen coordinates of the last touch point. They are set on down and moved forward after
     * every drag step, so each step moves the view only by the distance since the previous event.
     */
    float mDownPosX;
    float mDownPosY;
    float dx;
    float dy;
    float deltaX;
    float deltaY;
    /**
     * Views that keep a gesture for themselves, so their clicks still work inside a draggable
     * panel.
     */
    List<View> clickChildViewList = new ArrayList<>();
    /**
     * Parent size, read on first use and then cached. A value of 0 means it has not been read yet,
     * so the lookup repeats while the parent still reports 0.
     */
    int screenW;
    int screenH;
    ScrollView scrollView;
    boolean touchMove = true;

    public VoteTouchView(Context context) {
        super(context);
    }

    public VoteTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //拦截down和move事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = ev.getRawX();
                mDownPosY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                deltaX = Math.abs(ev.getRawX() - mDownPosX);
                deltaY = Math.abs(ev.getRawY() - mDownPosY);

                //判断触摸点是否在子view上，是的话容器自己不消费事件，传递给子容器
                if (!Check.isEmpty(clickChildViewList)) {
                    for (View view : clickChildViewList) {
                        // This tests the down point, not the current one, so a press that starts
                        // on a listed child stays with that child however far it travels.
                        if (view != null && isTouchPointInView(view, (int) mDownPosX, (int) mDownPosY)) {
                            return false;
                        }
                    }
                }
                //横向移动大于纵向移动时，容器自己消费事件
                if (deltaX > deltaY) {
                    return true;
                }

                //ScrollView不能滚动时，容器自己消费事件
                if (!canScroll()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void addClickChildView(View... views) {
        for (View v : views) {
            clickChildViewList.add(v);
        }
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setTouchMove(boolean touchMove) {
        this.touchMove = touchMove;
    }

    /**
     * Only the first child is compared. A 400 px ScrollView holding a 900 px child can scroll; an
     * equal-height child cannot. With no ScrollView or no child, the result is false, so every
     * move is taken.
     */
    public boolean canScroll() {
        if (scrollView == null) return false;
        boolean result = false;
        View childView = scrollView.getChildAt(0);
        if (childView != null) {
            result = scrollView.getHeight() < childView.getHeight();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when dragging is off hands the event back to the parent.
        if (!touchMove) return false;
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            //移动距离
            dx = (int) event.getRawX() - mDownPosX;
            dy = (int) event.getRawY() - mDownPosY;
            // These new params carry only the size, which drops any earlier layout rules; the
            // position comes from the margins alone.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getWidth(), getHeight());
            int left = (int) (getLeft() + dx);
            int top = (int) (getTop() + dy);
            // 设置拖动后控件的位置，不能超过父容器范围
            if (left < 0) {
                left = 0;
            } else if (left > getScreenW() - getWidth()) {
                left = getScreenW() - getWidth();
            }
            if (top < 0) {
                top = 0;
            } else if (top > getScreenH() - getHeight()) {
                top = getScreenH() - getHeight();
            }

            layoutParams.setMargins(left, top, 0, 0);
            setLayoutParams(layoutParams);
            //记录当前触摸位置，作为下次移动的起点
            mDownPosX = (int) event.getRawX();
            mDownPosY = (int) event.getRawY();
        }
        // Returning true, including for a down event that reaches here, keeps the following move
        // events coming to this view.
        return true;
    }

    private int getScreenW() {
        if (screenW == 0) {
            // 获取父容器宽度
            screenW = ((ViewGroup) getParent()).getWidth();
        }
        return screenW;
    }

    private int getScreenH() {
        if (screenH == 0) {
            // 获取父容器高度
            screenH = ((ViewGroup) getParent()).getHeight();
        }
        return screenH;
    }

    /**
     * Both the point and the rectangle are in screen coordinates, and points on the edges count as
     * inside. A 40×40 view at (100, 200) contains (140, 240).
     */
    private boolean isTouchPointInView(View v, int x, int y) {
        if (v == null) return false;
        int[] l = new int[2];
        v.getLocationOnScreen(l);
        int left = l[0];
        int top = l[1];
        int right = left + v.getMeasuredWidth();
        int bottom = top + v.getMeasuredHeight();
        return (y >= top && y <= bottom && x >= left && x <= right);
    }

}
