/*
 * Hosts the two-tab basketball betting screen and the gold-balance popup shown from the header
 * avatar. onCreate inflates the layout through data binding and fills a ViewPager with a
 * hot-events fragment and an all-events fragment. A radio group switches the page, and the popup
 * offers recharge, record and rules actions. The gold balance is fetched over the network when the
 * screen is created and again whenever an IdTitleItem event arrives. The result is formatted and
 * pushed into the popup.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ActivityBasketballGameTabBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.customview.BetPopupWindow;
import com.sylevo.cp365.event.IdTitleItem;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class BasketballGameBetActivity extends BaseActivity {
    /**
     * This list is shared by reference with the TabAdapter, so its order decides the page order
     * and must match the two entries in the adapter's titles array.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();
    TabAdapter tabAdapter;
    ActivityBasketballGameTabBinding binding;
    private BetPopupWindow goldPopup;

    /**
     * The plain context start needs no extras, because the activity builds everything it shows in
     * onCreate.
     */
    public static void start(@NonNull Context context) {
        Intent intent = new Intent(context, BasketballGameBetActivity.class);
        context.startActivity(intent);
    }

    // Amounts above 9999 are shown in units of ten thousand
    private void showGold(String s) {
        double gold = Double.parseDouble(s);
        if (gold > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            String gold_str = df.format(gold / 10000);
            if (goldPopup != null)
                goldPopup.setGoldText(gold_str + "万");
        } else {
            if (goldPopup != null)
                goldPopup.setGoldText("" + s);
        }
    }

    private void loadGold() {
        // The request runs on the IO scheduler and delivers on the main thread so the popup text
        // can be set. bindToLifecycle ties the subscription to the activity's lifecycle, so a late
        // response is not delivered into a torn-down screen.
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        // Only a non-null response with the matching code updates the balance. Any
                        // other code is ignored without a message, and transport errors go to
                        // ErrorConsumer.
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode()))
                            showGold(goldenMoney.getData().getGold_amount());
                    }
                }, new ErrorConsumer());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basketballgametab);
        fragments.add(HotBasketballFragment.newInstance());
        fragments.add(AllBasketballSubFragment.newInstance(0));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(tabAdapter);
        // The checked radio id picks the page: the first button shows index 0, the second shows
        // index 1, and any other id leaves the page unchanged.
        binding.group.setOnCheckedChangeListener((radioGroup, i) ->{
            switch (i){
                case R.id.football:
                    binding.viewPager.setCurrentItem(0);
                    break;
                case R.id.basketball:
                    binding.viewPager.setCurrentItem(1);
                    break;
                default:break;
            }
        });
        binding.returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding. header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to login instead of seeing the popup.
                // Otherwise the same tap toggles the popup open or closed, anchored to headerTop.
                if (!isLoggedIn()) {
                    LoginActivity.launchHomeFromContext(view.getContext());
                } else {
                    if (goldPopup.isShowing()) {
                        goldPopup.dismissPopup();
                    } else {
                        goldPopup.showPopup(binding.headerTop);
                    }
                }
            }
        });
        // The popup is created after the header listener is set but still inside onCreate, so it
        // already exists before any tap can reach that listener.
        goldPopup = new BetPopupWindow(getApplicationContext(),
                new BetPopupWindow.BetPopupListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onRechargeClick() {
                        CrystalMallActivity.start(BasketballGameBetActivity.this);
                    }

                    @Override
                    public void onRecordClick() {
                        Bundle bundle = new Bundle();
                        if (!isLoggedIn()) {
                            LoginActivity.launchHomeFromContext(BasketballGameBetActivity.this);
                        } else {
                            Intent intent = new Intent(BasketballGameBetActivity.this, GuessRecordActivity.class);
                            // The record screen is opened with position 2 in its extras, and the
                            // login check runs again here because the popup can outlive a logout.
                            bundle.putInt("position", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onPlayWayClick() {
                        Intent newIntent = CustomWebActivity.createIntent(BasketballGameBetActivity.this, "http://news.sportsapp.example/football/rules.shtml", "玩法说明");
                        startActivity(newIntent);
                    }

                });
        // This first load runs after the popup exists, so the result has somewhere to go.
        loadGold();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The avatar is reloaded on every resume, so a login made on another screen shows up on
        // return. Logged-out users keep whatever the layout shows.
        if (isLoggedIn()) {
            ImageLoader.loadImage(this, getMidImage(), binding.header, R.drawable.ic_head_default_icon, -1);
        }
    }

    @Subscribe
    public void refreshGold(IdTitleItem event) {
        loadGold();
    }

    class TabAdapter extends FragmentPagerAdapter {
        ArrayList<Fragment> fragments;
        /**
         * These two titles pair with the two fragments by index, so a page position of 2 or more
         * would go past the array.
         */
        String[] titles = {"热门赛事","全部赛事"};

        public TabAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
