package com.zenbetor.me2.library.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.zenbetor.me2.library.mvp.BaseView;
import com.zenbetor.me2.library.utils.DialogUtil;
import com.zenbetor.me2.library.utils.KeyBoardUtils;
import com.zenbetor.me2.library.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen.
 * <p>
 * Views are bound (ButterKnife) each time a content view is set. Once onCreate has run all the
 * way down, including the subclasses' parts (the presenter is attached there), the hooks run in
 * this order: initIntent, initView, initListener, initPreload, initRequest; then the activity
 * registers on the EventBus if isRegisterEventBus. On destroy: EventBus off, doDestroy,
 * unbindPresenter, views unbound.
 * <p>
 * A touch outside the focused EditText closes the keyboard, unless it lands on one of the views
 * from filterViewByIds.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private Unbinder mUnbinder;
    private Dialog mProgressDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        if (mUnbinder != null) mUnbinder.unbind();
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initIntent(getIntent());
        initView();
        initListener();
        initPreload();
        initRequest();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initIntent(Intent intent) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    /**
     * Shows what is stored locally before initRequest asks the server.
     */
    protected void initPreload() {
    }

    protected void initRequest() {
    }

    /**
     * Return true to receive EventBus events (the activity then needs a @Subscribe method).
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void doDestroy() {
    }

    protected void unbindPresenter() {
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        doDestroy();
        unbindPresenter();
        DialogUtil.dismiss(mProgressDialog);
        mProgressDialog = null;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    @Override
    public Activity getVActivity() {
        return this;
    }

    @Override
    public void showProgressDialog() {
        if (isFinishing() || isDestroyed()) return;
        if (mProgressDialog == null) {
            mProgressDialog = DialogUtil.createLoadingDialog(this, false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            DialogUtil.dismiss(mProgressDialog);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(msg);
        }
    }

    public void showToast(@StringRes int resId) {
        ToastUtil.show(resId);
    }

    protected void setLand() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    protected void setPort() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Views that a touch may land on without closing the keyboard (e.g. a clear button beside
     * the input).
     */
    protected View[] filterViewByIds() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText && !isTouchIn(focus, ev) && !isTouchInFiltered(ev)) {
                KeyBoardUtils.closeKeybord((EditText) focus, this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchInFiltered(MotionEvent ev) {
        View[] views = filterViewByIds();
        if (views == null) return false;
        for (View view : views) {
            if (view != null && isTouchIn(view, ev)) return true;
        }
        return false;
    }

    private static boolean isTouchIn(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
