/*
 * Checkable image view that shows its normal image or its selector image depending on the checked
 * state, with an optional guard against rapid repeated clicks. The normal image comes from the
 * view's own source at construction, while the selector image and starting state come from XML.
 * Every change to either drawable or to the state goes through updateDrawable. Clicks do not
 * change the state here; callers use setChecked or toggle.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;

import com.zenbetor.me2.library.R;

/**
 * 可以作checkbox的ImageView
 */
public class SelectorImageView extends ClickImageView implements Checkable {

    private boolean isChecked;
    /**
     * Set from the singleClick attribute; it turns on the click throttle in performClick.
     */
    boolean singleClick;
    private Drawable mDrawable;
    private Drawable mSelectorDrawable;

    public SelectorImageView(Context context) {
        this(context, null);
    }

    public SelectorImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorImageView(Context context, AttributeSet attrs , int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read after super, so it holds whatever image the base constructor set from XML.
        mDrawable = getDrawable();
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SelectorImageView);
        Drawable selectorDrawable = a.getDrawable(R.styleable.SelectorImageView_selector_src);
        mSelectorDrawable = selectorDrawable;
        isChecked = a.getBoolean(R.styleable.SelectorImageView_checked, false);
        singleClick = a.getBoolean(R.styleable.SelectorImageView_singleClick,false);
        // Checked with no selector_src leaves the view with no image, since setChecked then sets a
        // null drawable.
        setChecked(isChecked);
        if(selectorDrawable != null && isChecked){
            setImageDrawable(selectorDrawable);
        }

        a.recycle();
    }

    private long lastClickTime;
    /**
     * Measured in milliseconds, against System.currentTimeMillis.
     */
    private final int MIN_CLICK_DELAY_TIME = 1000;
    @Override
    public boolean performClick() {
        if(!singleClick){
            return super.performClick();
        }

        long currentTime = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime. For example, clicks at 0, 600 and 1100 ms after
        // the first accepted one: the 600 click returns false and runs no listener, and the 1100
        // click is accepted.
        if ( (currentTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            return super.performClick();
        }
        return false;

    }


    /**
     * 设置未选择时的图片
     */
    public void setSrcDrawable(Drawable drawable) {
        mDrawable = drawable;
        // This does not flip the state; it reapplies the drawable for the current one.
        updateDrawable();
    }

    /**
     * 设置选中时的图片
     */
    public void setSelectDrawable(Drawable drawable) {
        mSelectorDrawable = drawable;
        updateDrawable();
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
        updateDrawable();
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked);
    }

    /**
     * If the drawable for the current state is null, the image is cleared.
     */
    private void updateDrawable() {
        if (isChecked()) {
            setImageDrawable(mSelectorDrawable);
        } else {
            setImageDrawable(mDrawable);
        }
    }
}
