package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose background colour and icon (drawn on its left) can be set from code.
 */
public class RTextView extends AppCompatTextView {

    public RTextView(Context context) {
        super(context);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Recolours the background shape, keeping its corners; a background that is not a shape is
     * replaced by a plain one of that colour. Returns this view, so calls can be chained.
     */
    public RTextView setBackgroundColorNormal(int color) {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            setBackground(shape);
        }
        return this;
    }

    public void setIconNormal(Drawable icon) {
        Drawable[] drawables = getCompoundDrawables();
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        }
        setCompoundDrawables(icon, drawables[1], drawables[2], drawables[3]);
    }
}
