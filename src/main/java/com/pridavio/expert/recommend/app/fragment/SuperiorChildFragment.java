/*
 * Shows a paged, pull-to-refresh list of expert plans in one of three modes, chosen by the string
 * passed to newInstance. TYPE_BETTING and TYPE_ASIA fill a SchemeListAdapter, and TYPE_NUMBER
 * fills one of five NumbersListAdapter lists picked from a popup menu. Every list is requested
 * through mApiUtils with the same service name, the sort code in orderFlag and a per-list page
 * counter; page 1 replaces the list and later pages append to it. Sort-bar clicks, popup rows,
 * pull-to-refresh and reaching the end of the list each reset or advance the counter of the active
 * list and call its loader. The adapters wrap the same ArrayList objects that the loaders change,
 * so those lists must be changed in place and never reassigned.
 */
package com.pridavio.expert.recommend.app.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SchemeListAdapter;
import com.pridavio.expert.recommend.app.adapter.NumbersListAdapter;
import com.pridavio.expert.recommend.app.base.BaseFragment;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.util.FooterViews;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.pridavio.expert.recommend.app.model.SearchSpecialistScheme;
import com.pridavio.expert.recommend.app.model.SearchSpecialistSchemeOut;
import com.pridavio.expert.recommend.app.model.SpecialistNumbers;
import com.pridavio.expert.recommend.app.model.SpecialistNumbersOut;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements the scroll listener itself so that onScroll can record whether the list end is in
 * view and onScrollStateChanged can request the next page once scrolling stops.
 */
public class SuperiorChildFragment extends BaseFragment implements AbsListView.OnScrollListener {

    /**
     * lotteryType is compared against these three strings with equals. Any other value, including
     * null when no arguments were set, matches no branch: initData, filter, pull-to-refresh and
     * paging then do nothing, and an item click starts the detail screen with no extras.
     */
    public static final String TYPE_BETTING = "-201";
    public static final String TYPE_ASIA = "202";
    public static final String TYPE_NUMBER = "2";

    /**
     * Sort-bar layouts; each one is wired to clickListener in setListener, which tells them apart
     * by view id.
     */
    private LinearLayout allLayout;
    /**
     * Empty-state layout. Each loader shows it and hides mPtrFrameLayout when its list is empty
     * after a "0000" reply, and does the reverse otherwise.
     */
    private LinearLayout superiorNothingImg;
    private LinearLayout comprehensiveLayout;
    private LinearLayout priceLayout;
    private LinearLayout starLayout;
    private LinearLayout hitLayout;
    private ImageView allIv;
    private ImageView priceIv;
    /**
     * Anchor under which the lottery popup drops down.
     */
    private ImageView popLineIv;
    private TextView allTv;
    private TextView comprehensiveTv;
    private TextView priceTv;
    private TextView starTv;
    private TextView hitTv;
    /**
     * Pull-to-refresh container around listView. Every loader ends its refresh animation on
     * failure and on every reply, including replies it ignores.
     */
    private PtrFrameLayout mPtrFrameLayout;

    /**
     * Read by filter, pull-to-refresh, paging and item clicks only after flagNumAllUp or
     * flagNumAllDown is true. Before any popup choice it is false even though the all-lotteries
     * list is active, and the flag checks cover that case.
     */
    public boolean isAllSelected() {
        return allSelected;
    }

    /**
     * Price-sort direction, flipped after each price click uses it. Because it starts false, the
     * first price click sends orderFlag "2" and the second sends "1".
     */
    private boolean isRise = false;
    private ListView listView;
    /**
     * Written by onScroll on every scroll callback and read by onScrollStateChanged to decide
     * whether to request another page.
     */
    private boolean mLastItemVisible;

    /**
     * bettingAdapter wraps bettingDatas and asiaAdapter wraps asiaDatas. initData attaches only
     * the one that matches lotteryType to listView.
     */
    private SchemeListAdapter bettingAdapter;
    private SchemeListAdapter asiaAdapter;

    /**
     * These list objects are handed to the adapters in initView, so the loaders clear them and
     * addAll into them. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<SearchSpecialistScheme> bettingDatas = new ArrayList<>();
    private ArrayList<SearchSpecialistScheme> asiaDatas = new ArrayList<>();

    /**
     * Page number of the latest request for each scheme list, starting at 1. Sort clicks and
     * pull-to-refresh reset it to 1, reaching the list end raises it by one, and a failed request
     * for a page above 1 lowers it again.
     */
    private int curPageBet = 1;
    private int curPageAsia = 1;
    /**
     * Total page count from the last "0000" reply with a non-empty list, and 0 until then. A
     * scroll to the end before data arrives therefore raises the page to 2, fails the page <=
     * total test and only removes the footer.
     */
    private int totalPageBet;
    private int totalPageAsia;
    /**
     * Bundle key under which newInstance stores the mode string and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    /**
     * Copied from the arguments in onCreate and not changed anywhere else. It decides which
     * loaders, adapters and page counters every handler uses.
     */
    private String lotteryType;
    /**
     * Rows of the popup, looked up in initPopupwindow; each row routes into clickListener.
     */
    private LinearLayout numberAllLayout;
    private LinearLayout numberDoubleLayout;
    private LinearLayout numberBigLayout;
    private LinearLayout number3DLayout;
    private LinearLayout numberArrange3Layout;

    private TextView numberAllTv;
    private TextView numberDoubleTv;
    private TextView numberBigTv;
    private TextView number3DTv;
    private TextView numberArrange3Tv;

    private ImageView numberAllIv;
    private ImageView numberDoubleIv;
    private ImageView numberBigIv;
    private ImageView number3DIv;
    private ImageView numberArrange3Iv;
    /**
     * Built once from initView through initPopupwindow and reused for every open. Its five rows
     * share clickListener with the sort bar.
     */
    private PopupWindow popupWindowCondition;
    /**
     * Transparent area of the popup layout; a tap on it dismisses the popup.
     */
    private TextView ll_bg_transparent;


    /**
     * One adapter per popup choice. Choosing a row swaps listView to that adapter, so each lottery
     * list keeps its own rows and page counter.
     */
    private NumbersListAdapter numAllAdapter;
    private NumbersListAdapter numDoubleAdapter;
    private NumbersListAdapter numBigAdapter;
    private NumbersListAdapter num3DAdapter;
    private NumbersListAdapter numArrange3Adapter;
    private ArrayList<SpecialistNumbers> numAllDatas = new ArrayList<>();
    private ArrayList<SpecialistNumbers> numDoubleDatas = new ArrayList<>();
    private ArrayList<SpecialistNumbers> numBigDatas = new ArrayList<>();
    private ArrayList<SpecialistNumbers> num3DDatas = new ArrayList<>();
    private ArrayList<SpecialistNumbers> numArrange3Datas = new ArrayList<>();

    /**
     * Page counters for the five number lists, following the same rules as curPageBet. filter
     * resets all five at once, while a popup choice or pull-to-refresh resets only the active one.
     */
    private int curPageAll = 1;
    private int curPageDou = 1;
    private int curPageBig = 1;
    private int curPage3D = 1;
    private int curPageArr = 1;
    /**
     * Totals for the five number lists, set only from "0000" replies with a non-empty list. Each
     * starts at 0, which blocks paging for that list until its first such reply.
     */
    private int totalPageAll;
    private int totalPageDou;
    private int totalPageBig;
    private int totalPage3D;
    private int totalPageArr;

    /**
     * Each popup row click sets exactly one of these five to true and the rest to false; all five
     * start false. They decide the active list only once flagNumAllUp or flagNumAllDown is true.
     */
    private boolean allSelected = false;
    private boolean doubleSelected = false;
    private boolean bigSelected = false;
    private boolean num3DSelected = false;
    private boolean arrangeSelected = false;
    /**
     * Both flags start false. Every popup row click sets both to true, and nothing clears them.
     * While false, filter, paging and item clicks (flagNumAllUp) and pull-to-refresh
     * (flagNumAllDown) use the all-lotteries list without consulting the selection flags, which
     * are all false at that point.
     */
    private boolean flagNumAllUp = false;
    private boolean flagNumAllDown = false;
    /**
     * Loading footer. It is shown while a further page is requested, removed by each sort click,
     * popup choice and refresh, and removed when no page is left.
     */
    private FooterViews.FooterHolder vFooterHolder;
    /**
     * Sort code sent with every request. It starts at "0" and only sort-bar clicks change it;
     * popup choices leave it alone, so a newly chosen lottery list loads in the current order.
     */
    private String orderFlag = "0";

    /**
     * Starts true so the first loadBettingDatas call opens the wait dialog. The first failure or
     * the first "0000" reply turns it off for good.
     */
    private boolean isShowWaitDialog = true;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment SuperiorChildFragment.
     */
    public static SuperiorChildFragment newInstance(String param) {
        // The value is read back into lotteryType in onCreate. Anything other than the three TYPE_
        // constants leaves the list empty.
        SuperiorChildFragment fragment = new SuperiorChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 排序的点击 事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Index of the popup row to highlight, derived from the label currently shown in
            // allTv. For example, after picking the 3D row allTv reads "3D", so check becomes 3
            // and setSelectPop(3) marks that row. A label that matches nothing leaves check at 0.
            int check = 0;
            int id = v.getId();
            // Lottery selector. It highlights its own label with an up arrow, greys the four sort
            // labels, marks the current row and opens the popup. It does not touch orderFlag, so
            // the next load keeps the earlier sort even though no sort label is highlighted.
            if (id == R.id.superior_child_title_all_layout) {

                setSelectTvColor(0, true, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");

                // allTv is set only by the popup branches below, so its text always names the last
                // chosen row, or the layout default before any choice.
                String sall = allTv.getText().toString();
                if ("全部".equals(sall)) {
                    check = 0;
                } else if ("双色球".equals(sall)) {
                    check = 1;
                } else if ("大乐透".equals(sall)) {
                    check = 2;
                } else if ("3D".equals(sall)) {
                    check = 3;
                } else if ("排列三".equals(sall)) {
                    check = 4;
                }
                setSelectPop(check);
                // initView builds the popup, so the else branch only runs if that did not happen.
                // In that case it builds the popup before showing it.
                if (popupWindowCondition != null) {
                    //分割线文件作为锚点显示
                    popupWindowCondition.showAsDropDown(popLineIv);
                } else {
                    initPopupwindow();
                    //分割线文件作为锚点显示
                    popupWindowCondition.showAsDropDown(popLineIv);
                }

            } else if (id == R.id.superior_child_title_comprehensive_layout) {
                // Comprehensive sort. Removing the footer first keeps a stale loading row off the
                // list while filter reloads page 1.
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, true, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");

                removeFooter(listView, vFooterHolder);
                orderFlag = "0";

                filter();

            } else if (id == R.id.superior_child_title_price_layout) {

                // Direction trace: with isRise false the click sends orderFlag "2" and shows the
                // drop icon (setSelectTvColor key "1"). isRise then becomes true, so the next
                // click sends "1" and shows the rise icon (key "0").
                if (isRise) {
                    orderFlag = "1";
                    setSelectTvColor(2, true, "0");

                } else {
                    orderFlag = "2";
                    setSelectTvColor(2, true, "1");
                }
                // The toggle is kept across other sort clicks, so returning to price continues
                // from the last direction instead of restarting.
                isRise = !isRise;

                // The price label is left out of this reset because it was just highlighted with
                // its arrow above.
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, false, "");

                // The footer goes before the reload so the page-1 reply does not appear under an
                // old loading row.
                removeFooter(listView, vFooterHolder);
                filter();
            } else if (id == R.id.superior_child_title_star_layout) {
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, true, "");
                setSelectTvColor(4, false, "");

                removeFooter(listView, vFooterHolder);
                // Star sort follows the same steps as comprehensive, with code "3".
                orderFlag = "3";

                filter();

            } else if (id == R.id.superior_child_title_hit_layout) {
                setSelectTvColor(0, false, "");
                setSelectTvColor(1, false, "");
                setSelectTvColor(2, false, "");
                setSelectTvColor(3, false, "");
                setSelectTvColor(4, true, "");

                removeFooter(listView, vFooterHolder);
                // Hit sort follows the same steps as comprehensive, with code "4".
                orderFlag = "4";

                filter();

            } else if (id == R.id.superior_number_all) {

                // All-lotteries row. The adapter is swapped and the counter reset before the load,
                // so the page-1 reply clears and refills the list now shown. Until that reply
                // arrives, rows from this list's previous load stay visible.
                removeFooter(listView, vFooterHolder);
                //全部advice
                listView.setAdapter(numAllAdapter);
                curPageAll = 1;
                loadNumAllDatas();
                // Changing the label here is what later lets the selector click derive check from
                // allTv.
                allTv.setText("全部");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
                // Setting both flags to true makes filter, paging, refresh and item clicks follow
                // the selection flags from now on, instead of the all-lotteries default.
                setAllSelected(true);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;

            } else if (id == R.id.superior_number_double) {
                // Same steps as the all-lotteries row, for numDoubleDatas and curPageDou.
                removeFooter(listView, vFooterHolder);
                //双色球
                listView.setAdapter(numDoubleAdapter);
                curPageDou = 1;
                loadNumDoubleDatas();
                allTv.setText("双色球");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
                setAllSelected(false);
                setDoubleSelected(true);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;

            } else if (id == R.id.superior_number_big) {
                // Same steps as the all-lotteries row, for numBigDatas and curPageBig.
                removeFooter(listView, vFooterHolder);
                //大乐透
                listView.setAdapter(numBigAdapter);
                curPageBig = 1;
                loadNumBigDatas();
                allTv.setText("大乐透");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(true);
                setNum3DSelected(false);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;

            } else if (id == R.id.superior_number_3D) {
                // Same steps as the all-lotteries row, for num3DDatas and curPage3D.
                removeFooter(listView, vFooterHolder);
                //3D
                listView.setAdapter(num3DAdapter);
                curPage3D = 1;
                loadNum3DDatas();
                allTv.setText("3D");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(true);
                setArrangeSelected(false);
                flagNumAllDown = true;
                flagNumAllUp = true;

            } else if (id == R.id.superior_number_Arrange3) {
                // Same steps as the all-lotteries row, for numArrange3Datas and curPageArr.
                removeFooter(listView, vFooterHolder);
                //排列三
                listView.setAdapter(numArrange3Adapter);
                curPageArr = 1;
                loadNumArrange3Datas();
                allTv.setText("排列三");
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
                setAllSelected(false);
                setDoubleSelected(false);
                setBigSelected(false);
                setNum3DSelected(false);
                setArrangeSelected(true);
                flagNumAllDown = true;
                flagNumAllUp = true;
            }
        }
    };

    /**
     * 筛选排序
     */
    private void filter() {
        // Reloads page 1 of the active list with the current orderFlag. The scheme modes reset
        // only their own counter.
        if (TYPE_BETTING.equals(lotteryType)) {
            curPageBet = 1;
            loadBettingDatas();
        } else if (TYPE_ASIA.equals(lotteryType)) {
            curPageAsia = 1;
            loadAsiaDatas();
        } else if (TYPE_NUMBER.equals(lotteryType)) {
            // All five counters are reset, but only the active list is reloaded. Each of the
            // others already restarts from page 1 when its popup row is chosen.
            curPageAll = curPageDou = curPageBig = curPage3D = curPageArr = 1;
            // Before any popup choice the all-lotteries list is the one shown, so it is reloaded
            // without checking the selection flags.
            if (!flagNumAllUp) {
                loadNumAllDatas();
            } else {
                if (isAllSelected()) {
                    loadNumAllDatas();
                } else if (isDoubleSelected()) {
                    loadNumDoubleDatas();
                } else if (isBigSelected()) {
                    loadNumBigDatas();
                } else if (isNum3DSelected()) {
                    loadNum3DDatas();
                } else if (isArrangeSelected()) {
                    loadNumArrange3Datas();
                }
            }

        }
    }

    /**
     * 初始化popWindow
     */
    private void initPopupwindow() {

        // Inflated with a null parent because the view belongs to the PopupWindow created below,
        // not to the fragment's layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.superior_number_all_select_layout, null);
        numberAllLayout = (LinearLayout) view.findViewById(R.id.superior_number_all);
        numberDoubleLayout = (LinearLayout) view.findViewById(R.id.superior_number_double);
        numberBigLayout = (LinearLayout) view.findViewById(R.id.superior_number_big);
        number3DLayout = (LinearLayout) view.findViewById(R.id.superior_number_3D);
        numberArrange3Layout = (LinearLayout) view.findViewById(R.id.superior_number_Arrange3);
        ll_bg_transparent = (TextView) view.findViewById(R.id.superior_number_bg_transparent);

        numberAllTv = (TextView) view.findViewById(R.id.superior_number_tv_all);
        numberDoubleTv = (TextView) view.findViewById(R.id.superior_number_tv_double);
        numberBigTv = (TextView) view.findViewById(R.id.superior_number_tv_big);
        number3DTv = (TextView) view.findViewById(R.id.superior_number_tv_3D);
        numberArrange3Tv = (TextView) view.findViewById(R.id.superior_number_tv_Arrange3);

        numberAllIv = (ImageView) view.findViewById(R.id.superior_number_iv_all);
        numberDoubleIv = (ImageView) view.findViewById(R.id.superior_number_iv_double);
        numberBigIv = (ImageView) view.findViewById(R.id.superior_number_iv_big);
        number3DIv = (ImageView) view.findViewById(R.id.superior_number_iv_3D);
        numberArrange3Iv = (ImageView) view.findViewById(R.id.superior_number_iv_Arrange3);

        //点击透明背景关闭弹窗
        ll_bg_transparent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps a tap safe if the popup field was never assigned.
                if (popupWindowCondition != null) {
                    popupWindowCondition.dismiss();
                }
            }
        });

        // Popup rows route into clickListener, whose superior_number_* branches switch the list.
        numberAllLayout.setOnClickListener(clickListener);
        numberDoubleLayout.setOnClickListener(clickListener);
        numberBigLayout.setOnClickListener(clickListener);
        number3DLayout.setOnClickListener(clickListener);
        numberArrange3Layout.setOnClickListener(clickListener);

        //创建筛选popWindow
        popupWindowCondition = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //需要设置一下此参数，点击外边可消失
        popupWindowCondition.setBackgroundDrawable(new BitmapDrawable());
        //添加pop窗口关闭事件
        popupWindowCondition.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether by a row, the background or an outside touch, restores
                // the down arrow that the selector click replaced with an up arrow.
                allIv.setImageResource(R.drawable.icon_arrows_blue_down);
            }
        });
    }

    /**
     * 加载足彩数据
     */
    private void loadAsiaDatas() {
        // Unlike loadBettingDatas, this never opens the wait dialog, though it does close it.
        Map<String, Object> params = new HashMap<>();
        // userName is the session's expert name, or "" when there is no user info or the name is
        // empty.
        if (UserSession.getUserInfo(getActivity()) == null || TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
            params.put("userName", "");
        } else {
            params.put("userName", UserSession.getUserInfo(getActivity()).getExpertsname());
        }
        params.put("expertClassCode", "001");
        params.put("lotteyClassCode", lotteryType);
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageAsia);
        // page records which page this request asked for, so the callbacks can tell whether
        // curPageAsia moved while the request was in flight.
        final int page = curPageAsia;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SearchSpecialistSchemeOut>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
                // Undoes only the increment made for this request. If a refresh has since reset
                // curPageAsia to 1, page no longer equals it and the counter is left alone.
                // Example: a scroll raises the counter to 3, the request fails, and the counter
                // returns to 2 so the next scroll retries page 3.
                if (page > 1 && page == curPageAsia) {
                    curPageAsia--;
                }
            }

            @Override
            public void onSuccess(SearchSpecialistSchemeOut searchSpecialistSchemeOut) {
                // page <= curPageAsia drops stale replies. If page 3 was in flight when a refresh
                // reset the counter to 1, the page-3 reply (3 > 1) is ignored and only the page-1
                // reply repaints. A reply with a code other than "0000" changes no data but still
                // ends the dialog and the refresh below.
                if ("0000".equals(searchSpecialistSchemeOut.getResultCode()) && page <= curPageAsia) {
                    // Page 1 replaces the list and later pages append to it; either way it is the
                    // same list object the adapter wraps.
                    if (page == 1 && !asiaDatas.isEmpty()) {
                        asiaDatas.clear();
                    }
                    asiaDatas.addAll(searchSpecialistSchemeOut.getResult().getData());
                    // Emptiness is checked on the whole list after appending, so an empty later
                    // page leaves the existing rows on screen. The empty view appears only when
                    // page 1 brings nothing.
                    if (asiaDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        // The total is taken only from non-empty results; an empty result keeps
                        // the earlier total.
                        totalPageAsia = searchSpecialistSchemeOut.getResult().getPageInfo().getTotalPage();
                        asiaAdapter.notifyDataSetChanged();
                    }
                }
                // These run for every reply, including ignored or failed-code ones, so the spinner
                // and refresh header never stay up.
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载竞彩数据
     */
    private void loadBettingDatas() {
        //竞彩第一次请求需要进度弹窗 并下拉不需要
        if (isShowWaitDialog) {
            // Once isShowWaitDialog is false, later sort changes, refreshes and page loads run
            // without the dialog.
            startLogoWaitDialog();
        }

        Map<String, Object> params = new HashMap<>();
        if (UserSession.getUserInfo(getActivity()) == null || TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
            params.put("userName", "");
        } else {
            params.put("userName", UserSession.getUserInfo(getActivity()).getExpertsname());
        }
        // Same request as loadAsiaDatas, differing only in counter and list; lotteryType is sent
        // as the class code in both.
        params.put("expertClassCode", "001");
        params.put("lotteyClassCode", lotteryType);
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageBet);
        final int page = curPageBet;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SearchSpecialistSchemeOut>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                // A failed first load also turns the dialog off, so a retry by pull-to-refresh
                // runs without it.
                isShowWaitDialog = false;
                // Same rollback rule as loadAsiaDatas, applied to curPageBet.
                if (page > 1 && page == curPageBet) {
                    curPageBet--;
                }
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onSuccess(SearchSpecialistSchemeOut searchSpecialistSchemeOut) {

                // Same staleness rule as loadAsiaDatas: a reply for a page above the current
                // counter is dropped.
                if ("0000".equals(searchSpecialistSchemeOut.getResultCode()) && page <= curPageBet) {
                    if (page == 1 && !bettingDatas.isEmpty()) {
                        bettingDatas.clear();
                    }
                    bettingDatas.addAll(searchSpecialistSchemeOut.getResult().getData());

                    if (bettingDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPageBet = searchSpecialistSchemeOut.getResult().getPageInfo().getTotalPage();
                        bettingAdapter.notifyDataSetChanged();
                    }
                    // The flag is cleared only on a "0000" reply. A reply with another code leaves
                    // it true, so the next load shows the dialog again.
                    isShowWaitDialog = false;
                }

                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * 加载3D列表
     */
    private void loadNum3DDatas() {
        // The number loaders send no userName and a fixed class code per list. Apart from the
        // codes, the list and the counter, all five work the same way.
        Map<String, Object> params = new HashMap<>();

        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "002");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPage3D);
        final int page = curPage3D;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SpecialistNumbersOut>() {
            @Override
            public void onFailed() {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (page > 1 && page == curPage3D) {
                    curPage3D--;
                }
            }

            @Override
            public void onSuccess(SpecialistNumbersOut specialistNumbersOut) {
                // Here refreshComplete and closeLogoWaitDialog run before the result check, so
                // they happen for every reply, including stale or failed-code ones.
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if ("0000".equals(specialistNumbersOut.getResultCode()) && page <= curPage3D) {
                    if (page == 1 && !num3DDatas.isEmpty()) {
                        num3DDatas.clear();
                    }
                    // num3DDatas is the list num3DAdapter wraps, so addAll plus
                    // notifyDataSetChanged is enough to repaint.
                    num3DDatas.addAll(specialistNumbersOut.getResult().getData());
                    if (num3DDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPage3D = specialistNumbersOut.getResult().getPageInfo().getTotalPage();
                        num3DAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 加载全部数据列表
     */
    private void loadNumAllDatas() {
        // The all-lotteries loader sends an empty lotteyClassCode, unlike the other four number
        // loaders. Item clicks pass on each row's own LOTTEY_CLASS_CODE instead.
        Map<String, Object> params = new HashMap<>();

        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageAll);
        final int page = curPageAll;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SpecialistNumbersOut>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
                // Same rollback rule as loadAsiaDatas, applied to curPageAll.
                if (page > 1 && page == curPageAll) {
                    curPageAll--;
                }
            }

            @Override
            public void onSuccess(SpecialistNumbersOut specialistNumbersOut) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                // Same staleness rule as the other loaders: the reply is applied only if
                // curPageAll has not dropped below page.
                if ("0000".equals(specialistNumbersOut.getResultCode()) && page <= curPageAll) {
                    if (page == 1 && !numAllDatas.isEmpty()) {
                        numAllDatas.clear();
                    }
                    numAllDatas.addAll(specialistNumbersOut.getResult().getData());
                    if (numAllDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPageAll = specialistNumbersOut.getResult().getPageInfo().getTotalPage();
                        numAllAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 加载排列三数据列表
     */
    private void loadNumArrange3Datas() {
        // Same flow as loadNum3DDatas, for numArrange3Datas and curPageArr.
        Map<String, Object> params = new HashMap<>();

        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "108");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageArr);
        final int page = curPageArr;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SpecialistNumbersOut>() {
            @Override
            public void onFailed() {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (page > 1 && page == curPageArr) {
                    curPageArr--;
                }
            }

            @Override
            public void onSuccess(SpecialistNumbersOut specialistNumbersOut) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if ("0000".equals(specialistNumbersOut.getResultCode()) && page <= curPageArr) {
                    if (page == 1 && !numArrange3Datas.isEmpty()) {
                        numArrange3Datas.clear();
                    }
                    numArrange3Datas.addAll(specialistNumbersOut.getResult().getData());
                    if (numArrange3Datas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPageArr = specialistNumbersOut.getResult().getPageInfo().getTotalPage();
                        numArrange3Adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 加载大乐透数据列表
     */
    private void loadNumBigDatas() {
        // Same flow as loadNum3DDatas, for numBigDatas and curPageBig.
        Map<String, Object> params = new HashMap<>();

        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "113");
        params.put("orderFlag", orderFlag);
        params.put("curPage", curPageBig);
        final int page = curPageBig;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SpecialistNumbersOut>() {
            @Override
            public void onFailed() {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if (page > 1 && page == curPageBig) {
                    curPageBig--;
                }
            }

            @Override
            public void onSuccess(SpecialistNumbersOut specialistNumbersOut) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if ("0000".equals(specialistNumbersOut.getResultCode()) && page <= curPageBig) {
                    if (page == 1 && !numBigDatas.isEmpty()) {
                        numBigDatas.clear();
                    }
                    numBigDatas.addAll(specialistNumbersOut.getResult().getData());
                    if (numBigDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPageBig = specialistNumbersOut.getResult().getPageInfo().getTotalPage();
                        numBigAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 加载双色球数据列表
     */
    private void loadNumDoubleDatas() {
        // Same flow as loadNum3DDatas, for numDoubleDatas and curPageDou.
        Map<String, Object> params = new HashMap<>();

        params.put("expertClassCode", "002");
        params.put("lotteyClassCode", "001");
        params.put("orderFlag", orderFlag);//0综合 1/2价格 3星级 4命中率
        params.put("curPage", curPageDou);
        final int page = curPageDou;
        params.put("pageSize", 20);
        params.put("levelType", "1");

        mApiUtils.request("zjtjIndexService,getMasterPlanList", params, new ApiCallback<SpecialistNumbersOut>() {
            @Override
            public void onFailed() {
                closeLogoWaitDialog();
                mPtrFrameLayout.refreshComplete();
                if (page > 1 && page == curPageDou) {
                    curPageDou--;
                }
            }

            @Override
            public void onSuccess(SpecialistNumbersOut specialistNumbersOut) {
                mPtrFrameLayout.refreshComplete();
                closeLogoWaitDialog();
                if ("0000".equals(specialistNumbersOut.getResultCode()) && page <= curPageDou) {
                    if (page == 1 && !numDoubleDatas.isEmpty()) {
                        numDoubleDatas.clear();
                    }
                    numDoubleDatas.addAll(specialistNumbersOut.getResult().getData());
                    if (numDoubleDatas.isEmpty()) {
                        //展示空
                        superiorNothingImg.setVisibility(View.VISIBLE);
                        mPtrFrameLayout.setVisibility(View.GONE);
                    } else {
                        //展示
                        superiorNothingImg.setVisibility(View.GONE);
                        mPtrFrameLayout.setVisibility(View.VISIBLE);
                        totalPageDou = specialistNumbersOut.getResult().getPageInfo().getTotalPage();
                        numDoubleAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, lotteryType stays null and no mode branch matches.
        if (getArguments() != null) {
            lotteryType = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View setContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_superior_child, container, false);
        // vFooterHolder is created here because initView passes it to setFootVisible.
        vFooterHolder = new FooterViews.FooterHolder(inflater);
        return view;
    }

    @Override
    protected void initView(View view) {
        allLayout = (LinearLayout) view.findViewById(R.id.superior_child_title_all_layout);
        comprehensiveLayout = (LinearLayout) view.findViewById(R.id.superior_child_title_comprehensive_layout);
        priceLayout = (LinearLayout) view.findViewById(R.id.superior_child_title_price_layout);
        starLayout = (LinearLayout) view.findViewById(R.id.superior_child_title_star_layout);
        hitLayout = (LinearLayout) view.findViewById(R.id.superior_child_title_hit_layout);
        popLineIv = (ImageView) view.findViewById(R.id.superior_child_pop_line);

        allIv = (ImageView) view.findViewById(R.id.superior_child_title_all_iv);
        priceIv = (ImageView) view.findViewById(R.id.superior_child_title_price_iv);

        allTv = (TextView) view.findViewById(R.id.superior_child_title_all_tv);
        comprehensiveTv = (TextView) view.findViewById(R.id.superior_child_title_comprehensive_tv);
        priceTv = (TextView) view.findViewById(R.id.superior_child_title_price_tv);
        starTv = (TextView) view.findViewById(R.id.superior_child_title_star_tv);
        hitTv = (TextView) view.findViewById(R.id.superior_child_title_hit_tv);
        superiorNothingImg = (LinearLayout) view.findViewById(R.id.empty_scheme_layout);
        // The single list view. It switches between the seven adapters by setAdapter rather than
        // by separate lists.
        listView = (ListView) view.findViewById(R.id.superior_listView);
        //实例化adapter
        bettingAdapter = new SchemeListAdapter(activity, bettingDatas);
        asiaAdapter = new SchemeListAdapter(activity, asiaDatas);
        // The footer starts hidden until a further page is requested.
        setFootVisible(listView, vFooterHolder, false);

        numAllAdapter = new NumbersListAdapter(activity, numAllDatas);
        numDoubleAdapter = new NumbersListAdapter(activity, numDoubleDatas);
        numBigAdapter = new NumbersListAdapter(activity, numBigDatas);
        num3DAdapter = new NumbersListAdapter(activity, num3DDatas);
        numArrange3Adapter = new NumbersListAdapter(activity, numArrange3Datas);

        mPtrFrameLayout = (PtrFrameLayout) view.findViewById(R.id.fragment_superior_ptrFrameLayout);
        setPtrFrame(mPtrFrameLayout);
        // The popup is built up front so the selector click can show it directly.
        initPopupwindow();
    }

    @Override
    protected void initData() {
        // The scheme modes hide the lottery selector and highlight the comprehensive label to
        // match orderFlag "0".
        if (TYPE_BETTING.equals(lotteryType)) {
            allLayout.setVisibility(View.GONE);
            setSelectTvColor(1, true, "");
            listView.setAdapter(bettingAdapter);
            loadBettingDatas();
        } else if (TYPE_ASIA.equals(lotteryType)) {
            allLayout.setVisibility(View.GONE);
            setSelectTvColor(1, true, "");
            listView.setAdapter(asiaAdapter);
            loadAsiaDatas();
        } else if (TYPE_NUMBER.equals(lotteryType)) {
            // The number mode shows the selector and starts on the all-lotteries list.
            // flagNumAllUp is still false, so later actions use that list until a popup row is
            // picked.
            allLayout.setVisibility(View.VISIBLE);
            //全部advice
            listView.setAdapter(numAllAdapter);
            loadNumAllDatas();
        }
    }

    /**
     * 设置选中那个
     *
     * @param position
     */
    private void setSelectPop(int position) {
        // Highlights the chosen row with blue text and a visible image, and greys the rest.
        // Positions 0 to 4 map to the all, double, big, 3D and arrange rows; any other value
        // changes nothing. The row views exist only after initPopupwindow has run.
        switch (position) {
            case 0:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberAllIv.setVisibility(View.VISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 1:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberDoubleIv.setVisibility(View.VISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 2:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberBigIv.setVisibility(View.VISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 3:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                number3DIv.setVisibility(View.VISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberArrange3Iv.setVisibility(View.INVISIBLE);
                break;
            case 4:
                numberAllTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberAllIv.setVisibility(View.INVISIBLE);
                numberDoubleTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberDoubleIv.setVisibility(View.INVISIBLE);
                numberBigTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                numberBigIv.setVisibility(View.INVISIBLE);
                number3DTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                number3DIv.setVisibility(View.INVISIBLE);
                numberArrange3Tv.setTextColor(getResources().getColor(R.color.color_text_blue));
                numberArrange3Iv.setVisibility(View.VISIBLE);
                break;

        }

    }

    @Override
    protected void setListener() {
        // The five sort-bar layouts share clickListener, which tells them apart by view id.
        allLayout.setOnClickListener(clickListener);
        comprehensiveLayout.setOnClickListener(clickListener);
        priceLayout.setOnClickListener(clickListener);
        starLayout.setOnClickListener(clickListener);
        hitLayout.setOnClickListener(clickListener);
        listView.setOnScrollListener(this);

        // Pull-to-refresh reloads page 1 of the active list and keeps orderFlag. Unlike filter, it
        // resets only the counter of the list it reloads.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The footer is removed first so the refreshed page-1 list does not end in a
                // loading row.
                removeFooter(listView, vFooterHolder);
                //下拉刷新时，检测当前请求数据类型并从并请求列表第一页，更新列表数据
                if (TYPE_BETTING.equals(lotteryType)) {
                    curPageBet = 1;
                    loadBettingDatas();
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    curPageAsia = 1;
                    loadAsiaDatas();
                } else if (TYPE_NUMBER.equals(lotteryType)) {
                    // flagNumAllDown decides the list here. It is always set together with
                    // flagNumAllUp, so this follows the same rule as filter.
                    if (!flagNumAllDown) {
                        curPageAll = 1;
                        loadNumAllDatas();
                    } else {
                        if (isAllSelected()) {
                            curPageAll = 1;
                            loadNumAllDatas();
                        } else if (isDoubleSelected()) {
                            curPageDou = 1;
                            loadNumDoubleDatas();
                        } else if (isBigSelected()) {
                            curPageBig = 1;
                            loadNumBigDatas();
                        } else if (isNum3DSelected()) {
                            curPage3D = 1;
                            loadNum3DDatas();
                        } else if (isArrangeSelected()) {
                            curPageArr = 1;
                            loadNumArrange3Datas();
                        }
                    }

                }
            }
        });

        // position indexes the data list of the active mode, chosen with the same flag rules as
        // filter. The detail screen receives the row's order id and expert name, plus the class
        // codes and the session user name.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity.class);
                String userName;
                // Resolved the same way as in the loaders: "" when there is no user info or no
                // expert name.
                if (UserSession.getUserInfo(getActivity()) == null || TextUtils.isEmpty(UserSession.getUserInfo(getActivity()).getExpertsname())) {
                    userName = "";
                } else {
                    userName = UserSession.getUserInfo(getActivity()).getExpertsname();
                }

                // The scheme modes send fixed class codes equal to their TYPE_ constants, while
                // number rows supply their own lottery class code.
                if (TYPE_BETTING.equals(lotteryType)) {
                    intent.putExtra("orderId", bettingDatas.get(position).getER_AGINT_ORDER_ID());
                    intent.putExtra("expertsName", bettingDatas.get(position).getEXPERTS_NAME());
                    intent.putExtra("expertsClassCode", "001");//jingcai:001
                    intent.putExtra("loginUserName", userName);
                    intent.putExtra("lotteryClassCode", "-201");//jingcai:-201
                } else if (TYPE_ASIA.equals(lotteryType)) {
                    intent.putExtra("orderId", asiaDatas.get(position).getER_AGINT_ORDER_ID());
                    intent.putExtra("expertsName", asiaDatas.get(position).getEXPERTS_NAME());
                    intent.putExtra("expertsClassCode", "001");
                    intent.putExtra("loginUserName", userName);
                    intent.putExtra("lotteryClassCode", "202");
                } else if (TYPE_NUMBER.equals(lotteryType)) {
                    //根据加载列表种类的不同跳转 彩种
                    if (!flagNumAllUp) {
                        //全部
                        intent.putExtra("expertsName", numAllDatas.get(position).getEXPERTS_NAME());
                        intent.putExtra("orderId", numAllDatas.get(position).getER_AGINT_ORDER_ID());
                        intent.putExtra("lotteryClassCode", numAllDatas.get(position).getLOTTEY_CLASS_CODE());
                    } else {
                        if (isAllSelected()) {
                            //全部
                            intent.putExtra("expertsName", numAllDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numAllDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numAllDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isDoubleSelected()) {
                            //双色球
                            intent.putExtra("expertsName", numDoubleDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numDoubleDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numDoubleDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isBigSelected()) {
                            //大乐透
                            intent.putExtra("expertsName", numBigDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numBigDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numBigDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isNum3DSelected()) {
                            //3D
                            intent.putExtra("expertsName", num3DDatas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", num3DDatas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", num3DDatas.get(position).getLOTTEY_CLASS_CODE());
                        } else if (isArrangeSelected()) {
                            //排列三
                            intent.putExtra("expertsName", numArrange3Datas.get(position).getEXPERTS_NAME());
                            intent.putExtra("orderId", numArrange3Datas.get(position).getER_AGINT_ORDER_ID());
                            intent.putExtra("lotteryClassCode", numArrange3Datas.get(position).getLOTTEY_CLASS_CODE());
                        }
                    }
                    // These two extras apply to every number-list branch above.
                    intent.putExtra("expertsClassCode", "002");
                    intent.putExtra("loginUserName", userName);
                }
                if (null != intent) {
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True when the last or second-to-last item is visible. Example: with 20 items, first
        // visible 12 and 7 visible, 19 >= 19 gives true; with first visible 11 the sum is 18,
        // giving false. An empty list never counts.
        mLastItemVisible = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount - 1);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Paging starts only when scrolling stops with the end in view, so one fling asks for at
        // most one page. The counter is raised before the check; if it then exceeds the total, the
        // footer is removed instead of loading.
        if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible) {
            //加载更多,根据不同lotteryType 进行加载
            if (TYPE_BETTING.equals(lotteryType)) {
                // Example: with totalPageBet 3 and page 3 loaded, the increment gives 4 > 3, so
                // the footer goes away and nothing is requested.
                curPageBet++;
                if (curPageBet <= totalPageBet) {
                    // The footer is shown before the request and is removed by the next refresh,
                    // sort or end-of-pages check.
                    setFootVisible(listView, vFooterHolder, true);
                    //竞彩
                    loadBettingDatas();
                } else {
                    removeFooter(listView, vFooterHolder);
                }
            } else if (TYPE_ASIA.equals(lotteryType)) {
                // Same steps as the betting branch, for curPageAsia and totalPageAsia.
                curPageAsia++;
                if (curPageAsia <= totalPageAsia) {
                    setFootVisible(listView, vFooterHolder, true);
                    //足彩列表
                    loadAsiaDatas();
                } else {
                    removeFooter(listView, vFooterHolder);
                }
            } else if (TYPE_NUMBER.equals(lotteryType)) {
                // Same flag rule as filter: until a popup row is picked, the all-lotteries counter
                // is the one advanced.
                if (!flagNumAllUp) {
                    curPageAll++;
                    if (curPageAll <= totalPageAll) {
                        setFootVisible(listView, vFooterHolder, true);
                        loadNumAllDatas();
                    } else {
                        removeFooter(listView, vFooterHolder);
                    }
                } else {
                    // After a popup choice, only the counter of the selected list moves; the other
                    // four keep their values.
                    if (isAllSelected()) {
                        curPageAll++;
                        if (curPageAll <= totalPageAll) {
                            setFootVisible(listView, vFooterHolder, true);
                            loadNumAllDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (isDoubleSelected()) {
                        curPageDou++;
                        if (curPageDou <= totalPageDou) {
                            setFootVisible(listView, vFooterHolder, true);
                            //双色球
                            loadNumDoubleDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (isBigSelected()) {
                        curPageBig++;
                        if (curPageBig <= totalPageBig) {
                            setFootVisible(listView, vFooterHolder, true);
                            //大乐透
                            loadNumBigDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (isNum3DSelected()) {
                        curPage3D++;
                        if (curPage3D <= totalPage3D) {
                            setFootVisible(listView, vFooterHolder, true);
                            //3D
                            loadNum3DDatas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    } else if (isArrangeSelected()) {
                        curPageArr++;
                        if (curPageArr <= totalPageArr) {
                            setFootVisible(listView, vFooterHolder, true);
                            //排列三
                            loadNumArrange3Datas();
                        } else {
                            removeFooter(listView, vFooterHolder);
                        }
                    }
                }
            }
        }
    }

    /**
     * The popup row clicks are the only callers of these setters, and they always set all five
     * together with one true.
     */
    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public boolean isDoubleSelected() {
        return doubleSelected;
    }

    public void setDoubleSelected(boolean doubleSelected) {
        this.doubleSelected = doubleSelected;
    }

    public boolean isBigSelected() {
        return bigSelected;
    }

    public void setBigSelected(boolean bigSelected) {
        this.bigSelected = bigSelected;
    }

    public boolean isNum3DSelected() {
        return num3DSelected;
    }

    public void setNum3DSelected(boolean num3DSelected) {
        this.num3DSelected = num3DSelected;
    }

    public boolean isArrangeSelected() {
        return arrangeSelected;
    }

    public void setArrangeSelected(boolean arrangeSelected) {
        this.arrangeSelected = arrangeSelected;
    }

    /**
     * Styles one sort-bar label: 0 is the selector, 1 comprehensive, 2 price, 3 star and 4 hit.
     * The orderFlag parameter shadows the field and only picks the price arrow, "0" for rise and
     * "1" for drop.
     */
    private void setSelectTvColor(int position, boolean flag, String orderFlag) {
        switch (position) {
            case 0:
                // For the selector, the up arrow shows while the popup is open. The popup's
                // dismiss listener then sets the blue down arrow, not this grey one.
                if (flag) {
                    allTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                    allIv.setImageResource(R.drawable.icon_ranking_arrow_top);
                } else {
                    allTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    allIv.setImageResource(R.drawable.icon_arrows_gray_down);
                }
                break;
            case 1:
                if (flag) {
                    comprehensiveTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    comprehensiveTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
            case 2:
                // An empty key, even with flag true, falls through to the grey default icon. Every
                // non-price click passes "" with false, which clears the price arrow.
                if (flag && !TextUtils.isEmpty(orderFlag)) {
                    if ("0".equals(orderFlag)) {
                        priceIv.setImageResource(R.drawable.icon_price_rise);
                    } else if ("1".equals(orderFlag)) {
                        priceIv.setImageResource(R.drawable.icon_price_drop);
                    }
                    priceTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    priceTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                    priceIv.setImageResource(R.drawable.icon_price_default);
                }
                break;
            case 3:
                if (flag) {
                    starTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    starTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
            case 4:
                if (flag) {
                    hitTv.setTextColor(getResources().getColor(R.color.color_text_blue));
                } else {
                    hitTv.setTextColor(getResources().getColor(R.color.color_tv_black_87));
                }
                break;
        }
    }


    /**
     * fragment不显示时，关闭弹窗
     */
    @Override
    public void onStop() {
        super.onStop();
        // Closes the wait dialog so it does not stay open while the fragment is not visible.
        closeLogoWaitDialog();
    }
}
