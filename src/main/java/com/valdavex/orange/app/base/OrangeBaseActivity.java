/*
 * Gives activities a shared shell: onCreate records whether the device is a tablet, then installs
 * the subclass layout from getContentViewId. setContentView builds a root view once, either a base
 * layout with a toolbar followed by the content or the content alone, and always passes that
 * cached root to the framework. The toolbar setters check their views for null, so with
 * isShowToolbar false they do nothing.
 */
package com.valdavex.orange.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.zenbetor.me2.library.ui.BaseActivity;
import com.zenbetor.me2.library.utils.AdaptSizeUtil;
import com.zenbetor.me2.library.utils.ScreenUtil;
import com.valdavex.orange.R;

public abstract class OrangeBaseActivity extends BaseActivity {
    /**
     * Assigned only after super.onCreate returns.
     */
    public Context mContext;

    /**
     * 是否是平板
     */
    public boolean mIsTablet;

    /**
     * Built on the first setContentView call and reused afterwards; later calls do not inflate
     * their layout id.
     */
    protected ViewGroup mRootView;
    protected Toolbar mToolBar;
    private ImageView mToolBarBack;
    private TextView mToolBarTVSubtitle;
    private ImageView mToolBarIVSubtitle;
    private TextView mToolBarTitle;

    /**
     * Every resource lookup in this activity, dimensions included, goes through
     * AdaptSizeUtil.getHeightResources.
     */
    @Override
    public Resources getResources() {
        return AdaptSizeUtil.getHeightResources(super.getResources());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is ready for any code that runs during the base
        // class's onCreate.
        mIsTablet = ScreenUtil.isTabletDevice(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewId());
    }

    @Override
    public void setContentView(int layoutResID) {
        BarUtils.setStatusBarLightMode(this, true);
        // Once the root exists, a second call skips inflation and only re-sets the same root, so
        // the new layout id is ignored.
        if (mRootView == null) {
            if (isShowToolbar()) {
                // The base layout is inflated without a parent; the toolbar is appended to it next
                // and the content last, so the content comes after the toolbar among the root's
                // children.
                mRootView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.base, null);
                View.inflate(mContext, R.layout.toolbar, mRootView);
                mToolBar = mRootView.findViewById(R.id.toolbar);
                setSupportActionBar(mToolBar);
                // The framework title is hidden because the title is shown in the custom
                // tv_toolbar_title view.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
                mToolBarBack = mRootView.findViewById(R.id.toolbar_back);
                mToolBarBack.setOnClickListener(view -> onBackPressed());

                mToolBarTVSubtitle = mRootView.findViewById(R.id.tv_toolbar_subtitle);
                mToolBarIVSubtitle = mRootView.findViewById(R.id.iv_toolbar_subtitle);
                mToolBarTitle = mRootView.findViewById(R.id.tv_toolbar_title);
                getLayoutInflater().inflate(layoutResID, mRootView);
            } else {
                mRootView = (ViewGroup) getLayoutInflater().inflate(layoutResID, null);
            }

            // 父布局没设背景时，设个默认白色背景
            getWindow().setBackgroundDrawable(null);
            if (mRootView.getBackground() == null) {
                setBackGroundColor(android.R.color.white);
            }
        }

        super.setContentView(mRootView);
    }


    @Override
    public Activity getVActivity() {
        return this;
    }

    protected abstract int getContentViewId();

    protected boolean isShowToolbar() {
        return false;
    }

    protected boolean isShowBack() {
        return true;
    }

    /**
     * Relies on mRootView, so it can only be called after setContentView.
     */
    protected void setBackGroundColor(@ColorRes int colorId) {
        mRootView.setBackgroundColor(ContextCompat.getColor(mContext, colorId));
    }

    protected void setToolBarBackIcon(@DrawableRes int resId) {
        if (mToolBarBack != null) {
            mToolBarBack.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
        }
    }


    protected void setToolBarTitle(@StringRes int resId) {
        if (mToolBarTitle != null) {
            mToolBarTitle.setText(getString(resId));
        }
    }

    /*设置标题*/
    protected void setToolBarTitle(CharSequence title) {
        if (mToolBarTitle != null) {
            mToolBarTitle.setText(title);
        }
    }

    /*设置右侧文字*/
    protected void setRightToolBarText(@StringRes int resId, View.OnClickListener onClickListener) {
        setRightToolBarText(getString(resId), onClickListener);
    }

    /*设置右侧文字*/
    protected void setRightToolBarText(CharSequence title, View.OnClickListener onClickListener) {
        // A null listener leaves any listener set earlier in place rather than clearing it.
        if (mToolBarTVSubtitle != null) {
            mToolBarTVSubtitle.setText(title);
            mToolBarTVSubtitle.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                mToolBarTVSubtitle.setOnClickListener(onClickListener);
            }
        }
    }

    /*设置右侧文字*/
    protected void setRightToolBarText(CharSequence title, @ColorRes int resId, View.OnClickListener onClickListener) {
        // The colour is applied first and then the shared overload sets the text, visibility and
        // listener.
        if (mToolBarTVSubtitle != null) {
            mToolBarTVSubtitle.setTextColor(ContextCompat.getColor(mContext, resId));
        }
        setRightToolBarText(title, onClickListener);
    }

    /*设置右侧图标*/
    protected void setRightToolBarSrc(@DrawableRes int resId, View.OnClickListener onClickListener) {
        // As with the text variant, a null listener keeps the previous one, and nothing happens
        // without a toolbar.
        if (mToolBarIVSubtitle != null) {
            mToolBarIVSubtitle.setImageDrawable(ContextCompat.getDrawable(mContext, resId));
            mToolBarIVSubtitle.setVisibility(View.VISIBLE);
            if (onClickListener != null) {
                mToolBarIVSubtitle.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Null when the activity does not show a toolbar.
     */
    public TextView getToolBarTVSubtitle() {
        return mToolBarTVSubtitle;
    }

    public ImageView getToolBarBack() {
        return mToolBarBack;
    }
}
