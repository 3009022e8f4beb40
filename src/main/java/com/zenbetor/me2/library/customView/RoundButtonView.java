/*
 * Handles the same RoundButton styleable attributes as RoundButton, but every radius goes through
 * ScreenUtil.dp2px before reaching the drawable. The background drawable exists only if
 * backgroundColor was set or setBgColor has run; until then both setRadius methods return without
 * effect. Text color falls back to the white_6F resource.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.R;
import com.zenbetor.me2.library.utils.ScreenUtil;

public class RoundButtonView extends ClickSingleButton {

    private int bgColor;
    private int textColor;
    private GradientDrawable gradientDrawable;

    public RoundButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButtonView(Context context) {
        this(context, null);
    }

    public RoundButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        textColor = typedArray.getColor(R.styleable.RoundButton_textColor, ContextCompat.getColor(context,R.color.white_6F));
        // Uses the same -1 sentinel for an unset color, so an opaque white background attribute
        // counts as absent.
        bgColor = typedArray.getColor(R.styleable.RoundButton_backgroundColor, -1);

        if (bgColor != -1) {
            if (gradientDrawable == null) {
                gradientDrawable = new GradientDrawable();
            }
            gradientDrawable.setColor(bgColor);

            float radius;
            // Read as an integer. For example, radius 8 reaches the drawable as dp2px(8) rather
            // than 8.
            radius = typedArray.getInt(R.styleable.RoundButton_radius, 0);
            if (radius != 0) {
                setRadius(radius);
            } else {
                // Used when radius is 0. Corners not given default to 0, and even all zeros still
                // install the background, because setRadius sets it.
                setRadius(typedArray.getInt(R.styleable.RoundButton_leftTopRadius, 0),
                        typedArray.getInt(R.styleable.RoundButton_rightTopRadius, 0),
                        typedArray.getInt(R.styleable.RoundButton_rightBottomRadius, 0),
                        typedArray.getInt(R.styleable.RoundButton_leftBottomRadius, 0));
            }
        }
        typedArray.recycle();

        setTextColor(textColor);

    }

    /**
     * 设置bg颜色
     */
    public void setBgColor(final Context context,int bgColor) {
        if (gradientDrawable == null) {
            gradientDrawable = new GradientDrawable();
        }
        // bgColor is a color resource id here, not a color int.
        gradientDrawable.setColor(ContextCompat.getColor(context,bgColor));
        this.setBackground(gradientDrawable);
    }

    public void setRadius(float radius) {
        if(gradientDrawable == null) return;
        // Conversion happens here, so callers pass unconverted values; a value converted
        // beforehand would be converted a second time.
        gradientDrawable.setCornerRadius(ScreenUtil.dp2px(radius));
        this.setBackground(gradientDrawable);
    }

    public void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        if(gradientDrawable == null) return;
        float radiusLeftTop = ScreenUtil.dp2px(leftTop);
        float radiusRightTop = ScreenUtil.dp2px(rightTop);
        float radiusRightBottom = ScreenUtil.dp2px(rightBottom);
        float radiusLeftBottom = ScreenUtil.dp2px(leftBottom);

        // Each corner gets its converted value twice, as x and y radius, in the order top-left,
        // top-right, bottom-right, bottom-left.
        float[] radiusArray  = {radiusLeftTop, radiusLeftTop,
                radiusRightTop, radiusRightTop,
                radiusRightBottom, radiusRightBottom,
                radiusLeftBottom,radiusLeftBottom};
        gradientDrawable.setCornerRadii(radiusArray);
        this.setBackground(gradientDrawable);
    }
}
