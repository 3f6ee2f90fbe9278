/*
 * Loads one match's BallDetailMatchData from apiService using a match id and lottery code, and
 * shows the result on a pull-to-refresh layout. newInstance puts both strings in the arguments.
 * onCreate copies them into fields. onViewCreated attaches the refresh handler, and
 * onActivityCreated sends the first request, so mPtr already has its handler when any reply comes
 * back. loadData is the one request path, used by the first load, by a pull gesture and by each
 * ReloadDataEvent. Every reply or error ends the refresh animation, and a toast is the only other
 * output.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.event.ReloadDataEvent;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the data tab for one match, identified by matchId and lotteryCode from the fragment
 * arguments. Data is requested once the activity is created, on pull-to-refresh, and on each
 * ReloadDataEvent.
 */
public class BasketballGuessDetailDataFragment extends BaseFragment {

    /**
     * Both are set once in onCreate and never changed. They stay null when the fragment has no
     * arguments, and are then sent to the request as null.
     */
    private String matchId;
    private String lotteryCode;
    /**
     * This field is used without a null check in setupRefresh, so it must already be bound when
     * onViewCreated runs. Every request callback calls refreshComplete on it.
     */
    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    /**
     * Score row, made of host and guest name views, the middle tv_score view, and host and guest
     * number views. The binding constructor assigns these fields in this order.
     */
    @BindView(R.id.tv_score_name_host)
    TextView mTvScoreNameHost;
    @BindView(R.id.tv_score_name_guest)
    TextView mTvScoreNameGuest;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_score_num_host)
    TextView mTvScoreNumHost;
    @BindView(R.id.tv_score_num_guest)
    TextView mTvScoreNumGuest;

    /**
     * Backboard row, with the same five-view pattern as the score row.
     */
    @BindView(R.id.tv_backboard_name_host)
    TextView mTvBackboardNameHost;
    @BindView(R.id.tv_backboard_name_guest)
    TextView mTvBackboardNameGuest;
    @BindView(R.id.tv_backboard)
    TextView mTvBackboard;
    @BindView(R.id.tv_backboard_num_host)
    TextView mTvBackboardNumHost;
    @BindView(R.id.tv_backboard_num_guest)
    TextView mTvBackboardNumGuest;

    @BindView(R.id.tv_help_attack_name_host)
    TextView mTvHelpAttackNameHost;
    @BindView(R.id.tv_help_attack_name_guest)
    TextView mTvHelpAttackNameGuest;
    @BindView(R.id.tv_help_attack)
    TextView mTvHelpAttack;
    @BindView(R.id.tv_help_attack_num_host)
    TextView mTvHelpAttackNumHost;
    @BindView(R.id.tv_help_attack_num_guest)
    TextView mTvHelpAttackNumGuest;

    @BindView(R.id.tv_rob_name_host)
    TextView mTvRobNameHost;
    @BindView(R.id.tv_rob_name_guest)
    TextView mTvRobNameGuest;
    @BindView(R.id.tv_rob)
    TextView mTvRob;
    @BindView(R.id.tv_rob_num_host)
    TextView mTvRobNumHost;
    @BindView(R.id.tv_rob_num_guest)
    TextView mTvRobNumGuest;

    /**
     * The shoot_hit_3 ids and field names keep the digit as written. They must match the binding
     * class line for line.
     */
    @BindView(R.id.tv_shoot_hit_3_name_host)
    TextView mTvShootHit3NameHost;
    @BindView(R.id.tv_shoot_hit_3_name_guest)
    TextView mTvShootHit3NameGuest;
    @BindView(R.id.tv_shoot_hit_3)
    TextView mTvShootHit3;
    @BindView(R.id.tv_shoot_hit_3_num_host)
    TextView mTvShootHit3NumHost;
    @BindView(R.id.tv_shoot_hit_3_num_guest)
    TextView mTvShootHit3NumGuest;

    @BindView(R.id.tv_foul_name_host)
    TextView mTvFoulNameHost;
    @BindView(R.id.tv_foul_name_guest)
    TextView mTvFoulNameGuest;
    @BindView(R.id.tv_foul)
    TextView mTvFoul;
    @BindView(R.id.tv_foul_num_host)
    TextView mTvFoulNumHost;
    @BindView(R.id.tv_foul_num_guest)
    TextView mTvFoulNumGuest;

    /**
     * From here down, each team row has three views: a host number, a guest number and the middle
     * view. These rows have no name views.
     */
    @BindView(R.id.tv_score_team_num_host)
    TextView mTvScoreTeamNumHost;
    @BindView(R.id.tv_score_team_num_guest)
    TextView mTvScoreTeamNumGuest;
    @BindView(R.id.tv_score_team)
    TextView mTvScoreTeam;

    @BindView(R.id.tv_help_attack_team_num_host)
    TextView mTvHelpAttackTeamNumHost;
    @BindView(R.id.tv_help_attack_team_num_guest)
    TextView mTvHelpAttackTeamNumGuest;
    @BindView(R.id.tv_help_attack_team)
    TextView mTvHelpAttackTeam;

    @BindView(R.id.tv_cover_team_num_host)
    TextView mTvCoverTeamNumHost;
    @BindView(R.id.tv_cover_team_num_guest)
    TextView mTvCoverTeamNumGuest;
    @BindView(R.id.tv_cover_team)
    TextView mTvCoverTeam;

    /**
     * The backboardl spelling is used as it stands, both in the ids and in the field names.
     */
    @BindView(R.id.tv_backboardl_team_num_host)
    TextView mTvBackboardlTeamNumHost;
    @BindView(R.id.tv_backboardl_team_num_guest)
    TextView mTvBackboardlTeamNumGuest;
    @BindView(R.id.tv_backboardl_team)
    TextView mTvBackboardlTeam;

    @BindView(R.id.tv_rob_team_num_host)
    TextView mTvRobTeamNumHost;
    @BindView(R.id.tv_rob_team_num_guest)
    TextView mTvRobTeamNumGuest;
    @BindView(R.id.tv_rob_team)
    TextView mTvRobTeam;

    @BindView(R.id.tv_mis_team_num_host)
    TextView mTvMisTeamNumHost;
    @BindView(R.id.tv_mis_team_num_guest)
    TextView mTvMisTeamNumGuest;
    @BindView(R.id.tv_mis_team)
    TextView mTvMisTeam;

    private ArrayList<String> items;

    /**
     * The keys "matchId" and "lotteryCode" must match the ones read in onCreate. Either value may
     * be null and is stored as given.
     */
    public static BasketballGuessDetailDataFragment newInstance(String matchId,String lotteryCode) {
        Bundle args = new Bundle();
        BasketballGuessDetailDataFragment fragment = new BasketballGuessDetailDataFragment();
        args.putString("matchId", matchId);
        args.putString("lotteryCode",lotteryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(
                R.layout.fragment_basketballguessdetail_data, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onViewCreated, so the refresh handler is in place before the first
        // request goes out.
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the fragment is created without newInstance, there are no arguments and both ids stay
        // null.
        if (getArguments() != null) {
            matchId = getArguments().getString("matchId");
            lotteryCode = getArguments().getString("lotteryCode");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRefresh();

    }

    private void setupRefresh() {
        setupRefreshHeader(mPtr);
        // A pull gesture calls the same loadData used at startup. Either consumer's
        // refreshComplete ends the animation the gesture started.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        items = new ArrayList<>();
    }

    private void loadData() {
        // subscribeOn runs the request on the io scheduler, and observeOn delivers both callbacks
        // on the main thread, which the view calls below need. The stream also passes through this
        // fragment's bindToLifecycle transformer.
        apiService.getBallDetailMatchData(matchId,lotteryCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BallDetailMatchData>bindToLifecycle())
                .subscribe(new Consumer<BallDetailMatchData>() {
                    @Override
                    public void accept(BallDetailMatchData ballDetailMatchData) {
                        // This is called first, so the indicator stops for every reply. A null
                        // reply and any code other than "0000" produce no message.
                        mPtr.refreshComplete();

                        // Without basketball data the server message is shown instead
                        if (ballDetailMatchData != null && ballDetailMatchData.getCode().equals("0000")
                                && ballDetailMatchData.getLq() == null) {
                            showToast(ballDetailMatchData.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error only stops the indicator. No message is shown, and the views
                        // keep their current content.
                        mPtr.refreshComplete();
                    }
                });
    }

    /**
     * EventBus calls this only while this fragment is registered. Each ReloadDataEvent repeats the
     * whole request.
     */
    @Subscribe
    public void onEvent(ReloadDataEvent event) {
        // Nothing cancels an earlier request. Several events in a row start several requests, and
        // each one ends the refresh on its own.
        loadData();
    }

}
