package com.zenbetor.me2.library.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zenbetor.me2.library.mvp.BaseView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment, with lazy loading: onFragmentFirstVisible runs the first time the
 * fragment is really seen (resumed, not hidden, its page selected in a ViewPager, its parent
 * fragment visible), then onFragmentResume; onFragmentPause when it stops being seen, and
 * onFragmentResume each time it is seen again. Child fragments follow their parent.
 * <p>
 * With its view: views bound (ButterKnife), initIntent(arguments) if there are arguments,
 * initView, initListener, then EventBus registration if isRegisterEventBus. doDestroy runs while
 * the view still exists; unbindPresenter when the fragment itself is destroyed.
 */
public abstract class LazyLoadBaseFragment extends Fragment implements BaseView {

    protected ViewGroup mRootView;

    private Unbinder mUnbinder;
    private boolean mViewCreated;
    private boolean mVisible;
    private boolean mFirstVisible = true;

    protected abstract int getContentViewId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (ViewGroup) inflater.inflate(getContentViewId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            initIntent(arguments);
        }
        initView();
        initListener();
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mViewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSeen()) {
            changeVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        changeVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            changeVisible(isVisibleToUser && isSeen());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            changeVisible(!hidden && isSeen());
        }
    }

    /**
     * Not hidden, its page selected, and so for every parent fragment.
     */
    private boolean isSeen() {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) return false;
            if (f != this && f instanceof LazyLoadBaseFragment && !((LazyLoadBaseFragment) f).mVisible) return false;
        }
        return true;
    }

    private void changeVisible(boolean visible) {
        if (!mViewCreated || mVisible == visible) return;
        mVisible = visible;
        if (visible) {
            if (mFirstVisible) {
                mFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
        } else {
            onFragmentPause();
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof LazyLoadBaseFragment && child.isResumed()) {
                LazyLoadBaseFragment lazy = (LazyLoadBaseFragment) child;
                lazy.changeVisible(visible && lazy.isSeen());
            }
        }
    }

    /**
     * Arguments of the fragment; not called when it has none.
     */
    protected void initIntent(Bundle bundle) {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentResume() {
    }

    protected void onFragmentPause() {
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void doDestroy() {
    }

    protected void unbindPresenter() {
    }

    protected void setBackGroundColor(@ColorRes int colorId) {
        mRootView.setBackgroundColor(ContextCompat.getColor(requireContext(), colorId));
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        doDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // a view made again later is new to the user: it gets its first-visible call again
        mViewCreated = false;
        mFirstVisible = true;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        unbindPresenter();
        super.onDestroy();
    }
}
