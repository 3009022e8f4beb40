/*
 * ClickButton that drops any click arriving within one second of the last accepted click.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.util.AttributeSet;

public class ClickSingleButton extends ClickButton {

    public ClickSingleButton(Context context) {
        super(context);
    }

    public ClickSingleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickSingleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starts at 0, so the first click always passes.
     */
    private long lastClickTime;


    @Override
    public boolean performClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowFastClick = true;
        // More than 1000 ms is needed; rejected clicks do not move the window, so after an
        // accepted click one at 1000 ms is dropped and one at 1001 ms passes.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
        } else {
            isAllowFastClick = false;
        }
        if (isAllowFastClick) {
            return super.performClick();
        }
        return false;

    }
}
