/*
 * Rescales a Resources object so that a fixed design size fills the screen. It picks phone or
 * tablet design dimensions on every call by asking whether the app context runs on a tablet.
 */
package com.zenbetor.me2.library.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.zenbetor.me2.library.BaseApp;

/**
 * Android屏幕适配工具
 */
public class  AdaptSizeUtil {
    //原始像素宽度
    private static final int SIZE_WIDTH = 375;
    //原始像素高度
    private static final int SIZE_HEIGHT = 667;
    //Pad原始像素宽度
    private static final int PAD_SIZE_WIDTH = 600;
    //Pad原始像素高度
    private static final int PAD_SIZE_HEIGHT = 960;

    public static Resources getWidthResources(Resources resources){
        // On a phone, 375 design units span the full screen width; on a tablet, 600 units do.
        return AdaptScreenUtils.adaptWidth(resources,getW());
    }

    public static Resources getHeightResources(Resources resources){
        return AdaptScreenUtils.adaptHeight(resources,getH());
    }

    private static int getW(){
        return ScreenUtil.isTabletDevice(BaseApp.getAppContext())? PAD_SIZE_WIDTH :SIZE_WIDTH;
    }

    private static int getH(){
        return ScreenUtil.isTabletDevice(BaseApp.getAppContext())? PAD_SIZE_HEIGHT :SIZE_HEIGHT;
    }

}
