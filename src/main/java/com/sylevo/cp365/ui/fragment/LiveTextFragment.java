/*
 * Shows a live match's event lines and keeps them current. pollTask, on the main-thread handler,
 * calls refresh, which asks getEventCaseStats for the cases after lastCaseTime. addCases then
 * turns each new case into a line, puts the new lines at the top of items, hands the DiffUtil
 * result to TextAdapter and passes the same lines to the TextListener. items is the list the
 * adapter reads, so it is replaced on the main thread before the diff is dispatched. onResume
 * starts the polling and onPause stops it.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.caibodata.TcmFindEventCaseStatsData;
import com.sylevo.cp365.caibodata.TcmLiveText;
import com.sylevo.cp365.callback.TcmLiveTextDiffCallback;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The text live page of a live room's match panel: the match's events (goals, cards, …) as text
 * lines, newest first. It polls the match's event cases every 10 s while shown (not for a room
 * whose match is still a preview) and tells the listener of the lines each poll adds, so the room
 * can post them to its chat.
 */
public class LiveTextFragment extends BaseFragment {

    /**
     * Set through setTextListener. It is called once for each poll that adds lines, with only
     * those lines, in the order the response listed the cases.
     */
    public interface TextListener {
        void onTextReceived(ArrayList<TcmLiveText.DataBean> l);
    }

    private static final long POLL_INTERVAL = 10000L;

    private String matchId = "";
    private String textLiveId = "";
    private boolean isAdvance;
    /**
     * The time of the newest case seen that has a non-empty time, sent with each request. It stays
     * empty until such a case arrives.
     */
    private String lastCaseTime = "";
    private TextListener textListener;
    private RecyclerView recyclerView;
    private TextAdapter adapter;
    /**
     * The rows TextAdapter shows, newest first. addCases replaces this list rather than changing
     * it, so the diff can compare the old list with the new one.
     */
    private ArrayList<TcmLiveText.DataBean> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run loads once and posts itself again after POLL_INTERVAL, so polling goes on until the
     * callbacks are removed in onPause or onResume.
     */
    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            refresh();
            handler.postDelayed(this, POLL_INTERVAL);
        }
    };

    public static LiveTextFragment newInstance(String matchId, String textLiveId, boolean isAdvance,
                                               String homeName, String homeLogo,
                                               String awayName, String awayLogo,
                                               String matchContent, String matchStartTime) {
        LiveTextFragment fragment = new LiveTextFragment();
        Bundle arguments = new Bundle();
        arguments.putString("matchId", matchId);
        arguments.putString("textLiveId", textLiveId);
        arguments.putBoolean("isAdvance", isAdvance);
        arguments.putString("homeName", homeName);
        arguments.putString("homeLogo", homeLogo);
        arguments.putString("awayName", awayName);
        arguments.putString("awayLogo", awayLogo);
        arguments.putString("matchContent", matchContent);
        arguments.putString("matchStartTime", matchStartTime);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setTextListener(TextListener listener) {
        textListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, and an empty matchId makes refresh
        // return without a request.
        if (getArguments() != null) {
            matchId = getArguments().getString("matchId", "");
            textLiveId = getArguments().getString("textLiveId", "");
            isAdvance = getArguments().getBoolean("isAdvance", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is a plain RecyclerView built in code, with no layout file.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new TextAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first keeps a single poll chain even if onResume comes twice without onPause.
        // With isAdvance set, the page never polls.
        handler.removeCallbacks(pollTask);
        if (!isAdvance) {
            handler.post(pollTask);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(pollTask);
    }

    /** Loads the events after the last one shown. */
    public void refresh() {
        // No request is made before the api service is set or without a match id; the next poll
        // tries again.
        if (apiService == null || TextUtils.isEmpty(matchId)) {
            return;
        }
        apiService.getEventCaseStats(matchId, lastCaseTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TcmFindEventCaseStatsData>bindToLifecycle())
                .subscribe(new Consumer<TcmFindEventCaseStatsData>() {
                    @Override
                    public void accept(TcmFindEventCaseStatsData data) {
                        // Only a response with code "0000" and a case list is used. Anything else
                        // is dropped silently, as are the errors below, and the next poll retries.
                        if (data == null || !"0000".equals(data.getCode()) || data.getData() == null
                                || data.getData().getCaseX() == null) {
                            return;
                        }
                        addCases(data.getData().getCaseX());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    private void addCases(List<TcmFindEventCaseStatsData.DataBean.CaseBean> cases) {
        ArrayList<TcmLiveText.DataBean> added = new ArrayList<>();
        // A case whose id is already in items is skipped, so a poll that returns cases already
        // shown adds nothing. A null id counts as "".
        for (TcmFindEventCaseStatsData.DataBean.CaseBean c : cases) {
            String id = c.getCaseId() == null ? "" : c.getCaseId();
            boolean known = false;
            for (TcmLiveText.DataBean item : items) {
                if (id.equals(item.getEventId())) {
                    known = true;
                    break;
                }
            }
            if (known) {
                continue;
            }
            // A minute of "37" becomes "37'", and an empty minute stays empty.
            String minute = TextUtils.isEmpty(c.getCaseMinutes()) ? "" : c.getCaseMinutes() + "'";
            TcmLiveText.DataBean bean = new TcmLiveText.DataBean(minute,
                    c.getCaseName() == null ? "" : c.getCaseName());
            bean.setEventId(id);
            added.add(bean);
            // lastCaseTime ends as the time of the last new case, in response order, that has a
            // time.
            if (!TextUtils.isEmpty(c.getCaseTime())) {
                lastCaseTime = c.getCaseTime();
            }
        }
        if (added.isEmpty()) {
            return;
        }
        // added is reversed and put before the old rows: items [A, B] with added [c1, c2] gives
        // [c2, c1, A, B].
        ArrayList<TcmLiveText.DataBean> newItems = new ArrayList<>();
        for (int i = added.size() - 1; i >= 0; i--) {
            newItems.add(added.get(i));
        }
        newItems.addAll(items);
        // The diff is taken against the old list, then items is swapped before dispatch, because
        // the adapter reads items when it applies the updates. Without a view, the rows are kept
        // and shown once the adapter exists.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new TcmLiveTextDiffCallback(items, newItems));
        items = newItems;
        if (adapter != null) {
            diff.dispatchUpdatesTo(adapter);
        }
        if (textListener != null) {
            textListener.onTextReceived(added);
        }
    }

    private class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a single TextView with 8 dp padding. onBindViewHolder shows the minute
            // and the text, separated by two spaces.
            TextView textView = new TextView(parent.getContext());
            int padding = AppUtil.dpToPx(8);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextColor(Color.parseColor("#FF333333"));
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TcmLiveText.DataBean bean = items.get(position);
            ((TextView) holder.itemView).setText(bean.getEventTime() + "  " + bean.getEventMsg());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
