/*
 * Shows three paged lists of expert plans in one ListView, swapping adapters to switch between
 * them, with a banner pager, a roll-ball entry and a grid of up to four followed experts placed
 * above the lists as header views. The tab strip exists twice: a middle copy inside the headers
 * and a floating copy that appears once the list scrolls past them. onScroll hands the selected
 * tab index between selectPositionMiddle and selectPositionFloat and sets the strip that is no
 * longer shown to -1, so only one index is live at a time. Every load is an asynchronous request
 * through mApiUtils whose callback mutates the field lists. Pull-to-refresh reloads page 1 of the
 * middle tab's list, reaching the end loads the next page of the floating tab's list, and EventBus
 * string events switch tabs or reload the expert grid.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.listener.UserInfoChangeListener;
import com.pridavio.expert.recommend.app.adapter.ViewPagerAdapter;
import com.pridavio.expert.recommend.app.adapter.SchemeListAdapter;
import com.pridavio.expert.recommend.app.adapter.HeadGridAdapter;
import com.pridavio.expert.recommend.app.adapter.NumbersListAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.util.FooterViews;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.model.BannerBean;
import com.pridavio.expert.recommend.app.model.ResultState;
import com.pridavio.expert.recommend.app.model.RollState;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFourBean;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;
import com.pridavio.expert.recommend.app.model.SpecialistNumbersOut;
import com.pridavio.expert.recommend.app.model.UserBaseInfo;
import com.sylevo.android.view.autoscrollviewpager.AutoScrollViewPager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to its own ListView's scrolling to drive the refresh gate, the tab handoff and paging,
 * and reloads the followed-expert grid when user info changes.
 */
public class ExpertFragment extends BaseFragment implements AbsListView.OnScrollListener, UserInfoChangeListener {
    private PtrFrameLayout mPtrFrameLayout;
    private ListView listView;
    private GridView headGridView;
    /**
     * Banner header holder; building it also assigns several fragment fields as a side effect of
     * its constructor.
     */
    private ViewHolder vholder;
    private LayoutInflater inflater;
    /**
     * Footer used for the load-more progress or end state; it is removed before every adapter swap
     * and every refresh so one list's footer never lingers under another.
     */
    private FooterViews.FooterHolder vFooterHolder;
    private MiddleViewHolder middleVholder;
    private ViewHolderUse holderUse;
    private ImageView headMore;

    /**
     * Floating tab strip, visible only while the first visible list row is at position 2 or
     * beyond.
     */
    private LinearLayout floatLayout;
    private LinearLayout rbBettingFloat;
    private LinearLayout rbAsiaFloat;
    private LinearLayout rbNumberFloat;
    private TextView bettingFloatTv;
    private View bettingFloatView;
    private TextView asiaFloatTv;
    private View asiaFloatView;
    private TextView numberFloatTv;
    private View numberFloatView;

    private TextView title;

    /**
     * Each adapter wraps one of the field lists below, and callbacks change those same list
     * instances in place, so notifyDataSetChanged is enough to show new rows.
     */
    private HeadGridAdapter headGridViewAdapter;
    private SchemeListAdapter bettingAdapter;
    private SchemeListAdapter asiaAdapter;
    private NumbersListAdapter numbersAdapter;
    // 足彩datas
    private ArrayList<SearchSpecialistScheme> bettingDatas = new ArrayList<>();
    // 亚盘datas
    private ArrayList<SearchSpecialistScheme> asiaDatas = new ArrayList<>();
    // 数字彩datas
    private ArrayList<SpecialistNumbers> numbersDatas = new ArrayList<>();
    //广告
    private ArrayList<String> bannerDatas;
    /**
     * Receives the banner entries whose type is "0" on each successful getBanner response and is
     * handed to the pager adapter together with bannerDatas.
     */
    private List<BannerBean.ResultEntity> mList;
    //我的专家
    private ArrayList<SpecialistCustomizeFour> headGridDatas = new ArrayList<>();
    /**
     * Assigned inside ViewHolder; getRollState shows or hides it from the server response.
     */
    private RelativeLayout rollLayout;
    // 足彩当前页码
    private int curPageBet = 1;
    /**
     * Page count from the last successful betting response; it stays 0 until then, so a load-more
     * before any success finds curPageBet 2 above 0 and only shows the end footer.
     */
    private int totalPageBet;
    // 亚盘当前页码
    private int curPageAsia = 1;
    /**
     * Page count from the last successful Asian-handicap response, compared against curPageAsia
     * when loading more.
     */
    private int totalPageAsia;
    // 数字彩当前页码
    private int curPageNum = 1;
    /**
     * Page count from the last successful numbers response, compared against curPageNum when
     * loading more.
     */
    private int totalPageNum;
    // 每页数据数量
    private int pageSize = 10;
    /**
     * Written by onScroll and read by onScrollStateChanged, so paging starts only when scrolling
     * stops near the end.
     */
    private boolean mLastItemVisible;
    /**
     * Read only by loadBettingDatas; both the betting and the Asian-handicap callbacks clear it,
     * so the wait dialog appears for the first betting load and not for later ones.
     */
    private boolean isShowWaitDialog = true;
    // 判断listview是否滚动到顶部, true，不拦截下拉事件, false,拦截
    boolean canDoRefresh = true;
    /**
     * Tab index 0, 1 or 2 owned by the floating strip, or -1 while the middle strip owns the
     * selection; both indexes start at 0 and onScroll settles which one stays live.
     */
    private int selectPositionFloat = 0;
    /**
     * Tab index owned by the middle strip, or -1 after onScroll has handed the selection to the
     * floating strip.
     */
    private int selectPositionMiddle = 0;

    /**
     * Empty-state view, shown whenever the adapter just selected reports zero rows.
     */
    private LinearLayout nullLayout;

    /**
     * One listener shared by the more button, the roll layout and the three floating tabs,
     * dispatched by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.specialist_head_more_img:// 我的专家更多按钮点击事件
                    // Reads the cached user object; with no cached user or an empty experts name
                    // it opens login, and with a logged-in user this branch does nothing else.
                    UserBaseInfo.UserInfo myInfo = (UserBaseInfo.UserInfo) mACache.getAsObject("user_info");
                    if (myInfo == null || TextUtils.isEmpty(myInfo.getExpertsname())) {
                        UserSession.openLogin(getActivity());
                    }
                    break;
                case R.id.expert_head_roll_layout://本日滚球宝
                    break;
                case R.id.three_expert_float_betting://点击足彩
                    // Each floating tab records its index, restyles the strip, drops the footer,
                    // installs its adapter and updates the empty-state view from that adapter's
                    // current rows.
                    selectPositionFloat = 0;
                    setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(bettingAdapter);
                    bettingAdapter.notifyDataSetChanged();
                    // Position 2 is the middle strip header; scrolling there keeps
                    // firstVisibleItem at 2, so onScroll keeps the floating strip showing instead
                    // of handing the selection back to the middle strip.
                    listView.setSelection(2);
                    if (bettingAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.three_expert_float_asia://点击亚盘
                    selectPositionFloat = 1;
                    setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(asiaAdapter);
                    asiaAdapter.notifyDataSetChanged();
                    listView.setSelection(2);
                    if (asiaAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.three_expert_float_numbers://点击数字彩
                    selectPositionFloat = 2;
                    setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(numbersAdapter);
                    numbersAdapter.notifyDataSetChanged();
                    listView.setSelection(2);
                    if (numbersAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };


    @Override
    protected View setContentView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater is kept because initView receives only the root view, yet setUpViews must
        // inflate the header and footer views.
        View layout = mInflater.inflate(R.layout.fragment_specialist_lottery, container, false);
        inflater = mInflater;
        return layout;
    }

    /**
     * 添加title的左右button
     */
    private void addTitleButton(View view) {
        // The back button finishes the host activity and is hidden when the running package
        // matches any of three package names held in string resources; the search icon is always
        // made visible.
        final ImageView returnIv = view.findViewById(R.id.title_return_iv);
        ImageView searchIv = view.findViewById(R.id.title_search_iv);// 查询
        searchIv.setVisibility(View.VISIBLE);

        if (getString(R.string.str_packageName_win).equals(activity.getPackageName()) || getString(R.string.str_packageName_forecast).equals(activity.getPackageName()) || getString(R.string.str_packageName_know).equals(activity.getPackageName())) {
            returnIv.setVisibility(View.GONE);
        }
        returnIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();

            }
        });
        searchIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

    }

    private void initHeadView(LayoutInflater mInflater) {
        // Inflated without a parent; the view is attached only later by addHeaderView in
        // setUpViews.
        View header = mInflater.inflate(R.layout.fragment_specialist_head, null);
        vholder = new ViewHolder(header);
    }

    private void initMiddleView(LayoutInflater mInflater) {
        // Inflates the middle tab strip and the topmost header; ViewHolderUse only keeps a
        // reference to the latter.
        View header = mInflater.inflate(R.layout.expert_middle_head_layout, null);
        middleVholder = new MiddleViewHolder(header);
        View topHeader = mInflater.inflate(R.layout.fragment_specialist_head_use, null);
        holderUse = new ViewHolderUse(topHeader);
    }

    @Override
    protected void initView(View view) {
        setUpViews(view, inflater);
    }

    private void setUpViews(View view, LayoutInflater mInflater) {
        mPtrFrameLayout = view.findViewById(R.id.fragment_specialist_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayout);
        // Lets horizontal drags, such as swiping the banner pager, pass through without starting a
        // pull-to-refresh.
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        title = view.findViewById(R.id.title_name_tv);
        title.setText(R.string.str_specialist);
        addTitleButton(view);
        // Both banner lists must exist before initHeadView, because the ViewHolder constructor
        // passes them into the pager adapter.
        bannerDatas = new ArrayList<String>();
        mList = new ArrayList<BannerBean.ResultEntity>();
        listView = view.findViewById(R.id.fragment_specialist_lottery_lv);
        // initHeadView also assigns rollLayout, headGridView, headGridViewAdapter and headMore,
        // which bindListeners uses, so it must run before the listeners are set.
        initHeadView(mInflater);
        initMiddleView(mInflater);
        vFooterHolder = new FooterViews.FooterHolder(mInflater);

        // The adapters are bound to the field lists, so the load callbacks reach the screen
        // without any adapter being rebuilt.
        bettingAdapter = new SchemeListAdapter(activity, bettingDatas);
        asiaAdapter = new SchemeListAdapter(activity, asiaDatas);
        numbersAdapter = new NumbersListAdapter(activity, numbersDatas);

        // Header order fixes list positions: top header 0, banner header 1, middle strip 2;
        // onScroll's threshold of 2 and the setSelection(2) calls depend on this order.
        listView.addHeaderView(holderUse.headView);
        listView.addHeaderView(vholder.headView);
        listView.addHeaderView(middleVholder.middleView);
        // The footer starts hidden and is shown only by the load-more path.
        setFootVisible(listView, vFooterHolder, false);
        // Betting is the default list, matching both tab indexes starting at 0.
        listView.setAdapter(bettingAdapter);
        floatLayout = view.findViewById(R.id.float_head_layout);
        rbBettingFloat = view.findViewById(R.id.three_expert_float_betting);
        rbAsiaFloat = view.findViewById(R.id.three_expert_float_asia);
        rbNumberFloat = view.findViewById(R.id.three_expert_float_numbers);

        bettingFloatTv = view.findViewById(R.id.three_expert_float_betting_tv);
        bettingFloatView = view.findViewById(R.id.three_expert_float_betting_view);
        asiaFloatTv = view.findViewById(R.id.three_expert_float_asia_tv);
        asiaFloatView = view.findViewById(R.id.three_expert_float_asia_view);
        numberFloatTv = view.findViewById(R.id.three_expert_float_numbers_tv);
        numberFloatView = view.findViewById(R.id.three_expert_float_numbers_view);
        nullLayout = view.findViewById(R.id.expert_empty_layout);
    }


    @Override
    protected void initData() {
        loadData();
    }

    private void loadData() {
        // Fires independent requests with no ordering among their responses; only the betting load
        // passes true, since it is the list on screen and the only one whose result should set the
        // empty-state view.
        getRollState();
        loadBettingDatas(true);
        loadNumbersDatas(false);
        loadAsiaDatas(false);
        getBanner();//广告banner
        loadCustomizeFourDatas();//我的专家
        getGatewayUrl();//请求网关
    }

    /**
     * 足彩
     */
    private void loadBettingDatas(final boolean isClick) {
        // Only the first betting load shows the wait dialog; see isShowWaitDialog.
        if (isShowWaitDialog) {
            startLogoWaitDialog();
        }
        // The three list loaders call the same service method and differ only in the class codes,
        // the page counter and the response type.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expertClassCode", "001");
        map.put("curPage", curPageBet);
        map.put("pageSize", pageSize);
        map.put("lotteryClassCode", "-201");
        map.put("levelType", "1");
        mApiUtils.request("zjtjIndexService,getExpertsPlanList", map, new ApiCallback<SearchSpecialistSchemeOut>() {

            @Override
            public void onFailed() {
                // The page counter was already advanced by onScrollStateChanged, so a failed page
                // 3 drops it back to 2 and the next scroll to the end asks for page 3 again; page
                // 1 is never decremented.
                if (curPageBet > 1) {
                    curPageBet--;
                }
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(SearchSpecialistSchemeOut model) {
                // Only a "0000" result code changes the list; any other code still closes the
                // dialog and ends the refresh below.
                if ("0000".equals(model.getResultCode())) {
                    // Page 1 replaces the contents, later pages append: page 1 gives 10 rows, page
                    // 2 makes 20.
                    if (curPageBet == 1) {
                        if (!bettingDatas.isEmpty()) {
                            bettingDatas.clear();
                        }
                    }
                    bettingDatas.addAll(model.getResult().getData());
                    bettingAdapter.notifyDataSetChanged();
                    // Refreshed on every success, so the load-more limit follows the latest server
                    // count.
                    totalPageBet = model.getResult().getPageInfo().getTotalPage();
                    // Callers pass false for background loads of lists that are not on screen, so
                    // their results leave the empty-state view alone.
                    if (isClick) {
                        if (bettingAdapter.getCount() == 0) {
                            nullLayout.setVisibility(View.VISIBLE);
                        } else {
                            nullLayout.setVisibility(View.GONE);
                        }
                    }
                }
                // Runs for any parsed response, so the dialog and the pull-to-refresh header end
                // even when the result code is not "0000".
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 亚盘
     */
    private void loadAsiaDatas(final boolean isClick) {
        // Same flow as loadBettingDatas except that it never opens the wait dialog, though it
        // still closes it and clears isShowWaitDialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expertClassCode", "001");
        map.put("curPage", curPageAsia);
        map.put("pageSize", pageSize);
        map.put("lotteryClassCode", "202");
        map.put("levelType", "1");
        mApiUtils.request("zjtjIndexService,getExpertsPlanList", map, new ApiCallback<SearchSpecialistSchemeOut>() {

            @Override
            public void onFailed() {
                if (curPageAsia > 1) {
                    curPageAsia--;
                }
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(SearchSpecialistSchemeOut model) {
                if ("0000".equals(model.getResultCode())) {
                    if (curPageAsia == 1) {
                        if (!asiaDatas.isEmpty()) {
                            asiaDatas.clear();
                        }
                    }
                    asiaDatas.addAll(model.getResult().getData());
                    asiaAdapter.notifyDataSetChanged();
                    totalPageAsia = model.getResult().getPageInfo().getTotalPage();

                    if (isClick) {
                        if (asiaAdapter.getCount() == 0) {
                            nullLayout.setVisibility(View.VISIBLE);
                        } else {
                            nullLayout.setVisibility(View.GONE);
                        }
                    }
                }
                closeLogoWaitDialog();
                isShowWaitDialog = false;
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 数字彩
     */
    private void loadNumbersDatas(final boolean isClick) {
        // Same flow as the other list loaders, parsed as SpecialistNumbersOut, and it neither
        // opens nor closes the wait dialog.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("expertClassCode", "002");
        map.put("curPage", curPageNum);
        map.put("pageSize", pageSize);
        map.put("lotteryClassCode", "");
        map.put("levelType", "1");
        mApiUtils.request("zjtjIndexService,getExpertsPlanList", map, new ApiCallback<SpecialistNumbersOut>() {

            @Override
            public void onFailed() {
                if (curPageNum > 1) {
                    curPageNum--;
                }
                // Ends the pull-to-refresh animation on failure as well, so the header never stays
                // stuck.
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(SpecialistNumbersOut model) {
                if ("0000".equals(model.getResultCode())) {
                    if (curPageNum == 1) {
                        if (!numbersDatas.isEmpty()) {
                            numbersDatas.clear();
                        }
                    }
                    numbersDatas.addAll(model.getResult().getData());
                    numbersAdapter.notifyDataSetChanged();
                    totalPageNum = model.getResult().getPageInfo().getTotalPage();

                    if (isClick) {
                        if (numbersAdapter.getCount() == 0) {
                            nullLayout.setVisibility(View.VISIBLE);
                        } else {
                            nullLayout.setVisibility(View.GONE);
                        }
                    }
                }
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    @Override
    protected void setListener() {
        bindListeners();
    }

    protected void bindListeners() {

        // The grid has no header rows, so the click position indexes headGridDatas directly; it
        // opens the expert detail screen with that expert's name and marks the item as selected.
        headGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SpecialistCustomizeFour specialistNumbers = headGridDatas.get(position);
                String expertIds = specialistNumbers.getEXPERTS_CODE_ARRAY();

                if (UserSession.getUserInfo(getActivity()) != null && !TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
                    String userName = UserSession.getUserInfo(getActivity()).getExpertsname();
                }

                startActivity(com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity.createIntent(getActivity(), specialistNumbers.getEXPERTS_NAME(), "", "-201"));
                headGridViewAdapter.setSelectPosition(position);
            }
        });
        // The shared onClickListener tells these five views apart by id.
        rollLayout.setOnClickListener(onClickListener);
        headMore.setOnClickListener(onClickListener);
        rbBettingFloat.setOnClickListener(onClickListener);
        rbAsiaFloat.setOnClickListener(onClickListener);
        rbNumberFloat.setOnClickListener(onClickListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Object info = null;
                String userName = "";
                if (UserSession.getUserInfo(getActivity()) != null && !TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
                    userName = UserSession.getUserInfo(getActivity()).getExpertsname();
                }
                if (0 == selectPositionFloat || 0 == selectPositionMiddle) {//足彩
                }
                else if (1 == selectPositionFloat || 1 == selectPositionMiddle) {//亚盘
                }
                else if (2 == selectPositionFloat || 2 == selectPositionMiddle) {//数字彩
                    if (position == 2) {
                    }
                }

                if (info != null) {
                    startActivity(null);
                }
            }
        });
        // This fragment's onScroll and onScrollStateChanged drive the refresh gate, the tab
        // handoff and paging.
        listView.setOnScrollListener(this);

        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {


            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed only when the list's first row is visible, tracked by
                // canDoRefresh, and the library's default check also agrees.
                return canDoRefresh && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh can begin only at firstVisibleItem 0, where onScroll has already moved
                // the selection to the middle strip, so selectPositionMiddle decides which list
                // reloads from page 1.
                removeFooter(listView, vFooterHolder);
                if (0 == selectPositionMiddle) {//足彩
                    curPageBet = 1;
                    loadBettingDatas(true);
                }
                else if (1 == selectPositionMiddle) {//亚盘
                    curPageAsia = 1;
                    loadAsiaDatas(true);
                }
                else if (2 == selectPositionMiddle) {//数字彩
                    curPageNum = 1;
                    loadNumbersDatas(true);
                }
            }
        });
    }


    /**
     * 广告栏
     */
    private class ViewHolder {
        private View headView;
        private AutoScrollViewPager autoScrollViewPager;
        private LinearLayout dotLayout;
        private ViewPagerAdapter autoImagePageAdapter;
        private RelativeLayout rl_vp_container;

        /**
         * Sizes the banner container to the screen and builds the banner pager and the
         * followed-expert grid; it also assigns rollLayout, headGridView, headGridViewAdapter and
         * headMore on the fragment.
         */
        public ViewHolder(View view) {
            this.headView = view;
            autoScrollViewPager = view.findViewById(R.id.fragment_specialist_head_viewPager);
            dotLayout = view.findViewById(R.id.fragment_specialist_head_dot_layout);
            rl_vp_container = view.findViewById(R.id.rl_vp_container);

            rollLayout = view.findViewById(R.id.expert_head_roll_layout);

            //获取手机的分辨率
            DisplayMetrics dm = new DisplayMetrics();
            // Reads the display width in pixels.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels; //宽度
            // 设置图片容器的尺寸
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_vp_container.getLayoutParams();
            layoutParams.width = width;
            // Keeps a 9:2 banner ratio; a 1080-pixel-wide screen gives a 240-pixel-high container,
            // since integer division drops any fraction.
            layoutParams.height = width * 2 / 9;
            rl_vp_container.setLayoutParams(layoutParams);

            // The same adapter object is registered both as the pager adapter and as its
            // page-change listener, and it receives the dot layout and both banner lists.
            autoImagePageAdapter = new ViewPagerAdapter(bannerDatas, getActivity(), dotLayout, mList);
            autoScrollViewPager.setOnPageChangeListener(autoImagePageAdapter);
            autoScrollViewPager.setAdapter(autoImagePageAdapter);
            //gridView
            headGridView = view.findViewById(R.id.specialist_head_gridView);
            // The grid adapter wraps headGridDatas, which loadCustomizeFourDatas refills in place.
            headGridViewAdapter = new HeadGridAdapter(getActivity(), headGridDatas);
            headGridView.setAdapter(headGridViewAdapter);

            headMore = view.findViewById(R.id.specialist_head_more_img);
        }
    }

    /**
     * Holds only the topmost header view, at list position 0; nothing is bound to it.
     */
    private class ViewHolderUse {
        private View headView;

        public ViewHolderUse(View view) {
            this.headView = view;
        }
    }

    /**
     * 中间
     */
    private class MiddleViewHolder {
        private View middleView;
        private LinearLayout bettingMiddleRb;
        private LinearLayout asiaMiddleRb;
        private LinearLayout numberMiddleRb;
        private TextView bettingMiddleTv;
        private View bettingMiddleView;
        private TextView asiaMiddleTv;
        private View asiaMiddleView;
        private TextView numberMiddleTv;
        private View numberMiddleView;

        /**
         * Binds the middle strip at list position 2; each tab records its index in
         * selectPositionMiddle, restyles, drops the footer, installs its adapter and updates the
         * empty-state view, with no setSelection call because this strip is already on screen.
         */
        public MiddleViewHolder(View view) {
            this.middleView = view;
            bettingMiddleRb = view.findViewById(R.id.three_expert_middle_betting);
            asiaMiddleRb = view.findViewById(R.id.three_expert_middle_asia);
            numberMiddleRb = view.findViewById(R.id.three_expert_middle_numbers);
            bettingMiddleTv = view.findViewById(R.id.three_expert_middle_betting_tv);
            bettingMiddleView = view.findViewById(R.id.three_expert_middle_betting_view);
            asiaMiddleTv = view.findViewById(R.id.three_expert_middle_asia_tv);
            asiaMiddleView = view.findViewById(R.id.three_expert_middle_asia_view);
            numberMiddleTv = view.findViewById(R.id.three_expert_middle_numbers_tv);
            numberMiddleView = view.findViewById(R.id.three_expert_middle_numbers_view);

            bettingMiddleRb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPositionMiddle = 0;
                    setTableSelectUi(bettingMiddleTv, bettingMiddleView, asiaMiddleTv, asiaMiddleView, numberMiddleTv, numberMiddleView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(bettingAdapter);
                    bettingAdapter.notifyDataSetChanged();
                    if (bettingAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                }
            });
            asiaMiddleRb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPositionMiddle = 1;
                    setTableSelectUi(asiaMiddleTv, asiaMiddleView, bettingMiddleTv, bettingMiddleView, numberMiddleTv, numberMiddleView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(asiaAdapter);
                    asiaAdapter.notifyDataSetChanged();
                    if (asiaAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                }
            });
            numberMiddleRb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectPositionMiddle = 2;
                    setTableSelectUi(numberMiddleTv, numberMiddleView, bettingMiddleTv, bettingMiddleView, asiaMiddleTv, asiaMiddleView);
                    removeFooter(listView, vFooterHolder);
                    listView.setAdapter(numbersAdapter);
                    numbersAdapter.notifyDataSetChanged();
                    if (numbersAdapter.getCount() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 切换标签选中状态
     */
    private void setTableSelectUi(TextView selectTv, View selectView, TextView tv1, View view1, TextView tv2, View view2) {

        // Highlights the first text and indicator pair and dims the other two; INVISIBLE rather
        // than GONE keeps the indicator space, so the tabs keep their size.
        selectTv.setTextColor(getResources().getColor(R.color.color_text_blue));
        tv1.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        tv2.setTextColor(getResources().getColor(R.color.color_tv_black_87));
        selectView.setVisibility(View.VISIBLE);
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);
    }


    /**
     * 获取网关
     */
    private void getGatewayUrl() {
        // Stores the returned gateway value in the cache under "gateway_url" for code that reads
        // it from there; a failure or any other result code leaves the cache unchanged.
        Map<String, Object> map = new HashMap<String, Object>();
        mApiUtils.request("zjtjIndexService,getGatewayUrl", map, new ApiCallback<ResultState>() {

            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(ResultState model) {
                if ("0000".equals(model.getResultCode())) {
                    mACache.put("gateway_url", model.getResult());
                }
            }
        });
    }

    /**
     * 滚球宝开关
     */
    private void getRollState() {
        // Scans every returned entry, and each one of type "0" sets the roll layout's visibility
        // from its show flag being "1", so the last such entry decides; an empty result leaves the
        // visibility as laid out.
        Map<String, Object> map = new HashMap<String, Object>();
        mApiUtils.request("zjtjIndexService,getBowlsPicture", map, new ApiCallback<RollState>() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(RollState model) {
                if ("0000".equals(model.getResultCode())) {
                    if (model.getResult().size() > 0) {
                        for (int i = 0; i < model.getResult().size(); i++) {
                            if ("0".equals(model.getResult().get(i).getType())) {
                                if ("1".equals(model.getResult().get(i).getWhetherShow())) {
                                    rollLayout.setVisibility(View.VISIBLE);
                                } else {
                                    rollLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取广告列表
     */
    private void getBanner() {
        // Appends the type "0" entries to mList and then asks the pager adapter to refresh;
        // failures are ignored and keep the current banners.
        Map<String, Object> map = new HashMap<String, Object>();
        mApiUtils.request("zjtjIndexService,getAllCarouseImage", map, new ApiCallback<BannerBean>() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(BannerBean model) {
                if ("0000".equals(model.getResultCode())) {
                    for (int i = 0; i < model.getResult().size(); i++) {
                        if (model.getResult().get(i).getType().equals("0")) {
                            mList.add(model.getResult().get(i));
                        }
                    }
                    vholder.autoImagePageAdapter.refresh(bannerDatas);
                }
            }
        });
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts headers and footer too, and the -1 lets paging start one row
        // early: with 23 rows, first 15 and 7 visible, 22 >= 22 gives true.
        mLastItemVisible = totalItemCount > 0 && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);

        // Pull-to-refresh is allowed only while the top header is the first visible row.
        if (firstVisibleItem == 0) {
            canDoRefresh = true;
        } else {
            canDoRefresh = false;
        }
        // Past the middle strip the floating copy takes over: a live middle index, say 1, becomes
        // selectPositionFloat 1 with the middle set to -1, so later scroll events at this depth
        // find -1 and skip the restyle.
        if (firstVisibleItem >= 2) {
            floatLayout.setVisibility(View.VISIBLE);
            if (selectPositionMiddle == 0) {
                selectPositionFloat = 0;
                setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
                selectPositionMiddle = -1;
            } else if (1 == selectPositionMiddle) {
                selectPositionFloat = 1;
                setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
                selectPositionMiddle = -1;
            } else if (2 == selectPositionMiddle) {
                selectPositionFloat = 2;
                setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
                selectPositionMiddle = -1;
            }

        } else {
            // Back among the headers the handoff reverses: a live floating index moves to
            // selectPositionMiddle, the middle strip is restyled, and the float index becomes -1.
            floatLayout.setVisibility(View.GONE);
            if (selectPositionFloat == 0) {
                selectPositionMiddle = 0;
                setTableSelectUi(middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
                selectPositionFloat = -1;
            } else if (1 == selectPositionFloat) {
                selectPositionMiddle = 1;
                setTableSelectUi(middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
                selectPositionFloat = -1;
            } else if (2 == selectPositionFloat) {
                selectPositionMiddle = 2;
                setTableSelectUi(middleVholder.numberMiddleTv, middleVholder.numberMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView);
                selectPositionFloat = -1;
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Paging starts only when scrolling has stopped near the end, and it follows
        // selectPositionFloat, which is live only while the floating strip is showing.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && mLastItemVisible) {
            removeFooter(listView, vFooterHolder);
            if (0 == selectPositionFloat) {//足彩
                // The counter is advanced before the check: with totalPageBet 3 and curPageBet 3,
                // it becomes 4, no request runs and the footer shows its end state.
                curPageBet++;
                if (curPageBet <= totalPageBet) {
                    setFootProgressVisible(true, listView, vFooterHolder);
                    loadBettingDatas(true);
                } else {
                    setFootProgressVisible(false, listView, vFooterHolder);

                }
            }
            else if (1 == selectPositionFloat) {//亚盘
                // Same pattern for the Asian-handicap list, where a failed load rolls curPageAsia
                // back.
                curPageAsia++;
                if (curPageAsia <= totalPageAsia) {
                    setFootProgressVisible(true, listView, vFooterHolder);
                    loadAsiaDatas(true);
                } else {
                    setFootProgressVisible(false, listView, vFooterHolder);
                }
            }
            else if (2 == selectPositionFloat) {//数字彩
                // Same pattern for the numbers list, where a failed load rolls curPageNum back.
                curPageNum++;
                if (curPageNum <= totalPageNum) {
                    setFootProgressVisible(true, listView, vFooterHolder);
                    loadNumbersDatas(true);
                } else {
                    setFootProgressVisible(false, listView, vFooterHolder);
                }
            }

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-scroll runs only while the fragment is resumed; onResume restarts it.
        vholder.autoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        vholder.autoScrollViewPager.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any wait dialog still showing when the fragment stops.
        closeLogoWaitDialog();
    }

    @Override
    public void onUserInfochanged() {
        // A user change can change the followed experts, so the grid is reloaded for the current
        // session user.
        loadCustomizeFourDatas();//我的专家
    }

    @Subscribe
    public void onEventMainThread(String value) {
        if ("focusExpertBet".equals(value)) {
            loadCustomizeFourDatas();
        }else if ("focusExpertNum".equals(value)) {
            loadCustomizeFourDatas();
        }
        if (View.GONE == floatLayout.getVisibility()) {
            if ("selectBetting".equals(value)) {
                selectPositionMiddle = 0;
                setTableSelectUi(middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(bettingAdapter);
                bettingAdapter.notifyDataSetChanged();
            } else if ("selectAsia".equals(value)) {
                selectPositionMiddle = 1;
                setTableSelectUi(middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.numberMiddleTv, middleVholder.numberMiddleView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(asiaAdapter);
                asiaAdapter.notifyDataSetChanged();
            } else if ("selectNumber".equals(value)) {
                selectPositionMiddle = 2;
                setTableSelectUi(middleVholder.numberMiddleTv, middleVholder.numberMiddleView, middleVholder.bettingMiddleTv, middleVholder.bettingMiddleView, middleVholder.asiaMiddleTv, middleVholder.asiaMiddleView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numbersAdapter);
                numbersAdapter.notifyDataSetChanged();
            }
        } else {
            if ("selectBetting".equals(value)) {
                selectPositionFloat = 0;
                setTableSelectUi(bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView, numberFloatTv, numberFloatView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(bettingAdapter);
                bettingAdapter.notifyDataSetChanged();
                // Scrolling to position 2 keeps the floating strip on screen after the adapter
                // swap, as in the floating tab clicks.
                listView.setSelection(2);
            } else if ("selectAsia".equals(value)) {
                selectPositionFloat = 1;
                setTableSelectUi(asiaFloatTv, asiaFloatView, bettingFloatTv, bettingFloatView, numberFloatTv, numberFloatView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(asiaAdapter);
                asiaAdapter.notifyDataSetChanged();
                listView.setSelection(2);
            } else if ("selectNumber".equals(value)) {
                selectPositionFloat = 2;
                setTableSelectUi(numberFloatTv, numberFloatView, bettingFloatTv, bettingFloatView, asiaFloatTv, asiaFloatView);
                removeFooter(listView, vFooterHolder);
                listView.setAdapter(numbersAdapter);
                numbersAdapter.notifyDataSetChanged();
                listView.setSelection(2);
            }
        }
        if ("selectBetting".equals(value) || "selectAsia".equals(value) || "selectNumber".equals(value)) {
            // Picks the adapter that matches the select event, so the empty-state view reflects
            // the list just installed.
            int count = "selectBetting".equals(value) ? bettingAdapter.getCount() : "selectAsia".equals(value) ? asiaAdapter.getCount() : numbersAdapter.getCount();
            nullLayout.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events arrive for the whole
        // life of the fragment instance, including while its views are off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取我的专家
     */
    private void loadCustomizeFourDatas() {
        // Sends an empty user name when there is no session user or the experts name is empty; on
        // success the grid is cleared and refilled with at most the first four entries, so six
        // results show four and zero results leave the grid empty.
        Map<String, Object> map = new HashMap<String, Object>();
        String userName = "";
        if (UserSession.getUserInfo(activity) != null && !TextUtils.isEmpty(UserSession.getUserInfo(activity).getExpertsname())) {
            userName = UserSession.getUserInfo(activity).getExpertsname();
        }
        map.put("userName", userName);
        map.put("type", "1");
        mApiUtils.request("zjtjIndexService,getMyExperts", map, new ApiCallback<SpecialistCustomizeFourBean>() {
            @Override
            public void onFailed() {
            }

            @Override
            public void onSuccess(SpecialistCustomizeFourBean model) {
                if ("0000".equals(model.getResultCode())) {
                    headGridDatas.clear();
                    for (int i = 0; i < model.getResult().size() && i < 4; i++) {
                        SpecialistCustomizeFour resultEntity = model.getResult().get(i);
                        headGridDatas.add(resultEntity);
                    }
                    headGridViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

}
