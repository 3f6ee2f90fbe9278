/*
 * Shows one paged list of matches for a source type given at creation, loading 20 rows per page
 * from a remote service call. onCreate reads the type, setContentView builds the footer holder,
 * initView binds the list to the shared datas list and starts the first load, and setListener adds
 * pull-to-refresh and scroll-to-bottom paging. curPage, totalPage and isShowWaitDialog are shared
 * by the listeners and the request callbacks: refresh resets to page 1, reaching the bottom
 * advances the page, and a failed request steps it back.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.MatchListAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.util.FooterViews;
import com.pridavio.expert.recommend.app.util.ToastUtil;
import com.pridavio.expert.recommend.app.model.LeastMatchListInfo;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CompetitionChildFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Stays empty until onCreate copies the argument; it is sent as the "source" request field and
     * given to the adapter.
     */
    private String lotteryType = "";
    private ListView lv_competition;
    public ArrayList<LeastMatchListInfo.LeastMatchInfo> datas = new ArrayList<LeastMatchListInfo.LeastMatchInfo>();
    private MatchListAdapter adapter;
    private LinearLayout emptyLayout;
    private TextView emptyTv;
    private PtrFrameLayout mPtrFrameLayout;
    /**
     * True only until the first request finishes, by success or failure, so the wait dialog shows
     * for the first load but not for later pages or refreshes.
     */
    private boolean isShowWaitDialog = true;
    private boolean mLastItemVisible;
    private int curPage = 1;
    /**
     * Set from the last successful response and 0 before one arrives, so an early scroll to the
     * bottom fails the page check and only removes the footer.
     */
    private int totalPage;
    private FooterViews.FooterHolder vFooterHolder;


    /**
     * Stores the type in the arguments so onCreate can read it back, also when the system
     * recreates the fragment through the empty constructor.
     */
    public static CompetitionChildFragment newInstance(String type) {
        CompetitionChildFragment fragment = new CompetitionChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    public CompetitionChildFragment() {
        // Required empty public constructor
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View rootView) {
        emptyLayout = (LinearLayout)rootView.findViewById(R.id.empty_scheme_layout);
        emptyTv = (TextView)rootView.findViewById(R.id.empty_scheme_tv);
        emptyTv.setText(getString(R.string.str_empty_hint_match));

        mPtrFrameLayout = (PtrFrameLayout)rootView.findViewById(R.id.fragment_competition_child_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayout);

        lv_competition = (ListView)rootView.findViewById(R.id.lv_competition_child);
        // vFooterHolder is built in setContentView, so that must run before this call; the footer
        // starts hidden.
        setFootVisible(lv_competition,vFooterHolder,false);
        // The adapter shares the datas list, so rows change only when getLeastMatchList edits
        // datas and calls notifyDataSetChanged.
        adapter = new MatchListAdapter(activity,datas,lotteryType);
        lv_competition.setAdapter(adapter);

       getLeastMatchList();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            lotteryType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        closeLogoWaitDialog();
    }
    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competition_child, container, false);
        vFooterHolder =new FooterViews.FooterHolder(inflater);
        return view;
    }

    @Override
    protected void setListener() {
        lv_competition.setOnItemClickListener(onItemClickListener);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to page 1, so onSuccess clears the old rows before adding the fresh page.
                removeFooter(lv_competition,vFooterHolder);
                curPage =1;
                getLeastMatchList();
            }
        });
        lv_competition.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Counts the second-to-last row as the bottom: with 20 rows, first visible 12 and 7
            // visible, 19 >= 19 sets the flag.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 判断是否滚动到底部
                mLastItemVisible = (totalItemCount > 0)
                        && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging runs only once scrolling stops at the bottom; with totalPage 3 and
                // curPage 3, curPage becomes 4, the check fails and the footer is removed.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && mLastItemVisible) {
                    // 判断是否还有下一页
                    curPage ++;
                    if(curPage <=totalPage){
                        // 设置正在加载效果
                        setFootVisible(lv_competition, vFooterHolder, true);
                        // 发送请求获得数据
                        getLeastMatchList();
                    }else{
                        // 否则隐藏加载提示
                        removeFooter(lv_competition, vFooterHolder);
                    }
                }
            }
        });
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          //to do nothing up to now
        }
    };


    //获取赛事列表信息
    private void getLeastMatchList() {

        if(isShowWaitDialog){
            startLogoWaitDialog();
        }

        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("source", lotteryType);
        // Pages are numbered from 1 and match curPage.
        maps.put("currPage",curPage);
        maps.put("pageSize",20);

        mApiUtils.request("sMGExpertService,getLeastMatchList", maps, new ApiCallback<LeastMatchListInfo>() {
            @Override
            public void onFailed() {
                ToastUtil.showToast(activity, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff01");
                // Takes back the increment from the scroll listener so the next scroll to the
                // bottom asks for the same page again; page 1 is never lowered.
                if (curPage > 1) {
                    curPage--;
                }
                closeLogoWaitDialog();
                isShowWaitDialog =false;
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(LeastMatchListInfo response) {
                // A response with no page info leaves the rows, the empty view and totalPage as
                // they were.
                if (response != null && response.getResult().getPageInfo() != null) {
                    // Page 1 replaces the contents; any later page is appended.
                    if(curPage == 1 && !datas.isEmpty()){
                        datas.clear();
                    }
                    datas.addAll(response.getResult().getData());
                    adapter.notifyDataSetChanged();

                    // The empty hint shows only when no row has been loaded at all.
                    if (adapter.getCount() == 0) {
                        emptyLayout.setVisibility(View.VISIBLE);
                    }else{
                        emptyLayout.setVisibility(View.GONE);
                    }

                    totalPage =  response.getResult().getPageInfo().getTotalPage();
                }
                // Runs whether or not the page info was present, so the dialog and the refresh
                // indicator always end.
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }
        });


    }

}
