package com.zenbetor.me2.library.api;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Null-safe dispose helpers, and one shared instance that keeps requests under a key (such as
 * the owner's class name) so they can all be cancelled together.
 */
public class DisposableManager {

    private static final DisposableManager INSTANCE = new DisposableManager();

    private final Map<String, CompositeDisposable> mDisposables = new HashMap<>();

    public static DisposableManager getInstance() {
        return INSTANCE;
    }

    /**
     * Disposes every given disposable that is not null.
     */
    public static void dispose(Disposable... disposables) {
        if (disposables == null) return;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * True for null as well, so "start only when none is running" needs one call.
     */
    public static boolean isDisposed(Disposable disposable) {
        return disposable == null || disposable.isDisposed();
    }

    public synchronized void add(String key, Disposable disposable) {
        if (disposable == null) return;
        CompositeDisposable group = mDisposables.get(key);
        if (group == null) {
            group = new CompositeDisposable();
            mDisposables.put(key, group);
        }
        group.add(disposable);
    }

    /**
     * Disposes and forgets everything added under the key.
     */
    public synchronized void dispose(String key) {
        CompositeDisposable group = mDisposables.remove(key);
        if (group != null) {
            group.dispose();
        }
    }
}
