/*
 * Shows one competition's match schedule round by round, keyed by the match string given to
 * newInstance. On view creation it fetches the season list and takes the current season and round
 * from it. It then fills the round list and picker and fetches that round's matches into a shared
 * list that the adapter renders. The season and round pickers, the previous/next buttons and
 * pull-to-refresh each change season, round or roundIndex and then call loadMatches again, so
 * those fields must agree with rounds before each load. Each successful match load also posts a
 * MatchSelectedEvent with the first match's play id, or an empty id when the round is empty.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupMatchBinding;
import com.sylevo.caibo.databinding.WorldCupMatchItemBinding;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.SeasonData;
import com.sylevo.cp365.caibodata.ZhongChaoMatchData;
import com.sylevo.cp365.event.MatchSelectedEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;
import com.valrovo.expert.util.DateUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorldCupMatchFragment extends BaseFragment {

    private FragmentWorldCupMatchBinding binding;

    private MatchListAdapter adapter;
    /**
     * Backing list shared by reference with MatchListAdapter; loadMatches clears and refills it in
     * place, so it must not be reassigned.
     */
    private ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> matches = new ArrayList<>();
    /**
     * season, round and param are sent with every getSeasonZc request, and param also keys
     * getSeasonMsg.
     */
    private String season = "";
    private String param = "";
    private String round = "";
    private SeasonData seasonData;
    /**
     * Season whose getRoundsNew() list fills rounds; null when the current season name matches no
     * entry.
     */
    private SeasonData.SeasonsBean selectedSeason;
    /**
     * Round names of selectedSeason in order; roundIndex points into this list and can be -1 when
     * round is not in it.
     */
    private ArrayList<String> rounds = new ArrayList<>();
    private OptionsPickerView seasonPicker, roundPicker;
    private int roundIndex;

    public static WorldCupMatchFragment newInstance(String match) {
        WorldCupMatchFragment fragment = new WorldCupMatchFragment();

        Bundle args = new Bundle();
        // The match key is stored under "param2" and read back in onCreate as param.
        args.putString("param2", match);
        fragment.setArguments(args);

        return fragment;
    }


    private void showRoundPicker(final ArrayList<String> rounds) {//条件选择器初始化
        // A new picker is built on every call and replaces the previous one, so it lists the
        // current season's rounds.
        roundPicker = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (binding.lunciTv.getText().toString().equals(rounds.get(options1))) {
                } else {
                    // Reached only when the picked round differs from the label; round, roundIndex
                    // and the label change together so last() and next() continue from the picked
                    // position.
                    round = rounds.get(options1);
                    roundIndex = options1;
                    binding.lunciTv.setText(rounds.get(options1));
                    loadMatches();
                }
            }
        })
                .setLayoutRes(R.layout.sel_money_dialog, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout sel_money_dialog must contain options1 and btn_ok; the
                        // wheel text size is set to 20.
                        final WheelView wheelView = (WheelView) v.findViewById(R.id.options1);
                        wheelView.setTextSize(20);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.btn_ok);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm button closes the dialog, then returnData() hands
                                // the wheel position to the select listener above.
                                roundPicker.dismiss();
                                roundPicker.returnData();
                            }
                        });

                    }
                })
                .setOutSideCancelable(true)
                .setDividerColor(-1)
                .setBgColor(-1)
                .build();

        // The picker is given rounds, the same list object that rebuildRounds clears and refills.
        roundPicker.setPicker(rounds);

    }

    private void showSeasonPicker(final List<String> list) {//条件选择器初始化
        seasonPicker = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (binding.selectYearTv.getText().toString().equals(list.get(options1))) {
            } else {
                binding.selectYearTv.setText(list.get(options1));
                // Relies on list being built in getSeasons() order, so options1 indexes both. The
                // new season's first round becomes current; if that season has no rounds, the
                // label changes but season, round and selectedSeason keep their old values and
                // nothing reloads.
                if (seasonData.getSeasons().size() > options1 && seasonData.getSeasons().get(options1) != null
                        && seasonData.getSeasons().get(options1).getRoundsNew() != null && seasonData.getSeasons().get(options1).getRoundsNew().size() > 0) {

                    round = seasonData.getSeasons().get(options1).getRoundsNew().get(0);
                    season = list.get(options1);
                    selectedSeason = seasonData.getSeasons().get(options1);
                    // Rebuilds rounds and the round picker for the new season and loads its first
                    // round.
                    rebuildRounds();
                }
            }
        })
                .setLayoutRes(R.layout.sel_money_dialog, v -> {
                    final WheelView wheelView = (WheelView) v.findViewById(R.id.options1);
                    wheelView.setTextSize(20);
                    final TextView tvSubmit = (TextView) v.findViewById(R.id.btn_ok);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seasonPicker.dismiss();
                            seasonPicker.returnData();
                        }
                    });

                })
                .setOutSideCancelable(true)
                .setDividerColor(-1)
                .setBgColor(-1)
                .build();

        seasonPicker.setPicker(list);
    }

    /**
     * Linear search by season name that returns the first match, or null when seasons are not
     * loaded, the name is empty, or no season has that name.
     */
    private SeasonData.SeasonsBean findSeasonByName(String season) {
        if (seasonData == null || seasonData.getSeasons() == null || TextUtils.isEmpty(season)) {
            return null;
        } else {
            for (int i = 0; i < seasonData.getSeasons().size(); i++) {
                if (seasonData.getSeasons().get(i).getSeason().equals(season)) {
                    return seasonData.getSeasons().get(i);
                }
            }
        }

        return null;
    }

    @SuppressLint("CheckResult")
    private void loadMatches() {
        // Results arrive on the main thread, and refreshComplete() runs on both success and error
        // so the pull-to-refresh header closes either way.
        apiService.getSeasonZc(round, season, param).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<ZhongChaoMatchData>() {
            @Override
            public void accept(ZhongChaoMatchData data) throws Exception {
                binding.ptrFrameLayout.refreshComplete();
                // A null response or a code other than "0000" leaves the list and adapter as they
                // were.
                if (data == null || !"0000".equals(data.getCode()))
                    return;
                matches.clear();

                // Because the list was just cleared, a response with no match groups hides the
                // refresh container and posts an empty play id for this param.
                if (data.getMatches() == null || data.getMatches().size() <= 0) {
                    if (matches.size() == 0) {
                        binding.ptrFrameLayout.setVisibility(View.GONE);
                        EventBus.getDefault().post(new MatchSelectedEvent("", param));
                    } else {
                        binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                // Only the first match of the first group is announced as selected.
                if (data.getMatches().get(0).getMatchArray() != null && data.getMatches().get(0).getMatchArray().size() > 0) {
                    EventBus.getDefault().post(new MatchSelectedEvent(data.getMatches().get(0).getMatchArray().get(0).getPlayId(), param));
                }
                // Groups are flattened into one list in response order, and groups with a null
                // matchArray are skipped.
                for (int i = 0; i < data.getMatches().size(); i++) {
                    if (data.getMatches().get(i).getMatchArray() != null) {
                        matches.addAll(data.getMatches().get(i).getMatchArray());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }, throwable -> {
            binding.ptrFrameLayout.refreshComplete();
            new ErrorConsumer(getActivity()).accept(throwable);
        });
    }

    @SuppressLint("CheckResult")
    private void loadSeasons() {
        apiService.getSeasonMsg(param).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
            if (data != null) {
                // The response replaces seasonData even when it has no current season.
                seasonData = data;
                // With a current season, its name becomes the label and the season, its real
                // current round becomes round, and rebuildRounds starts the match load. Otherwise
                // no match load starts, so the refresh is ended here.
                if (data.getCurSeason() != null && !TextUtils.isEmpty(data.getCurSeason().getCurrSeason())) {
                    binding.selectYearTv.setText(data.getCurSeason().getCurrSeason());
                    selectedSeason = findSeasonByName(data.getCurSeason().getCurrSeason());
                    round = data.getCurSeason().getCurrRoundReal();
                    season = data.getCurSeason().getCurrSeason();
                    rebuildRounds();
                } else {
                    binding.ptrFrameLayout.refreshComplete();
                }
                // The season picker is built only when the season list exists; until then, tapping
                // the year label does nothing.
                if (data.getSeasons() == null)
                    return;

                // Names are added in getSeasons() order, so picker positions line up with season
                // indices.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < data.getSeasons().size(); i++) {
                    list.add(data.getSeasons().get(i).getSeason());
                }
                showSeasonPicker(list);
            }
        }, throwable -> {
            binding.ptrFrameLayout.refreshComplete();
            new ErrorConsumer(getActivity()).accept(throwable);
        });
    }

    /**
     * Must run after round and selectedSeason are set. Example: with rounds [A, B, C] and round B,
     * roundIndex becomes 1. If round is not listed, indexOf gives -1, so last() shows the
     * first-round toast and next() moves to index 0.
     */
    void rebuildRounds() {
        binding.lunciTv.setText(round);

        rounds.clear();
        if (selectedSeason != null && selectedSeason.getRoundsNew() != null)
            rounds.addAll(selectedSeason.getRoundsNew());

        roundIndex = rounds.indexOf(round);
        showRoundPicker(rounds);
        loadMatches();
    }

    @OnClick(R.id.last_tv)
    void last() {
        // Steps back only while a previous round exists; at index 0 the first-round toast is
        // shown.
        if (roundIndex > 0) {
            roundIndex--;
            round = rounds.get(roundIndex);
            binding.lunciTv.setText(round);
            loadMatches();
        } else
            showToast("已经是第一轮");

    }

    @OnClick(R.id.lunci_tv)
    void lunci() {
        // roundPicker is null until the first rebuildRounds, so taps before the seasons load are
        // ignored.
        if (roundPicker != null)
            roundPicker.show();
    }

    @OnClick(R.id.next_tv)
    void next() {
        // Example: with 3 rounds, next() advances from index 0 or 1 and shows the last-round toast
        // at index 2.
        if (roundIndex < rounds.size() - 1) {
            roundIndex++;
            round = rounds.get(roundIndex);
            binding.lunciTv.setText(round);
            loadMatches();
        } else
            showToast("已经是最后一轮");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's ApiService is taken only when none is injected yet.
        if (apiService == null) {
            apiService = CaiboApp.getInstance().getDataManager();
        }
        // Arguments must be set, as newInstance does, or this throws; the value is the competition
        // key used in every request.
        param = getArguments().getString("param2");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated through data binding, and the binding is used for every later
        // view access.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_match, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LinearDividerDecoration decoration = new LinearDividerDecoration(getActivity(), 0);
        decoration.setColor(R.color.color_F2F2F2);
        binding.recyclerView.addItemDecoration(decoration);

        // The adapter gets the same list object that loadMatches refills.
        adapter = new MatchListAdapter(matches);
        binding.recyclerView.setAdapter(adapter);

        setupRefreshHeader(binding.ptrFrameLayout);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // If the first season load failed or has not finished, a refresh retries it;
                // otherwise it reloads the current round.
                if (seasonData == null)
                    loadSeasons();
                else
                    loadMatches();

            }
        });
        binding.selectYearTv.setOnClickListener(v -> {
            if (seasonPicker != null)
                seasonPicker.show();
        });
        // Initial load: seasons first, which then set up the round list and load the matches.
        loadSeasons();
    }


    /**
     * Renders one match per row straight from the list it was given, without copying it.
     */
    static class MatchListAdapter extends BaseRecyclerAdapter<WorldCupMatchItemBinding> {
        private ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> items;

        public MatchListAdapter(ArrayList<ZhongChaoMatchData.MatchesBean.MatchArrayBean> matches) {
            super(R.layout.fragment_worldcup_match_item);
            this.items = matches;
        }

        @Override
        protected void onBindItem(BaseViewHolder<WorldCupMatchItemBinding> holder, int position) {
            final ZhongChaoMatchData.MatchesBean.MatchArrayBean item = items.get(position);
            // matchDate is parsed as yyyy-MM-dd HH:mm:ss and shown as month-day and hour:minute
            // joined by three spaces.
            holder.binding.timeTv.setText(DateUtils.format(item.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "MM-dd") + "   " + DateUtils.format(item.getMatchDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            // Status "0" shows vs; any other status shows the score as host goals:guest goals.
            if ("0".equals(item.getMatchStatus())) {
                holder.binding.statusView.setText("vs");
            } else {
                holder.binding.statusView.setText(item.getHostGoal() + ":" + item.getGuestGoal());
            }

            holder.binding.hostName.setText(item.getHostName());
            holder.binding.guestName.setText(item.getGuestName());
            ImageLoader.load(holder.binding.hostLogo.getContext(), item.getHostImage(), holder.binding.hostLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            ImageLoader.load(holder.binding.guestLogo.getContext(), item.getGuestImage(), holder.binding.guestLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
            // Tapping a row opens football match analysis for its play id; tapping a team logo
            // opens that team's page URL in CustomWebActivity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAnalysisActivity.start(v.getContext(), MatchAnalysisActivity.TYPE_FOOTBALL, item.getPlayId());
                }
            });

            holder.binding.hostLogo.setOnClickListener(v -> v.getContext().startActivity(CustomWebActivity.createIntent(v.getContext(), item.getHostTeamMsgUrl(), "1")));
            holder.binding.guestLogo.setOnClickListener(v -> v.getContext().startActivity(CustomWebActivity.createIntent(v.getContext(), item.getGuestTeamMsgUrl(), "1")));
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return items == null ? 0 : items.size();
        }
    }
}
