package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.pridavio.expert.recommend.app.base.BaseActivity;
import com.pridavio.expert.recommend.app.fragment.CompetitionThreeFragment;
import com.pridavio.expert.recommend.app.fragment.ExpertFragment;
import com.pridavio.expert.recommend.app.fragment.RankingThreeFragment;
import com.pridavio.expert.recommend.app.fragment.SuperiorThreeFragment;
import com.pridavio.expert.recommend.app.util.UserSession;
import com.sylevo.caibo.R;
import com.valrovo.expert.ui.fragment.InfoFragment;
import com.valrovo.expert.ui.fragment.MatchFragment;
import com.valrovo.expert.ui.fragment.MineFragment;

/**
 * The expert module's home: bottom tabs for recommendations (ExpertFragment), red lists
 * (SuperiorThreeFragment), matches with plans (CompetitionThreeFragment), rankings
 * (RankingThreeFragment), news (InfoFragment), match pages (MatchFragment) and the expert personal
 * centre (MineFragment, whose group choice this host receives). Extends the expert module's
 * BaseActivity because the pridavio fragments read their host from it.
 */
public class ExpertHomeActivity extends BaseActivity implements MineFragment.OnFragmentInteractionListener {

    private static final String[] TITLES = {"推荐", "红人", "赛事", "排行", "资讯", "比赛", "我的"};

    private ViewPager pager;
    private int group1;
    private int group2;

    /** For a logged-in user; the extras follow the expert login bridge (UserSession). */
    public static Intent createUserIntent(Context context, String userName, String nickName, String headImage) {
        Intent intent = createIntent(context);
        intent.putExtra("USERID", userName);
        intent.putExtra("NICKNAME", nickName);
        intent.putExtra("ICONURL", headImage);
        return intent;
    }

    /** For a guest. */
    public static Intent createIntent(Context context) {
        return new Intent(context, ExpertHomeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert_home;
    }

    @Override
    protected void initView() {
        pager = (ViewPager) findViewById(R.id.expert_home_pager);
        TabLayout tabs = (TabLayout) findViewById(R.id.expert_home_tabs);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new ExpertFragment();
                    case 1:
                        return new SuperiorThreeFragment();
                    case 2:
                        return new CompetitionThreeFragment();
                    case 3:
                        return new RankingThreeFragment();
                    case 4:
                        return InfoFragment.newInstance();
                    case 5:
                        return MatchFragment.newInstance();
                    default:
                        return MineFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void initData() {
        // Caches the logged-in user's expert info for the pridavio screens (a guest intent has none).
        UserSession.saveUserInfo(this, getIntent().hasExtra("USERID") ? getIntent() : null, null);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    /** The groups chosen in the personal centre's settings screen (request 52). */
    @Override
    public void onGroupsChosen(int group1, int group2) {
        this.group1 = group1;
        this.group2 = group2;
    }
}
