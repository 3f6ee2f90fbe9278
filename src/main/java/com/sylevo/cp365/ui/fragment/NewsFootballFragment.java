/*
 * Shows football leagues as ViewPager tabs and lets the user reorder them. loadLeagues fetches the
 * channels the first time the page is visible and sorts them into leagues with applySavedOrder.
 * FootballPageAdapter holds leagues by reference, so notifyDataSetChanged alone updates the tabs.
 * The edit button toggles ChannelOrderPopup over a copy of the list, and a new order replaces
 * leagues and returns to the first tab. orderPopup is set when a popup opens here and cleared by
 * dismissPopup, and the edit toggle and onBack both test it.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentNewsFootballBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.customview.ChannelOrderPopup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The "足球" channel: one tab per league (NewsFootballListFragment each). The edit button opens a
 * popup list of the leagues that can be put in another order; the order is kept in the pref
 * "key_football_order" (league ids joined by ",") and applied to the tabs.
 */
public class NewsFootballFragment extends LazyLoadFragment {

    /**
     * The binding's click handler for the edit button.
     */
    public interface EditClickListener {
        void onEditClick();
    }

    FragmentNewsFootballBinding binding;
    FootballPageAdapter adapter;
    /**
     * Shared with FootballPageAdapter. It is changed in place (clear, then addAll) and never
     * replaced, so the adapter always sees the current order.
     */
    final ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> leagues = new ArrayList<>();
    ChannelOrderPopup orderPopup;
    /**
     * Set only after a usable response, so onVisible keeps trying until one arrives.
     */
    boolean dataLoaded;

    public static NewsFootballFragment newInstance() {
        NewsFootballFragment fragment = new NewsFootballFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * One page per league, in the current order.
     */
    public static class FootballPageAdapter extends FragmentStatePagerAdapter {
        final List<CrazyInfoChannelList.DataBean.ChannelBean> leagues;

        public FootballPageAdapter(FragmentManager fm, List<CrazyInfoChannelList.DataBean.ChannelBean> leagues) {
            super(fm);
            this.leagues = leagues;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets only its league's channel id.
            return NewsFootballListFragment.newInstance(leagues.get(position).getChannel_id());
        }

        @Override
        public int getCount() {
            return leagues.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a new order.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return leagues.get(position).getChancel_name();
        }
    }

    private void loadLeagues() {
        apiService.getFootballChannels(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<CrazyInfoChannelList>bindToLifecycle())
                .subscribe(new Consumer<CrazyInfoChannelList>() {
                    @Override
                    public void accept(CrazyInfoChannelList list) {
                        if (list == null || binding == null) {
                            return;
                        }
                        // A response without code "0000" or without a show list shows its message
                        // and leaves the tabs as they were.
                        if (!"0000".equals(list.getCode()) || list.getData() == null || list.getData().getShow() == null) {
                            showToast(list.getMessage());
                            return;
                        }
                        dataLoaded = true;
                        leagues.clear();
                        leagues.addAll(applySavedOrder(list.getData().getShow()));
                        adapter.notifyDataSetChanged();
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * The leagues sorted by the saved id order; leagues not in it keep their place after those
     * that are.
     */
    List<CrazyInfoChannelList.DataBean.ChannelBean> applySavedOrder(List<CrazyInfoChannelList.DataBean.ChannelBean> server) {
        // Example: server [a, b, c, d] and saved "c,x,a" give ordered [c, a] and rest [b, d], so
        // the result is [c, a, b, d]. An unknown id such as x is ignored, and a repeated id finds
        // nothing the second time. The break stops at the first match, so the loop never goes on
        // over indexes that remove(i) has shifted.
        String saved = PreferenceUtils.getString(getActivity(), "key_football_order", "");
        List<CrazyInfoChannelList.DataBean.ChannelBean> ordered = new ArrayList<>();
        List<CrazyInfoChannelList.DataBean.ChannelBean> rest = new ArrayList<>(server);
        if (!TextUtils.isEmpty(saved)) {
            for (String id : saved.split(",")) {
                for (int i = 0; i < rest.size(); i++) {
                    if (id.equals(rest.get(i).getChannel_id())) {
                        ordered.add(rest.remove(i));
                        break;
                    }
                }
            }
        }
        ordered.addAll(rest);
        return ordered;
    }

    private void showOrderPopup() {
        if (leagues.isEmpty()) {
            return;
        }
        // Any popup left open is closed before a new one is made, so at most one is shown.
        dismissPopup();
        binding.footballEditLayout.setVisibility(View.VISIBLE);
        binding.footballEditCommit.setText("编辑");
        // The popup gets a copy, so leagues and the tabs change only when onOrderChanged delivers
        // a new order.
        orderPopup = new ChannelOrderPopup(getActivity(), new ArrayList<>(leagues), binding.footballEditCommit);
        orderPopup.setOnOrderChangedListener(new ChannelOrderPopup.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> newOrder) {
                leagues.clear();
                leagues.addAll(newOrder);
                adapter.notifyDataSetChanged();
                // After the pages are rebuilt, the pager jumps to the first tab without animation.
                binding.footballViewPager.setCurrentItem(0, false);
                dismissPopup();
            }
        });
        orderPopup.show(binding.footballPopLine);
    }

    private void dismissPopup() {
        if (orderPopup != null) {
            orderPopup.dismiss();
            orderPopup = null;
        }
        // binding may be null once the view is gone; the popup is still closed in that case.
        if (binding != null) {
            binding.footballEditLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the home screen on Back: closes the order popup, or else refreshes the current
     * league from the top.
     */
    public void onBack() {
        if (orderPopup != null) {
            dismissPopup();
            return;
        }
        if (binding == null || adapter == null || adapter.getCount() == 0) {
            return;
        }
        // instantiateItem returns the page fragment the adapter keeps for the current tab, or
        // creates one, and finishUpdate completes that adapter update as the pager's own calls do.
        // The page is refreshed only if it is a NewsFootballListFragment.
        Object page = adapter.instantiateItem(binding.footballViewPager, binding.footballViewPager.getCurrentItem());
        adapter.finishUpdate(binding.footballViewPager);
        if (page instanceof NewsFootballListFragment) {
            ((NewsFootballListFragment) page).refresh();
        }
    }

    @Override
    protected void onVisible() {
        // Loads only the first time the page is visible with its view created; later visits keep
        // the tabs.
        if (!dataLoaded && isVisibleToUser && isViewCreated) {
            loadLeagues();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news_football, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.footballEditLayout.setVisibility(View.GONE);
        // The adapter is built over the leagues list itself and uses the child fragment manager,
        // so the league pages belong to this fragment.
        adapter = new FootballPageAdapter(getChildFragmentManager(), leagues);
        binding.footballViewPager.setAdapter(adapter);
        binding.footballTabLayout.setupWithViewPager(binding.footballViewPager);
        binding.setListener(new EditClickListener() {
            @Override
            public void onEditClick() {
                if (orderPopup != null) {
                    dismissPopup();
                } else {
                    showOrderPopup();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The popup is closed while binding still exists, so its edit layout can still be hidden.
        dismissPopup();
        super.onDestroyView();
    }
}
