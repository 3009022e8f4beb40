/*
 * Makes a ViewPager's height follow its current page. onMeasure measures the child at the current
 * index, and measureHeight turns that into a height plus a fixed bottom space read from a
 * dimension resource. onPageScrolled requests a new layout on every scroll step, so the height
 * updates while swiping.
 */
package com.valdavex.orange.custom_view.ka_cha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valdavex.orange.R;

/**
 * 随着页面标签变化需要动态设置高度的viewpager
 */

public class AutoHeightViewPager extends ViewPager {
    private int bottomMargin;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.ka_cha_bottom_tools_h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View view = getChildAt(getCurrentItem());
        if (view != null) {
            // The child is measured with the pager's own specs so its height is fresh before
            // measureHeight reads it.
            view.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int height = measureHeight(heightMeasureSpec, view);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        requestLayout();
    }

    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int mode = MeasureSpec.getMode(measureSpec);
        int h = MeasureSpec.getSize(measureSpec);
        // bottomMargin is added in every mode, so an EXACTLY spec of 500 with a margin of 60
        // yields 560.
        if (mode == MeasureSpec.EXACTLY) {
            result = h;
        } else {
            int vH = view != null ? view.getMeasuredHeight() : 0;
            result = vH;
            // AT_MOST caps the child height at the spec size before the margin is added: a 900
            // child under an 800 limit gives 800. UNSPECIFIED uses the child height as is, and a
            // missing child counts as 0.
            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, h);
            }
        }
        return result + bottomMargin;
    }

    public void measeureView(View view) {
        // Measures with UNSPECIFIED in both directions so the view reports its natural size.
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        //得到测量后的宽高
        int measureWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
    }
}
