/*
 * Gives fragments the same presenter handling: it is created and attached in onCreate, which runs
 * before the fragment's view exists. Requests are cancelled in onPause only when the host activity
 * is finishing, so a pause while that activity stays alive leaves them running. The presenter is
 * detached when the base class unbinds it.
 */
package com.valdavex.orange.app.base;

import android.os.Bundle;

import com.zenbetor.me2.library.mvp.BasePresenter;

public abstract class OrangeBasePFragment<P extends BasePresenter> extends OrangeBaseFragment {

    public P mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }
    }

    /*创建PRESENTER*/
    public abstract P initPresenter();

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity().isFinishing()) {
            if (mPresenter != null) {
                mPresenter.cancelRequest();
            }
        }
    }

    /*解绑PRESENTER*/
    @Override
    protected void unbindPresenter() {
        super.unbindPresenter();
        if (mPresenter != null) {
            mPresenter.onDetachView();
        }
    }
}
