/*
 * Image view that draws an oval background filled with the C_F7F7F7 color resource behind its
 * image; all three constructors set this up the same way.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.R;

public class ProfileImg extends ClickSingleImageView {
    public ProfileImg(Context context) {
        super(context);
        init(context);
    }

    public ProfileImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each view builds its own GradientDrawable, so views do not share one background instance.
     */
    private void init(Context content) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(ContextCompat.getColor(content,R.color.C_F7F7F7));
        setBackground(drawable);
    }
}
