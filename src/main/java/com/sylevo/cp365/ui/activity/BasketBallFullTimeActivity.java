/*
 * Shows a paged, pull-to-refresh list of basketball matches for one issue date, titled by the type
 * extra: "1" for finished matches, "2" for the schedule. onCreate reads the type and subType
 * extras and wires the refresh header, adapter, load-more footer and listeners. initComponent then
 * fetches the issue dates, takes the first as both the current and the reference date, and fills
 * the date strip. onResume reloads page one, and date picks from the strip or a DatePickerDialog,
 * a league filter returned by BasketballSortEventActivity, and pull or footer actions all call
 * loadMatches. Follow and unfollow requests from the adapter come back through accept(String,
 * int).
 */
package com.sylevo.cp365.ui.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.DatePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketBallFullTimeBinding;
import com.sylevo.cp365.adapter.BasketballEventAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback2.StringCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.event.FocusChangeEvent;
import com.sylevo.cp365.event.FollowCountEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.expert.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BasketBallFullTimeActivity extends BaseActivity implements
        StringIntCallback, StringCallback {

    /**
     * Sent as the source in each FocusChangeEvent.
     */
    private static final String TAG2 = BasketBallFullTimeActivity.class.getSimpleName();
    BasketBallFullTimeBinding binding;

    private LoadMoreFooter loadMoreHelper;
    private BasketballEventAdapter matchAdapter;

    /**
     * matchList is the same list handed to the adapter; loadMatches clears it and appends to it in
     * place.
     */
    List<LiveIssueData.DataBean> issueList = new ArrayList<>();
    List<LiveBasketballMatchData.DataBean> matchList = new ArrayList<>();

    /**
     * issueDate is sent with each match request; baseDate keeps the first issue from the server as
     * the reference point for the date picker's allowed range.
     */
    String issueDate = "";
    String baseDate = "";

    /**
     * League filter from the sort screen's result, sent with every match request.
     */
    String leagueFilter = "";

    /**
     * Next page to request; it is 1 after a reset.
     */
    int pageNum = 1;

    /**
     * type picks the title and the issue list; subType is sent only with match requests.
     */
    public static void start(Context context, String type, String subType) {
        Intent intent = new Intent(context, BasketBallFullTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putString("key_type2", subType);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passed to the sort screen as key_from.
     */
    final int fixedType = 1;
    /**
     * Defaults that remain if the activity is opened without extras.
     */
    private String type = "1";
    private String subType = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_basket_ball_full_time);

        // Without extras the method stops right after setting the layout, so the title, list,
        // listeners and issue request are never set up.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }

        type = getIntent().getExtras().getString("key_type");
        subType = getIntent().getExtras().getString("key_type2");

        switch (type) {
            case "1":
                binding.titleText.setText("完场");
                // For finished matches, the date strip is scrolled to its right end; the scroll is
                // posted 500 ms later, so it runs after onCreate has returned.
                new Handler().postDelayed(() -> binding.horizontalScrollView.fullScroll(View
                        .FOCUS_RIGHT), 500);
                break;
            case "2":
                binding.titleText.setText("赛程");
                break;
            default:
                break;
        }

        setupRefreshHeader(binding.refreshLayout);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadMatches(true);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        matchAdapter = new BasketballEventAdapter(matchList, this);
        // The footer's load-more asks for the next page, and its refresh restarts from page one.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMatches(false);
            }

            @Override
            public void doRefresh() {
                loadMatches(true);
            }
        }, binding.recyclerView, matchAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        bindListeners();
        initCalendar();
        initComponent();
    }

    /**
     * Today's date, set by initCalendar and used as the date picker's starting date.
     */
    int year;
    int month;
    int day;

    private void bindListeners() {
        binding.returnButton.setOnClickListener(view -> finish());

        binding.emptyText.setOnClickListener(view -> {
            loadMatches(true);
        });

        // The sort screen gets the current issue date and a key_type of "3" for finished matches
        // or "4" for the schedule; any other type sends no key_type. Its result arrives in
        // onActivityResult with request code 0.
        binding.sortText.setOnClickListener(view -> {
            Intent intent = new Intent(this, BasketballSortEventActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key_issue", issueDate);
            bundle.putInt("key_from", fixedType);
            if (type.equalsIgnoreCase("1")) {
                bundle.putString("key_type", "3");
            } else if (type.equalsIgnoreCase("2")) {
                bundle.putString("key_type", "4");
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog
            .OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Builds a yyyy-MM-dd string with a zero-padded month and day. The picker's month is
            // zero-based, so monthOfYear 2 and dayOfMonth 5 give "-03-05" after the year.
            String date = "" + year + '-' + (((monthOfYear + 1) >= 10) ? (monthOfYear + 1) : ("0" + (monthOfYear + 1))) + '-' + ((dayOfMonth >= 10) ? dayOfMonth : ("0" + dayOfMonth));
            // 30 * 24 * 3600 * 1000L is 2,592,000,000 ms, which is above the int maximum, so the
            // final long factor keeps the product from overflowing. Finished matches accept a
            // difference in (-30 days, 0], and the schedule accepts one in [0, 30 days]. Outside
            // those ranges a toast is shown and nothing reloads.
            long diff = DateUtils.getTimeDifference(baseDate, date);
            if ("1".equals(type)) {
                if (diff <= -30 * 24 * 3600 * 1000L || diff > 0) {
                    showToast("请选择当前日期前一个月以内的日期");
                } else {
                    issueDate = date;
                    loadMatches(true);
                }
            } else {
                if (diff >= 0 && diff <= 30 * 24 * 3600 * 1000L) {
                    issueDate = date;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期之后一个月以内的日期");
                }
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Id 1 gives the date picker, opened by showDialog(1) from the calendar button. Android
        // keeps a dialog made here for later showDialog calls, so it starts from the date read in
        // initCalendar.
        switch (id) {
            case 1:
                return new DatePickerDialog(this,
                        dateSetListener,
                        year, month, day);
            default:
                return null;
        }
    }

    private void initCalendar() {
        final Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        binding.calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(1);
            }
        });
    }

    @Override
    public void accept(String issueDate) {
        this.issueDate = issueDate;
        binding.loadingLayout.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    @Override
    public void accept(String focus, int pos) {
        String useId = CaiboApp.getInstance().getCurrentAccount().userId;

        switch (focus) {
            case "0":
                final LiveBasketballMatchData.DataBean followed = matchList.get(pos);
                apiService.focusMatch(useId, matchList.get(pos).getPaly_id(), "2", matchList.get(pos).getMatch_time(), matchList.get(pos).getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(status -> {

                            if (status != null && status.getCode().equals("0000")) {
                                showToast("关注成功");
                                followed.setIs_focus("1");
                                matchAdapter.notifyDataSetChanged();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FollowCountEvent(1, -1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusChangeEvent(followed.getIs_focus(), followed.getPaly_id(), TAG2));

                            } else {
                                showToast("关注失败");
                            }
                        }, new ErrorConsumer());
                break;
            case "1":
                final LiveBasketballMatchData.DataBean cancelled = matchList.get(pos);
                apiService.cancelFocusMatch(useId, matchList.get(pos).getPaly_id(), "2").subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            if (status != null && status.getCode().equals("0000")) {
                                showToast("取消关注成功");
                                cancelled.setIs_focus("0");
                                matchAdapter.notifyDataSetChanged();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FollowCountEvent(-1, -1));
                                org.greenrobot.eventbus.EventBus.getDefault().post(new FocusChangeEvent(cancelled.getIs_focus(), cancelled.getPaly_id(), TAG2));

                            } else {
                                showToast("取消关注失败");
                            }
                        }, new ErrorConsumer());
                break;
        }
    }

    /**
     * Requests 20 matches per page for subType, issueDate and leagueFilter. On success, a reset
     * clears the list first and shows or hides the empty text. pageNum then becomes 2 after a
     * reset or advances by one, and the footer hides when fewer than 20 come back. Example: a
     * reset returning 20 sets pageNum to 2 with the footer shown; a load-more returning 7 then
     * sets it to 3 and hides the footer.
     */
    public void loadMatches(boolean resetPage) {
        if (resetPage) {
            pageNum = 1;
        }

        apiService.getBasketballMatches(this, subType, issueDate, "0", leagueFilter, getUserName2(), pageNum, 20, data -> {
            binding.refreshLayout.refreshComplete();
            if ("0000".equals(data.getCode()) && data.getData() != null) {
                if (resetPage) {
                    matchList.clear();
                    if (data.getData().size() <= 0) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyText.setVisibility(View.GONE);
                    }
                }
                pageNum = resetPage ? 2 : pageNum + 1;
                matchList.addAll(data.getData());
                matchAdapter.setData(matchList);
                matchAdapter.notifyDataSetChanged();

                loadMoreHelper.hideFooter(data.getData().size() < 20);

                binding.loadingLayout.setVisibility(View.GONE);

            } else {
                // A non-success code keeps the current rows; the empty text appears only for a
                // reset.
                binding.loadingLayout.setVisibility(View.GONE);
                if (resetPage) {
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }
        }, throwable -> {
            // On a request error, a load-more switches the footer to its retry state, while a
            // reset just ends the refresh.
            binding.loadingLayout.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
            if (!resetPage) {
                loadMoreHelper.showRetryState();
            } else {
                binding.refreshLayout.refreshComplete();
            }
        });
    }

    public void initComponent() {
        // Issues are appended to issueList, and the first one becomes both the current and the
        // reference date before the strip is filled and this activity is registered for its
        // choices. An error, a non-success code or an empty list leaves the dates unchanged.
        apiService.getBasketballIssues(this, type, data -> {
            if ("0000".equals(data.getCode()) && !data.getData().isEmpty()) {
                issueList.addAll(data.getData());

                issueDate = issueList.get(0).getIssue();
                baseDate = issueList.get(0).getIssue();
                binding.issueDate.addDateItems(issueList, type);
                binding.issueDate.setOnIssueDateChooseListener(this);
            }
        }, throwable -> {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.loadingLayout.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            leagueFilter = data.getStringExtra("league");
            loadMatches(true);
        }
    }
}
