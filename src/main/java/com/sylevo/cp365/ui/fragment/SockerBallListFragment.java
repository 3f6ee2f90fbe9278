/*
 * Lists football matches in pages of 10 for one of three list types, set by the "type" argument,
 * which maps to a status filter sent with each request. loadData(true) replaces the shared match
 * list from page 1, and loadData(false) appends the next page; the adapter reads the same list, so
 * each change is followed by a notify call. Tapping an item's bet view toggles its is_mine flag on
 * the server. On success the item is updated and a BetStatusEvent lets other list instances mirror
 * the change. List type 2 reloads wholesale on outside changes and marks itself for reload on its
 * own changes until a LevelHolder event of level 2 arrives.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pridavio.expert.recommend.app.binding.BaseBindingAdapter;
import com.pridavio.expert.recommend.app.binding.BaseViewHolder;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ListItemSockerBallBinding;
import com.sylevo.cp365.event.DismissDialogEvent;
import com.sylevo.cp365.event.LevelHolder;
import com.sylevo.cp365.event.NicknameHolder;
import com.sylevo.cp365.event.BetStatusEvent;
import com.sylevo.cp365.caibodata.SockerBallMatchData;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class SockerBallListFragment extends BaseFragment {
    @BindView(R.id.basketballgame_empty_tv)
    TextView mEmptyHint;

    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout mPtrFrameLayout;

    @BindView(R.id.include_recyclerview)
    public RecyclerView mRecyclerView;

    /**
     * Set to 0, 1 or 2 from the "type" argument. It is also stamped on posted BetStatusEvents, so
     * each fragment can skip events from its own list type.
     */
    private int listType;
    private String statusFilter;
    Unbinder unbinder9;
    LoadMoreFooter loadMoreFooter;

    private List<SockerBallMatchData.MatchData> matches = new ArrayList<>();
    /**
     * Next page to request for load-more; only a successful, non-null response advances it.
     */
    private int page = 1;

    MatchAdapter adapter;

    /**
     * Set when a type-2 list changes an item's is_mine flag; cleared at the start of every load.
     */
    private boolean needsRefresh = false;

    public static SockerBallListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        SockerBallListFragment fragment = new SockerBallListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks a type-2 list for reload even when the item is no longer present, then patches the
     * item if it is found. A position of -1 from indexOfEvent skips the patch.
     */
    private void updateMineAt(String isMine, int position) {
        if (2 == listType) {
            needsRefresh = true;
        }
        if (position < 0) {
            return;
        }
        matches.get(position).setIs_mine(isMine);
        adapter.notifyItemChanged(position);
    }

    /**
     * Case-insensitive search by event id; returns -1 for a null id or when nothing matches.
     */
    private int indexOfEvent(String eid) {
        for (int i = 0; i < matches.size(); i++) {
            if (eid != null && eid.equalsIgnoreCase(matches.get(i).getEventId())) return i;
        }
        return -1;
    }

    /**
     * Type "2" clears is_mine and "1" sets it, chosen from the item's current flag. The item is
     * found again by its event id when the response arrives.
     */
    private void submitBet(String type, String eid, int position) {
        apiService.updateMyMatch(this, getUserName(), eid, type, data -> {
            if ("0000".equalsIgnoreCase(data.getCode())) {
                // The posted event carries this fragment's list type, which onDataChangeEvent uses
                // to apply the change only in lists of another type.
                if ("2".equalsIgnoreCase(type)) {
                    updateMineAt("false", indexOfEvent(eid));
                    EventBus.getDefault().post(new BetStatusEvent(listType, eid, "false"));
                } else {
                    updateMineAt("true", indexOfEvent(eid));
                    EventBus.getDefault().post(new BetStatusEvent(listType, eid, "true"));
                }
            } else {
                // Any code other than "0000" leaves the item unchanged and shows the server's
                // message.
                showToast(data.getMessage());
            }
        }, error -> {
            showToast("操作失败，请稍后重试");
        });
    }

    public void loadData(final boolean isPullDown) {
        needsRefresh = false;

        // Pull-down always asks for page 1, and load-more asks for the stored page. For example,
        // with page 3, pull-down requests 1 and leaves page at 2, while load-more requests 3 and
        // leaves page at 4.
        final int requestPage = isPullDown ? 1 : page;
        apiService.getSockerBallMatchList("", 10, requestPage, "", getUserName(), statusFilter).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(bindToLifecycle()).
                subscribe(data -> {
                    mPtrFrameLayout.refreshComplete();
                    mEmptyHint.setVisibility(View.GONE);
                    dismissLoading();
                    if (data != null) {
                        if (isPullDown) {
                            // The list is cleared only once a response arrives, so the old rows
                            // stay visible during the refresh. The empty hint appears only for an
                            // empty first page, not for a null data list.
                            matches.clear();
                            if (data.getData() != null && data.getData().size() == 0)
                                mEmptyHint.setVisibility(View.VISIBLE);
                        }
                        page = requestPage + 1;
                        if (data.getData() != null) {
                            matches.addAll(data.getData());
                            // Fewer than 10 rows means the last page, so the footer is hidden; a
                            // full page keeps load-more available.
                            loadMoreFooter.hideFooter(data.getData().size() < 10);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, error -> {
                    dismissLoading();
                    mEmptyHint.setVisibility(View.GONE);
                    // The page counter is left untouched on failure, so a retry from the footer
                    // asks for the same page again.
                    if (isPullDown) {
                        mPtrFrameLayout.refreshComplete();
                    } else {
                        loadMoreFooter.showRetryState();
                    }
                });
    }

    @Subscribe
    public void itemDataChange(NicknameHolder nicknameHolder) {
        // The nickname is compared with event ids here. A type-2 list reloads, while the other
        // lists mark matching items as both mine and bet.
        if (2 == listType) {
            loadData(true);
        } else {
            for (SockerBallMatchData.MatchData dt : matches) {
                if (nicknameHolder.getNickname().equalsIgnoreCase(dt.getEventId())) {
                    dt.setIs_mine("true");
                    dt.setIs_bet("true");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadData(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a "type" argument, which newInstance supplies; a type outside 0 to 2 leaves
        // statusFilter null.
        listType = getArguments().getInt("type");
        if (listType == 0) statusFilter = "1";
        else if (listType == 1) statusFilter = "";
        else if (listType == 2) statusFilter = "2";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sockerballlist, container, false);
        // The unbinder is released in onDestroyView.
        unbinder9 = ButterKnife.bind(this, view);

        return view;
    }

    @Subscribe
    public void onDataChangeEvent(BetStatusEvent event) {
        // Events from a fragment of the same list type are skipped, including this fragment's own.
        // A type-2 list reloads, and the others copy the flag onto items with the same event id.
        if (listType != event.getListType()) {
            if (listType == 2)
                loadData(true);
            else {
                for (SockerBallMatchData.MatchData dt : matches) {
                    if (event.getEventId().equalsIgnoreCase(dt.getEventId()))
                        dt.setIs_mine(event.getIsMine());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Views are unbound before the superclass teardown; after this the bound view fields are
        // null.
        unbinder9.unbind();
        super.onDestroyView();
    }

    @Subscribe
    public void onDismissDialogEvent(DismissDialogEvent event) {
        dismissLoading();
    }

    @Subscribe
    public void onItemSelected(LevelHolder levelHolder) {
        // Reloads a type-2 list only if one of its own bet toggles has marked it stale since the
        // last load.
        if (levelHolder.getLevel() == 2 && needsRefresh) {
            loadData(true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only type 0 shows the loading dialog. It is dismissed by a response or a DismissDialogEvent
        // event.
        if (listType == 0)
            showLoading(getString(R.string.str_please_wait));

        // The adapter holds this same list instance, so loadData and the event handlers change it
        // in place and only need to notify.
        adapter = new MatchAdapter(matches);
        adapter.setOnItemClickListener(new MatchAdapter.MatchClickListener() {
            @Override
            public void onItemClick(SockerBallMatchData.MatchData matchData) {
                // A match in play (state 1) opens its daily-ball guess page; others their analysis.
                if (matchData.getState() == 1) {
                    android.content.Intent intent = new android.content.Intent(getContext(), com.sylevo.cp365.ui.activity.EveryDayGuessDetailActivity.class);
                    intent.putExtra("play_id", matchData.getPlayId());
                    intent.putExtra("event_id", matchData.getEventId());
                    startActivity(intent);
                    return;
                }
                MatchAnalysisActivity.startAtIndex(getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, matchData.getPlayId(), 1);
            }

            @Override
            public void onBetClick(int position) {
                // A signed-out user gets CrazyGuessHomeActivity instead of a request.
                if (isLoggedIn()) {
                    SockerBallMatchData.MatchData matchData = matches.get(position);
                    if ("true".equalsIgnoreCase(matchData.getIs_mine())){
                        submitBet("2", matchData.getEventId(), position);

                    }
                    else{
                        submitBet("1", matchData.getEventId(), position);

                    }
                } else {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                }
            }
        });
        // The footer's load-more continues paging, and its refresh restarts from page 1, the same
        // as pull-to-refresh.
        loadMoreFooter = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, mRecyclerView, adapter);
        loadMoreFooter.setFooterBackground(R.color.trans);
        setupRefreshHeader(mPtrFrameLayout);
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });
    }

    @Override
    protected void onUserInfoChanged() {
        super.onUserInfoChanged();
        // A user change reloads from page 1, since each request sends the current user name.
        loadData(true);
    }

    /**
     * Binds one match per row. Row taps pass the match, and bet-view taps pass the adapter
     * position captured at bind time.
     */
    private static class MatchAdapter extends BaseBindingAdapter<ListItemSockerBallBinding> {
        List<SockerBallMatchData.MatchData> matches;

        private MatchClickListener listener;

        public interface MatchClickListener {
            void onItemClick(SockerBallMatchData.MatchData data);

            void onBetClick(int position);
        }

        public MatchAdapter(List<SockerBallMatchData.MatchData> matches) {
            super(R.layout.item_sockerballlist);
            this.matches = matches;
        }

        public void setOnItemClickListener(MatchClickListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onBindItem(BaseViewHolder<ListItemSockerBallBinding> holder, int position) {
            SockerBallMatchData.MatchData matchData = matches.get(position);
            holder.binding.setMatchData(matchData);
            holder.itemView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onItemClick(matchData);
            });
            holder.binding.betView.setOnClickListener(view -> {
                if (listener != null)
                    listener.onBetClick(position);
            });
        }

        @Override
        public int getItemCount() {
            // Counts the shared list directly, so the count follows every change the fragment
            // makes.
            return matches.size();
        }
    }
}
