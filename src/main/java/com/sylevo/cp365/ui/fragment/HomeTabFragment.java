/*
 * Shows news channel tabs over a ViewPager, each page a fragment picked by channel name. Channels
 * are fetched once the fragment is prepared and visible. On success the list is rebuilt with two
 * fixed local channels first, then the server's channels, and the pager and tabs are reset. The
 * list is shared by reference with HomeTabAdapter, so it is edited in place. EventBus events
 * reload it or switch pages by channel id, by name or to a post to scroll to.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.caibo.databinding.FragmentHomeTabBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.event.ChannelOrderChangedEvent;
import com.sylevo.cp365.event.ChannelSelectedEvent;
import com.sylevo.cp365.event.NoteHolder;
import com.sylevo.cp365.event.PairHolder;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeTabFragment extends LazyLoadFragment {
    public FragmentHomeTabBinding binding;
    HomeTabAdapter adapter;
    boolean dataLoaded;
    /**
     * The adapter holds this same list object, so it must be cleared and refilled, not replaced,
     * or the adapter keeps the old channels.
     */
    private List<CrazyInfoChannelList.DataBean.ChannelBean> channels = new ArrayList<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static class HomeTabAdapter extends FragmentStatePagerAdapter {
        List<CrazyInfoChannelList.DataBean.ChannelBean> channels;

        public HomeTabAdapter(FragmentManager fragmentManager, List<CrazyInfoChannelList.DataBean.ChannelBean> list) {
            super(fragmentManager);
            this.channels = list;
        }

        @Override
        public int getCount() {
            return this.channels.size();
        }

        @Override
        public Fragment getItem(int position) {
            CrazyInfoChannelList.DataBean.ChannelBean channelBean = this.channels.get(position);
            LazyLoadFragment fragment;
            // The names "推荐", "快讯", "喜欢", "足球" and "视频" get dedicated fragments; any other name
            // gets a generic one built from its channel id.
            if (channelBean.getChancel_name().equals("推荐")) {
                // Creating the "推荐" page writes "0" under the same preference key that
                // GuideFragment writes when leaving the guide.
                PreferenceUtils.putString(CaiboApp.getInstance(), "all_quick_info_read_new", "0");
                fragment = HomeRecommendFragment.newInstance();
            } else {
                fragment = channelBean.getChancel_name().equals("快讯") ? NewsFlashFragment.newInstance()
                        : channelBean.getChancel_name().equals("喜欢") ? NewsLikeFragment.newInstance()
                        : channelBean.getChancel_name().equals("足球") ? NewsFootballFragment.newInstance()
                        : channelBean.getChancel_name().equals("视频") ? VideoChannelFragment.newInstance()
                        : CrazyInfoNormalFragment.newInstance(channelBean.getChannel_id());
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.channels.get(position).getChancel_name();
        }
    }

    public static HomeTabFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeTabFragment homeTabFragment = new HomeTabFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;
    }

    private void loadChannels() {
        // The request runs on the io scheduler and the result arrives on the main thread, since
        // the callback edits the pager and tabs.
        this.apiService.getChannelList(getUserName()).compose(bindToLifecycle()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CrazyInfoChannelList>() {
            @Override
            public void accept(CrazyInfoChannelList crazyInfoChannelList) {
                if (crazyInfoChannelList == null) {
                    return;
                }
                // Any code other than "0000" shows the server message and leaves the current
                // channels and dataLoaded untouched.
                if ("0000".equals(crazyInfoChannelList.getCode())) {
                    HomeTabFragment.this.dataLoaded = true;
                    // The list is rebuilt from scratch on every success, including reloads.
                    // Example: show [快讯, 足球, an entry without id] gives channels [快讯 (-2), 喜欢
                    // (-3), 足球].
                    HomeTabFragment.this.channels.clear();
                    CrazyInfoChannelList.DataBean.ChannelBean flashChannel = new CrazyInfoChannelList.DataBean.ChannelBean();
                    flashChannel.setChancel_name("快讯");
                    flashChannel.setChannel_id("-2");
                    HomeTabFragment.this.channels.add(flashChannel);
                    CrazyInfoChannelList.DataBean.ChannelBean likeChannel = new CrazyInfoChannelList.DataBean.ChannelBean();
                    likeChannel.setChancel_name("喜欢");
                    likeChannel.setChannel_id("-3");
                    HomeTabFragment.this.channels.add(likeChannel);
                    // With an empty show list the pager ends up with just the two local tabs.
                    if (crazyInfoChannelList.getData().getShow().size() > 0) {
                        List<CrazyInfoChannelList.DataBean.ChannelBean> show = crazyInfoChannelList.getData().getShow();
                        // the server list may repeat the fixed first channel
                        if (show != null && show.size() > 0 && "快讯".equals(show.get(0).getChancel_name())) {
                            show = show.subList(1, show.size());
                        }
                        if (show != null) {
                            for (CrazyInfoChannelList.DataBean.ChannelBean channel : show) {
                                // Entries missing a name or id are skipped, so every added channel
                                // has a non-empty name for getItem and the ChannelSelectedEvent lookup.
                                if (!TextUtils.isEmpty(channel.getChancel_name()) && !TextUtils.isEmpty(channel.getChannel_id())) {
                                    HomeTabFragment.this.channels.add(channel);
                                }
                            }
                        }
                    }
                    // Setting the same adapter again makes the pager rebuild its pages from the
                    // refilled list; setupWithViewPager then recreates the tabs from getPageTitle.
                    HomeTabFragment.this.binding.viewpager.setAdapter(HomeTabFragment.this.adapter);
                    HomeTabFragment.this.binding.tablayout.setupWithViewPager(HomeTabFragment.this.binding.viewpager);
                    // The old listener is removed first so a reload does not stack listeners and
                    // log each selection more than once.
                    HomeTabFragment.this.binding.tablayout.removeOnTabSelectedListener(HomeTabFragment.this.tabSelectedListener);
                    HomeTabFragment.this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }

                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            HomeTabFragment.this.binding.viewpager.setCurrentItem(tab.getPosition(), false);
                            // Logs an "event_channel" analytics event tagged with the tab's title;
                            // appending "" turns the CharSequence into a String.
                            MobclickAgent.onEvent(HomeTabFragment.this.getActivity(), "event_channel", HomeTabFragment.this.adapter.getPageTitle(tab.getPosition()) + "");
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                        }
                    };
                    HomeTabFragment.this.binding.tablayout.addOnTabSelectedListener(HomeTabFragment.this.tabSelectedListener);
                    return;
                }
                HomeTabFragment.this.showToast(crazyInfoChannelList.getMessage());
            }
        }, new ErrorConsumer(getActivity()) {
            // This override does nothing, so a failed request leaves channels and dataLoaded as
            // they were and a later loadOnVisible tries again.
            public void accept(Throwable throwable) {
            }
        });
    }

    @Override
    protected void loadOnVisible() {
        // Loads only while nothing has loaded yet, the view is prepared and the user can see the
        // fragment; the last two flags are inherited.
        if (this.dataLoaded || !this.isPrepared || !this.isUserVisible) {
            return;
        }
        loadChannels();
    }

    public void selectFirstTab() {
        this.binding.viewpager.setCurrentItem(0, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOnVisible();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_tab, container, false);
        return this.binding.getRoot();
    }

    @Subscribe
    public void onEvent(ChannelOrderChangedEvent event) {
        // Reloads regardless of dataLoaded, so a new channel order is fetched even after the first
        // load.
        loadChannels();
    }

    @Subscribe
    public void onEvent(NoteHolder noteHolder) {
        // The last channel whose id equals the note wins, and page stays 0 when none matches.
        // Example: note "-3" selects index 1, the local 喜欢 channel.
        int page = 0;
        for (int i = 0; i < this.channels.size(); i++) {
            if (noteHolder.getNote().equals(this.channels.get(i).getChannel_id())) {
                page = i;
            }
        }
        this.binding.viewpager.setCurrentItem(page);
    }

    /**
     * Delivered on the main thread because it changes the pager and calls into a page fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PairHolder pairHolder) {
        this.binding.viewpager.setCurrentItem(0); // 快讯 is page 0; the shown page, not a new getItem one
        // Only "1" scrolls to the post in getSecond(); the cast relies on position 0 being the 快讯
        // channel, which loadChannels puts first.
        if (pairHolder.getFirst().equals("1")) {
            ((NewsFlashFragment) this.adapter.instantiateItem(this.binding.viewpager, 0)).scrollToPost(pairHolder.getSecond());
        }
    }

    @Subscribe
    public void onEvent(ChannelSelectedEvent valueHolder) {
        int i = 0;
        // Matches by name and stops at the first hit; an unknown name leaves the current page
        // unchanged.
        for (CrazyInfoChannelList.DataBean.ChannelBean channelBean : this.channels) {
            if (channelBean.getChancel_name().equals(valueHolder.getChannelName())) {
                this.binding.viewpager.setCurrentItem(i, false);
                break;
            }
            i++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built with the child fragment manager because its pages are nested in this fragment; it
        // is attached to the pager only once channels arrive.
        this.adapter = new HomeTabAdapter(getChildFragmentManager(), this.channels);
    }
}
