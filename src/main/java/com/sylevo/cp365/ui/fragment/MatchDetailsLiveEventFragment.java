/*
 * Shows a timeline of live match events, loaded once when the activity is created from the user id
 * and the playId, lotteryId and issue arguments. A response that is null, has an empty home team,
 * or whose status contains "未开赛" shows only the empty view. Otherwise the event container is
 * cleared and one inflated row is added per event, showing the minute and putting the event icon
 * and name on the left for home events and on the right for all others. iconForEventType maps the
 * type codes listed above it to drawables.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveEventBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.MatchDetailsLiveEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MatchDetailsLiveEventFragment extends BaseFragment {
    FragmentMatchDetailsLiveEventBinding binding;
    private String playId = "";
    private String lotteryId = "";
    private String issue = "";
//                                "0":金球
//                                "1":点球
//                                "2":乌龙
//                                "3":黄牌
//                                "4":红牌
//                                "5":换人

    private int iconForEventType(String type){
        // -1 is returned for any type outside "0" to "5"; a null type would throw at the first
        // equals call.
        int typeIcon = -1;
        if(type.equals("0")){
            typeIcon = R.drawable.icon_live_jinqiu;
        }
        else if(type.equals("1")){
            typeIcon = R.drawable.icon_live_dianqiu;
        }
        else if(type.equals("2")){
            typeIcon = R.drawable.icon_live_wulong;
        }
        else if(type.equals("3")){
            typeIcon = R.drawable.icon_live_huangpai;
        }
        else if(type.equals("4")){
            typeIcon = R.drawable.icon_live_hongpai;
        }
        else if(type.equals("5")){
            typeIcon = R.drawable.icon_live_huanren;
        }
        return typeIcon;
    }

    /**
     * The argument keys written here must match the ones read back in onCreate.
     */
    public static MatchDetailsLiveEventFragment newInstance(String playId,
                                                            String lotteryId, String issue) {
        MatchDetailsLiveEventFragment fragment = new MatchDetailsLiveEventFragment();
        Bundle args = new Bundle();
        args.putString("playId", playId);
        args.putString("lotteryId", lotteryId);
        args.putString("issue", issue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading here runs after onCreateView has set binding, which the response handler writes
        // to.
        loadEvents();
    }

    public void loadEvents() {
        // There is no polling here; events are requested once per activity creation, and
        // compose(bindToLifecycle()) drops the response if the fragment's lifecycle has ended.
        apiService.getMatchDetailsLiveEvent(getUserId2(), playId, lotteryId, issue).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<MatchDetailsLiveEvent>() {
                    @Override
                    public void accept(MatchDetailsLiveEvent data) throws Exception {
                        // Any of the three conditions hides both the list and its container, so a
                        // match marked by that status text shows the empty view even when events
                        // exist.
                        if (data == null || TextUtils.isEmpty(data.getHome())||data.getStatus().contains("未开赛")) {
                            binding.emptyView.setVisibility(View.VISIBLE);
                            binding.eventListLayout.setVisibility(View.GONE);
                            binding.eventContentView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.GONE);
                            binding.eventListLayout.setVisibility(View.VISIBLE);
                            binding.eventContentView.setVisibility(View.VISIBLE);
                            // Clearing first keeps rows from being duplicated if loadEvents is
                            // called again on the same view.
                            binding.eventListLayout.removeAllViews();
                            if(data.getMsgList() != null&&data.getMsgList().size() != 0) {
                                for (int i = 0; i < data.getMsgList().size(); i++) {
                                    final MatchDetailsLiveEvent.MsgListBean msgListBean = data.getMsgList().get(i);
                                    // Inflated with a null parent, so each row is created detached
                                    // and added to eventListLayout below.
                                    final View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_matchdetails_live_event, null);
                                    ImageView leftIc = (ImageView) view.findViewById(R.id.left_label);
                                    TextView leftText = (TextView) view.findViewById(R.id.left_msg);
                                    TextView timeText = (TextView) view.findViewById(R.id.time);
                                    ImageView rightIc = (ImageView) view.findViewById(R.id.right_label);
                                    TextView rightText = (TextView) view.findViewById(R.id.right_msg);
                                    // The minute gets an apostrophe appended, e.g. mins 45 is
                                    // shown as "45'".
                                    timeText.setText(msgListBean.getMins() + "'");
                                    // Only the exact string "1" counts as home; any other value,
                                    // including null, puts the event on the right side and leaves
                                    // the left side empty.
                                    if ("1".equals(msgListBean.getIsHome())) {//左为主队
                                        leftIc.setImageResource(iconForEventType(msgListBean.getType()));
                                        leftText.setText(msgListBean.getName());
                                    } else {
                                        rightIc.setImageResource(iconForEventType(msgListBean.getType()));
                                        rightText.setText(msgListBean.getName());
                                    }
                                    binding.eventListLayout.addView(view);
                                }
                            }

                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the fields keep their "" defaults, and those are sent in the request.
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            lotteryId = getArguments().getString("lotteryId");
            issue = getArguments().getString("issue");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_details_live_event, container, false);
        return binding.getRoot();
    }
}
