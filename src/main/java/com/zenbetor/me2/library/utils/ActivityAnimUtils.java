/*
 * Applies slide transitions between activities through overridePendingTransition. Each slide
 * animation is paired with a stay animation so the other activity holds still. The set methods
 * take effect only when called right after startActivity or finish.
 */
package com.zenbetor.me2.library.utils;

import android.app.Activity;

import com.zenbetor.me2.library.R;

public class ActivityAnimUtils {

    public static int getStay(){
        return R.anim.anim_activity_stay;
    }

    public static int getBottomIn(){
        return R.anim.anim_bottom_in;
    }


    public static void setBottomIn(Activity activity){
        // The new activity slides up from the bottom while the one underneath keeps its place.
        activity.overridePendingTransition(R.anim.anim_bottom_in,getStay());
    }

    public static void setBottomOut(Activity activity){
        activity.overridePendingTransition(getStay(),R.anim.anim_bottom_out);
    }


    public static void setTopOut(Activity activity){
        activity.overridePendingTransition(getStay(),R.anim.anim_top_out);
    }

    public static void setTopIn(Activity activity){
        activity.overridePendingTransition(R.anim.anim_top_in,getStay());
    }

}
