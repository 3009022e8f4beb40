package com.valdavex.onlinelib.custom_view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * The "+1" praise animation: the image rises DISTANCE px above the target view and fades out over
 * DURATION ms in a popup of its own, which closes when the animation ends.
 */
public class GoodView extends PopupWindow implements IGoodView {
    private final ImageView mImageView;

    public GoodView(Context context) {
        super(context);
        mImageView = new ImageView(context);
        setContentView(mImageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
        setFocusable(false);
    }

    public void setImage(int resId) {
        mImageView.setImageResource(resId);
    }

    public void show(View v) {
        if (isShowing()) return;
        mImageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        v.getLocationInWindow(location);
        // Centred over the target, starting DISTANCE px above its top.
        int x = location[0] + v.getWidth() / 2 - mImageView.getMeasuredWidth() / 2;
        int y = location[1] - mImageView.getMeasuredHeight() - DISTANCE;
        showAtLocation(v, Gravity.NO_GRAVITY, x, y);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, FROM_Y_DELTA, -TO_Y_DELTA));
        set.addAnimation(new AlphaAnimation(FROM_ALPHA, TO_ALPHA));
        set.setDuration(DURATION);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mImageView.post(GoodView.this::dismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mImageView.startAnimation(set);
    }
}
