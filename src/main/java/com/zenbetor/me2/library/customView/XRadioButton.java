/*
 * A RadioButton whose setButtonDrawable, on API 19 and below, ignores its argument and uses
 * reflection to clear the mButtonDrawable field of its immediate superclass; above that level it
 * defers to the normal setter.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.lang.reflect.Field;

/**
 * Android 4.4以下版本兼容的RadioButton
 */
public class XRadioButton extends AppCompatRadioButton {

    public XRadioButton(Context context) {
        super(context);
    }

    public XRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setButtonDrawable(Drawable d) {
        if (Build.VERSION.SDK_INT <= 19) {
            // Android 4.4及以下版本
            try {
                // The lookup class comes from the runtime type, and getDeclaredField does not
                // search inherited fields, so subclassing this view changes which class is
                // searched.
                Class parentClass = this.getClass().getSuperclass();

                Field field = parentClass.getDeclaredField("mButtonDrawable");
                field.setAccessible(true);
                field.set(this, null);

            } catch (Exception e) {
                // Any reflection failure is printed and swallowed, leaving whatever drawable was
                // already set.
                e.printStackTrace();
            }
        } else {
            super.setButtonDrawable(d);
        }
    }
}
