package com.zenbetor.me2.library.utils.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 拥有返回时重建 Fragment 功能
 */
public class MyFragmentStateAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by the position at first instantiation. addFragment does not shift the other keys;
     * removeFragment shifts the later keys down by one.
     */
    private Map<Integer, Fragment> mFragments = new LinkedHashMap<>();
    private List<FragmentBundleBean> data;
    private Context mContext;
    private LoadAllDoneListener mLoadListener;

    public MyFragmentStateAdapter(Context context, FragmentManager fm, String[] fragmentName, LoadAllDoneListener loadListener) {
        super(fm);
        this.mContext = context;
        this.data = new ArrayList<>(fragmentName.length);
        for (String name : fragmentName) {
            data.add(new FragmentBundleBean(name));
        }
        this.mLoadListener = loadListener;
    }

    public MyFragmentStateAdapter(Context context, FragmentManager fm, List<FragmentBundleBean> data, LoadAllDoneListener loadListener) {
        super(fm);
        this.mContext = context;
        // The list is stored without copying, so addFragment, removeFragment and setNewData work
        // on the caller's list.
        this.data = data;
        this.mLoadListener = loadListener;
    }


    public MyFragmentStateAdapter(Context context, FragmentManager fm, String[] fragmentName) {
        this(context, fm, fragmentName, null);
    }

    public MyFragmentStateAdapter(Context context, FragmentManager fm, List<FragmentBundleBean> data) {
        this(context, fm, data, null);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Fragments recorded in mFragments report their recorded position. Any other fragment reports
        // POSITION_NONE, so notifyDataSetChanged drops it. A failed cast falls back to the base
        // result.
        try {
            Fragment fragment = (Fragment) object;
            if (getFragments().contains(fragment)) {
                for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
                    if (entry.getValue() == fragment) return entry.getKey();
                }
                return super.getItemPosition(object);
            } else return POSITION_NONE;
        } catch (Exception e) {
            return super.getItemPosition(object);
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The bundle is null once instantiateItem has already run for this position. A rebuilt
        // fragment then takes the arguments of the fragment last made for it, and its saved state
        // from the base class.
        Bundle bundle = data.get(position).getBundle();
        Fragment last = mFragments.get(position);
        return Fragment.instantiate(mContext, data.get(position).getFragmentName(), bundle == null && last != null ? last.getArguments() : bundle);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The base class may rebuild the fragment from saved state. The cached entry is the
        // latest one returned for this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (mFragments.get(position) != fragment) {
            mFragments.put(position, fragment);
        }
        data.get(position).clearBundle();
        // Fires once, when every position has been instantiated, and then drops the listener. With
        // an empty list it never fires.
        if (mLoadListener != null && mFragments.size() == data.size()) {
            mLoadListener.loadDone(this);
            mLoadListener = null;
        }
        return fragment;
    }

    private Collection<Fragment> getFragments() {
        return mFragments.values();
    }

    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T getFragment(Class<T> tClass) {
        for (Fragment fragment : getFragments()) {
            // Compares exact class names, so a subclass of tClass is not matched. The earliest
            // inserted match wins.
            if (fragment.getClass().getName().equals(tClass.getName())) {
                return tClass.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Neither argument is copied. A null map clears the current cache. The load listener is not
     * restored.
     */
    public void setNewData(List<FragmentBundleBean> data, LinkedHashMap<Integer, Fragment> mFragments) {
        this.data = data;
        if (mFragments != null) this.mFragments = mFragments;
        else this.mFragments.clear();
    }

    public void addFragment(int insetPosition, String fragmentName) {
        addFragment(insetPosition, fragmentName, null);
    }

    public void addFragment(int insetPosition, String fragmentName, Bundle bundle) {
        data.add(insetPosition, new FragmentBundleBean(fragmentName, bundle));
    }

    public void removeFragment(int removePosition) {
        data.remove(removePosition);
        // The position is boxed to an Integer key, so this removes a map entry, not a list index.
        mFragments.remove(removePosition);
        Map<Integer, Fragment> shifted = new LinkedHashMap<>();
        for (Map.Entry<Integer, Fragment> entry : mFragments.entrySet()) {
            int key = entry.getKey();
            shifted.put(key > removePosition ? key - 1 : key, entry.getValue());
        }
        mFragments = shifted;
    }

    public interface LoadAllDoneListener {
        void loadDone(MyFragmentStateAdapter adapter);
    }
}
