/*
 * Shows one of six expert listing screens, chosen by an integer type passed through createIntent.
 * onCreate maps the type to a title and tab labels. PiePagerAdapter then builds one
 * ExpertMoreFragment per tab, with arguments picked by type and tab position. Types 3 to 5 have a
 * single tab, so their tab strip is hidden and only the pager shows.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentExpertSquareBinding;
import com.sylevo.cp365.ui.fragment.ExpertMoreFragment;

public class ExpertPieMoreActivity extends BaseActivity {
    private String title;
    private String[] tabTitles;
    private int type;
    FragmentExpertSquareBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_expert_square);

        // Read under the same "type" key that createIntent writes; a missing extra falls back to
        // type 0.
        type = getIntent().getIntExtra("type", 0);

        switch (type) {
            case 0:
                title = "名人推荐";
                tabTitles = new String[]{"竞彩", "二串一"};
                break;

            case 1:
                title = "喂饼广场";
                tabTitles = new String[]{"用户等级", "发布时间", "二串一"};
                break;

            case 2:
                title = "蹿红新秀";
                tabTitles = new String[]{"竞彩", "二串一"};
                break;

            case 3:
                title = "命中榜";
                tabTitles = new String[]{"命中榜"};
                // Single-page lists hide the tab strip, but the pager still holds that one page.
                binding.tabLayout.setVisibility(View.GONE);
                break;

            case 4:
                title = "回报榜";
                tabTitles = new String[]{"回报榜"};
                binding.tabLayout.setVisibility(View.GONE);
                break;

            case 5:
                title = "串关榜";
                tabTitles = new String[]{"串关榜"};
                binding.tabLayout.setVisibility(View.GONE);
                break;
        }

        setTitle(title);
        binding.viewPager.setAdapter(new PiePagerAdapter(getSupportFragmentManager()));
        // Runs after the adapter is set, so the tabs take their labels from getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

    }

    class PiePagerAdapter extends FragmentStatePagerAdapter {
        public PiePagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Arguments by type and position, with the last argument empty unless given: type 0
            // gives (-201,"","","") then (201,"","",""); type 1 gives (-201,"0","0"),
            // (-201,"0","1"), (201,"0","1"); type 2 gives (-201,"1","2") then (201,"1","3"); types
            // 3 and 4 give -201 with last "0" and "1"; any other type, such as 5, gives 201 with
            // last "0". For example, type 1 at position 2 yields newInstance(1, "201", "0", "1",
            // "").
            return type == 0 ?
                    (position == 0 ? ExpertMoreFragment.newInstance(type, "-201", "", "", "")
                            : ExpertMoreFragment.newInstance(type, "201", "", "", "")) :
                    (1 == type ?
                            (position == 0 ? ExpertMoreFragment.newInstance(type, "-201", "0", "0", "")
                                    : (1 == position ? ExpertMoreFragment.newInstance(type, "-201", "0", "1", "")
                                    : ExpertMoreFragment.newInstance(type, "201", "0", "1", "")))
                            : (2 == type ? (position == 0 ? ExpertMoreFragment.newInstance(type, "-201", "1", "2", "")
                            : ExpertMoreFragment.newInstance(type, "201", "1", "3", ""))
                            : (3 == type ? ExpertMoreFragment.newInstance(type, "-201", "", "", "0")
                            : (4 == type ? ExpertMoreFragment.newInstance(type, "-201", "", "", "1")
                            : ExpertMoreFragment.newInstance(type, "201", "", "", "0"))))

                    );
        }

        @Override
        public int getCount() {
            // The page count follows the tab labels chosen in onCreate, so for every handled type
            // the tabs and pages line up.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Callers pick the listing here; the type must match one of the cases that onCreate and
     * getItem handle.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ExpertPieMoreActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        return intent;
    }
}
