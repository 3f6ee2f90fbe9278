/*
 * A personal-center screen for the signed-in account. On every resume, and only when logged in, it
 * starts four independent server requests: profile, daily sign-in state, unread message count and
 * balances. Each request runs on an IO thread, delivers its result on the main thread, and fills
 * the bound views. The profile response also caches the avatar URL, signature and sex in fields
 * that the edit-profile click passes on later. Most clicks send logged-out users to login first. A
 * sign-in event marks the sign-in button done without another request, and a nested adapter lists
 * the user's game logos in a horizontal strip.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.UnreadMsgCount;
import com.sylevo.cp365.customview.SignInDialogFragment;
import com.sylevo.cp365.event.SignInSuccessEvent;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.ui.activity.AccountDeatilsActivity;
import com.sylevo.cp365.ui.activity.AccountSecurityActivity;
import com.sylevo.cp365.ui.activity.ChargeCenterActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoNormalActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GameMyFansActivity;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.GoldExchangeActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.sylevo.cp365.ui.activity.LatestNewsActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MyAttenActivity;
import com.sylevo.cp365.ui.activity.MyCollectionActivity;
import com.sylevo.cp365.ui.activity.MyCrystalActivity;
import com.sylevo.cp365.ui.activity.MyGameActivity;
import com.sylevo.cp365.ui.activity.MyGoldActivity;
import com.sylevo.cp365.ui.activity.ShowCaseActivity;
import com.sylevo.cp365.ui.activity.SportsCashActivity;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fields marked BindView are view references resolved by ButterKnife from the ids in
 * fragment_game_personal_center, so they are only usable once the view hierarchy exists.
 */
public class GamePersonalCenterFragment extends BaseFragment {
    @BindView(R.id.tv_gold_num)
    TextView tvGoldNum;
    @BindView(R.id.tv_crystal_num)
    TextView tvCrystalNum;
    @BindView(R.id.tv_bouns_num)
    TextView tvBounsNum;
    @BindView(R.id.user_head_pic)
    ImageView user_head_pic; // 头像
    @BindView(R.id.user_nick_name)
    TextView user_nick_name; // 昵称
    @BindView(R.id.tv_desc)
    TextView tv_desc; // 个性签名
    @BindView(R.id.user_sex)
    ImageView user_sex; // 性别
    @BindView(R.id.tv_mine_attentions)
    TextView tv_mine_attentions; // 关注数
    @BindView(R.id.tv_mine_fans)
    TextView tv_mine_fans; // 粉丝数
    @BindView(R.id.tv_mine_collection)
    TextView tv_mine_collection; // 收藏数
    @BindView(R.id.tv_sign)
    TextView tv_sign; // 签到
    @BindView(R.id.tv_crystalmoney)
    TextView tv_crystalmoney; // 水晶钱包
    @BindView(R.id.tv_goldmoney)
    TextView tv_goldmoney; // 金币
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;
    @BindView(R.id.bonus_use)
    TextView mBonusUse;
    @BindView(R.id.tv_mine_crystal)
    TextView tv_mycrystal;
    @BindView(R.id.tv_person_gold_exchange)
    TextView tv_person_gold_exchange;
    @BindView(R.id.recycler_games)
    RecyclerView recycler_games;
    /**
     * sex, signature and headPicUrl are filled only by a successful loadUserInfo response. Until
     * then they are null, and they are handed unchanged to the profile editor when rl_user_info is
     * clicked.
     */
    private String sex;
    private String signature;
    private String headPicUrl;

    public GamePersonalCenterFragment() {
    }

    /**
     * The arguments Bundle is empty, and no shown code reads arguments back.
     */
    public static GamePersonalCenterFragment newInstance() {
        Bundle args = new Bundle();
        GamePersonalCenterFragment fragment = new GamePersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both labels use the configurable crystal name. For example, a name X gives "我的X" here
        // and "X商城" on the exchange entry.
        tv_mycrystal.setText("我的" + AboutResources.getCrystalName());
        tv_person_gold_exchange.setText(AboutResources.getCrystalName() + "商城");

    }

    /**
     * Refreshing in onResume rather than once at creation means data is reloaded after returning
     * from charge, sign-in or profile-edit screens. When logged out, nothing is requested and the
     * views keep whatever text they last had.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            loadUserInfo();
            loadSignState();
            loadUnreadMsgCount();
            loadGoldInfo();
        }
    }

    /**
     * Fetches the unread message count for the current user name. bindToLifecycle ties the
     * subscription to the fragment's lifecycle, so results are not delivered after it ends.
     */
    private void loadUnreadMsgCount() {
        apiService.getUnreadMsgCount(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UnreadMsgCount>() {
                    @Override
                    public void accept(@NonNull UnreadMsgCount unreadMsgCount) throws Exception {
                        // "0000" is the success code that every response handler in this class
                        // checks. Any other code leaves the badge as it was.
                        if (unreadMsgCount != null && unreadMsgCount.getCode().equals("0000")) {
                            if (unreadMsgCount.getData().getCount() > 0) {
                                tv_message_num.setVisibility(View.VISIBLE);
                                // The badge text is capped: a count of 5 shows "5", and 150 shows
                                // "99+". A count of zero or less hides the badge entirely.
                                tv_message_num.setText(unreadMsgCount.getData().getCount() > 99 ? "99+" : unreadMsgCount.getData().getCount() + "");
                            } else {
                                tv_message_num.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Reads whether today's sign-in reward has already been taken and sets the button to match.
     */
    private void loadSignState() {
        apiService.getEverydayLogin(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EverydayLoginBean>() {
                    @Override
                    public void accept(@NonNull EverydayLoginBean everydayLoginBean) throws Exception {
                        if (everydayLoginBean != null && everydayLoginBean.getCode().equals("0000")) {
                            // Only the value "0" means not yet signed in today, which gives an
                            // enabled "签到" button. Any other value disables the button and shows
                            // "已签到".
                            if (everydayLoginBean.getCurrentDayIsGain().equals("0")) {
                                tv_sign.setText("签到");
                                tv_sign.setEnabled(true);
                            } else {
                                tv_sign.setText("已签到");
                                tv_sign.setEnabled(false);
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    /**
     * Fetches the gold, crystal, bonus and bbwy amounts. Each amount updates its view only when
     * non-empty, so a blank field keeps the previous text. This call passes the activity to
     * ErrorConsumer, unlike the other requests.
     */
    private void loadGoldInfo() {
        apiService.getGoldenMoney(getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<GoldenMoney>() {
                    @Override
                    public void accept(GoldenMoney goldenMoney) {
                        if (goldenMoney != null && "0000".equals(goldenMoney.getCode())) {
                            String gold_amount = goldenMoney.getData().getGold_amount();
                            String crystal_amount = goldenMoney.getData().getCrystal_amount();
                            String bonus_amount = goldenMoney.getData().getBonus_amount();
                            String bbwy_amount = goldenMoney.getData().getBbwy_amount();
                            if (!TextUtils.isEmpty(gold_amount)) {
                                tvGoldNum.setText(String.format(AboutResources.formatAmount(gold_amount)));
                            }
                            if (!TextUtils.isEmpty(crystal_amount)) {
                                // The crystal amount goes through convertCrystalAmount before
                                // formatAmount, unlike the gold and bonus amounts.
                                tvCrystalNum.setText(String.format(AboutResources.formatAmount(AboutResources.convertCrystalAmount(crystal_amount))));
                            }
                            if (!TextUtils.isEmpty(bonus_amount)) {
                                // The pattern is the formatted amount followed by "%s", which is
                                // filled with "元". A formatted "12.50" therefore becomes "12.50元".
                                tvBounsNum.setText(String.format(AboutResources.formatAmount(bonus_amount) + "%s", "元"));
                            }
                            // Only an empty value or exactly the text "0.00" counts as nothing to
                            // show and yields the "赢取现金" prompt. Any other text, including other
                            // spellings of zero, is shown as an amount with "元".
                            if (TextUtils.isEmpty(bbwy_amount) || "0.00".equalsIgnoreCase(bbwy_amount)) {
                                mBonusUse.setText("赢取现金");
                            } else {
                                mBonusUse.setText(String.format(AboutResources.formatAmount(bbwy_amount) + "%s", "元"));
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * One handler serves all of these ids. Most destinations check login and open the login intent
     * when logged out. rl_user_info, personinfo_fans, rl_mine_live, tv_person_setting and cd_games
     * open without a check. tv_sign does nothing when logged out. rl_mine_shake and
     * rl_mine_ecommend send logged-out users to CrazyGuessHomeActivity instead.
     */
    @OnClick({R.id.rl_mine_crystal, R.id.rl_mine_live, R.id.tv_person_display_case, R.id.tv_person_gold_exchange,
            R.id.tv_person_gold_mall, R.id.rl_mine_ecommend, R.id.rl_stepwin,
            R.id.rl_mine_gold_bean, R.id.tv_mine_record, R.id.rl_account_detail, R.id.rl_mine_shake,
            R.id.tv_mine_wallet, R.id.tv_mine_crystal, R.id.cd_bouns, R.id.cd_message, R.id.tv_person_security,
            R.id.tv_person_setting, R.id.cd_games, R.id.tv_sign, R.id.rl_user_info, R.id.charge_rl,
            R.id.mygold_rl, R.id.personinfo_fans})
    void goNext(final View view) {
        switch (view.getId()) {
            case R.id.rl_user_info://编辑信息
                // Passes the cached profile fields, which are null if no profile load has
                // succeeded yet.
                startActivity(CompleteInforActivity.createIntent(getContext(), signature, sex, headPicUrl));
                break;
            case R.id.tv_sign://签到
                trackEvent("live_mine_checkout");
                if (isLoggedIn()) {
                    // Only the dialog is shown here. The button changes to signed-in when onEvent
                    // receives a SignInSuccessEvent, or on the next onResume reload.
                    SignInDialogFragment.newInstance().show(getFragmentManager(), "signin");
                }
                break;
            case R.id.personinfo_fans:
                trackEvent("live_mine_fans");
                // getNickName3 returns "" when logged out, so the fans screen can open with an
                // empty nickname.
                startActivity(GameMyFansActivity.createIntent(view.getContext(), getNickName3()));
                break;
            // charge_rl and rl_mine_crystal fall through to the same code and start
            // ChargeCenterActivity with 0. mygold_rl below starts it with 1.
            case R.id.charge_rl://水晶储值
            case R.id.rl_mine_crystal:
                if (!isLoggedIn()) {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                    // return behaves like break here, because nothing follows the switch.
                    return;
                }
                ChargeCenterActivity.start(getActivity(), 0);
                break;
            case R.id.mygold_rl:
                if (isLoggedIn()) {
                    ChargeCenterActivity.start(getActivity(), 1);
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.rl_stepwin:
                if (isLoggedIn()) {
                    startActivity(IntentHelper.getStepWinIntent(getActivity()));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.rl_mine_gold_bean://我的金币
                if (isLoggedIn()) {
                    GoldExchangeActivity.start(getActivity(), 0);
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.rl_account_detail://账户明细
                if (isLoggedIn()) {
                    startActivity(new Intent(getContext(), AccountDeatilsActivity.class));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_mine_record: //实战记录
                new Bundle();
                if (!isLoggedIn()) {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                    return;
                }
                startActivity(GuessRecordActivity.createIntent(getContext(), 0));
                break;
            case R.id.rl_mine_shake://摇一摇
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    // Logged-in users get a web page whose address carries getUserId2() as its
                    // userId parameter, titled "摇一摇".
                    startActivity(new Intent(CustomWebActivity.createIntent(getActivity(), "http://t.webapp-a.example/module/expert/fkgm/ygame.jsp?userId=" + getUserId2(), "摇一摇")));
                }
                break;
            case R.id.rl_mine_live:
                startActivity(new Intent(getActivity(), CrazyInfoNormalActivity.class));
                break;
            case R.id.rl_mine_ecommend:
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.launchWithSource(getActivity());
                } else {
                    // The full address is logged before it is opened. It uses the user name as uid
                    // and appends the client type.
                    LogUtil.logError("expter url is:http://t.webapp-b.example/module/expert/crazy.jsp?uid=" + getUserName());
                    startActivity(new Intent(CustomWebActivity.createUrlIntent(getActivity(), "http://t.webapp-b.example/module/expert/crazy.jsp?uid=" + getUserName() + "&clintType=android")));
                }
                break;
            case R.id.tv_person_gold_exchange://点击金币换水晶
                if (isLoggedIn()) {
                    // The exchange entry and the gold mall entry both open CrystalMallActivity
                    // with true. The mall entry adds the extra argument 1.
                    CrystalMallActivity.start(getContext(), true);
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_person_gold_mall:
                if (isLoggedIn()) {
                    CrystalMallActivity.start(getContext(), true, 1);
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_mine_wallet:
                if (isLoggedIn()) {
                    startActivity(MyGoldActivity.newIntent(view.getContext()));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_mine_crystal:
                if (isLoggedIn()) {
                    startActivity(MyCrystalActivity.newIntent(getActivity(), getUserName()));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.cd_bouns:
                if (isLoggedIn()) {
                    startActivity(SportsCashActivity.createIntent(view.getContext()));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_person_display_case://展示橱窗
                if (isLoggedIn()) {
                    ShowCaseActivity.start(getActivity());
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.cd_message:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), LatestNewsActivity.class));
                } else {
                    startActivity(IntentHelper.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_person_security:
                if (isLoggedIn()) {
                    startActivity(new Intent(getActivity(), AccountSecurityActivity.class));
                } else {
                    // Unlike the other entries, the security entry sends logged-out users through
                    // LoginActivity.launchHome rather than the generic login intent.
                    LoginActivity.launchHome(getActivity());
                }
                break;
            case R.id.tv_person_setting:
                startActivity(new Intent(getActivity(), GameSettingActivity.class));
                break;
            case R.id.cd_games: //游戏中心
                MyGameActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the service web page built by createServiceIntent, gated on login like most entries in
     * goNext.
     */
    @OnClick(R.id.rl_mine_account)
    public void onViewClicked() {

        if (isLoggedIn()) {
            startActivity(CustomWebActivity.createServiceIntent(getContext()));
        } else {
            startActivity(IntentHelper.getLoginIntent(getActivity()));
        }
    }

    /**
     * Opens collections without a login check.
     */
    @OnClick(R.id.tv_mine_collection)
    void collection(View view) {
        startActivity(new Intent(getActivity(), MyCollectionActivity.class));
    }

    /**
     * Opens followed users without a login check.
     */
    @OnClick(R.id.tv_mine_attentions)
    void attention(View view) {
        startActivity(new Intent(getActivity(), MyAttenActivity.class));
    }

    /**
     * Takes the nickname from the locally held current account, and returns "" when logged out.
     * Both the profile request and the nickname label rely on it.
     */
    @Override
    public String getNickName3() {
        return isLoggedIn() ? CaiboApp.getInstance().getCurrentAccount().nickName : "";
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Sends the user name and nickname. A "0000" response caches the avatar, signature and
        // sex, then fills the profile views and the game strip. Other codes show the server
        // message as a toast, and a null response is ignored.
        apiService.getLiveUserInfo(getUserName(), getNickName3())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(@NonNull LiveUserInfo liveUserInfo) throws Exception {
                        if (liveUserInfo != null) {
                            if (liveUserInfo.getCode().equals("0000")) {
                                headPicUrl = liveUserInfo.getData().getHead();
                                ImageLoader.loadHeadImage(getActivity(), headPicUrl, user_head_pic, R.drawable.ic_head_default, -1);
                                // The displayed nickname comes from the local account via
                                // getNickName3, not from the response.
                                user_nick_name.setText(getNickName3());
                                signature = liveUserInfo.getData().getSignature();
                                tv_desc.setText(signature);
                                sex = liveUserInfo.getData().getSex();
                                // Maps the sex code to an icon: "0" and "1" show the male icon,
                                // "2" the female icon, and any other value sets a transparent
                                // colour, which effectively hides the icon.
                                switch (sex) {
                                    case "0":
                                    case "1"://男性
                                        user_sex.setImageResource(R.drawable.icon_sex_men);
                                        break;
                                    case "2"://女性
                                        user_sex.setImageResource(R.drawable.icon_sex_womem);
                                        break;
                                    default://中性
                                        user_sex.setImageResource(R.color.trans);
                                        break;
                                }
                                // The follow, fan and collection counts are set directly from the
                                // response strings, without formatting.
                                tv_mine_attentions.setText(liveUserInfo.getData().getFollowSum());
                                tv_mine_fans.setText(liveUserInfo.getData().getFansSum());
                                tv_mine_collection.setText(liveUserInfo.getData().getCollectSum());

                                // Every successful load builds a new adapter and layout manager,
                                // replacing the previous list rather than updating it.
                                PlayGamesAdapter mPlayGamesAdapter = new PlayGamesAdapter(liveUserInfo
                                        .getData().getPlayGameList());
                                recycler_games.setLayoutManager(new LinearLayoutManager
                                        (getActivity(), LinearLayoutManager.HORIZONTAL, false));
                                recycler_games.setAdapter(mPlayGamesAdapter);
                            } else {
                                showToast(liveUserInfo.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the activity's inflater. The container is passed with attachToRoot false,
        // so it supplies only layout parameters and the fragment machinery attaches the view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_game_personal_center, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * EventBus subscriber that marks today as signed in as soon as the event arrives, without
     * waiting for the server. The next onResume confirms the state through loadSignState.
     */
    @Subscribe
    public void onEvent(SignInSuccessEvent event) {
        tv_sign.setText("已签到");
        tv_sign.setEnabled(false);
    }

    /**
     * Static nested adapter, so it holds no reference to the fragment. It shows one logo per game
     * in the list from the profile response.
     */
    private static class PlayGamesAdapter extends RecyclerView.Adapter {
        /**
         * Holds the list it was given; getItemCount and bindItem read it directly.
         */
        List<LiveUserInfo.PlayGamesListBean> playGames;

        public PlayGamesAdapter(List<LiveUserInfo.PlayGamesListBean> playGames) {
            this.playGames = playGames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * viewType is ignored, since every item uses the single item_games_personal layout.
         */
        public GameViewHolder createItemHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_games_personal, parent, false));
        }

        public void bindItem(GameViewHolder holder, int position) {
            // Looks up the game at this position and loads its logo into the holder's icon,
            // passing -1 for both image options.
            LiveUserInfo.PlayGamesListBean bean = playGames.get(position);
            ImageLoader.loadImage(holder.itemView.getContext(), bean.getGameLogo(), holder.gameIcon, -1, -1);
        }

        @Override
        public int getItemCount() {
            return playGames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because createItemHolder is the only place holders are made, and it
            // always returns a GameViewHolder.
            bindItem((GameViewHolder) holder, position);
        }

        /**
         * Looks up the icon view once, at construction, so binding an item does not search the
         * view tree again.
         */
        class GameViewHolder extends RecyclerView.ViewHolder {

            ImageView gameIcon;

            public GameViewHolder(View itemView) {
                super(itemView);
                gameIcon = (ImageView) itemView.findViewById(R.id.games_first);
            }
        }
    }
}
