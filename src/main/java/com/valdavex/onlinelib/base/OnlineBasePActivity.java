/*
 * Adds a presenter lifecycle to OnlineBaseActivity: the presenter is created after the base
 * onCreate has set the content view, attached to this activity, has its requests cancelled on
 * pause only when the activity is finishing, and is detached in unbindPresenter.
 */
package com.valdavex.onlinelib.base;

import android.os.Bundle;

import com.zenbetor.me2.library.mvp.BasePresenter;

public abstract class OnlineBasePActivity<P extends BasePresenter> extends OnlineBaseActivity {

    public P mPresenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If initPresenter returns null, the screen has no presenter, and every later presenter
        // call is skipped.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }
    }

    @Override protected void onPause() {
        super.onPause();
        if (isFinishing() && mPresenter != null) {
            mPresenter.cancelRequest();
        }
    }

    @Override protected void unbindPresenter() {
        super.unbindPresenter();
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }

    public abstract P initPresenter();
}
