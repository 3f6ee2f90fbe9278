/*
 * Shows an expert's order count and amount for one year and month, and below them a paged list of
 * records grouped by day name. onCreate runs initViews, initData and bindListeners in that order.
 * A successful summary request chains the detail request for the current page, and handleSalesData
 * merges each page into allData and copies it into groupData for the adapter. Pull-to-refresh
 * reloads page 1, stopping at the list bottom loads the next page up to totalPages, and confirming
 * the year/month picker reloads both. page, totalPages and the selected year and month are shared
 * by all of these paths.
 */
package com.pridavio.expert.recommend.app.activity;

import android.app.Activity;
import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.adapter.SalesAdapter;
import com.pridavio.expert.recommend.app.callback.ApiCallback;
import com.pridavio.expert.recommend.app.model.SaleNumYearAndMonth;
import com.pridavio.expert.recommend.app.model.SalesDetaliBean;
import com.pridavio.expert.recommend.app.api.ApiClient;
import com.pridavio.expert.recommend.app.view.PickerView;
import com.pridavio.expert.recommend.app.view.PullToRefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleNumActivity extends ExpandableListActivity implements View.OnClickListener {
	/**
	 * The same list object the adapter was given, so it is refilled in place from allData rather
	 * than replaced.
	 */
	private ArrayList<SalesDetaliBean.ResultEntity.DataEntity> groupData = new ArrayList<>();//分组数据,月份
	/**
	 * Every page merged so far, with one entry per distinct day name; emptied only when a page-1
	 * response succeeds.
	 */
	private ArrayList<SalesDetaliBean.ResultEntity.DataEntity> allData = new ArrayList<>();


	private SalesAdapter adapter;
	private Activity activity;
	private TextView titleView;
	private TextView yearView;
	private TextView monthView;
	private TextView numView;
	private TextView moneyView;
	private TextView moneyNumView;
	private RelativeLayout timeSelectLayout;
	/**
	 * 选择时间容器
	 */
	private RelativeLayout timerLayout;
	PickerView yearPicker;
	PickerView monthPicker;
	private TextView cancelView;
	private TextView sureView;
	private List<String> yearList;
	private List<String> monthList;
	private PtrFrameLayout ptrLayout;//下拉刷新
	private int currentYear;
	private int currentMonth;

	private String selectedMonth;
	private String selectedYear;
	private ExpandableListView listView;
	//月份，年份数据,分页的使用，每页20个，
	//上拉加载更多，
	private int page = 1;//当前页
	private String pageSize = "20";
    /**
     * Taken from the latest successful detail response. While it is still 0, a bottom scroll
     * raises page to 2 but sends nothing, since 2 <= 0 fails.
     */
    private int totalPages;
	/**
	 * Written by onScroll and read when scrolling goes idle, so a load starts only once the list
	 * stops at its end.
	 */
	private boolean reachedBottom ;//是否到底部
	//活动赋值，用户名
	private String userName = "";

	/**
	 * The nickname is stored under "userName", which initViews reads back; both requests send it
	 * as expertName.
	 */
	public static Intent createIntent(Context context, String nickName) {
		Intent intent = new Intent(context, SaleNumActivity.class);
        intent.putExtra("userName", nickName);
		return intent;
	}

	/**
	 * Requests one page of details and calls refreshComplete on every outcome, so the pull header
	 * never stays open. On a non-"0000" code or a failure for a later page, page is lowered so
	 * that the next bottom scroll asks for that page again.
	 */
	private void loadSalesDetail(final String expertName,final String yearName,final String monthName,
                                 final String curPage,final String pageSize) {
		Map<String, Object> params = new HashMap<>();
		params.put("expertName", expertName);
        params.put("year",yearName);
        params.put("month", monthName);
        params.put("curPage",curPage);
        params.put("pageSize",pageSize);
        params.put("flag","0");
        ApiClient.getInstance(getApplicationContext()).request("zjtjIndexService,getMonthSalesDetail",
             params, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                onResult((SalesDetaliBean) o);
            }

            public void onResult(SalesDetaliBean entity) {
                ptrLayout.refreshComplete();
                if ("0000".equals(entity.getResultCode())) {
                    totalPages = entity.getResult().getPageInfo().getTotalPage();
                      // The lists are cleared only after a page-1 success, so a failed refresh
                      // leaves the old list on screen.
                      if("1".equals(curPage)){//第一页时清空
                        groupData.clear();
                        allData.clear();
                       }
                    handleSalesData(entity.getResult().getData());
                } else if (!"1".equals(curPage)) {
                    // For example, curPage "3" failing while page is 3 gives min(3, 2) = 2, and
                    // the next scroll raises it back to 3. Taking the minimum keeps any lower
                    // value set in the meantime, such as 1 from a refresh.
                    page = Math.min(page, Integer.parseInt(curPage) - 1);
                }
            }

            @Override
            public void onFailed() {
              ptrLayout.refreshComplete();
              if (!"1".equals(curPage)) {
                  page = Math.min(page, Integer.parseInt(curPage) - 1);
              }

            }
        });

	}

	// 判断月份是否存在重复的，重复时合并到已有日期的数据中
	private void handleSalesData(List<SalesDetaliBean.ResultEntity.DataEntity> pageList){
		// For each entry, allData is scanned for the same getMonthDayName. On a match, the entry's
		// monthDayData rows are appended to the stored entry's list and the new entry is dropped;
		// otherwise the entry becomes a new group. Example: if allData holds "05-03" with 2 rows
		// and the page brings "05-03" with 3 rows and "05-02" with 1, then "05-03" grows to 5 rows
		// and "05-02" is added last. Names in allData stay unique because an entry is only added
		// when there is no match.
		for (int index = 0; index < pageList.size(); index++) {
			SalesDetaliBean.ResultEntity.DataEntity entity = pageList.get(index);
			String currentDate = entity.getMonthDayName();
			//屏幕上的日期
			boolean hasDateOnScreen = false;
			int onScreenPosition =-1;
			for (int j = 0; j < allData.size(); j++) {
				String date = allData.get(j).getMonthDayName();
				if (currentDate.equals(date)) {
					hasDateOnScreen = true;
					onScreenPosition =j;
				}
			}

			if (!hasDateOnScreen) {
				allData.add(entity);
			} else {
				//追加数据,追加到屏幕上的日期对应数据上
				for (int k = 0; k < pageList.get(index).getMonthDayData().size(); k++) {
					allData.get(onScreenPosition).getMonthDayData().add(pageList.get(index).getMonthDayData().get(k));
				}
			}
		}

		//将所有数据依次添加到显示集合中
		groupData.clear();
		groupData.addAll(allData);
		// 默认展开每个组
		int groupCount = adapter.getGroupCount();
		for (int j = 0; j < groupCount; j++) {
			listView.expandGroup(j);
		}

		adapter.notifyDataSetChanged();
	}
	/**
	 * The year picker offers only the current and previous year. The month picker offers "01 月" to
	 * "12 月" and starts at index currentMonth - 1, which is 4 for May. Picks are only stored in
	 * selectedYear and selectedMonth; nothing reloads until the confirm button is pressed.
	 */
	private void setupPickers() {
		yearList = new ArrayList<>();
        yearList.add(currentYear+"年");
        yearList.add((currentYear-1)+"年");
		monthList = new ArrayList<>();
		for (int i = 1; i <=12; i++) {
			String month = i < 10 ? "0" + i + " 月" : + i + " 月";
			monthList.add(month);
		}
		yearPicker.setData(yearList);
		yearPicker.setOnSelectListener(new PickerView.OnSelectListener() {
			@Override
			public void onSelect(String s) {
				selectedYear = s;
			}
		});
		monthPicker.setDataWithSelection(monthList,currentMonth-1);
		monthPicker.setOnSelectListener(new PickerView.OnSelectListener() {
			@Override
			public void onSelect(String s) {
				selectedMonth = s;
			}
		});
	}
	private void setupBackButton() {
		findViewById(R.id.title_return_iv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	//下拉刷新头部
	public void setupRefreshHeader(PtrFrameLayout ptrFrameLayout) {
		// Uses the activity field, so onCreate must assign it before initViews calls this.
		PullToRefreshHeader header = new PullToRefreshHeader(activity);
		ptrFrameLayout.setHeaderView(header);
		ptrFrameLayout.addPtrUIHandler(header);
		ptrFrameLayout.setRatioOfHeaderHeightToRefresh(0.6f);// 头部拉动0.6 就可以刷新
	}

	protected void initViews() {
		// Replaces the empty default, and is null when the intent carries no such extra.
		userName = getIntent().getStringExtra("userName");
		titleView = (TextView) findViewById(R.id.title_name_tv);
		yearView = (TextView) findViewById(R.id.tv_act_sales_year);
		monthView = (TextView) findViewById(R.id.tv_act_sales_month);
		numView = (TextView) findViewById(R.id.tv_act_sales_num);
		moneyView = (TextView) findViewById(R.id.tv_act_sales_money);
		moneyNumView = (TextView) findViewById(R.id.tv_act_sales_money_num);
		// ExpandableListActivity finds its list under android.R.id.list, so the layout has to use
		// that id.
		listView = (ExpandableListView) findViewById(android.R.id.list);
		listView.setGroupIndicator(null);//列表项前面是否显示指示器Drawable，
		listView.setDivider(null);
		//弹出时间选择框
		timeSelectLayout = (RelativeLayout) findViewById(R.id.rl_time_select);
		timerLayout = (RelativeLayout) findViewById(R.id.include_timer);
		yearPicker = (PickerView) findViewById(R.id.pv_left);
		monthPicker = (PickerView) findViewById(R.id.pv_right);
		cancelView = (TextView) findViewById(R.id.tv_cancle);
		sureView = (TextView) findViewById(R.id.tv_sure);
		ptrLayout = (PtrFrameLayout) findViewById(R.id.saleNum_ptrFrameLayout);
		setupRefreshHeader(ptrLayout);
	}
	/**
	 * The detail load for the current page is sent only after the summary returns "0000", so a
	 * failed summary leaves both the numbers and the list unchanged.
	 */
	public void loadMonthInfo(final String expertName, final String year, final String month){
		Map<String, Object> params = new HashMap<>();
		params.put("expertName", expertName);
		params.put("year",year);
		params.put("month", month);
        params.put("flag","0");
		ApiClient.getInstance(getApplicationContext()).request("zjtjIndexService,getMonthSalesInfo",params, new ApiCallback() {
			@Override
			public void onSuccess(Object o) {
				onResult((SaleNumYearAndMonth) o);
			}

			public void onResult(SaleNumYearAndMonth entity) {
				if ("0000".equals(entity.getResultCode())) {
					numView.setText(entity.getResult().getMONTH_ORDER_NUM()+"");
					moneyNumView.setText(String.valueOf(entity.getResult().getMOTH_AMOUNT()));
                    //拉取当前页的销售明细
                loadSalesDetail(userName, year, month, page + "", pageSize);
				}
			}

			@Override
			public void onFailed() {

			}
		});
	}

	protected void initData() {
		currentYear = Calendar.getInstance().get(Calendar.YEAR);
		//加1，因为 calendar.get(Calendar.MONTH)的值默认从0开始，即0对应一月，11对应十二月
		currentMonth = Calendar.getInstance().get(Calendar.MONTH)+1;
		// Year and month start in the picker form, e.g. "2024年" and "05 月", from which
		// substring(0, 4) and substring(0, 2) return the digits.
		selectedYear = currentYear+"年";
		if (currentMonth < 10) {
			selectedMonth = "0" + currentMonth + " 月";
		} else {
			selectedMonth = currentMonth + " 月";
		}
		yearView.setText(currentYear+"年");
		// Shown here without the leading zero, as in "5月", whereas a confirmed pick shows the
		// picker text, as in "05 月".
		monthView.setText(currentMonth+"月");
		titleView.setText(R.string.str_act_sales_title_name);
		//第一次进来拉取网络请求，page第1页
        loadMonthInfo(userName, selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
		setupBackButton();
		setupPickers();
		// The adapter is given groupData itself, so handleSalesData's in-place refill appears
		// after notifyDataSetChanged.
		adapter = new SalesAdapter(activity, groupData);

		listView.setAdapter(adapter);
		// Returning true consumes the click, so tapping a group cannot collapse it and every group
		// stays expanded.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {

				//设置监听，分组不可点击，不处理
				return true;
			}
		});
	}

	protected void bindListeners() {
		timeSelectLayout.setOnClickListener(this);
		cancelView.setOnClickListener(this);
		sureView.setOnClickListener(this);
		ptrLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
				//请求网络
				page=1;
                // A refresh reloads only the detail list; the summary numbers are not requested
                // again.
                loadSalesDetail(userName, selectedYear.substring(0,4), selectedMonth.substring(0,2),page+"",pageSize);
			}
		});

		//添加滚动事件
		listView.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// 滑动到 底部和可见，当前第一个item和可见的item数等于总的数据数，认为是到底部了
				reachedBottom = (totalItemCount > 0) && (firstVisibleItem + visibleItemCount >= totalItemCount-1);
			}
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// page is incremented before the limit check, so repeated stops at the end keep
				// raising it past totalPages without sending a request; a refresh or confirm sets
				// it back to 1.
				if(scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE && reachedBottom){
					//上拉加载更多
					page++;
					if(page<=totalPages){
						//请求网络
						loadSalesDetail(userName, selectedYear.substring(0,4), selectedMonth.substring(0,2),page+"",pageSize);
					}
				}
			}
		});
	}

	/**
	 * The list is disabled while the picker is shown. Cancel only hides the picker: values already
	 * picked stay in selectedYear and selectedMonth and are used by later refreshes and page
	 * loads.
	 */
	@Override
	public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.rl_time_select) {
                    timerLayout.setVisibility(View.VISIBLE);
                    listView.setEnabled(false);
            } else if (id == R.id.tv_cancle) {
                    timerLayout.setVisibility(View.GONE);
                    listView.setEnabled(true);
            } else if (id == R.id.tv_sure) {
                    // Reset before loadMonthInfo, because its success chains the detail load using
                    // page.
                    page = 1;
                    timerLayout.setVisibility(View.GONE);
                    listView.setEnabled(true);
                    monthView.setText(TextUtils.isEmpty(selectedMonth) ? currentMonth + "月" : selectedMonth);
                    yearView.setText(TextUtils.isEmpty(selectedYear)? currentYear+"年" :selectedYear);
                    selectedYear = TextUtils.isEmpty(selectedYear) ? currentYear +"年" : selectedYear;
                    loadMonthInfo(userName, selectedYear.substring(0, 4), selectedMonth.substring(0, 2));
            }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_num);
		// Assigned before initViews and initData because the refresh header and the adapter are
		// built with it. Views are bound before initData fills them, and listeners attach last.
		activity = this;
		initViews();
		initData();
		bindListeners();
	}
}
