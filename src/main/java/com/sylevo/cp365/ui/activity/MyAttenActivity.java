/*
 * Hosts two fragments in a ViewPager under a TabLayout, gives each tab a custom TextView whose
 * size and color mark the selected tab, and slides a separate indicator image as the pager
 * scrolls. The indicator's resting x position is measured after layout through post. The
 * page-scroll callback then adds an offset proportional to the scroll to that position, so both
 * steps assume two pages whose tabs each take half of the tab strip's width.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.MyAttenCircleFragment;
import com.sylevo.cp365.ui.fragment.MyAttenPersonFragment;

import java.util.ArrayList;
import java.util.List;

public class MyAttenActivity extends BaseActivity {

    /**
     * These four fields are assigned by MyAttenActivity_ViewBinding from the views with these ids.
     */
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.atten_indicator)
    ImageView mIndicator;

    /**
     * Indexed by tab position in the custom-view loop, so its length must be at least the tab
     * count or the loop throws.
     */
    String[] tabTitles = new String[]{"关注的人", "关注的圈子"};

    MyAttenCircleFragment circleFragment;
    MyAttenPersonFragment personFragment;

    /**
     * x position of the indicator while the first page is fully shown. It is set in the post block
     * and used as the base in onPageScrolled.
     */
    float indicatorOffset;



    @OnClick(R.id.img_back)
    void goBack() {
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myatten);
        // The order of datas decides the page order: the person fragment is page 0 and the circle
        // fragment page 1, matching both title arrays.
        circleFragment = MyAttenCircleFragment.newInstance();
        personFragment = MyAttenPersonFragment.newInstance();
        List<Fragment> datas = new ArrayList<>();
        datas.add(personFragment);
        datas.add(circleFragment);
        AttenPagerAdapter adapter = new AttenPagerAdapter(getSupportFragmentManager(), datas);
        mViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both fragments attached instead of recreating one
        // on every swipe.
        mViewPager.setOffscreenPageLimit(datas.size());
        // This creates the tabs from the adapter's page titles, so it must run before the loop
        // that replaces each tab's view.
        mTablayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTablayout.getTabCount(); i++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The pager's current page gets the selected style (17sp, color_a931fc); the other tab
            // gets the style that onTabUnselected also uses.
            if (i == mViewPager.getCurrentItem()) {
                textView.setTextSize(17f);
                textView.setTextColor(getResources().getColor(R.color.color_a931fc));
            } else {
                textView.setTextSize(14f);
                textView.setTextColor(getResources().getColor(R.color.color_121212));
            }
            textView.setText(tabTitles[i]);
            mTablayout.getTabAt(i).setCustomView(textView);
        }

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextSize(17f);
                    customView.setTextColor(getResources().getColor(R.color.color_a931fc));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() instanceof TextView) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setTextSize(14f);
                    customView.setTextColor(getResources().getColor(R.color.color_121212));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // post defers the measurement until after layout, when the widths are non-zero. The offset
        // is tab left + width/4 - indicator width/2, which centers the indicator under the first
        // tab. For example, left 0, width 800 and indicator 40 give 0 + 200 - 20 = 180. The
        // divisions are integer divisions.
        mTablayout.post(new Runnable() {
            @Override
            public void run() {
                indicatorOffset = mTablayout.getLeft() + mTablayout.getWidth() /4 - mIndicator.getWidth() / 2;
                mIndicator.setX(indicatorOffset);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Converts the pager's scroll to indicator travel: fraction of the pager width
                // scrolled times half the tab width. For example, with a pager width of 1080, 540
                // px scrolled and a tab width of 800, the result is 0.5 * 400 = 200, so the
                // indicator sits at 180 + 200 = 380.
                float offsetX  = positionOffsetPixels * 1.0f / mViewPager.getWidth() * (mTablayout.getWidth() / 2);
                // When page 1 is settled, offsetX is 0; skipping that case keeps the indicator
                // where scrolling from page 0 left it instead of snapping it back to the base
                // position.
                if (position == 0 || (position == 1 && positionOffsetPixels != 0 )){
                    mIndicator.setX(offsetX + indicatorOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    static class AttenPagerAdapter extends FragmentPagerAdapter {

        String[] titles = new String[]{"关注的人", "关注的圈子"};
        List<Fragment> datas;

        public AttenPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.datas  = fragments;
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Fragment getItem(int position) {
            return datas.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the two-element titles array for any position.
            return titles[position % 2];
        }
    }
}
