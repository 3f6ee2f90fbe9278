/*
 * Shows a paged list of football matches for one chosen issue date, in one of two modes picked by
 * the "key_type" extra: "1" for finished matches and "2" for the schedule. onCreate sets up
 * pull-to-refresh and a load-more footer, and both call loadMatches. initComponent then fetches
 * the issue list, picks the starting issue and fills the date strip, whose clicks come back
 * through accept(String). The date picker, the sort screen's league result and every onResume all
 * reload from page 1. They share the fields issue, league, page and matches, which loadMatches
 * reads and rewrites. Follow and unfollow clicks from the adapter arrive through accept(String,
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
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.DatePicker;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityFullTimeBinding;
import com.sylevo.cp365.adapter.FootballEventAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.api.ResultCallback;
import com.sylevo.cp365.callback2.StringCallback;
import com.sylevo.cp365.callback2.StringIntCallback;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.caibodata.LiveIssueData;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.MatchFocusEvent;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.expert.util.DateUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FootBallFullTimeActivity extends BaseActivity implements StringIntCallback, StringCallback {
    public static final String TAG = FootBallFullTimeActivity.class.getSimpleName();

    ActivityFullTimeBinding binding;
    /**
     * Today's date as Calendar gives it, so month is zero-based. It is used only as the date
     * picker's starting date.
     */
    int year, month, day;

    /**
     * issue is the issue date sent with each list request. lastIssue is the issue that
     * initComponent picked, and it is the reference point for the date picker's allowed range.
     */
    private String issue = "";
    private String lastIssue = "";
    /**
     * The 1-based number of the next page to request.
     */
    int page;

    List<LiveFootballMatchData.DataBean> matches = new ArrayList<>();
    FootballEventAdapter adapter;
    LoadMoreFooter loadMoreHelper;
    //数据相关
    List<LiveIssueData.DataBean> issues = new ArrayList<>();
    /**
     * League filter returned by the sort screen. It stays empty until the sort screen returns a
     * result.
     */
    String league = "";// 赛事

    /**
     * type becomes "key_type", which picks the title and the mode. key becomes "key_type2", which
     * is sent as the first list-request argument.
     */
    public static void start(Context context, String type, String key) {
        Intent intent = new Intent(context, FootBallFullTimeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_type", type);
        bundle.putString("key_type2", key);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    final int defaultType = 1;

    /**
     * Both defaults are overwritten from the extras in onCreate. type2 is only passed through to
     * getMatchList.
     */
    private String type = "1";//赛事类型

    private String type2 = "3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_time);
        // Without extras, all setup below is skipped.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        type = getIntent().getExtras().getString("key_type");
        type2 = getIntent().getExtras().getString("key_type2");
        switch (type) {
            case "1":
                binding.toolbarName.setText("完场");
                //default scroll right
                new Handler().postDelayed(() -> {
                    binding.idHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
                }, 500);
                break;
            case "2":
                binding.toolbarName.setText("赛程");
                break;
        }
        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadMatches(true);
            }

        });
        adapter = new FootballEventAdapter(matches);
        adapter.setFocusListener(this);
        // doLoadMore appends the next page. doRefresh reloads from page 1.
        loadMoreHelper = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadMatches(false);
            }

            @Override
            public void doRefresh() {
                loadMatches(true);
            }
        }, binding.recyclerView, adapter);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.custom_divider));
        binding.recyclerView.addItemDecoration(decoration);
        initDate();
        bindClicks();
        initComponent();
    }

    private void bindClicks() {
        binding.themeToolbarReturn.setOnClickListener(v -> finish());
        binding.emptyText.setOnClickListener(v -> {
            loadMatches(true);
        });
        binding.sort.setOnClickListener(v -> {
            Intent intent = new Intent(FootBallFullTimeActivity.this, SortEventActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("key_issue", issue);
            bundle.putInt("key_from", 1);
            // The sort screen receives the current issue, key_from 1, and key_type "3" for
            // finished or "4" for schedule. Its result comes back in onActivityResult.
            if (type.equalsIgnoreCase("1")) {
                bundle.putString("key_type", "3");
            } else if (type.equalsIgnoreCase("2")) {
                bundle.putString("key_type", "4");
            }
            intent.putExtras(bundle);
            startActivityForResult(intent, 0);
        });
    }

    /**
     * Clicking the calendar opens the managed dialog with id 1, which onCreateDialog builds.
     */
    private void initDate() {
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH);
        day = ca.get(Calendar.DAY_OF_MONTH);

        binding.calendar.setOnClickListener(v -> {
            showDialog(1);
        });

    }

    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // Builds a yyyy-MM-dd string. The picker's month is zero-based, so month index 2 with
            // day 5 gives "-03-05".
            String date = year + "-"
                    + ((month + 1) >= 10 ? ((month + 1) + "")
                    : ("0" + (month + 1))) + "-"
                    + (dayOfMonth >= 10 ? (dayOfMonth + "") : ("0" + dayOfMonth));
            // The difference is compared in milliseconds. 30*24*60*60*1000L is 2,592,000,000, and
            // this is computed as a long only because the last factor is long, since the value is
            // above Integer.MAX_VALUE.
            long currentTime = DateUtils.getTimeDiff(lastIssue, date);
            if ("1".equals(type)) {
                // Finished mode accepts a difference above -2,592,000,000 and up to 0. Any other
                // value leaves issue unchanged and shows a toast.
                if (currentTime <= -30 * 24 * 60 * 60 * 1000L || currentTime > 0) {
                    showToast("请选择当前日期前一个月以内的日期");
                } else {
                    issue = date;
                    loadMatches(true);
                }
            } else {
                // Schedule mode accepts a difference from 0 through 2,592,000,000, inclusive at
                // both ends.
                if (currentTime >= 0 && currentTime <= 30 * 24 * 60 * 60 * 1000L) {
                    issue = date;
                    loadMatches(true);
                } else {
                    showToast("请选择当前日期之后一个月以内的日期");
                }
            }
        }
    };

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        // Only id 1 builds a dialog, a DatePickerDialog starting at initDate's date. Any other id
        // returns null.
        Dialog dialog = null;
        switch (id) {
            case 1:
                dialog = new DatePickerDialog(this, dateListener, year, month, day);
                break;
        }
        return dialog;
    }


    @Override
    /*
       * 点击期号列表
       * @param issue 选中的期号
       */
    public void accept(String issue) {
        this.issue = issue;
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }

    @Override
    /*
          *关注 取消关注
          *@param tag 0 关注 1 取消关注
          *@param position 行
          */
    public void accept(String tag, final int position) {
        // Tag "0" follows and "1" unfollows. The match at position is taken before the request, so
        // the response updates that match even if matches was reloaded meanwhile.
        String userId = CaiboApp.getInstance().getCurrentAccount().userId;
        // Any tag other than "0" or "1" only shows an error toast.
        switch (tag) {
            case "0":
                final LiveFootballMatchData.DataBean followed = matches.get(position);
                // The request runs on the io scheduler and its result is handled on the main
                // thread. The position of subscribeOn in the chain does not change this.
                apiService.focusMatch(userId, matches.get(position).getPaly_id(), "1", matches.get(position).getMatch_time(), matches.get(position).getLeague_id())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(status -> {
                            // Only the code "0000" counts as success. On failure the row's focus
                            // flag is left unchanged.
                            if (status == null || !status.getCode().equals("0000")){
                                showToast("关注失败");
                            }else {
                                showToast("关注成功");
                                // The flag is set on the captured match, and then two EventBus
                                // events tell other screens about the change. MatchFocusEvent
                                // carries TAG as its source.
                                followed.setIs_focus("1");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FocusCountEvent(1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(
                                        followed.getIs_focus(),
                                        followed.getPaly_id(),
                                        TAG
                                ));
                            }
                        }, new ErrorConsumer());
                break;

            case "1":
                // Works the same way as the follow branch, but sets the flag back to "0" and posts
                // a count event with -1 in place of 1.
                final LiveFootballMatchData.DataBean cancelled = matches.get(position);
                apiService.cancelFocus(userId, matches.get(position).getPaly_id(), "1")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(status -> {
                            if (status == null || !status.getCode().equals("0000")){
                                showToast("取消关注失败");
                            }else {
                                showToast("取消关注成功");
                                cancelled.setIs_focus("0");
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new FocusCountEvent(-1, -1));
                                EventBus.getDefault().post(new MatchFocusEvent(
                                        cancelled.getIs_focus(),
                                        cancelled.getPaly_id(),
                                        TAG
                                ));
                            }
                        }, new ErrorConsumer());
                break;
            default:
                showToast("该比赛异常");
                break;
        }
    }

    /**
     * A refresh restarts at page 1, and the page size is fixed at 20. For example, a refresh
     * returning 20 matches sets page to 2 and keeps the footer visible. A following load returning
     * 7 sets page to 3 and hides the footer.
     */
    public void loadMatches(final boolean refresh) {
        if (refresh) page = 1;
        apiService.getMatchList(this, type2, issue, "0", league, getUserId2(), page, 20, new ResultCallback<LiveFootballMatchData>() {
            @Override
            public void accept(@NonNull LiveFootballMatchData liveFootballMatchData) {
                binding.ptrFrameLayout.refreshComplete();
                binding.llLoading.setVisibility(View.GONE);
                // A non-"0000" code or null data keeps the current list; a refresh shows the empty text.
                if (!(("0000").equals(liveFootballMatchData.getCode()))
                        || liveFootballMatchData.getData() == null) {
                    // During load-more, a failed code keeps the list and footer as they were.
                    if (refresh) {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                if (refresh) {
                    // The old rows are cleared only once a valid response has arrived, so a failed
                    // refresh keeps the old list.
                    matches.clear();
                    if (liveFootballMatchData.getData().size() > 0) {
                        binding.emptyText.setVisibility(View.GONE);
                    } else {
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                }
                // After a refresh, page was 1, so both branches equal page + 1.
                page = refresh ? 2 : page + 1;
                matches.addAll(liveFootballMatchData.getData());
                adapter.setEvents(matches);
                adapter.notifyDataSetChanged();
                // A page shorter than 20 is treated as the last page, and the load-more footer is
                // hidden.
                loadMoreHelper.hideFooter(liveFootballMatchData.getData().size() < 20);
                binding.llLoading.setVisibility(View.GONE);
            }
        }, throwable -> {
            // On a network error the empty text is hidden. Load-more shows the footer's retry
            // state, while a refresh only stops the header animation.
            binding.llLoading.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
            if (!refresh){
                loadMoreHelper.showRetryState();
            }else{
                binding.ptrFrameLayout.refreshComplete();
            }
        });
    }



    /**
     * Fetches the issue list once for the current type. Issues are appended, so a second call
     * would add duplicates to the strip.
     */
    public void initComponent() {
        apiService.getIssueList(this, type, new ResultCallback<LiveIssueData>() {
            @Override
            public void accept(@NonNull LiveIssueData liveIssueData) {
                if (!"0000".equals(liveIssueData.getCode())) {
                    return;
                }
                issues.addAll(liveIssueData.getData());
                if (issues.isEmpty()) {
                    return;
                }
                // Finished mode starts at the first issue and schedule mode at the last. The
                // chosen issue also becomes lastIssue, which the date picker measures against.
                if ("1".equals(type)) {
                    issue = issues.get(0).getIssue();
                    lastIssue = issues.get(0).getIssue();
                } else {
                    issue = issues.get(issues.size() - 1).getIssue();
                    lastIssue = issues.get(issues.size() - 1).getIssue();
                }
                binding.issueDate.addDateItems(issues, type);
                // From here on, strip clicks arrive in accept(String). If the request fails or
                // returns an empty list, the strip stays empty and issue remains "".
                binding.issueDate.setOnIssueDateChooseListener(FootBallFullTimeActivity.this);
            }
        }, throwable -> {
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, whatever the request code, replaces the league filter with the returned
        // "league" extra and reloads from page 1.
        if (resultCode == RESULT_OK) {
            league = data.getStringExtra("league");
            loadMatches(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the first one after onCreate, shows the loading overlay and
        // reloads page 1 with the current issue and league.
        binding.llLoading.setVisibility(View.VISIBLE);
        loadMatches(true);
    }
}
