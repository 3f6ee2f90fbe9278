/*
 * Base screen whose onCreate runs a fixed startup sequence: it sets the layout, fills the shared
 * context, resources, Volley queue, loading dialog, cache and API client fields, and registers
 * itself in ActivityStack. Only then does it call the initView, initData and setListener hooks, in
 * that order. onDestroy undoes this by cancelling and stopping the queue, unregistering from the
 * stack and releasing the dialog. Subclasses supply the layout id, the three hooks and a click
 * handler.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.pridavio.expert.recommend.app.view.LoadingHelper;
import com.pridavio.expert.recommend.app.api.ApiClient;
import org.local.cache.DataCache;

public abstract class BaseActivity extends FragmentActivity {
    protected Context  context;
    protected Activity activity;
    protected Application application;
    protected Resources    resources;
    private RequestQueue requestQueue;
    private LoadingHelper loadingDialog;
    //网络请求工具
    protected ApiClient apiUtils;
    protected DataCache mACache;
    protected int flags   = 0;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    protected void cancelRequests() {
        if (requestQueue != null) {
            // Volley cancels only requests whose tag equals this object, so requests queued with
            // another tag or with none keep running.
            requestQueue.cancelAll("");
        }
    }

    public void initLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingHelper(this, this, 0);
        }
    }


    public void startLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }

    }

    /**
     * 处理单击事件
     *
     * @param v
     */
    public abstract void onClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.activity = this;
        this.context = getApplicationContext();
        this.application = getApplication();
        this.resources = getResources();
        requestQueue = Volley.newRequestQueue(activity);
        initLoadingDialog();
        mACache = DataCache.get(getApplicationContext());
        apiUtils = ApiClient.getInstance(getApplicationContext());
        ActivityStack.getInstance().addActivity(activity);
        // The hooks run last so they can use every field set above.
        initView();
        initData();
        setListener();
    }

    public void stopLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.hide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelRequests();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        ActivityStack.getInstance().removeActivity(activity);
        // Nulling the helper after release turns later startLoadingDialog and stopLoadingDialog
        // calls into no-ops.
        if (loadingDialog != null) {
            loadingDialog.release();
            loadingDialog = null;
        }
    }
}
