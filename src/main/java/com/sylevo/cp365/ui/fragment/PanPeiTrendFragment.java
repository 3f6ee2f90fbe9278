/*
 * Shows the recent records of the home and away sides of one game as two PanPeiTrendView charts,
 * each under a heading of the team name plus a fixed suffix and a summary line. newInstance puts
 * the two names and the game id in the arguments, onCreate copies them into fields, and
 * onViewCreated sets the headings and marks the view ready. onLazyLoad sends the request only when
 * the base class reports the page visible and the view exists. The results then fill both
 * containers on the main thread.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.ForcastMainData;
import com.sylevo.cp365.customview.PanPeiTrendView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PanPeiTrendFragment extends LazyLoadFragment {
    LayoutInflater inflater;

    @BindView(R.id.id_host)
    LinearLayout host;

    @BindView(R.id.id_guest)
    LinearLayout guest;

    @BindView(R.id.id_hname)
    TextView idHName;
    @BindView(R.id.id_gname)
    TextView idGName;
    @BindView(R.id.id_host_zhanji)
    TextView hostZhanji;
    @BindView(R.id.id_guest_zhanji)
    TextView guestZhanji;
    private String hostName;
    private String guestName;
    private String playId;
    private String leagueId = "";
    private String sortType = "0";

    /**
     * Set in onViewCreated. onLazyLoad checks it so that no request is sent before the bound view
     * fields exist.
     */
    boolean viewCreated;

    public static PanPeiTrendFragment newInstance(String hostName, String guestName, String playId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_hname", hostName);
        bundle.putString("key_gname", guestName);
        bundle.putString("key_playid", playId);
        PanPeiTrendFragment fragment = new PanPeiTrendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_panpei_trend, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * view fields.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(getActivity());

        // Reads the arguments without a null check, relying on newInstance having set them.
        Bundle bundle = getArguments();
        hostName = bundle.getString("key_hname");
        guestName = bundle.getString("key_gname");
        playId = bundle.getString("key_playid");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        idHName.setText(hostName + "-" + "盘赔走势");
        idGName.setText(guestName + "-" + "盘赔走势");


    }

    @Override
    protected void onLazyLoad() {
        // isVisibleToUser comes from the base class. Both flags must hold, so a hidden page or one
        // without a view sends no request.
        if (isVisibleToUser && viewCreated) {
            loadTrend(playId);
        }
    }


    private void loadTrend(String playerId) {
        // Queries with the stored game id, the numbers 10 and 20, an empty league id and sort type
        // "0". bindToLifecycle ties the subscription to the fragment, the call runs on io, and
        // results arrive on the main thread.
        apiService.getForcastMainData(playerId, 10, 20, leagueId, sortType).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<ForcastMainData>() {
            @Override
            public void accept(ForcastMainData forcastMainData) {
                if (forcastMainData != null) {
                    List hostList = new ArrayList<>();
                    List guestList = new ArrayList<>();
                    // Clears both containers first, so a repeated load replaces the old charts
                    // instead of stacking them.
                    guest.removeAllViews();
                    host.removeAllViews();
                    // show at most five entries per team
                    for (int i = 0; i < (forcastMainData.getHostLeaguePlay().size() < 5 ? forcastMainData.getHostLeaguePlay().size() : 5); i++) {
                        // Copies the first min(size, 5) entries. A list of 8 yields indices 0 to
                        // 4, and a list of 3 yields all three.
                        hostList.add(forcastMainData.getHostLeaguePlay().get(i));
                    }
                    for (int i = 0; i < (forcastMainData.getGuestLeaguePlay().size() < 5 ? forcastMainData.getGuestLeaguePlay().size() : 5); i++) {
                        guestList.add(forcastMainData.getGuestLeaguePlay().get(i));
                    }
                    hostZhanji.setText(forcastMainData.getHostLeaguePlaySum());
                    guestZhanji.setText(forcastMainData.getGuestLeaguePlaySum());
                    // An empty list adds no chart, so that container stays empty after the clear
                    // above.
                    if (hostList.size() > 0) {
                        PanPeiTrendView trendView = new PanPeiTrendView(getContext(), "", hostList);
                        host.addView(trendView);
                    }
                    if (guestList.size() > 0) {
                        PanPeiTrendView trendView = new PanPeiTrendView(getContext(), "", guestList);
                        guest.addView(trendView);
                    }

                }
            }
        }, new ErrorConsumer(getActivity()) {
            @Override
            public void accept(Throwable throwable) {
                // The base ErrorConsumer handles the error first, and then the loading view is
                // hidden.
                super.accept(throwable);
                hideLoadingView();
            }
        });
    }
}
