/*
 * Drives the step-reward screen. It shows figures derived from today's locally stored step count,
 * two ranking tabs and a pager holding the step history and current step pages. It also holds a
 * five-day progress row and buttons for prop cards, saving to the blessing bag and claiming cash.
 * onCreate binds the layout, starts StepIntentService, then calls initComponent and setupViews.
 * initComponent fetches OtherStepInfo and, on each "0000" reply, rebuilds all server-driven state,
 * including new step fragments and click listeners. saveToBlessingBag, the cash claim dialog and a
 * successful card purchase all call it again, so the screen is reloaded from the server after each
 * of these actions.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.DrawMoneyActivity;
import com.sylevo.caibo.databinding.SportsWinBinding;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.OtherStepInfo;
import com.sylevo.cp365.caibodata.ReceiveFragment;
import com.sylevo.cp365.caibodata.Step;
import com.sylevo.cp365.caibodata.StepCardPayData;
import com.sylevo.cp365.callback.CompleteListener;
import com.sylevo.cp365.customview.AuthCodeDialog;
import com.sylevo.cp365.customview.BindMobileDialog;
import com.sylevo.cp365.customview.ForceSubmitDialog;
import com.sylevo.cp365.customview.LotteryPopup;
import com.sylevo.cp365.customview.SubmitTipsDialog;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.provider.StepDatabaseHelper;
import com.sylevo.cp365.service.StepIntentService;
import com.sylevo.cp365.ui.fragment.SportsWinCurrentStepFragment;
import com.sylevo.cp365.ui.fragment.SportsWinStepHistoryFragment;
import com.sylevo.cp365.ui.fragment.SportswinRankFragment;

import com.valrovo.corelib.util.dialog.ConfirmDialogListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SportsWinActivity extends BaseActivity {

    AuthCodeDialog cashReceiveDialog;
    /**
     * Held in a field so that its own CompleteListener can dismiss it after starting the retry.
     */
    ForceSubmitDialog confirmDialog;
    LotteryPopup moreMenu;
    SubmitTipsDialog successDialog;
    BindMobileDialog bindMobileDialog;

    /**
     * Opened as a web page by the popup's play-way entry.
     */
    public static String faqUrl = "http://www.sportsvendor-app.example/jibuqi/andno.shtml";
    /**
     * Replaced on every successful initComponent reply. PropsClickListener reads its step count
     * and passes the bought card type to it, so it must be the fragment currently in the pager.
     */
    SportsWinCurrentStepFragment currentStepFragment;
    SportsWinStepHistoryFragment historyFragment;

    SportsWinBinding binding;

    /**
     * Sends the save request, with accept set to "" on the first attempt. A "0009" reply opens
     * ForceSubmitDialog, and confirming it calls this method again with "Y". A "0000" reply shows
     * SubmitTipsDialog, and any other code shows the server message as a toast.
     */
    private void saveToBlessingBag(String accept) {
        apiService.receiveFragment(CaiboApp.getInstance().getCurrentAccount().userId,
                CaiboApp.getInstance().getCurrentAccount().userName, CaiboApp.getInstance().getUniqueDeviceId() + CaiboApp.getInstance().getDeviceSuffix()
                , accept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<ReceiveFragment>() {
                    @Override
                    public void accept(ReceiveFragment fragment) throws Exception {
                        if (fragment != null && "0000".equals(fragment.getCode())) {
                            successDialog = new SubmitTipsDialog(SportsWinActivity.this);
                            successDialog.show();
                        } else if ("0009".equals(fragment.getCode())) {
                            confirmDialog = new ForceSubmitDialog(SportsWinActivity.this, new CompleteListener() {
                                @Override
                                public void onComplete() {
                                    saveToBlessingBag("Y");
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.show();
                        } else {
                            showToast(fragment.getMessage());
                        }
                        // Runs after every reply whatever its code, so the button and counters
                        // reload from the server.
                        initComponent();
                    }

                }, new ErrorConsumer(this));
    }

    private void setupViews() {
        // Today's lookup key in yyyyMMdd form, taken from the device clock in the default time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String today = sdf.format(new Date());
        binding.stepIndicator.setNormalIcon(AboutResources.getBitmap(this, R.drawable.sportswin_indicator_normal))
                .setSelectedIcon(AboutResources.getBitmap(this, R.drawable.sportswin_indicator_selected));
        // A null result means no row exists for this user and day, which takes the else branch.
        Step step = StepDatabaseHelper.getInstance(this).getStep(getUserId2(), today);
        if (step != null) {

            // figures derived from today's step count
            DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            // Locale.US symbols force '.' as the decimal separator, so the strings below can be
            // read back with Double.parseDouble. Example with 10000 steps: 10000 * 170 * 0.45 /
            // 100000 = 7.65.
            String distance = df.format(step.getNumber() * 170 * 0.45 / 100000.0);
            // Built from the rounded distance text, not the raw value: 50 * 7.65 = 382.50.
            String intellegence = df.format(50.0 * Double.parseDouble(distance));
            // With a distance of 7.65: 7.65 * 60 * 1.036 = 475.524, shown as "475.52".
            String kalli = df.format(Double.parseDouble(distance) * 60.0 * 1.036);
            // intValue truncates before formatting: 382.50 / 9 = 42.5 becomes 42, which is shown
            // as "42.00".
            String intellegenceInt = df.format(Double.valueOf(Double.parseDouble(intellegence) / 9.0).intValue());
            binding.calorieTv.setText(kalli);
            binding.intelligenceTv.setText(intellegenceInt);
            binding.distanceTv.setText(distance);
        } else {
            // When no row exists, all three fields show a plain "0" rather than "0.00".
            binding.calorieTv.setText("0");
            binding.intelligenceTv.setText("0");
            binding.distanceTv.setText("0");
        }

        binding.drawMoneyTv.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SportsWinActivity.this, DrawMoneyActivity.class);
                startActivity(intent);
            }
        });

        // The two rank pages differ only in the first flag. The adapter shows them in this order,
        // and its titles array must follow the same order.
        SportswinRankFragment rankFragment1 = SportswinRankFragment.newInstance(false,false);
        SportswinRankFragment rankFragment2 = SportswinRankFragment.newInstance(true,false);
        RankListPagerAdapter adapter1 = new RankListPagerAdapter(getSupportFragmentManager(),
                rankFragment1, rankFragment2);
        binding.rankViewPager.setAdapter(adapter1);
        // The tab labels come from RankListPagerAdapter.getPageTitle.
        binding.rankTabLayout.setupWithViewPager(binding.rankViewPager);
        binding.sportswinInfoView.setOnClickListener(
                new View.OnClickListener()

                {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(v.getContext(), SportswinInfoActivity.class));
                    }
                });
    }

    /**
     * Each reply replaces the props icons and listeners, the button state, the progress row and
     * the step fragments, so this can run many times during one visit.
     */
    public void initComponent() {
        apiService.getOtherStepInfo(getUserName(), getUserId2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<OtherStepInfo>() {
                    @Override
                    public void accept(OtherStepInfo info) throws Exception {

                        // Only a "0000" reply changes the screen. Other replies, and errors passed
                        // to the empty consumer below, leave the screen as it was.
                        if (info != null && info.getCode().equals("0000")) {

                            binding.conversionsTv.setText(info.getData().getConversions());
                            // When the amount is missing, the label falls back to 0.
                            if (!TextUtils.isEmpty(info.getData().getBbwy_amount())) {
                                binding.availableCashTv.setText("可用现金:"
                                        + info.getData().getBbwy_amount());
                            } else {
                                binding.availableCashTv.setText("可用现金:0");
                            }
                            binding.doublePropsIv.setImageResource(R.drawable.
                                    sportswin_doubleprops_normal);
                            binding.triplePropsIv.setImageResource(R.drawable.
                                    sportswin_tripleprops_normal);
                            binding.fourPropsIv.setImageResource(R.drawable.
                                    sportswin_fourprops_normal);
                            // Listeners from an earlier reply are cleared first, so an icon that
                            // is no longer buyable stops reacting to taps.
                            binding.doublePropsIv.setOnClickListener(null);
                            binding.triplePropsIv.setOnClickListener(null);
                            binding.fourPropsIv.setOnClickListener(null);
                            // numCard names the card already in use. "2", "3" or "4" lights that
                            // one icon and leaves all three icons without listeners. Null, empty
                            // or any other value leaves every icon in its normal state and makes
                            // each one buyable at its own price.
                            switch (info.getData().getNumCard() == null ? "" : info.getData().getNumCard()) {
                                case "2":
                                    binding.doublePropsIv.setImageResource(R.drawable.
                                            sportswin_doubleprops_enable);
                                    break;
                                case "3":
                                    binding.triplePropsIv.setImageResource(R.drawable.
                                            sportswin_tripleprops_enable);
                                    break;
                                case "4":
                                    binding.fourPropsIv.setImageResource(R.drawable.
                                            sportswin_fourprops_enable);
                                    break;
                                default:
                                    // The second argument is the gold price that
                                    // PropsClickListener puts in its confirmation text.
                                    binding.doublePropsIv.setOnClickListener(new PropsClickListener("2", info.getData().getNumCardValueTwo()));
                                    binding.triplePropsIv.setOnClickListener(new PropsClickListener("3", info.getData().getNumCardValueThree()));
                                    binding.fourPropsIv.setOnClickListener(new PropsClickListener("4", info.getData().getNumCardValueFour()));
                                    break;
                            }

                            String isGet = info.getData().getIsGet();
                            // isGet "0" enables saving, while "1" and "2" disable the button with
                            // different labels. An empty value, or any other value, leaves the
                            // button as it was.
                            if (!TextUtils.isEmpty(isGet)) {
                                switch (isGet) {
                                    case "0":
                                        binding.blessingBagBtn.setText("存入福袋");
                                        binding.blessingBagBtn.setBackgroundResource(R.drawable.sportswin_savetoblessingbag_enable);
                                        binding.blessingBagBtn.setEnabled(true);
                                        binding.blessingBagBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The first attempt passes an empty accept flag.
                                                // Only the "0009" retry sends "Y".
                                                saveToBlessingBag("");
                                            }
                                        });
                                        break;
                                    case "1":
                                    case "2":
                                        binding.blessingBagBtn.setBackgroundResource(R.drawable.sportswin_savetoblessingbag_normal);
                                        binding.blessingBagBtn.setEnabled(false);
                                        binding.blessingBagBtn.setText(isGet.equals("1") ? "明日再来" : "昨日未达标");
                                        break;
                                }
                            }
                            // A lacksize of 0 overrides the isGet state above and turns the button
                            // into a cash claim. The progress reset and the loop below run only
                            // when lacksize is present.
                            if (!TextUtils.isEmpty(info.getData().getLacksize())) {
                                if (Integer.parseInt(info.getData().getLacksize()) == 0) {
                                    binding.blessingBagBtn.setEnabled(true);
                                    binding.blessingBagBtn.setText("领取现金");
                                    binding.blessingBagBtn.setBackgroundResource(R.drawable.sportswin_savetoblessingbag_enable);
                                    binding.blessingBagBtn.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Claiming needs both a bound mobile and
                                            // authentication. Without them, the bind dialog leads
                                            // on to password verification.
                                            if (CaiboApp.getInstance().getCurrentAccount().isBindMobile() && CaiboApp.getInstance().getCurrentAccount().isAuthentication()) {
                                                cashReceiveDialog = new AuthCodeDialog(SportsWinActivity.this, new CompleteListener() {
                                                    @Override
                                                    public void onComplete() {
                                                        // Reloads after the claim dialog completes so that
                                                        // the button and cash labels update.
                                                        initComponent();
                                                    }
                                                });
                                                cashReceiveDialog.show();
                                            } else {
                                                bindMobileDialog = new BindMobileDialog(SportsWinActivity.this, new CompleteListener() {
                                                    @Override
                                                    public void onComplete() {
                                                        requestPasswordVerification((byte) 3, false);
                                                    }
                                                });
                                                bindMobileDialog.show();
                                            }
                                        }
                                    });

                                }

                                // Clears all five day slots before filling them, so if the list is
                                // shorter than last time, the extra days return to their empty
                                // state.
                                resetProgressViews();

                                // Entry i fills day i + 1. For example, three entries mark days
                                // one to three complete and show each amount. Entries past the
                                // fifth match no case and are ignored.
                                for (int i = 0; i < info.getData().getRanklist().size(); i++) {
                                    OtherStepInfo.DataEntity.RanklistEntity rankStep = info.getData().getRanklist().get(i);
                                    switch (i + 1) {
                                        case 1:
                                            binding.dayOneTv.setCompoundDrawablesWithIntrinsicBounds
                                                    (0, R.drawable.sportswin_daycomplete, 0, 0);
                                            binding.progressOneIv.
                                                    setImageResource(R.drawable.sportswin_progress_full);
                                            binding.dayOneTv.setText(rankStep.getAmount() + "现金");
                                            break;
                                        case 2:
                                            binding.dayTwoTv.setCompoundDrawablesWithIntrinsicBounds
                                                    (0, R.drawable.sportswin_daycomplete, 0, 0);
                                            binding.progressTwoIv.
                                                    setImageResource(R.drawable.sportswin_progress_full);
                                            binding.dayTwoTv.setText(rankStep.getAmount() + "现金");
                                            break;
                                        case 3:
                                            binding.dayThreeTv.setCompoundDrawablesWithIntrinsicBounds
                                                    (0, R.drawable.sportswin_daycomplete, 0, 0);
                                            binding.progressThreeIv.
                                                    setImageResource(R.drawable.sportswin_progress_full);
                                            binding.dayThreeTv.setText(rankStep.getAmount() + "现金");
                                            break;

                                        case 4:
                                            binding.dayFourTv.setCompoundDrawablesWithIntrinsicBounds
                                                    (0, R.drawable.sportswin_daycomplete, 0, 0);
                                            binding.progressFourIv.
                                                    setImageResource(R.drawable.sportswin_progress_full);
                                            binding.dayFourTv.setText(rankStep.getAmount() + "现金");
                                            break;

                                        // Day five has its own complete icon and no progress
                                        // image.
                                        case 5:
                                            binding.dayFiveTv.setCompoundDrawablesWithIntrinsicBounds
                                                    (0, R.drawable.sportswin_dayfive_complete, 0, 0);
                                            binding.dayFiveTv.setText(rankStep.getAmount() + "现金");
                                            break;
                                    }

                                }
                            }

                            // Every reply builds new fragments and a new adapter rather than
                            // updating the old ones.
                            currentStepFragment = SportsWinCurrentStepFragment.newInstance(info.getData().getAmount_xianjin(), info.getData().getNumCard());
                            historyFragment = SportsWinStepHistoryFragment.newInstance(info.getData().getHistoryRanklist());
                            StepPagerAdapter adapter = new StepPagerAdapter(getSupportFragmentManager(), currentStepFragment, historyFragment);
                            binding.stepViewPager.setAdapter(adapter);
                            binding.stepIndicator.setPager(binding.stepViewPager);
                            // The adapter puts history first and the current step page last, so
                            // index count - 1 opens on the current page.
                            binding.stepViewPager.setCurrentItem(adapter.getCount() - 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Restores the normal icons of all five days, clears their texts and empties the four progress
     * images.
     */
    public void resetProgressViews() {
        binding.dayOneTv.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.sportswin_dayone, 0, 0);
        binding.dayTwoTv.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.sportswin_daytwo, 0, 0);
        binding.dayThreeTv.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.sportswin_daythree, 0, 0);
        binding.dayFourTv.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.sportswin_dayfour, 0, 0);
        binding.dayFiveTv.setCompoundDrawablesWithIntrinsicBounds
                (0, R.drawable.sportswin_dayfive_normal, 0, 0);

        binding.dayOneTv.setText("");
        binding.dayTwoTv.setText("");
        binding.dayThreeTv.setText("");
        binding.dayFourTv.setText("");
        binding.dayFiveTv.setText("");
        binding.progressOneIv.setImageResource(R.drawable.sportswin_progress_empty);
        binding.progressTwoIv.setImageResource(R.drawable.sportswin_progress_empty);
        binding.progressThreeIv.setImageResource(R.drawable.sportswin_progress_empty);
        binding.progressFourIv.setImageResource(R.drawable.sportswin_progress_empty);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initComponent, because its callback writes to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sportswin);
        // Starts the step service each time this screen is created.
        startService(new Intent(this, StepIntentService.class));
        setTitle("步步为赢");
        // The request is asynchronous, so setupViews runs before the reply arrives.
        initComponent();
        setupViews();

        // The record entry requires login first, and the other entry opens the FAQ page.
        moreMenu = new LotteryPopup(this, new LotteryPopup.OnPopupActionListener() {
            @Override
            public void onRecordClicked(View anchor) {
                if (!isLoggedIn()) {
                    LoginActivity.launchHome(SportsWinActivity.this);
                } else {
                    Intent intent = BetRecordActivity.newChangeIntent(SportsWinActivity.this, "全部预约", "1");
                    startActivity(intent);
                }

            }

            @Override
            public void onPlaywayClicked(View anchor) {
                Intent intent = CustomWebActivity.createIntent(SportsWinActivity.this, faqUrl, "常见问题");
                startActivity(intent);
            }
        });

        // hide the top bar once the content is scrolled past the toolbar height
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The top bar stays visible while scrollY is at most the toolbar height and hides
                // past it. For example, with a 150 px toolbar, a scrollY of 151 hides it.
                int scrollY = binding.scrollView.getScrollY();
                int scrollX = binding.scrollView.getScrollX();
                binding.topBar.setVisibility(scrollY > getToolbar().getHeight() ?
                        View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_footballgame, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // A logged-out user is sent to login and the popup is not toggled. Otherwise each tap
            // toggles the popup anchored on the toolbar.
            case R.id.menu_footballgame:
                if (!isLoggedIn()) {
                    LoginActivity.launchHome(SportsWinActivity.this);
                    return true;
                }

                if (moreMenu.isPopupShowing()) {
                    moreMenu.dismiss();
                } else {
                    moreMenu.show(getToolbar());
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds both rank fragments for the life of the adapter. getPageTitle indexes titles by
     * position, so titles needs an entry for every fragment.
     */
    private static class RankListPagerAdapter extends FragmentPagerAdapter {

        String[] titles = {"今日步数排行", "现金排行榜"};
        List<SportswinRankFragment> fragments = new ArrayList<>();

        public RankListPagerAdapter(FragmentManager fm
                , SportswinRankFragment rankFragment1, SportswinRankFragment rankFragment2) {
            super(fm);
            fragments.add(rankFragment1);
            fragments.add(rankFragment2);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * State-saving adapter for the two step pages. initComponent sets a new one on each successful
     * reply.
     */
    private static class StepPagerAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments = new ArrayList<>();

        public StepPagerAdapter(FragmentManager fm, Fragment currentStepFragment, Fragment historyFragment) {
            super(fm);
            // history page first, current step page last
            fragments.add(historyFragment);
            fragments.add(currentStepFragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * An inner class so that it can reach the activity's currentStepFragment, showToast and
     * apiService.
     */
    public class PropsClickListener implements View.OnClickListener {

        String cardType;
        String message;

        /**
         * steps is the gold price shown in the confirmation text. The message is fixed when the
         * listener is built, so a new price takes effect only through a new listener.
         */
        public PropsClickListener(String cardType, String steps) {
            this.cardType = cardType;
            message = "您需支付" + steps + "金豆购买此道具!";

        }

        @Override
        public void onClick(View v) {
            // Purchases are refused once the current page shows 20000 steps or more; at 19999 the
            // confirmation still opens.
            if (currentStepFragment.getStepCount() >= 20000) {
                showToast("限2万步以下使用");

            } else {
                showConfirmDialog(message, "今日步数x" + cardType, new ConfirmDialogListener() {
                    @Override
                    public void onClick(int which) {
                        // Only which == 1 sends the purchase; any other value does nothing.
                        if (which == 1) {
                            apiService.payStepCard(getUserName(), getUserId2(), cardType)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<StepCardPayData>() {
                                        @Override
                                        public void accept(StepCardPayData data) throws Exception {
                                            if (data != null) {
                                                showToast(data.getMessage());
                                                // The server message is shown for every non-null
                                                // reply, but only "0000" reloads the screen and
                                                // marks the bought card.
                                                if (data.getCode().equals("0000")) {
                                                    initComponent();
                                                    // initComponent above only starts a request and
                                                    // replaces currentStepFragment later, so this call
                                                    // still reaches the fragment that is showing now.
                                                    currentStepFragment.setProps(cardType);
                                                }
                                            }
                                        }
                                    }, new ErrorConsumer(SportsWinActivity.this));
                        }
                    }
                });

            }


        }
    }
}
