/*
 * Button whose background is a GradientDrawable with a fill color and corner radii taken from
 * RoundButton XML attributes. The constructor creates the drawable only when backgroundColor is
 * set. Both setRadius methods do nothing until the drawable exists, so they need that attribute or
 * an earlier setBgColor call. Radii are used exactly as given, with no unit conversion.
 */
package com.zenbetor.me2.library.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenbetor.me2.library.R;

public class RoundButton extends ClickSingleButton {

    private int bgColor;
    private int textColor;
    private GradientDrawable gradientDrawable;

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        textColor = typedArray.getColor(R.styleable.RoundButton_textColor, ContextCompat.getColor(context,R.color.white_6F));
        // -1 marks an unset color. Since -1 is also opaque white as an ARGB int, a white
        // backgroundColor is handled as if it were absent.
        bgColor = typedArray.getColor(R.styleable.RoundButton_backgroundColor, -1);

        if (bgColor != -1) {
            if (gradientDrawable == null) {
                gradientDrawable = new GradientDrawable();
            }
            gradientDrawable.setColor(bgColor);

            // Radii are read as integers. A nonzero radius overrides the four per-corner values,
            // each of which defaults to 0.
            float radius = typedArray.getInt(R.styleable.RoundButton_radius, 0);
            if (radius != 0) {
                // The drawable becomes the background only inside setRadius, so this call or the
                // one below is what installs it.
                setRadius(radius);
            } else {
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
        // bgColor here is a color resource id resolved through ContextCompat, unlike the color int
        // read in the constructor.
        gradientDrawable.setColor(ContextCompat.getColor(context,bgColor));
        this.setBackground(gradientDrawable);
    }

    public void setRadius(float radius) {
        if(gradientDrawable == null) return;
        gradientDrawable.setCornerRadius(radius);
        this.setBackground(gradientDrawable);
    }

    public void setRadius(float leftTop, float rightTop, float rightBottom, float leftBottom) {
        if(gradientDrawable == null) return;
        // GradientDrawable takes an x and a y radius for each corner, in the order top-left,
        // top-right, bottom-right, bottom-left, so each value appears twice. For example, (8, 8,
        // 0, 0) rounds only the top corners.
        float[] radiusArray = new float[]{
                leftTop, leftTop, rightTop, rightTop,
                rightBottom, rightBottom, leftBottom, leftBottom};
        gradientDrawable.setCornerRadii(radiusArray);
        this.setBackground(gradientDrawable);
    }
}
