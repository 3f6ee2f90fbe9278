/*
 * Betting-record screen with six pages in a ViewPager and a drop-down title for switching between
 * them. Three parallel lists (fragments, titles and lotteryList) are built in the same order. The
 * page index is used directly as an index into lotteryList, so their orders must match. The title
 * text follows the page through a page-change listener, and picking an entry in the pop-up window
 * moves the pager. The arrow on the title points up while the pop-up is open and down otherwise.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GuessRecordData;
import com.sylevo.cp365.customview.GuessRecordChoosePopWindow;
import com.sylevo.cp365.ui.fragment.AllGuessRecordFragment;
import com.sylevo.cp365.ui.fragment.BasketballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.FootballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.HorseLiveRecordFragment;
import com.sylevo.cp365.ui.fragment.LiveGuessBallRecordFragment;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuessRecordActivity extends BaseActivity {

    /**
     * Extras key for the starting page index, which must be 0 to 5.
     */
    public static String EXTRA_POSITION = "position";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tv_lotterychoose)
    TextView tvLotterychoose;
    @BindView(R.id.return_iv)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Created at the end of onCreate; chooseLottery relies on it already being set.
     */
    GuessRecordChoosePopWindow lotteryPopWindow;
    /**
     * Title entries shown in the pop-up; entry i names pager page i.
     */
    ArrayList<GuessRecordData> lotteryList = new ArrayList<GuessRecordData>();
    List<Fragment> fragments;
    List<String> titles;
    GameRecordAdapter pagerAdapter;

    /**
     * position must be 0 to 5, because onCreate indexes lotteryList with it and would throw
     * outside that range.
     */
    public static Intent createIntent(Context context, int position) {
        Intent intent = new Intent(context, GuessRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);
        intent.putExtras(bundle);

        return intent;
    }


    /**
     * Fills the title entries, clearing first so a repeated call does not duplicate them. It must
     * run before onCreate reads lotteryList.get(position).
     */
    private void initComponent() {

        lotteryList.clear();
        lotteryList.add(new GuessRecordData(0, "全部记录"));
        lotteryList.add(new GuessRecordData(1, "足球竞猜"));
        lotteryList.add(new GuessRecordData(2, "篮球竞猜"));
        lotteryList.add(new GuessRecordData(3, "天天猜球"));
        lotteryList.add(new GuessRecordData(4, "疯狂赛马"));
        lotteryList.add(new GuessRecordData(5, "直播猜球"));
    }

    /**
     * Toggles the pop-up under the title bar, using isShowing to decide which way, and swaps the
     * arrow to match.
     */
    @OnClick(R.id.tv_lotterychoose)
    void chooseLottery(View view) {
        if (!lotteryPopWindow.isShowing()) {
            lotteryPopWindow.show(rlTitle);
            tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_up, 0);
        } else {
            lotteryPopWindow.hide(rlTitle);
            tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_down, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_record);
        // Defaults to the first page when the extra is missing, though getExtras() itself must be
        // non-null.
        int position = getIntent().getExtras().getInt(EXTRA_POSITION, 0);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(AllGuessRecordFragment.newInstance());
        fragments.add(FootballGameRecordFragment.newInstance());
        fragments.add(BasketballGameRecordFragment.newInstance());
        // Pages 3 and 5 reuse LiveGuessBallRecordFragment and differ only in the code passed in;
        // page 4 uses HorseLiveRecordFragment.
        fragments.add(LiveGuessBallRecordFragment.newInstance("0003"));
        fragments.add(HorseLiveRecordFragment.newInstance("0001"));
        fragments.add(LiveGuessBallRecordFragment.newInstance("0002"));
        titles.add("全部记录");
        titles.add("足球竞猜");
        titles.add("篮球竞猜");
        titles.add("天天猜球");
        titles.add("疯狂赛马");
        titles.add("直播猜球");
        pagerAdapter = new GameRecordAdapter(fragments, getSupportFragmentManager(), titles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all six fragments alive, so swiping back does not
        // rebuild a page.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Passing false jumps straight to the page without the scroll animation.
        mViewPager.setCurrentItem(position, false);
        initComponent();

        // The page-change listener is added after the initial setCurrentItem and so never sees it,
        // which is why the starting title is set directly here.
        tvLotterychoose.setText(lotteryList.get(position).name);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvLotterychoose.setText(lotteryList.get(position).name);
            }
        });
        lotteryPopWindow = new GuessRecordChoosePopWindow(GuessRecordActivity.this, lotteryList, new OnItemClickListener() {
            @Override
            public void onclick(View itemView, int position) {
                // onPageSelected sets the same text again when the page actually changes. When the
                // chosen page is already current, only this line updates it.
                tvLotterychoose.setText(lotteryList.get(position).name);
                lotteryPopWindow.hide(itemView);
                tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_down, 0);
                mViewPager.setCurrentItem(position, false);
            }
        }, position);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Serves pages straight from the list built in onCreate, and getCount follows that list's
     * size.
     */
    static class GameRecordAdapter extends FragmentPagerAdapter {

        List<Fragment> fragments;
        List<String> titles;

        public GameRecordAdapter(List<Fragment> fragments, FragmentManager fm, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


}
