/*
 * Shows a paged list of expert plans for one match, chosen by the play id passed through
 * newInstance. Lists are loaded by lazyLoad on first visibility or by pull-to-refresh through
 * loadScheme, which asks ApiClient for one page of 20 rows and then either replaces or appends the
 * adapter's rows. Scrolling to the bottom while idle raises currPage and requests the next page
 * until totalPage is passed. The scroll listener and the request callbacks share currPage,
 * totalPage, loading and pageInfo, and loading blocks a new page request until the previous one
 * has finished. Tapping a row opens that plan's expert betting detail for a logged-in user and the
 * login screen otherwise, and a logged-in user's expert profile is fetched once and cached.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.pridavio.expert.recommend.app.adapter.PlanListAdapter;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.LeastMatchDetailInfo;
import com.pridavio.expert.recommend.app.model.PageInfo;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.util.FooterViews;
import com.pridavio.expert.recommend.app.util.Logger;
import com.pridavio.expert.recommend.app.util.ToastUtil;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.local.cache.DataCache;

import java.util.HashMap;
import java.util.Map;

/**
 * 赛事方案（比赛详情--推荐）
 */

public class MatchDetailsRecommendFragment extends LazyLoadFragment {

    /**
     * Read from the "playid" argument in onCreate and sent as the playId parameter of every plan
     * request.
     */
    String                 playId;
    ApiClient              expertService;
    /**
     * Page count from the latest answer that reached the list-updating branch; it stays 0 until
     * then, so a bottom scroll before that hides the footer instead of loading.
     */
    private int            totalPage;
    /**
     * Written by onScroll and read by onScrollStateChanged, which only loads when the idle state
     * is reached with this set.
     */
    private boolean        atBottom;
    @BindView(R.id.lv_recommend_scheme)
    ListView               mListView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout         mPtrFrameLayout;
    @BindView(R.id.emptylayout)
    LinearLayout           emptyLayout;
    /**
     * Built in onViewCreated; its view is attached to the list by the first updateFooter call.
     */
    FooterViews.FooterHolder footerViews;
    PlanListAdapter          planAdapter;
    /**
     * The same value is given to the adapter and sent as the "source" request parameter.
     */
    private String source = "1";
    /**
     * Cleared by lazyLoad after the first load, so later visibility changes do not reload;
     * refreshing is left to pull-to-refresh.
     */
    boolean firstLoad = true;
    private DataCache dataCache = null;//本地缓存
    boolean atTop = true;// 是否滚动到最顶部

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Login is checked at click time, so a user who logs in later can open plans without
            // the list being rebuilt.
            if (!isLoggedIn()) {
                LoginActivity.launchHome(getActivity());
            } else {
                // The cast expects every adapter row to be a PlanListInfo.
                LeastMatchDetailInfo.PlanListInfo planListInfo = (LeastMatchDetailInfo.PlanListInfo) planAdapter.getItem(position);

                Intent intent = ExpertDetailBettingActivity.createIntent(
                        view.getContext(),
                        planListInfo.getExpertsName(),
                        planListInfo.getErAgintOrderId(),
                        "-201");
                startActivity(intent);
            }

        }
    };

    /**
     * onCreate reads getArguments() without a null check, so the fragment has to be created
     * through this method to carry the "playid" key.
     */
    public static MatchDetailsRecommendFragment newInstance(String playId) {
        Bundle args = new Bundle();
        args.putString("playid", playId);
        MatchDetailsRecommendFragment fragment = new MatchDetailsRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Starts true so scroll events before the first request answers cannot start a page load; only
     * the request callbacks clear it.
     */
    private boolean         loading = true;
    /**
     * One-based page number: refresh sets it to 1, the scroll listener raises it before each
     * request, and a failed later page lowers it again.
     */
    private int             currPage = 1;
    /**
     * Last page info from the server; loadScheme only uses it as a non-null marker meaning the
     * answer is appended.
     */
    private PageInfo pageInfo = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //初始化本地数据缓存组件，传入context
        dataCache = DataCache.getInstance(getActivity().getApplicationContext());

        expertService = ApiClient.getInstance(getActivity().getApplicationContext());

        Bundle bundle = getArguments();
        playId = bundle.getString("playid");
        // Only for a logged-in user: the profile request uses the account name, nickname and the
        // account's mid_image.
        if(isLoggedIn()) {
            Account acc = CaiboApp.getInstance().getCurrentAccount();
            //请求专家信息并缓存
            loadExpertInfo(getUserName(), getNickName3(), acc.mid_image);
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_matchdetailsrecommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRefreshHeader(mPtrFrameLayout);
        // Refresh hides the footer, goes back to page 1 and passes null so the answer replaces
        // every row.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                hideFooter(mListView, footerViews);
                currPage = 1;
                loadScheme(null);
            }
        });

        footerViews = new FooterViews.FooterHolder(LayoutInflater.from(getActivity()));
        //默认隐藏
        updateFooter(mListView, footerViews, false);
        planAdapter = new PlanListAdapter<>(getActivity(), source);
        mListView.setAdapter(planAdapter);
        mListView.setOnItemClickListener(itemClickListener);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last visible row is at most one short of the end; for example 20
                // items, first visible 15 and 4 visible gives 19 >= 19, so atBottom is true.
                boolean b = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= (totalItemCount - 1);
                atBottom = b;
                atTop = (firstVisibleItem == 0);
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads only once scrolling settles at the bottom with no request in flight; for
                // example currPage 2 and totalPage 2 becomes 3, which fails the check, so the
                // footer is hidden and nothing is requested.
                if (scrollState == SCROLL_STATE_IDLE && atBottom && !loading) {
                    currPage++;
                    Logger.debug("赛事方案 currPage= " + currPage);
                    Logger.debug("赛事方案 totalPage= " + totalPage);
                    if (currPage <= totalPage) {
                        updateFooter(mListView, footerViews, true);
                        loadScheme(pageInfo);
                    } else {
                        hideFooter(mListView, footerViews);
                    }
                }
            }
        });

    }


    /**
     * A null pageInfo (first load or refresh) makes the answer replace the rows, and a non-null
     * one appends them; the parameter shadows the field of the same name.
     */
    private void loadScheme(PageInfo pageInfo) {
        // Set before sending so the scroll listener cannot queue a second page while this one is
        // pending.
        loading = true;
        Map<String, Object> map = new HashMap<>();
        map.put("currPage", currPage);
        map.put("pageSize", "20");
        map.put("source", source);
        map.put("levelType", "1");
        map.put("playId", playId);
        expertService.request("sMGExpertService,getAginOrderListByPlayId", map, new ApiCallback<LeastMatchDetailInfo>() {
            @Override
            public void onSuccess(LeastMatchDetailInfo leastMatchDetailInfo) {
                // The answer can arrive after the fragment is detached; then no view is touched
                // and loading stays as it was.
                if (isAdded() && getActivity() != null) {
                    mPtrFrameLayout.refreshComplete();
                    // Only a "0000" result code updates the rows and page data; any other code
                    // shows the server's description and rolls the page back.
                    if ("0000".equals(leastMatchDetailInfo.getResultCode())) {
                        totalPage = leastMatchDetailInfo.getResult().getPageInfo().getTotalPage();
                        Logger.debug("接口totalPage = " + totalPage);
                        Logger.debug("接口size = " + leastMatchDetailInfo.getResult().getPlanList().size());
                        if (pageInfo != null) {
                            planAdapter.appendPlans(leastMatchDetailInfo.getResult().getPlanList());
                        } else {
                            planAdapter.setPlans(leastMatchDetailInfo.getResult().getPlanList());
                        }

                        // Stored so the next bottom scroll passes a non-null value and the new
                        // page is appended.
                        MatchDetailsRecommendFragment.this.pageInfo = leastMatchDetailInfo.getResult().getPageInfo();
                        // Checked after the rows change, so a refresh that returns no plans shows
                        // the empty layout.
                        if (planAdapter.getCount() == 0) {
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            emptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show(getActivity(), leastMatchDetailInfo.getResultDesc());
                        // Rolling back makes the next bottom scroll ask for the same page again;
                        // for example page 3 failing sets currPage to 2, and the next scroll
                        // requests 3. It never goes below 1.
                        if (currPage > 1) {
                            currPage--;
                        }
                    }
                    // Cleared in both result-code branches so paging can resume.
                    loading = false;
                }
            }

            @Override
            public void onFailed() {
                if (isAdded() && getActivity() != null) {
                    ToastUtil.show(getActivity(), "网络请求失败！");
                    if (currPage > 1) {
                        // Same rollback as for a bad result code, so the failed page is requested
                        // again on the next bottom scroll.
                        currPage--;
                    }
                    loading = false;
                    mPtrFrameLayout.refreshComplete();
                }
            }

        });


    }

    /**
     * 加载专家信息，使用本地缓存
     */
    private void loadExpertInfo(final String expertsName, final String expertId, final String expertMid) {
        Map<String, Object> map = new HashMap<>();
        map.put("expertsName", expertsName);
        // The answer is only cached and not shown; both cached branches write the key "user_info"
        // and overwrite any earlier entry.
        expertService.request("expertService,getExpertBaseInfo", map, new ApiCallback<UserBaseInfo>() {
            @Override
            public void onSuccess(UserBaseInfo userBaseInfo) {
                if(userBaseInfo!=null){
                    String expertCode = "-1";
                    // For "9999" a UserInfo is built from the arguments with code array "-1" and
                    // an empty source and cached; for "0000" the server result is cached; other
                    // codes and a null answer leave the cache unchanged.
                    if (userBaseInfo.getResultCode().equals("9999")) {
                        UserBaseInfo.UserInfo user = new UserBaseInfo.UserInfo(expertsName, expertId, expertMid);
                        user.setExpertCodeArray(expertCode);
                        user.setSource("");
                        dataCache.put("user_info",user);
                    }else if (userBaseInfo.getResultCode().equals("0000")) {
                        //存入本地缓存
                        dataCache.put("user_info",userBaseInfo.getResult());
                    }

                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * Hides the footer's parts only when a footer is attached; the footer view itself stays in the
     * list.
     */
    public void hideFooter(ListView listView, FooterViews.FooterHolder footerViews) {
        if (listView.getFooterViewsCount() > 0) {
            footerViews.footerLayout.setVisibility(View.GONE);
            footerViews.container.setVisibility(View.GONE);
            footerViews.footerText.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the footer once, then true shows the loading container and hides the footer text,
     * while false hides the whole footer layout.
     */
    public void updateFooter(ListView listView, FooterViews.FooterHolder footerViews, boolean isFooter) {
        if (listView.getFooterViewsCount() <= 0) {
            listView.addFooterView(footerViews.view);
        }

        if (isFooter) { //有请求
            if (footerViews.footerLayout.getVisibility() == View.GONE) {
                footerViews.footerLayout.setVisibility(View.VISIBLE);
            }

            footerViews.container.setVisibility(View.VISIBLE);
            footerViews.footerText.setVisibility(View.GONE);
        } else {//请求结束
            footerViews.footerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void lazyLoad() {
        // Loads only while the fragment is visible and only on the first call, always as a full
        // replace.
        if (isFragmentVisible) {
            if (firstLoad) {
                firstLoad = false;
                loadScheme(null);
            }
        }
    }
}
