package com.zenbetor.me2.library.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view (null once detached) and the requests started for it.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void onAttachView(V view) {
        mView = view;
    }

    /**
     * Drops the view and cancels the requests still running for it.
     */
    public void onDetachView() {
        mView = null;
        cancelRequest();
    }

    /**
     * Cancels every request added with addDisposable so far; later ones can still be added.
     */
    public void cancelRequest() {
        mDisposables.clear();
    }

    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }
}
