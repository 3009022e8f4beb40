package com.zenbetor.me2.library.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Opens and closes the soft keyboard, and tells a listener when it shows or hides in an activity.
 */
public class KeyBoardUtils {
    private View mDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    public static void openKeybord(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Watches the visible part of activity's window: when more than a quarter of the window is
     * covered from below, the keyboard counts as shown. The listener hears each change once, with
     * the covered height in px. A second call replaces the first listener.
     */
    public void registerKeyboardListener(Activity activity, OnKeyboardListener listener) {
        unRegister();
        mDecorView = activity.getWindow().getDecorView();
        final View decorView = mDecorView;
        mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean mShown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int rootHeight = decorView.getRootView().getHeight();
                int covered = rootHeight - visible.bottom;
                boolean shown = covered > rootHeight / 4;
                if (shown == mShown) {
                    return;
                }
                mShown = shown;
                if (shown) {
                    listener.onKeyboardShow(covered);
                } else {
                    listener.onKeyboardHide(covered);
                }
            }
        };
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void unRegister() {
        if (mDecorView != null && mLayoutListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        mDecorView = null;
        mLayoutListener = null;
    }

    public interface OnKeyboardListener {
        void onKeyboardShow(int keyBoardHeight);

        void onKeyboardHide(int keyBoardHeight);
    }
}
