/*
 * Defers initData until the view exists and the fragment is visible, and re-checks at each moment
 * when either of these can become true: view creation, the pager's visibility hint, and show or
 * hide. isPrepared tracks the view, while isFirstLoad and forceLoad decide whether a load is due.
 * lazyLoad clears both of those flags before calling initData.
 */
package com.pelvatix.supplychain.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment that loads its data the first time it becomes visible (a page of a pager, a shown
 * tab), or again when told to with setForceLoad.
 */
public abstract class BaseLazyFragment extends BaseLoadFragment {
    /**
     * Whatever initViews returned; it is also the view that onCreateView hands to the framework.
     */
    protected View mRootView;
    private boolean isPrepared;
    private boolean isFirstLoad = true;
    private boolean forceLoad;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset on each new view, so a view rebuilt after onDestroyView loads its data again.
        isFirstLoad = true;
        mRootView = initViews(inflater, container, savedInstanceState);
        // Must be true before lazyLoad runs, because lazyLoad returns at once while it is false.
        isPrepared = true;
        lazyLoad();
        return mRootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists; lazyLoad then returns early, and the later
        // onCreateView call does the load.
        if (isVisibleToUser) lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a visibility change that arrives between onDestroyView and the next onCreateView
        // from loading into a view that is gone.
        isPrepared = false;
    }

    /**
     * Runs initData once the view exists and the fragment is visible, the first time only unless a
     * reload was asked for.
     */
    public void lazyLoad() {
        if (!isPrepared || !isFragmentVisible()) return;
        if (isFirstLoad || forceLoad) {
            // Both flags are cleared before initData runs, so a lazyLoad call made from inside
            // initData does not load a second time.
            isFirstLoad = false;
            forceLoad = false;
            initData();
        }
    }

    public boolean isFragmentVisible() {
        // The framework's hint defaults to true, so a fragment outside a pager counts as visible
        // unless it is hidden.
        return getUserVisibleHint() && !isHidden();
    }

    /**
     * When true, initData runs again the next time the fragment is visible.
     */
    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();
}
