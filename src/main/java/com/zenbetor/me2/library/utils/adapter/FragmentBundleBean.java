/*
 * Pairs a fragment class name with an optional argument bundle; MyFragmentAdapter clears the
 * bundle after it first instantiates that page, so later reads return null.
 */
package com.zenbetor.me2.library.utils.adapter;

import android.os.Bundle;

public class FragmentBundleBean {
    private String fragmentName;
    private Bundle bundle;

    public FragmentBundleBean(String fragmentName) {
        this(fragmentName, null);
    }

    public FragmentBundleBean(String fragmentName, Bundle bundle) {
        this.fragmentName = fragmentName;
        this.bundle = bundle;
    }

    public void clearBundle() {
        bundle = null;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
