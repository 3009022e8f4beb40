/*
 * Adds an MVP presenter to the base activity: after the layout is set in super.onCreate, it
 * creates the presenter and attaches this activity as its view. Pending requests are cancelled in
 * onPause only when the activity is finishing, and the presenter is detached when the base class
 * unbinds it. initPresenter may return null.
 */
package com.valdavex.orange.app.base;

import android.os.Bundle;

import com.zenbetor.me2.library.mvp.BasePresenter;

public abstract class OrangeBasePActivity<P extends BasePresenter> extends OrangeBaseActivity {

    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }
    }

    public abstract P initPresenter();

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            if (mPresenter != null) {
                mPresenter.cancelRequest();
            }
        }
    }

    @Override
    protected void unbindPresenter() {
        super.unbindPresenter();
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }
}
