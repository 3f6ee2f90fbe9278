/*
 * Shows two pages for one match in a ViewPager, a BasketballLiveTextFragment built from playId and
 * state and a BasketballCountFragment built from playId and issue. A radio group switches between
 * the pages and is kept in step with swipes. Match values go from newInstance into the arguments
 * Bundle, then into fields in onCreate, then into the adapter in onViewCreated. The binding is
 * created in onCreateView, so it exists before onViewCreated uses it.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballLiveBinding;

public class BasketballLiveFragment extends BaseFragment {

    private String playId;
    private String issue;
    private String state;
    private String hostName = "";
    private String guestName = "";

    /**
     * The values travel in the arguments Bundle, so the framework can recreate the fragment with
     * the same values. A null argument is stored as null.
     */
    public static BasketballLiveFragment newInstance(String playId, String issue, String state, String hostName, String guestName) {
        BasketballLiveFragment basketballLiveFragment = new BasketballLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("issue", issue);
        bundle.putString("state", state);
        bundle.putString("hostName", hostName);
        bundle.putString("guestName", guestName);
        basketballLiveFragment.setArguments(bundle);
        return basketballLiveFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep null, or "" for the two names. With arguments,
        // getString replaces those "" defaults, so a null name passed to newInstance ends up null.
        if (getArguments()!=null) {
            playId = getArguments().getString("playId");
            issue = getArguments().getString("issue");
            state = getArguments().getString("state");
            hostName = getArguments().getString("hostName");
            guestName = getArguments().getString("guestName");
        }
    }

    BasketballLiveBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_basketball_live, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the child fragment manager makes the pages children of this fragment, so they
        // follow its lifecycle.
        binding.viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager(),playId,issue,state));
        // Checking a radio button moves the pager, and ids other than the two buttons are ignored.
        binding.radioGroup.setOnCheckedChangeListener((group, i) -> {
            if (i == R.id.text_rb) {
                binding.viewPager.setCurrentItem(0);
            } else if (i == R.id.count_rb){
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes update the radio buttons in turn. setChecked fires the radio listener,
                // which asks for the page already shown, and ViewPager does nothing for the
                // current item, so the round trip ends.
                if (position == 0){
                    binding.textRb.setChecked(true);
                }else if (1 == position){
                    binding.countRb.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The adapter is a static nested class, so it holds no reference to the outer fragment and
     * keeps its own copies of the match values.
     */
    static class LivePagerAdapter extends FragmentStatePagerAdapter {
        private String playId;
        private String issue;
        private String state;

        public LivePagerAdapter(FragmentManager fm, String playId, String issue, String state) {
            super(fm);
            this.playId = playId;
            this.issue = issue;
            this.state = state;
        }

        @Override
        public int getCount() {
            // The page count is fixed at two, and getItem maps any position other than 0 to the
            // count page.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh page fragment is built whenever the adapter is asked.
            // FragmentStatePagerAdapter may destroy off-screen pages and request them again later.
            if (position == 0) {
                return BasketballLiveTextFragment.newInstance(playId,state);
            } else {
                return BasketballCountFragment.newInstance(playId, issue);
            }
        }
    }
}
