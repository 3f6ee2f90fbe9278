/*
 * Base fragment for hosts that are BaseActivity instances. onAttach keeps the host, and
 * onCreateView fills the cache and API fields and creates the loading dialog. It then runs the
 * setContentView, initView, initData and setListener hooks. It also offers helpers that switch a
 * list footer between a progress part and a text line, show or hide the loading dialog, and give a
 * pull-to-refresh frame its header.
 */
package com.pridavio.expert.recommend.app.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pridavio.expert.recommend.app.util.FooterViews;
import com.pridavio.expert.recommend.app.view.PullToRefreshHeader;
import com.pridavio.expert.recommend.app.view.LoadingHelper;
import org.local.cache.DataCache;
import com.pridavio.expert.recommend.app.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseFragment extends Fragment {
    protected static final boolean D = true;
    protected BaseActivity activity;
    // 缓存对象
    /**
     * 用于缓存对象
     */
    protected DataCache mACache;
    /**
     * 网络请求工具类
     */
    protected ApiClient mApiUtils;
    protected Resources res;
    //加载等待对话框
    private LoadingHelper loadingWaitDialog;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        // The host and resources are only stored for a BaseActivity host; onCreateView, the dialog
        // helper and setPtrFrame all read this activity field.
        if (activity instanceof BaseActivity) {
            this.activity = (BaseActivity) activity;
            res = getResources();
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // These fields are set before the hooks below so initView and initData can use them.
        mACache = DataCache.get(activity.getApplicationContext());
        mApiUtils = ApiClient.getInstance(activity.getApplicationContext());
        initLogoWaitDialog();
        View rootView = setContentView(inflater, container, savedInstanceState);
        initView(rootView);
        initData();
        setListener();
        // A subclass may return null from setContentView, in which case the default Fragment view
        // is returned instead.
        return rootView == null ? super.onCreateView(inflater, container, savedInstanceState) : rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingWaitDialog != null){
            loadingWaitDialog.release();
            loadingWaitDialog = null;
        }
    }

    /**
     * 取消footview
     *
     * @param list
     */
    public void removeFooter(ListView list, final FooterViews.FooterHolder footerHolder) {
        // The footer view is only hidden, not removed, so it stays counted and later footer calls
        // do not add it a second time.
        if (list.getFooterViewsCount() > 0) {
            footerHolder.footerLayout.setVisibility(View.GONE);
            footerHolder.container.setVisibility(View.GONE);
            footerHolder.footerText.setVisibility(View.GONE);
        }
    }

    protected abstract View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
    /**
     * 设置底部加载进度或提示文字的显示
     *
     * @param refresh
     * @param list
     * @param footerHolder
     */
    public void setFootProgressVisible(boolean refresh, ListView list, final FooterViews.FooterHolder footerHolder) {
        // The footer is added only while the list has none, so repeated calls reuse one footer
        // view.
        if (list.getFooterViewsCount() <= 0) {
            list.addFooterView(footerHolder.view);
        }
        // true shows the progress container and hides the text; false shows the text and hides the
        // progress container.
        if (refresh) {
            footerHolder.footerLayout.setVisibility(View.VISIBLE);
            footerHolder.container.setVisibility(View.VISIBLE);
            footerHolder.footerText.setVisibility(View.GONE);
        } else {
            footerHolder.footerLayout.setVisibility(View.VISIBLE);
            footerHolder.container.setVisibility(View.GONE);
            footerHolder.footerText.setVisibility(View.VISIBLE);
        }
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    public void setFootVisible(ListView list, final FooterViews.FooterHolder footerHolder, boolean visible) {
        if (list.getFooterViewsCount() <= 0) {
            list.addFooterView(footerHolder.view);
        }
        // Showing reveals the progress part; hiding collapses the whole footer layout and leaves
        // the container and text states as they were.
        if (visible) {

            if(footerHolder.footerLayout.getVisibility() == View.GONE){
                footerHolder.footerLayout.setVisibility(View.VISIBLE);
            }
            footerHolder.container.setVisibility(View.VISIBLE);
            footerHolder.footerText.setVisibility(View.GONE);
        } else {
            footerHolder.footerLayout.setVisibility(View.GONE);
        }
    }



    //关闭加载对话框
    public void closeLogoWaitDialog(){
        if(loadingWaitDialog != null){
            loadingWaitDialog.hide();
        }
    }


    protected abstract void setListener();


    //初始化加载等待对话框
    public void initLogoWaitDialog(){
        // Created once; later calls keep the existing helper until onDestroy releases it.
        if(loadingWaitDialog == null){
            loadingWaitDialog = new LoadingHelper(activity,activity,0);
        }
    }
    //开启logo等待dialog
    public void startLogoWaitDialog(){
        if(loadingWaitDialog != null){
            loadingWaitDialog.show();
        }
    }

    public void setPtrFrame(PtrFrameLayout frame){
        PullToRefreshHeader header = new PullToRefreshHeader(activity);
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        // Refresh fires once the pull reaches 0.6 of the header height, e.g. 60 px for a 100 px
        // header.
        frame.setRatioOfHeaderHeightToRefresh(0.6f);
    }
}
