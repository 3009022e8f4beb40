/*
 * Bridges a lazily loaded fragment to the BaseView contract: progress dialogs are forwarded to the
 * host OnlineBaseActivity, messages are shown as toasts, and the host is reported as the view's
 * activity.
 */
package com.valdavex.onlinelib.base;

import android.app.Activity;
import android.content.Context;

import com.zenbetor.me2.library.mvp.BaseView;
import com.zenbetor.me2.library.ui.LazyLoadBaseFragment;
import com.zenbetor.me2.library.utils.ToastUtil;

public abstract class OnlineBaseFragment extends LazyLoadBaseFragment implements BaseView {

    public OnlineBaseActivity mActivity;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to extend OnlineBaseActivity. Until onAttach runs, mActivity
        // is null, and so is the activity that the dialog methods forward to.
        mActivity = (OnlineBaseActivity) getActivity();
    }

    @Override public void showProgressDialog() {
        mActivity.showProgressDialog();
    }

    @Override public void dismissProgressDialog() {
        mActivity.dismissProgressDialog();
    }

    @Override public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override public Activity getVActivity() {
        return mActivity;
    }
}
