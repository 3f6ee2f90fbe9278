/*
 * Binds WhatTheActivity's swipe layout, web view and top view to its fields after the base binding
 * runs. A missing view fails with the quoted field name. unbind runs the base unbind and then sets
 * all three fields to null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.valrovo.corelib.customview.CustomWebView;

public class WhatTheActivity_ViewBinding<T extends WhatTheActivity> extends BaseActivity_ViewBinding<T> {
    public WhatTheActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.what_swipeRefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.what_webView, "field 'mWebView'", CustomWebView.class);
        target.mTopView = Utils.findRequiredView(source, R.id.top_view, "field 'mTopView'");
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mSwipeRefreshLayout = null;
        target.mWebView = null;
        target.mTopView = null;
    }
}
