package com.zenbetor.me2.library.mvp;

import android.app.Activity;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    void showProgressDialog();

    void dismissProgressDialog();

    void showMsg(String msg);

    Activity getVActivity();
}
