/*
 * Shows one game profit ranking chosen by the upType and type arguments set in newInstance.
 * onViewCreated installs the pull-to-refresh handler and builds the RecyclerView adapter over the
 * shared rankingList, then onActivityCreated reads the arguments and makes the first request; each
 * refresh repeats the same request. loadRanking refills rankingList on a success code, fills the
 * three podium slots from its first three entries, fills the current user's row when the response
 * includes one, and hides the ranking content on an empty list, a failure code or an error.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.RankingAdapter;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.RankingListData;
import com.sylevo.cp365.image.ImageLoader;
import com.windo.common.util.StringUtils;
import com.valrovo.corelib.util.decoration.LinearDividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class GameProfitItemFragment extends BaseFragment {
    /**
     * type and upType are read from the arguments in onActivityCreated and passed unchanged to
     * every ranking request, including refreshes.
     */
    private String type;
    private String upType;
    @BindView(R.id.ranking_list)
    RecyclerView rankingRecycleView;
    @BindView(R.id.ptrFrameLayout)
    PtrFrameLayout ptrFrameLayout;
    RankingAdapter adapter;
    @BindView(R.id.head_pic)
    ImageView headPic;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.head_pic_first)
    ImageView headPicFirst;
    @BindView(R.id.name_first)
    TextView nameFirst;
    @BindView(R.id.number_first)
    TextView numberFirst;
    @BindView(R.id.head_pic_second)
    ImageView headPicSecond;
    @BindView(R.id.name_second)
    TextView nameSecond;
    @BindView(R.id.number_second)
    TextView numberSecond;
    @BindView(R.id.head_pic_third)
    ImageView headPicThird;
    @BindView(R.id.name_third)
    TextView nameThird;
    @BindView(R.id.number_third)
    TextView numberThird;
    @BindView(R.id.rl_first)
    RelativeLayout rl_first;
    @BindView(R.id.rl_second)
    RelativeLayout rl_second;
    @BindView(R.id.rl_third)
    RelativeLayout rl_third;
    @BindView(R.id.cv_mine)
    RelativeLayout cv_mine;
    @BindView(R.id.ranking_content)
    LinearLayout ranking_content;

    /**
     * The same list instance is handed to RankingAdapter in initRankingList; loadRanking mutates
     * it in place with clear and addAll, then notifies the adapter, so it must never be
     * reassigned.
     */
    private ArrayList<RankingListData.DataBean.ListBean> rankingList = new ArrayList<>();

    // Amounts above 9999 are shown in units of ten thousand (万)
    private void setMineAmount(TextView mIncomeTextView, String amount) {
        // MathUtils.parseDouble is given 0.0 as its fallback; any value of 9999 or less is shown
        // as the original string, not the parsed number.
        double amountDou = MathUtils.parseDouble(amount, 0.0);

        if (amountDou > 9999) {
            amountDou = amountDou / 10000;
            // "##0.00" always prints two decimals and at least one integer digit: "123456" becomes
            // 12.3456 and is shown as "我的： 12.35万", while "10000" gives "我的： 1.00万".
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String pjcf = decimalFormat.format(amountDou);
            mIncomeTextView.setText("我的： " + pjcf + "万");
        } else {
            mIncomeTextView.setText("我的： " + amount);
        }
    }

    /**
     * newInstance is where the "type" and "upType" arguments get set; onActivityCreated reads both
     * keys back from this bundle.
     */
    public static GameProfitItemFragment newInstance(String upType, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("upType", upType);
        GameProfitItemFragment fragment = new GameProfitItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Amounts above 9999 are shown in units of ten thousand (万)
    private void setAmountText(TextView textView, String number) {
        // Same rule as setMineAmount without the prefix: "25000" becomes 2.5 and shows "2.50万",
        // while "9999" shows "9999" unchanged.
        double d = MathUtils.parseDouble(number, 0.0);
        if (d > 9999) {
            d = d / 10000;
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");
            String pjcf = decimalFormat.format(d);
            textView.setText(pjcf + "万");
        } else {
            textView.setText(number);
        }
    }

    /**
     * Loads the ranking. It runs once when the activity is created and again on each
     * pull-to-refresh. The result is delivered on the main thread because it updates views, and
     * bindToLifecycle ties the request to the fragment's lifecycle.
     */
    private void loadRanking() {
        apiService.getGameProfitRanking(getUserName(), upType, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<RankingListData>() {
                    @Override
                    public void accept(@NonNull RankingListData rankingListData) throws Exception {
                        // Stopping the refresh indicator first means it ends on every success
                        // path, including a failure code.
                        ptrFrameLayout.refreshComplete();
                        // "0000" is treated as success; any other code hides the content and
                        // toasts the server's message.
                        if (rankingListData.getCode().equals("0000")) {
                            // Clearing before refilling makes a refresh replace the previous
                            // ranking instead of appending to it.
                            rankingList.clear();
                            // A null or empty list takes the else branch, which hides the whole
                            // ranking content.
                            if (rankingListData.getData().getList() != null && rankingListData.getData().getList().size() > 0) {

                                ranking_content.setVisibility(View.VISIBLE);
                                rankingList.addAll(rankingListData.getData().getList());
                                rl_first.setVisibility(View.VISIBLE);
                                // Index 0 exists because the list was just checked to be
                                // non-empty, so the first slot is always shown in this branch.
                                ImageLoader.loadImage(getActivity(), rankingList.get(0).getImage(), headPicFirst, R.drawable.sports_default_header_new, -1);
                                nameFirst.setText(rankingList.get(0).getNickName());
                                // An empty amount is replaced by "0" before formatting, so the
                                // slot never shows a blank number.
                                setAmountText(numberFirst, StringUtils.isEmpty((Object) rankingList.get(0).getAmount()) ? "0" : rankingList.get(0).getAmount());

                                // Size decides the podium: with one entry only the first slot
                                // shows, with two the second shows and the third is hidden, with
                                // three or more all three show.
                                if (rankingList.size() > 1) {
                                    rl_second.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImage(getActivity(), rankingList.get(1).getImage(), headPicSecond, R.drawable.sports_default_header_new, -1);
                                    nameSecond.setText(rankingList.get(1).getNickName());
                                    setAmountText(numberSecond, StringUtils.isEmpty((Object) rankingList.get(1).getAmount()) ? "0" : rankingList.get(1).getAmount());
                                } else {
                                    // INVISIBLE, not GONE, keeps the hidden slots' space in the
                                    // layout; with one entry the third slot is hidden here and
                                    // again by the size check below.
                                    rl_second.setVisibility(View.INVISIBLE);
                                    rl_third.setVisibility(View.INVISIBLE);
                                }

                                if (rankingList.size() > 2) {
                                    rl_third.setVisibility(View.VISIBLE);
                                    ImageLoader.loadImage(getActivity(), rankingList.get(2).getImage(), headPicThird, R.drawable.sports_default_header_new, -1);
                                    nameThird.setText(rankingList.get(2).getNickName());
                                    setAmountText(numberThird, StringUtils.isEmpty((Object) rankingList.get(2).getAmount()) ? "0" : rankingList.get(2).getAmount());
                                } else {
                                    rl_third.setVisibility(View.INVISIBLE);
                                }
                                // The adapter shares rankingList, so this notification is what
                                // makes it redraw the refilled entries.
                                adapter.notifyDataSetChanged();

                                // The user's row is filled only when the response carries a user
                                // with a non-null nickname; the position text shows that user's
                                // rownum.
                                if (rankingListData.getData().getUser() != null && rankingListData.getData().getUser().getNickName() != null) {
                                    cv_mine.setVisibility(View.GONE);
                                    ImageLoader.loadImage(getActivity(), rankingListData.getData().getUser().getImage(), headPic, R.drawable.sports_default_header_new, -1);
                                    position.setText("排名： " + rankingListData.getData().getUser().getRownum());
                                    name.setText(rankingListData.getData().getUser().getNickName());
                                    // The same empty-to-"0" rule applies, then setMineAmount adds
                                    // the "我的" prefix and the 万 scaling.
                                    setMineAmount(number, StringUtils.isEmpty((Object) rankingListData.getData().getUser().getAmount()) ? "0" : rankingListData.getData().getUser().getAmount());
                                } else {
                                    cv_mine.setVisibility(View.GONE);

                                }
                            } else {
                                ranking_content.setVisibility(View.INVISIBLE);
                                // Notifying after the clear above keeps the adapter from still
                                // showing the previous entries even though the content is hidden.
                                adapter.notifyDataSetChanged();

                            }
                        } else {
                            // A failure code leaves rankingList as it was; only the visibility
                            // changes and the server message is shown.
                            ranking_content.setVisibility(View.INVISIBLE);
                            showToast(rankingListData.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable throwable) {
                        // ErrorConsumer's own handling runs first; this override then stops the
                        // refresh indicator and hides the content, leaving rankingList unchanged.
                        super.accept(throwable);
                        ptrFrameLayout.refreshComplete();
                        ranking_content.setVisibility(View.INVISIBLE);
                    }
                });
    }

    private void initRankingList() {
        // The adapter receives rankingList itself, which is why loadRanking mutates that list and
        // then notifies rather than building a new one.
        adapter = new RankingAdapter(getActivity(), 1, rankingList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rankingRecycleView.setLayoutManager(layoutManager);
        LinearDividerDecoration dividerDecoration = new LinearDividerDecoration(getActivity(), 0);
        dividerDecoration.setColor(R.color.color_e5e5e5);
        rankingRecycleView.addItemDecoration(dividerDecoration);
        rankingRecycleView.setHasFixedSize(true);
        rankingRecycleView.setFocusable(false);
        rankingRecycleView.setAdapter(adapter);
        if (!isLoggedIn()) {
            cv_mine.setVisibility(View.GONE);
        } else {
            cv_mine.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are present only when the fragment is built through newInstance.
        // Otherwise getArguments() is null here.
        Bundle args = getArguments();
        type = args.getString("type");
        upType = args.getString("upType");
        // Fragment lifecycle runs onViewCreated before onActivityCreated, so the adapter and
        // refresh handler already exist when this first request returns, and type and upType are
        // set just above it.
        loadRanking();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        return inflater.inflate(R.layout.fragment_game_profit_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ptrFrameLayout and the other @BindView fields must already be bound when
        // super.onViewCreated returns, since they are used right after it.
        super.onViewCreated(view, savedInstanceState);
        setupRefreshHeader(ptrFrameLayout);
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reuses loadRanking with the same type and upType, and the response
                // handlers call refreshComplete on each path to end the pull.
                loadRanking();
            }
        });
        initRankingList();
    }
}
