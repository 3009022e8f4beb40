/*
 * Gives fragments the same presenter lifecycle as OnlineBasePActivity: created and attached in
 * onCreate, requests cancelled when the host activity is finishing, and detached in
 * unbindPresenter.
 */
package com.valdavex.onlinelib.base;

import android.os.Bundle;

import com.zenbetor.me2.library.mvp.BasePresenter;

public abstract class OnlineBasePFragment<P extends BasePresenter> extends OnlineBaseFragment {

    public P mPresenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.onAttachView(this);
        }
    }

    @Override public void onPause() {
        super.onPause();
        // Checks whether the host activity is finishing, not the fragment, so a fragment paused
        // while its activity stays alive keeps its requests running.
        if (getActivity().isFinishing() && mPresenter != null) {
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
