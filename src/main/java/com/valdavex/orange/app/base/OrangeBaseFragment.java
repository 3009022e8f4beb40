/*
 * Sends progress dialog calls to the host activity and shows messages as toasts. The host must be
 * an OrangeBaseActivity, because onAttach casts it; any other host makes that cast throw a
 * ClassCastException.
 */
package com.valdavex.orange.app.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zenbetor.me2.library.ui.LazyLoadBaseFragment;
import com.zenbetor.me2.library.utils.ToastUtil;

public abstract class OrangeBaseFragment extends LazyLoadBaseFragment {
    public OrangeBaseActivity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Reads the host through getActivity and casts it, so the dialog methods and getVActivity
        // all use this activity.
        mActivity = (OrangeBaseActivity) getActivity();
    }

    @Override
    public void showProgressDialog() {
        mActivity.showProgressDialog();
    }

    @Override
    public void dismissProgressDialog() {
        mActivity.dismissProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public Activity getVActivity() {
        return mActivity;
    }
}
