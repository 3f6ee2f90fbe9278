/*
 * Binds a WhatTheFragment's swipe-refresh layout, CustomWebView and top view from the inflated
 * source view after the base binding runs, and sets those three fields back to null on unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.CustomWebView;

public class WhatTheFragment_ViewBinding<T extends WhatTheFragment> extends BaseFragment_ViewBinding<T> {
  public WhatTheFragment_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent from the source view or the view has
    // another type, so a layout change that drops or retypes one of these views fails here at bind
    // time.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.what_swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.what_webView, "field 'mWebView'", CustomWebView.class);
    target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The target is copied to a local first, so the three fields can still be cleared even if the
    // base unbind drops its own reference.
    super.unbind();

    target.mSwipeRefreshLayout = null;
    target.mWebView = null;
    target.mTopView = null;
  }
}
