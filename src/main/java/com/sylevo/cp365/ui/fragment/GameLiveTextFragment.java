/*
 * Polls a server every ten seconds for a match's live text, once the stored start time has passed,
 * and shows the entries it has received in a list anchored to the bottom. Each request sends
 * lastId. Each non-empty response is appended to allItems, and a copy is given to a single
 * background thread that diffs it against the previously scheduled list. The handler brings each
 * diff back to the main thread, dispatches it to the adapter, and only then swaps the adapter's
 * list. Polling starts in onResume and stops in onStop or when the server answers "0351".
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentGameLiveTextBinding;
import com.sylevo.caibo.databinding.ItemGameLiveTextBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.callback.GameLiveTextDiffCallback;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class GameLiveTextFragment extends BaseFragment {

    /**
     * The handler runs loadLiveText for this code; every timer tick posts it.
     */
    private static final int MSG_LOAD_TEXT = 1;
    /**
     * These three fields are filled from the arguments in onCreate; playId and lotteryClassCode go
     * into every request, and matchStartTime decides whether polling starts.
     */
    private String playId = "";
    private String lotteryClassCode = "";
    private String matchStartTime = "";
    /**
     * Holds the current ten-second interval; it is replaced on each startPolling and disposed in
     * onStop or on a "0351" response.
     */
    private Disposable timerDisposable;

    FragmentGameLiveTextBinding binding;

    /**
     * The list the adapter currently reads; on the main thread it is replaced only by the target
     * list of a diff that has just been dispatched.
     */
    private ArrayList<GameLiveTextBean.DataBean> shownItems = new ArrayList<>();
    /**
     * Every entry received so far, in arrival order; it is only ever appended to.
     */
    private ArrayList<GameLiveTextBean.DataBean> allItems = new ArrayList<>();
    /**
     * Id of the last entry in the most recent non-empty response, sent with each request; it stays
     * empty until the first such response.
     */
    private String lastId = "";
    private GameLiveTextAdapter adapter;
    /**
     * Target of the most recently scheduled diff; the next diff starts from it rather than from
     * shownItems, so queued diffs chain. For example, a diff [] to [a,b,c] followed by a second
     * response gives [a,b,c] to [a,b,c,d,e], even if the first diff has not been applied yet.
     */
    private ArrayList<GameLiveTextBean.DataBean> pendingItems = shownItems;
    /**
     * One thread, so diffs finish and post their messages in the order they were scheduled.
     */
    private final ExecutorService diffExecutor = Executors.newSingleThreadExecutor();

    /**
     * Stores the three values under the keys that onCreate reads back.
     */
    public static GameLiveTextFragment newInstance(String playId, String startTime, String code) {

        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("matchStartTime", startTime);
        args.putString("lottery_class_code", code);

        GameLiveTextFragment fragment = new GameLiveTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Message 1 requests new live text, message 2 applies a diff computed off the main thread.
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case MSG_LOAD_TEXT:

                    loadLiveText();
                    break;

                case 2:

                    @SuppressWarnings("unchecked")
                    Pair<DiffUtil.DiffResult, ArrayList<GameLiveTextBean.DataBean>> result =
                            (Pair<DiffUtil.DiffResult, ArrayList<GameLiveTextBean.DataBean>>) msg.obj;
                    // Dispatch happens while the adapter still holds the list this diff started
                    // from.
                    result.first.dispatchUpdatesTo(adapter);

                    // Replace the snapshot only after the diff is dispatched. The snapshot is the
                    // list this diff was computed to.
                    shownItems = result.second;
                    // The adapter reads only these snapshots, so the rows it shows change only
                    // when a diff is applied.
                    adapter.setItems(shownItems);
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                            binding.liveTextRecyclerView.getLayoutManager();
                    // Messages are sent only for non-empty responses, so the size is at least one
                    // and this scrolls to the newest entry.
                    linearLayoutManager.scrollToPositionWithOffset(shownItems.size() - 1,0);
                    break;
                default:
                    break;
            }

            // Returning false passes the message on to the Handler's own handleMessage, which is
            // not overridden.
            return false;
        }
    });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their empty defaults.
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            matchStartTime = getArguments().getString("matchStartTime");
            lotteryClassCode = getArguments().getString("lottery_class_code");
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_live_text, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen restarts the timer, which fires at once
        // because its initial delay is zero.
        startPolling(matchStartTime);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Diffs already queued still run, but the executor accepts no new ones.
        diffExecutor.shutdown();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pauses polling while the fragment is not visible; onResume starts it again.
        if (timerDisposable != null) timerDisposable.dispose();
    }

    private void loadLiveText() {


        // lastId is sent with the request, and the response is handled on the main thread.
        apiService.getGameLiveText(playId, lotteryClassCode, lastId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GameLiveTextBean>bindToLifecycle())
                .subscribe(new Consumer<GameLiveTextBean>() {
                    @Override
                    public void accept(GameLiveTextBean response) {

                        if (response != null) {

                            // "0000" shows the list even when the data is empty; only non-empty
                            // data changes the lists.
                            if ("0000".equals(response.getCode())) {

                                binding.liveTextRecyclerView.setVisibility(View.VISIBLE);
                                binding.liveTextNotStarted.setVisibility(View.GONE);


                                if (response.getData() != null && response.getData().size() > 0) {

                                    // lastId comes from the final element; for ids 7, 8, 9 it
                                    // becomes "9".
                                    lastId = response.getData().get(response.getData().size() - 1).getId();
                                    allItems.addAll(response.getData());

                                    // oldItems comes from pendingItems rather than shownItems, so
                                    // it is the list the previous diff produced.
                                    final ArrayList<GameLiveTextBean.DataBean> oldItems = pendingItems;
                                    // A copy, so later appends to allItems cannot change the list
                                    // this diff reads.
                                    final ArrayList<GameLiveTextBean.DataBean> newItems = new ArrayList<>(allItems);
                                    pendingItems = newItems;
                                    diffExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Passing true makes DiffUtil also detect moved items.
                                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                                                    new GameLiveTextDiffCallback(oldItems, newItems), true);

                                            // Message 2 carries both the diff and its target list,
                                            // so the handler can install exactly the list the diff
                                            // was computed to.
                                            Message noticeMessage = handler.obtainMessage(2);
                                            noticeMessage.obj = new Pair<>(diffResult, newItems);
                                            noticeMessage.sendToTarget();
                                        }
                                    });

                                }

                            } else if ("0351".equals(response.getCode())) {

                                // This branch hides the list, shows a hint and stops the timer;
                                // polling resumes only when startPolling runs again on the next
                                // resume.
                                binding.liveTextRecyclerView.setVisibility(View.GONE);
                                binding.liveTextNotStarted.setVisibility(View.VISIBLE);
                                binding.notStartedHintOne.setText("暂无文字直播");

                                if (timerDisposable != null) {
                                    timerDisposable.dispose();
                                }

                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }


    /**
     * Parses the pattern in the default time zone; the result is true only when that moment is
     * strictly in the past, and an unparseable string gives false.
     */
    public static boolean hasMatchStarted(String startTime) {


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(startTime);
            long elapsed = System.currentTimeMillis() - date.getTime();
            // An elapsed time of exactly 0 counts as not started.
            if (elapsed > 0) {

                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses binding, so it must run after onCreateView.
     */
    public void startPolling(String matchStartTime) {

        if (GameLiveTextFragment.hasMatchStarted(matchStartTime)) {


            // Disposing any earlier timer keeps just one interval posting messages.
            if (timerDisposable != null) timerDisposable.dispose();

            timerDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {

                            // Every tick, including the immediate first one, posts message 1.
                            handler.sendEmptyMessage(MSG_LOAD_TEXT);
                        }
                    });


        } else {

            binding.liveTextRecyclerView.setVisibility(View.GONE);
            binding.liveTextNotStarted.setVisibility(View.VISIBLE);
            binding.notStartedHintOne.setText("比赛尚未开始");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end keeps the rows anchored to the bottom.
        linearLayoutManager.setStackFromEnd(true);
        binding.liveTextRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter starts out with the empty shownItems list and switches to each diffed
        // snapshot as it is applied.
        adapter = new GameLiveTextAdapter(shownItems);
        binding.liveTextRecyclerView.setAdapter(adapter);

    }


    /**
     * Binds rows from the list reference it holds, which setItems replaces.
     */
    static class GameLiveTextAdapter extends BaseRecyclerAdapter<ItemGameLiveTextBinding> {

        private ArrayList<GameLiveTextBean.DataBean> items = new ArrayList<>();

        public GameLiveTextAdapter(ArrayList<GameLiveTextBean.DataBean> items) {
            super(R.layout.item_game_livetext);
            this.items = items;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ItemGameLiveTextBinding> holder, int position) {

            GameLiveTextBean.DataBean dataBean = items.get(position);

            // The time is followed by an apostrophe, so a time of 45 shows as 45'.
            holder.binding.timeText.setText(dataBean.getTime() + "\'");
            holder.binding.contentText.setText(dataBean.getContent());

        }

        public void setItems(ArrayList<GameLiveTextBean.DataBean> dataBeen) {
            this.items = dataBeen;
        }


        @Override
        public int getItemCount() {

            // A null or empty list both give 0 rows.
            return items == null || items.isEmpty() ?
                    0 : items.size();
        }
    }
}
