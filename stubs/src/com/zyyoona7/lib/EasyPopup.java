/*
 * Stand-in for EasyPopup (com.zyyoona7:EasyPopup, not served on the registry): a chainable builder
 * around android.widget.PopupWindow. The content comes from a layout; showAtAnchorView places the
 * popup beside an anchor view by a vertical and a horizontal gravity plus offsets.
 */
package com.zyyoona7.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class EasyPopup {
    // vertGravity of showAtAnchorView
    private static final int VERTICAL_CENTER = 0;
    private static final int VERTICAL_ABOVE = 1;
    private static final int VERTICAL_BELOW = 2;
    private static final int VERTICAL_ALIGN_TOP = 3;
    private static final int VERTICAL_ALIGN_BOTTOM = 4;
    // horizGravity of showAtAnchorView
    private static final int HORIZONTAL_CENTER = 0;
    private static final int HORIZONTAL_LEFT = 1;
    private static final int HORIZONTAL_RIGHT = 2;
    private static final int HORIZONTAL_ALIGN_LEFT = 3;
    private static final int HORIZONTAL_ALIGN_RIGHT = 4;

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private int mLayoutId;
    private View mContentView;
    /** 0 means "as wide (high) as the content". */
    private int mWidth;
    private int mHeight;
    private boolean mFocusAndOutsideEnable;

    public EasyPopup(Context context) {
        mContext = context;
        mPopupWindow = new PopupWindow(context);
    }

    public EasyPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public EasyPopup setContentView(int layoutId, int width, int height) {
        mLayoutId = layoutId;
        mWidth = width;
        mHeight = height;
        return this;
    }

    public EasyPopup setWidth(int width) {
        mWidth = width;
        return this;
    }

    /** Focusable, and a touch outside the popup dismisses it. */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    /** Inflates the content and sets up the window; call it after the setters and before showing. */
    public EasyPopup createPopup() {
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, new FrameLayout(mContext), false);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth != 0 ? mWidth : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(mHeight != 0 ? mHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public View getContentView() {
        return mContentView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) mContentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor) {
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * Shows the popup beside the anchor: vertGravity is 0 centre, 1 above, 2 below, 3 top edges
     * aligned, 4 bottom edges aligned; horizGravity is 0 centre, 1 left of, 2 right of, 3 left edges
     * aligned, 4 right edges aligned. x and y are then added.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        int width = mPopupWindow.getWidth();
        int height = mPopupWindow.getHeight();
        mContentView.measure(measureSpec(width), measureSpec(height));
        int popupWidth = width >= 0 ? width : mContentView.getMeasuredWidth();
        int popupHeight = height >= 0 ? height : mContentView.getMeasuredHeight();
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        // showAsDropDown offsets count from the anchor's bottom-left corner
        int dy;
        switch (vertGravity) {
            case VERTICAL_ABOVE:
                dy = -(anchorHeight + popupHeight);
                break;
            case VERTICAL_BELOW:
                dy = 0;
                break;
            case VERTICAL_ALIGN_TOP:
                dy = -anchorHeight;
                break;
            case VERTICAL_ALIGN_BOTTOM:
                dy = -popupHeight;
                break;
            case VERTICAL_CENTER:
            default:
                dy = -(anchorHeight + popupHeight) / 2;
                break;
        }
        int dx;
        switch (horizGravity) {
            case HORIZONTAL_LEFT:
                dx = -popupWidth;
                break;
            case HORIZONTAL_RIGHT:
                dx = anchorWidth;
                break;
            case HORIZONTAL_ALIGN_LEFT:
                dx = 0;
                break;
            case HORIZONTAL_ALIGN_RIGHT:
                dx = anchorWidth - popupWidth;
                break;
            case HORIZONTAL_CENTER:
            default:
                dx = (anchorWidth - popupWidth) / 2;
                break;
        }
        mPopupWindow.showAsDropDown(anchor, dx + x, dy + y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    private static int measureSpec(int size) {
        return size >= 0
                ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
