/*
 * Shows the bag items listed for the current user name as pages in a ViewPager with a dot
 * indicator, and lets at most one item be marked selected at a time. initViews runs from
 * onViewCreated and creates beanList before onActivityCreated triggers the first loadShowCases.
 * Each successful load and each GiftRefreshEvent rebuilds the list and the adapter. A selection
 * change reaches the PresentListener given to setCallback as a PresentBean, and clearSelection
 * resets every flag.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.LiveMyBagPagerAdapter;
import com.sylevo.cp365.callback.PresentListener;
import com.sylevo.cp365.event.GiftRefreshEvent;
import com.sylevo.cp365.caibodata.PresentBean;
import com.sylevo.cp365.caibodata.ShowCaseListData;
import com.sylevo.cp365.customview.TopicListIndicator;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiveMyBagFragment extends BaseFragment {
    @BindView(R.id.indicator)
    TopicListIndicator mIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rl_empty)
    RelativeLayout mRlEmpty;
    /**
     * Filled only in loadShowCases, with items whose count is not zero; it is created in
     * initViews, so any method reading it needs onViewCreated to have run first.
     */
    private List<ShowCaseListData.DataBean> beanList;
    /**
     * Null until the first successful load, then replaced by a new adapter on every successful
     * load, so the selection listener is always attached to the current one.
     */
    private LiveMyBagPagerAdapter pagerAdapter;
    /**
     * Receives each selection change; while it is null, selections only update the pages.
     */
    private PresentListener callback;
    /**
     * Sent as the page argument of every request and never changed here, so each reload asks for
     * the same page.
     */
    int page=1;

    public static LiveMyBagFragment newInstance() {
        Bundle args = new Bundle();
        LiveMyBagFragment fragment = new LiveMyBagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        beanList=new ArrayList<>();
        // Unselected dots use the off drawable and the current dot uses the on drawable; the
        // second setter is called on the value the first one returns.
        mIndicator.setOffDrawable(AboutResources.getDrawable(getContext(), R.drawable.icon_gift_dot_off)).setOnDrawable(AboutResources.getDrawable(getContext(), R.drawable.icon_gift_dot_on));
        mIndicator.setLeftMargin(AppUtil.dpToPx(5));
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mIndicator is set to null when the view binding is unbound, so it is checked
                // before being moved to the new page.
                if (mIndicator != null) {
                    mIndicator.setSelectedPosition(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    /**
     * Requests the list on an IO thread and handles it on the main thread; bindToLifecycle drops
     * the result once the fragment's lifecycle ends. A failed request is ignored, leaving the
     * list, adapter and empty view as they were.
     */
    private void loadShowCases() {
        apiService.getShowCaseList(getUserName(),100,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<ShowCaseListData>() {
                    @Override
                    public void accept(@NonNull ShowCaseListData data) throws Exception {
                        // Only a response whose code equals "0000" is applied; any other response
                        // changes nothing on screen.
                        if (data != null && data.getCode().equals("0000")) {
                            beanList.clear();
                            for (ShowCaseListData.DataBean bean : data.getData()) {
                                // Items with a count of zero are left out, so they get no slot in
                                // the pages and do not count toward the indicator.
                                if (bean.getCount()!=0)
                                    beanList.add(bean);
                            }
                            // The empty layout is shown exactly when no item with a nonzero count
                            // came back.
                            if (beanList.size()==0){
                                mRlEmpty.setVisibility(View.VISIBLE);
                            }else {
                                mRlEmpty.setVisibility(View.GONE);
                            }
                            // A fresh adapter and selection listener are built on each load, and
                            // the ViewPager is given the new adapter below.
                            pagerAdapter= new LiveMyBagPagerAdapter(getContext(),beanList);
                            pagerAdapter.setBagListener(new LiveMyBagPagerAdapter.BagItemListener() {
                                @Override
                                public void onBagItemSelected(ShowCaseListData.DataBean dataBean) {
                                    // Single selection: the item with dataBean's id flips its
                                    // flag, so tapping a selected item deselects it, and every
                                    // other item is cleared.
                                    for (ShowCaseListData.DataBean bean : beanList) {
                                        if (dataBean.getId()==bean.getId()){
                                            bean.setSelected(!bean.isSelected());
                                        }else {
                                            bean.setSelected(false);
                                        }
                                    }
                                    pagerAdapter.notifyDataSetChanged();
                                    // The selected flag is read from dataBean after the loop; when
                                    // dataBean is the same object held in beanList it reflects the
                                    // toggle, so the listener gets false on a deselect.
                                    PresentBean temp = new PresentBean("2",String.valueOf(dataBean.getId()),dataBean.getName(),dataBean.getImge(),"",dataBean.isSelected());
                                    if (callback!=null){
                                        callback.onPresentSelected(temp);
                                    }
                                }
                            });
                            // One indicator dot per group of three items, rounded up: 7 items give
                            // 7 / 3 = 2 plus 1 = 3 dots, while 6 items give exactly 2.
                            mIndicator.setIndicatorSize(beanList.size()%3==0?beanList.size()/3:beanList.size()/3+1);
                            mViewpager.setAdapter(pagerAdapter);
                            // Every reload starts back at the first page.
                            mViewpager.setCurrentItem(0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    public void setCallback(PresentListener callback) {
        this.callback = callback;
    }

    /**
     * beanList only becomes non-empty in a successful load, which also creates pagerAdapter, so
     * the size check keeps notifyDataSetChanged from running before an adapter exists.
     */
    public void clearSelection(){
        if (beanList.size()!=0){
            for (ShowCaseListData.DataBean bean : beanList) {
                bean.setSelected(false);
            }
            pagerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load runs here, after onViewCreated has created beanList and set up the
        // indicator.
        loadShowCases();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_livemybag, container, false);
    }

    /**
     * Opens the mall for a logged-in user and starts the login screen otherwise.
     */
    @OnClick(R.id.tv_go_mall)
    public void onViewClicked() {
        if (isLoggedIn()) {
            CrystalMallActivity.start(getContext());
        }else {
            startActivity(IntentHelper.getLoginIntent(getActivity()));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Every GiftRefreshEvent (the room posts it after sending a bag item) reloads the whole list.
     */
    @Subscribe
    public void onEvent(GiftRefreshEvent event){
        loadShowCases();
    }
}
