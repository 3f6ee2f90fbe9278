/*
 * Shows the profile page of the user whose nickname arrives through createIntent. onCreate builds
 * a two-page ViewPager of activity and games fragments, links it to a TabLayout with custom text
 * tabs, and adds an indicator that follows page drags. It then calls initComponent, which loads
 * the user's info from the API. The follow button calls accept, which flips followState and the
 * label only when the server answers "0000". Both calls share followState: the load sets it from
 * the server, and a toggle made before the load finishes starts from the "0" default.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.PersonalHomepageBinding;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.fragment.GameCollectionFragment;
import com.sylevo.cp365.ui.fragment.HomepageStateFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PersonalHomepageActivity extends BaseActivity implements View.OnClickListener {

    PersonalHomepageBinding binding;
    /**
     * The indicator's x when it sits centred under the first tab; page dragging adds to this
     * value.
     */
    float indicatorOffset;//指示器x轴偏移量

    private String chosenNickname = "";//要查看的主播名
    /**
     * "1" means followed; any other value is shown as not followed.
     */
    private String followState = "0";//关注状态
    /**
     * Indexed by tab position in the custom-tab loop, so it must have as many entries as the
     * adapter has pages.
     */
    String[] tabTitles = {"TA的动态", "TA的游戏"};

    public static Intent createIntent(Context context, String chosenNickname) {
        Intent intent = new Intent(context, PersonalHomepageActivity.class);
        Bundle args = new Bundle();
        args.putString("key_chosenNickname", chosenNickname);
        intent.putExtras(args);
        return intent;
    }

    /**
     * Requests run on the io scheduler and results arrive on the main thread. A "0000" answer
     * flips the local state and label without rereading from the server. The message is toasted
     * for every non-null response, whether it succeeded or not.
     */
    private void accept(String chosenNickname) {
        apiService.changeFollowState(getUserName2(), chosenNickname).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<BaseStatus>() {
            @Override
            public void accept(BaseStatus loginData) {
                if (loginData != null) {
                    if ("0000".equals(loginData.getCode())) {//访问成功
                        if ("1".equals(followState)) {
                            followState = "0";
                            binding.homepageAttention.setText("关注");
                        } else {
                            followState = "1";
                            binding.homepageAttention.setText("已关注");
                        }
                    }
                    showToast(loginData.getMessage());
                }
            }
        }, new ErrorConsumer(PersonalHomepageActivity.this));
    }

    private void initComponent() {

        // The success consumer dismisses this loading indicator as its first step.
        showLoading(getString(R.string.str_please_wait));
        apiService.getLiveUserInfo(getUserName2(), chosenNickname).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<LiveUserInfo>() {
            @Override
            public void accept(LiveUserInfo loginData) {
                dismissLoading();
                if (loginData != null) {
                    if ("0000".equals(loginData.getCode())) {//访问成功
                        // The server value replaces the local state, so the next toggle starts
                        // from what the server reports.
                        followState = loginData.getData().getIsfollow();
                        binding.homepageAttention.setText("1".equals(followState) ? "已关注" : "关注");

                        ImageLoader.loadHeaderImage(PersonalHomepageActivity.this, loginData.getData().getHead(), binding.homepageHeadIv, R.drawable.sports_default_header_new, -1);
                        ImageLoader.loadImage(PersonalHomepageActivity.this, loginData.getData().getHead(), binding.homepageBgIv, R.drawable.icon_bg_bannar_defaulrt, -1);
                        // Sex "1" gets the male icon and "2" the female one; for any other value
                        // the current drawable is left as it is.
                        if ("1".equals(loginData.getData().getSex())) {
                            binding.homepageNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_liveuserinfo_male, 0);
                        } else if ("2".equals(loginData.getData().getSex())) {
                            binding.homepageNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_liveuserinfo_female, 0);
                        }
                        binding.homepageSignatureTv.setText(loginData.getData().getSignature());
                        // Both counts go through AboutResources.formatCount before display.
                        binding.homepageFollowTv.setText("关注：" + AboutResources.formatCount(loginData.getData().getFollowSum()));
                        binding.homepageFansTv.setText("粉丝：" + AboutResources.formatCount(loginData.getData().getFansSum()));
                    } else {
                        showToast(loginData.getMessage());
                    }
                }
            }
        }, new ErrorConsumer(PersonalHomepageActivity.this));
    }

    @Override
    protected void onMainThreadEvent() {
        // Reloads the profile each time the base activity dispatches this event.
        super.onMainThreadEvent();
        initComponent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_return_iv:
                finish();
                break;
            case R.id.homepage_attention:
                // An empty nickname makes the button do nothing; a user who is not logged in is
                // sent to CrazyGuessHomeActivity instead.
                if (!TextUtils.isEmpty(chosenNickname)) {
                    if (isLoggedIn()) {
                        accept(chosenNickname);
                    } else {
                        CrazyGuessHomeActivity.launchWithSource(this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_homepage);
        // Without extras the nickname stays "", and the fragments below are still created with
        // that value.
        if (getIntent().getExtras() != null) {
            chosenNickname = getIntent().getExtras().getString("key_chosenNickname");
            binding.homepageNameTv.setText(chosenNickname);
            binding.homepageNameTv.getPaint().setFakeBoldText(true);
        }

        List<Fragment> fragments = new ArrayList<>();//添加viewpager的适配器数据
        fragments.add(HomepageStateFragment.newInstance(chosenNickname));
        fragments.add(GameCollectionFragment.newInstance(getUserName2(), chosenNickname, "2"));
        binding.homepageViewpager.setAdapter(new PersonalPagerAdapter(getSupportFragmentManager(), fragments));
        // Creates the tabs from the adapter's count and titles, so they exist before the
        // custom-view loop below replaces their views.
        binding.homepageTablayout.setupWithViewPager(binding.homepageViewpager);
        binding.homepageReturnIv.setOnClickListener(this);
        binding.homepageAttention.setOnClickListener(this);

        //自定义tab
        TextView customTab;
        for (int i = 0; i < binding.homepageTablayout.getTabCount(); i++) {
            customTab = new TextView(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            customTab.setLayoutParams(layoutParams);
            // At creation the current item is 0, so only the first tab starts large and in the
            // selected colour; the listener below keeps the styling in step afterwards.
            if (i == binding.homepageViewpager.getCurrentItem()) {
                customTab.setTextSize(17);
                customTab.setTextColor(getResources().getColor(R.color.color_a931fc));
            } else {
                customTab.setTextSize(14);
                customTab.setTextColor(getResources().getColor(R.color.color_121212));
            }
            customTab.setText(tabTitles[i]);
            binding.homepageTablayout.getTabAt(i).setCustomView(customTab);
        }

        binding.homepageTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(17);
                    textView.setTextColor(getResources().getColor(R.color.color_a931fc));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView textView = (TextView) tab.getCustomView();
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.color_121212));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Posted so the widths are measured after layout. For left 0, tab width 720 and indicator
        // width 40, the result is 0 + 180 − 20 = 160, which centres the indicator under the first
        // half.
        binding.homepageTablayout.post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = binding.homepageTablayout.getLeft() + binding.homepageTablayout.getWidth() / 4 - binding.homepageIndicator.getWidth() / 2;
                binding.homepageIndicator.setX(indicatorOffset);
            }
        });

        binding.homepageViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Maps the drag fraction onto half the tab width. With a pager width of 720, an
                // offset of 360 and a tab width of 720, the result is 360/720 × 360 = 180, halfway
                // between the two tab centres.
                float n = positionOffsetPixels * 1.0f / binding.homepageViewpager.getWidth() * (binding.homepageTablayout.getWidth() / 2);
                // With position 1 and zero offset, n is 0 and would move the indicator back to the
                // first tab, so that case is skipped and the indicator stays under the second tab.
                if (position == 0 || (position == 1 && positionOffsetPixels != 0)) {
                    binding.homepageIndicator.setX(indicatorOffset + n);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first profile load happens last, after binding is set, because its callback writes
        // to the bound views.
        initComponent();
    }

    /**
     * The page count comes from the adapter's own two titles and not from the list size, so the
     * list passed in needs at least two fragments.
     */
    static class PersonalPagerAdapter extends FragmentStatePagerAdapter {
        private String[] tabTitles = new String[]{"TA的动态", "TA的游戏"};
        private List<Fragment> fragments = new ArrayList<>();

        public PersonalPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances in list order, so page 0 is the activity fragment and
            // page 1 the games fragment.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }
}
