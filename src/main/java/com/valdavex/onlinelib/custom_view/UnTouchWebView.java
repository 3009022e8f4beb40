/*
 * A WebView that does not consume touch. onTouchEvent always returns false, so the page ignores
 * direct taps and drags, and the events go back to the parent views.
 */
package com.valdavex.onlinelib.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class UnTouchWebView extends WebView {

    public UnTouchWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public
    UnTouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UnTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
