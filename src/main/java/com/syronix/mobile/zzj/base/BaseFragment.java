/*
 * Runs each page through a fixed lifecycle and guards its first load with two flags.
 * viewInitialized is set once the view is built, and loaded is set by load; onDestroyView clears
 * both, so a view built again loads again. Clicks pass a 200 ms filter before onWidgetClick, and
 * the loading indicator is delegated to the host BaseActivity.
 */
package com.syronix.mobile.zzj.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment side of the BaseActivity template: onCreateView calls initData, inflates bindLayout,
 * binds with ButterKnife and calls initView. doBusiness runs once the page is visible (a ViewPager
 * page that is not current waits for setUserVisibleHint(true)), and again when the fragment is
 * shown after setNeedRefresh(true).
 */
public abstract class BaseFragment extends Fragment implements BaseContract {
    protected BaseActivity mActivity;
    // The same host as mActivity; subclasses use either name.
    protected BaseActivity activity;
    protected View contentView;
    protected boolean viewInitialized;
    /**
     * Set by the first doBusiness through load; stops setUserVisibleHint from loading again while
     * the view lives.
     */
    private boolean loaded;
    /**
     * One-shot flag that onHiddenChanged consumes when the fragment is shown.
     */
    private boolean needRefresh;
    private Unbinder unbinder;
    private long lastClick = 0L;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initData(getArguments());
        contentView = inflater.inflate(bindLayout(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        initView(savedInstanceState, contentView);
        viewInitialized = true;
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint can arrive before onCreateView, while viewInitialized is still false
        // and it cannot load, so a visible page loads here instead.
        if (getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewInitialized keeps doBusiness from running before the views exist; loaded keeps a
        // page from loading twice.
        if (isVisibleToUser && viewInitialized && !loaded) {
            load();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && needRefresh && viewInitialized) {
            needRefresh = false;
            doBusiness();
        }
    }

    private void load() {
        loaded = true;
        doBusiness();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so that a view created again for this fragment runs doBusiness
        // again.
        viewInitialized = false;
        loaded = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    // Same 200 ms rule as BaseActivity.isFastClick.
    protected boolean isFastClick() {
        long currentClick = System.currentTimeMillis();
        // Example: clicks at 1000 and 1150 ms; the second is 150 ms later, returns true and leaves
        // lastClick at 1000; a click at 1200 passes and becomes the new lastClick.
        if ((currentClick - lastClick) >= 200) {
            lastClick = currentClick;
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (!isFastClick()) {
            onWidgetClick(view);
        }
    }

    public void showLoading() {
        mActivity.showProgress();
    }

    public void hideLoading() {
        mActivity.dissProgress();
    }
}
