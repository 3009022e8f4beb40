/*
 * Text input that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties the field when a touch is released over that icon. The text watcher and
 * the focus listener both drive the icon through setClearIconVisible. onTouchEvent treats the
 * icon's presence in that slot as the sign that clearing is possible.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.AnimationUtil;

/**
 * 带有一键清除功能的输入框
 */
public class ClearWriteEditText extends NoEmojiEditText implements View.OnFocusChangeListener,
        TextWatcher {
    private Drawable mClearDrawable;

    /**
     * Returning an empty string drops an inserted chunk that is exactly one space; returning null
     * keeps the input as typed, so a pasted run with other characters passes unchanged.
     */
    private InputFilter filter = (sequence, start, end, spanned, dstart, dend) -> {
        if (sequence.equals(" ")) { //当按下的是空格时
            return "";
        } else {
            return null;
        }
    };

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearWriteEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        // 使用默认的清除图标
        mClearDrawable = getResources().getDrawable(R.drawable.ct_ic_de_n);
        // Bounds are needed because setCompoundDrawables draws a drawable only within bounds
        // already set on it.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every text change, whatever the focus, so the icon appears with the first
        // character and goes when the text becomes empty, including right after a clear tap.
        setClearIconVisible(s.length() > 0);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        // Index 2 is the right slot; the left, top and bottom drawables are read back and passed
        // unchanged, so only the right one is replaced.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    /**
     * 当手指抬起的位置在清除图标的区域，视为进行清除操作：
     * getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth() < event.getX() <
     * getWidth() - getPaddingRight() 表示在清除图标的区域，
     * 且 MotionEvent.ACTION_UP 表示已经松开手指了
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so taps in that area do nothing
        // while it is hidden.
        if (getCompoundDrawables()[2] != null) {

            // For example, width 400, right padding 16 and icon width 48 give a hit range for x
            // from 336 to 384, with both ends excluded.
            boolean tappedX = event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > (getWidth() - getPaddingRight()
                    - mClearDrawable.getIntrinsicWidth())
                    && event.getX() < (getWidth() - getPaddingRight());
            if (tappedX) {
                setText("");
            }
        }
        // The event is still passed on, so a clearing release also acts as a normal touch for
        // focus and cursor placement.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus shows the icon only if text remains; losing focus always hides it.
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置晃动动画
     */
    public void setShakeAnimation() {
        // A new shake animation is built on each call.
        this.startAnimation(new AnimationUtil().shakeXAnimation());
    }

    public Drawable getClearDrawable() {
        return mClearDrawable;
    }

    /**
     * Takes effect at the next visibility change and in the hit-test width; bounds are not set
     * here, unlike in init.
     */
    public void setClearDrawable(Drawable mClearDrawable) {
        this.mClearDrawable = mClearDrawable;
    }
}
