/*
 * Builds every screen's content view inside a single root ViewGroup, optionally topped by a
 * toolbar, and colours the status bar by a flag that defaults to the tablet check. onCreate
 * detects the tablet first, then passes the subclass's layout id to the overridden setContentView,
 * which builds mRootView once and reuses it on later calls. The toolbar fields are filled only
 * when isShowToolbar returns true, so the title and right-text setters do nothing on screens
 * without a toolbar. All resource lookups go through AdaptSizeUtil, so layouts inflated here use
 * the adapted Resources.
 */
package com.valdavex.onlinelib.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.zenbetor.me2.library.ui.BaseActivity;
import com.zenbetor.me2.library.utils.AdaptSizeUtil;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.zenbetor.me2.library.utils.StatusBarUtils;
import com.valdavex.onlinelib.R;

public abstract class OnlineBaseActivity extends BaseActivity {

    protected Context mContext;

    /** 是否平板 */
    public boolean mIsTablet;

    /** 背景布局 */
    protected ViewGroup mRootView;

    /** 是否显示返回箭头 */
    protected boolean isShowBack() {
        return true;
    }

    /** 是否显示toolbar */
    protected boolean isShowToolbar() {
        return false;
    }

    /** 获取资源ID */
    protected abstract int getContentViewId();

    private TextView mToolBarTitle;
    private TextView mToolBarTVSubtitle;

    protected Toolbar mToolBar;

    private View mToolBarBack;

    /**
     * Every resource lookup, including the ones made while layouts are inflated, goes through
     * AdaptSizeUtil.getHeightResources, so dimensions come from the adapted Resources rather than
     * the raw ones.
     */
    @Override public Resources getResources() {
        return AdaptSizeUtil.getHeightResources(super.getResources());
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that mIsTablet, and through it isBlueTool, is already set
        // by the time the base class's onCreate runs and setContentView chooses colours and the
        // title layout.
        mIsTablet = ScreenUtil.isTabletDevice(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Passes through the override below, which wraps the subclass layout in mRootView.
        setContentView(getContentViewId());
    }

    @Override public void setContentView(int layoutResID) {
        // With the default isBlueTool, tablets get light-mode status bar icons turned off and the
        // C_0099FF colour, while phones get light-mode icons and white_6F.
        if (isBlueTool()) {
            BarUtils.setStatusBarLightMode(this, false);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.C_0099FF);
        } else {
            BarUtils.setStatusBarLightMode(this, true);
            StatusBarUtils.setWindowStatusBarColor(this, R.color.white_6F);
        }
        // The root is built only on the first call. Later calls ignore layoutResID and reattach
        // the existing root, so setContentView(a) followed by setContentView(b) still shows layout
        // a.
        if (mRootView == null) {
            if (isShowToolbar()) {
                // The base layout is inflated with no parent. The title layout chosen by
                // isBlueTool is appended to it first and the content layout last, so the toolbar
                // comes before the content.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.base, null);
                View.inflate(mContext,
                        isBlueTool() ? R.layout.online_base_title_blue : R.layout.online_base_title_white,
                        mRootView);
                mToolBar = mRootView.findViewById(R.id.toolbar);
                setSupportActionBar(mToolBar);
                // The action bar's own title is hidden because the text is shown in
                // tv_toolbar_title through setToolBarTitle.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                mToolBarBack = mRootView.findViewById(R.id.toolbar_back);
                mToolBarBack.setOnClickListener(view -> onBackPressed());
                mToolBarTVSubtitle = mRootView.findViewById(R.id.tv_toolbar_subtitle);
                mToolBarTitle = mRootView.findViewById(R.id.tv_toolbar_title);
                getLayoutInflater().inflate(layoutResID, mRootView);
            } else {
                mRootView = (ViewGroup) getLayoutInflater().inflate(layoutResID, null);
            }
            // The window background is cleared, and the root gets white only if its layout set no
            // background, so the root's background is what the user sees.
            getWindow().setBackgroundDrawable(null);
            if (mRootView.getBackground() == null) {
                setBackGroundColor(android.R.color.white);
            }
        }
        super.setContentView(mRootView);
    }

    /** 设置背景颜色 */
    protected void setBackGroundColor(@ColorRes int color) {
        // Needs mRootView, which exists only after setContentView has run. The colour resource id
        // is resolved through mContext.
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    /** 设置背景图片 */
    protected void setBackGround(@DrawableRes int bg) {
        mRootView.setBackground(ContextCompat.getDrawable(mContext, bg));
    }

    /**
     * 判断是否是平板 用于实例化Activity判断布局
     * and
     * 代码动态设置平板适配
     */
    protected void setScreenTablet() {
        // Re-reads the tablet flag. The status bar colour is reapplied on the next setContentView
        // call, but the toolbar layout picked when the root was first built is kept.
        mIsTablet = ScreenUtil.isTabletDevice(this);
    }

    protected void setToolBarTitle(CharSequence charSquence) {
        // The title view exists only when isShowToolbar returned true, so the call does nothing
        // otherwise.
        if (mToolBarTitle != null) mToolBarTitle.setText(charSquence);
    }

    protected void setRightToolBarText(CharSequence charSquence,
            View.OnClickListener onClickListener) {
        if (mToolBarTVSubtitle == null) return;
        mToolBarTVSubtitle.setText(charSquence);
        mToolBarTVSubtitle.setVisibility(View.VISIBLE);
        // A null listener leaves any listener set by an earlier call in place.
        if (onClickListener != null) mToolBarTVSubtitle.setOnClickListener(onClickListener);
    }

    protected void setRightToolBarText(CharSequence charSquence, @ColorRes int color,
            View.OnClickListener onClickListener) {
        if (mToolBarTVSubtitle != null) {
            // The colour is set before delegating, so the other overload then sets the text, makes
            // the view visible and sets the listener.
            mToolBarTVSubtitle.setTextColor(ContextCompat.getColor(mContext, color));
        }
        setRightToolBarText(charSquence, onClickListener);
    }

    /**
     * Subclasses override this to choose the blue or white toolbar and status bar independently of
     * the tablet check.
     */
    protected boolean isBlueTool() {
        return mIsTablet;
    }

    @Override public Activity getVActivity() {
        return this;
    }
}
