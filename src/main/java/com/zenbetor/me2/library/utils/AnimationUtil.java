/*
 * Helpers for view animations: stopping running ones, building a shake translation, and loading
 * show and dismiss animations from resources. Only cancelAnimation is static; the other methods
 * need an instance.
 */
package com.zenbetor.me2.library.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.zenbetor.me2.library.R;

public class AnimationUtil {

    /**
     * Cancel animation
     *
     * @description Cancel and clear the animation of each view.
     */
    public static void cancelAnimation(View ... views) {
        // Null views and views without an animation are skipped, so callers can pass optional
        // views.
        for (View view : views) {
            if (view != null && view.getAnimation() != null) {
                view.getAnimation().cancel();
                view.clearAnimation();
            }
        }
    }

    public Animation shakeXAnimation(){
        return shakeAnimation(true,3);
    }

    public Animation shakeYAnimation(){
        return shakeAnimation(false,3);
    }

    /**
     * 抖动的动画效果
     * @param horizontal 是否横向抖动
     * @param animCount  抖动的次数
     */
    public Animation shakeAnimation(boolean horizontal,int animCount) {
        Animation p;
        if (horizontal) {
            p = new TranslateAnimation(0f, 10f, 0f, 0f);
        } else {
            p = new TranslateAnimation(0f, 0f, 0f, 10f);
        }
        //抖动周期数，数越大动画频率越快
        CycleInterpolator cycleInterpolator = new CycleInterpolator(animCount);
        p.setInterpolator(cycleInterpolator);
        p.setDuration(500);
        return p;
    }

    public Animation getShowAnim(Context mContext) {
        return AnimationUtils.loadAnimation(mContext, R.anim.anim_show);
    }

    public Animation getDismissAnim(Context mContext) {
        return AnimationUtils.loadAnimation(mContext, R.anim.anim_dismiss);
    }
}
