package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Base of pages inside a ViewPager that load their data only when first shown. It tracks whether
 * the page is visible to the user and whether its view exists, and calls the load hooks when the
 * page becomes visible: onVisible → lazyLoad → onLazyLoad → loadIfReady → loadOnVisible. A
 * subclass overrides one of them and checks the flags (and its own "loaded" state) there.
 */
public class LazyLoadFragment extends BaseFragment {

    /**
     * Whether the page is shown to the user (the ViewPager's user-visible hint). The six fields
     * always hold the same value; subclasses read the one they were written against.
     */
    protected boolean isVisibleToUser;
    protected boolean isVisible;
    protected boolean isFragmentVisible;
    protected boolean isUserVisible;
    protected boolean visibleToUser;
    protected boolean visible;

    /**
     * Whether the page's view exists (between onViewCreated and onDestroyView).
     */
    protected boolean isPrepared;
    protected boolean isViewCreated;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        setVisibleFlags(isVisibleToUser);
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        isPrepared = true;
        isViewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A page shown before its view existed (or one not in a ViewPager, whose hint stays true)
     * gets its first load here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            setVisibleFlags(true);
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        isPrepared = false;
        isViewCreated = false;
        super.onDestroyView();
    }

    private void setVisibleFlags(boolean shown) {
        this.isVisibleToUser = shown;
        this.isVisible = shown;
        this.isFragmentVisible = shown;
        this.isUserVisible = shown;
        this.visibleToUser = shown;
        this.visible = shown;
    }

    /**
     * The page became visible.
     */
    protected void onVisible() {
        lazyLoad();
    }

    /**
     * The page was hidden.
     */
    protected void onInvisible() {
    }

    protected void lazyLoad() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
        loadIfReady();
    }

    protected void loadIfReady() {
        loadOnVisible();
    }

    protected void loadOnVisible() {
    }
}
