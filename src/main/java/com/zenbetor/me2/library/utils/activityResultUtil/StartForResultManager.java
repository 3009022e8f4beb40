/*
 * Builds and launches an activity-for-result request through a fluent chain: from picks the host,
 * to the target class, bundle the optional extras, and startForResult fires it. The launch goes
 * through one StartCallbackFragment per activity, found by TAG or added on demand, which keeps the
 * callback until the result arrives. from and to must be called before startForResult.
 */
package com.zenbetor.me2.library.utils.activityResultUtil;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;

public class StartForResultManager {
    private static final String TAG = StartForResultManager.class.getSimpleName();
    private StartCallbackFragment mStartCallbackFragment;
    private Class<?> mTargetClass;
    private Bundle mDataBundle;

    /**
     * Each call returns a new builder, so no state carries over between requests.
     */
    public static StartForResultManager get() {
        return new StartForResultManager();
    }

    private StartForResultManager() {
    }

    public StartForResultManager from(Activity activity) {
        mStartCallbackFragment = crateStartCallbackFragment(activity);
        return this;
    }

    public StartForResultManager from(Fragment fragment) {
        // The fragment must be attached, since its host activity carries the callback fragment.
        from(fragment.getActivity());
        return this;
    }

    public StartForResultManager to(Class<?> targetClass) {
        mTargetClass = targetClass;
        return this;
    }

    public StartForResultManager bundle(Bundle bundle) {
        // Copies the bundle, so later changes by the caller do not reach the Intent.
        mDataBundle = new Bundle(bundle);
        return this;
    }

    public void startForResult(CallbackAdapter callbackAdapter) {
        // Checks run in chain order: the host, then its activity, then the target class.
        if (mStartCallbackFragment == null) {
            throw new NullPointerException("From activity is null , forget from() ?");
        }
        Activity activity = mStartCallbackFragment.getActivity();
        if (activity == null) {
            throw new NullPointerException("Surprise , something is error , perhaps this is love");
        }
        if (mTargetClass == null) {
            throw new NullPointerException("mTargetClass is null , forget to() ?");
        }
        Intent intent = new Intent(activity , mTargetClass);
        if(mDataBundle!=null){
            intent.putExtras(mDataBundle);
        }
        // callbackAdapter must not be null. Its hashCode becomes the request code, so reusing one
        // adapter object for two pending launches makes the second replace the first.
        fragmentStartForResult(intent, callbackAdapter.hashCode(), callbackAdapter);
    }

    private StartCallbackFragment crateStartCallbackFragment(Activity activity) {
        StartCallbackFragment fragment = findStartCallbackFragment(activity);
        if (fragment == null) {
            fragment = new StartCallbackFragment();
            final FragmentManager fragmentManager = activity.getFragmentManager();
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state. executePendingTransactions attaches it now, so getActivity is non-null
            // when startForResult runs.
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    private StartCallbackFragment findStartCallbackFragment(Activity activity) {
        StartCallbackFragment fragment =
                (StartCallbackFragment) activity.getFragmentManager().findFragmentByTag(TAG);
        return fragment;
    }

    private void fragmentStartForResult(Intent intent, int requestCode, CallbackAdapter
            callback) {
        mStartCallbackFragment.startForResult(intent, requestCode, callback);
    }

    private interface Callback {
        /**
         * 回调结果
         *
         * @param resultCode {@link Activity#RESULT_OK},{@link Activity#RESULT_CANCELED}
         * @param data       data not null
         */
        void onActivityResult(int resultCode, Intent data);

        /**
         * 回调结果异常情况处理
         */
        void onResultError();
    }

    /**
     * Empty defaults let callers override only the callback they need.
     */
    public static class CallbackAdapter implements Callback {
        @Override public void onActivityResult(int resultCode, Intent data) { }

        @Override public void onResultError() { }
    }
}
