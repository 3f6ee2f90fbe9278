/*
 * Shows a full-screen game hall with two sideways-scrolling game lists, a flipping banner of win
 * messages and the user's gold and crystal balances. onCreate builds two adapters over the shared
 * hotGames and allGames lists and attaches a LoadMoreFooter to each RecyclerView. It then starts
 * the first loads. loadHotGames and loadAllGames append pages of 20 into those same lists and
 * notify the adapters. A tapped item is routed by its forwarding code to one of three targets: a
 * web game URL fetched for the signed-in account, a native screen chosen by game code, or a web
 * page. Balances reload on every resume, and a HomeCloseEvent makes back and toolbar navigation
 * start the home screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.Transformation;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.GameHallData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.WinInfo;
import com.sylevo.cp365.customview.FlipTextView;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.event.HomeCloseEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.valrovo.corelib.customview.LoadMoreFooter;
import com.valrovo.corelib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GameHallActivity extends BaseActivity {

    @BindView(R.id.tv_crystalmoney)
    TextView tv_crystalmoney;
    @BindView(R.id.tv_goldmoney)
    TextView tv_goldmoney;
    @BindView(R.id.tv_award_flip)
    FlipTextView mFlipTextView;
    @BindView(R.id.recycler_hot)
    RecyclerView mHotRecyclerView;
    @BindView(R.id.recycler_all)
    RecyclerView mAllRecyclerView;
    /**
     * Footers whose doLoadMore callback requests the next page of their list; the load callbacks
     * later hide them or switch them to a retry state, so they must exist before any load is
     * started.
     */
    LoadMoreFooter hotLoader;
    LoadMoreFooter allLoader;
    GameHallHotAdapter hotAdapter;
    GameHallAllAdapter allAdapter;
    /**
     * Set only by onHomeClose; when true, back and toolbar navigation also start the home screen
     * instead of just leaving this one.
     */
    boolean homeClosed;
    /**
     * Reused buffer for the banner: cleared and refilled on each successful win-info load, then
     * handed to the flip view.
     */
    private ArrayList<String> winInfoTexts = new ArrayList<>();
    /**
     * Next 1-based page to request for each list. It is reset to 1 on refresh and advanced only
     * after a "0000" response, so a failed page keeps its number for the next request.
     */
    private int hotPage = 1;
    private int allPage = 1;
    /**
     * Shared by reference with the adapters, which read them directly; the loaders mutate them in
     * place, so reassigning either field would leave its adapter showing the old list.
     */
    List<GameHallData.GameHallBean> hotGames = new ArrayList<>();
    List<GameHallData.GameHallBean> allGames = new ArrayList<>();

    /**
     * Adapter for the single-row hot list; it keeps the activity's list rather than a copy, so its
     * item count follows whatever the loader has appended.
     */
    private static class GameHallHotAdapter extends RecyclerView.Adapter<GameHallHotAdapter.GameHallHotViewHolder> {
        List<GameHallData.GameHallBean> games;

        public GameHallHotAdapter(List<GameHallData.GameHallBean> gameList) {
            this.games = gameList;
        }

        @Override
        public GameHallHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(GameHallHotViewHolder holder, int position) {
            bindHolder(holder, position);

        }

        public GameHallHotViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GameHallHotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamehallhot, parent, false));
        }

        /**
         * Each bind replaces the item's click listener with one that captures the game now at this
         * position, so a recycled holder always opens the game it currently shows.
         */
        public void bindHolder(GameHallHotViewHolder holder, int position) {
            final GameHallData.GameHallBean game = games.get(position);
            ImageLoader.loadImage(holder.itemView.getContext(), game.getImgeUrl(), holder.gameImage, -1, -1, new Transformation[0]);
            holder.gameName.setText(game.getGameTitle());
            // Shows the game's initial player count followed by a fixed suffix character, e.g. 35
            // becomes "35人".
            holder.countText.setText(game.getInitNumber() + "人");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    String forwardingUrl = game.getForwardingUrl();
                    // "3": web game fetched for the signed-in user, "2": native game, otherwise a plain web page
                    switch (forwardingUrl) {
                        case "3":
                            // Without an app instance or a current account the user is sent to
                            // login, because openGame reads userId and userName from the current
                            // account.
                            if (CaiboApp.getInstance() == null || CaiboApp.getInstance().getCurrentAccount() == null) {
                                context.startActivity(IntentHelper.createLoginIntent(context));
                            } else {
                                openGame(context, game.getGameCode());
                            }
                            break;
                        case "2":
                            // Native games are picked by game code; a code matching none of the
                            // cases falls through the switch and the tap does nothing.
                            switch (game.getGameCode()) {
                                case "1": {
                                    MobclickAgent.onEvent(context, "event_guess_football");
                                    context.startActivity(new Intent(context, FootballGameTabActivity.class));
                                }
                                break;
                                case "2": {
                                    MobclickAgent.onEvent(context, "event_guess_treasure");
                                    context.startActivity(new Intent(context, TreasureNewActivity.class));
                                }
                                break;
                                case "3": {
                                    MobclickAgent.onEvent(context, "event_guess_horseracing");
                                    context.startActivity(LiveGameActivity.createIntent(context,
                                            "12", "live123456"));
                                }
                                break;
                                case "4": {
                                    MobclickAgent.onEvent(context, "event_guess_stepwin");

                                    // Unlike the outer "3" branch, this login check uses
                                    // isLoggedIn and opens LoginActivity directly rather than the
                                    // IntentHelper login intent.
                                    if (CaiboApp.getInstance().isLoggedIn()) {
                                        context.startActivity(IntentHelper.createStepWinIntent(context));
                                    } else {
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                    }
                                }
                                break;
                                case "5": {
                                    MobclickAgent.onEvent(context, "event_guess_caipiaochange");
                                    context.startActivity(new Intent(context, LotteryListActivity.class));
                                }
                                break;
                                case "6": {
                                    MobclickAgent.onEvent(context, "event_guess_basketball");
                                    BasketballGameBetActivity.start(context);
                                }
                                break;
                                case "2033": {
                                    MobclickAgent.onEvent(context, "event_guess_zhongchao");
                                    context.startActivity(FootballGameActivity.createIntent(context, "中超"));
                                }
                                break;
                                case "2035": {
                                    context.startActivity(new Intent(context, SockerBallListActivity.class));
                                }
                                break;
                            }
                            break;
                        // Any other forwarding value opens the game's corner-mark URL in the web
                        // activity, titled with the game name.
                        default:
                            context.startActivity(new Intent(CustomWebActivity.createIntent(context, game.getCornerMarkUrl(), game.getGameTitle())));
                            break;
                    }
                }
            });
        }

        static class GameHallHotViewHolder extends RecyclerView.ViewHolder {
            public ImageView gameImage;
            public TextView gameName;
            public TextView countText;

            public GameHallHotViewHolder(View itemView) {
                super(itemView);
                gameImage = (ImageView) itemView.findViewById(R.id.image);
                gameName = (TextView) itemView.findViewById(R.id.gamename);
                countText = (TextView) itemView.findViewById(R.id.tv_count);
            }
        }


        @Override
        public int getItemCount() {
            return games.size();
        }

        /**
         * Precondition: a current account exists, which the caller checks first. The launch
         * details are fetched on an IO thread and handled on the main thread.
         */
        private void openGame(final Context context, String gameCode) {
            CaiboApp.getInstance()
                    .getDataManager()
                    .getCommonGame(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, gameCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<CommonGame>() {
                                @Override
                                public void accept(CommonGame result) {
                                    // Only a non-null "0000" result logs the analytics event with
                                    // the title and opens the returned URL in the web activity;
                                    // any other code is dropped without feedback, while request
                                    // errors go to ErrorConsumer.
                                    if (result != null && "0000".equals(result.getCode())) {
                                        MobclickAgent.onEvent(context, "event_game", result.getTitle());

                                        Intent intent = new Intent(CustomWebActivity.createIntent(context, result.getUrl(), result.getTitle()));

                                        context.startActivity(intent);
                                    }
                                }
                            },
                            new ErrorConsumer(context));
        }
    }

    /**
     * Binds and routes clicks exactly like GameHallHotAdapter, but inflates the item layout used
     * by the two-row grid of all games.
     */
    private static class GameHallAllAdapter extends RecyclerView.Adapter<GameHallAllAdapter.GameHallAllViewHolder> {
        List<GameHallData.GameHallBean> games;

        public GameHallAllAdapter(List<GameHallData.GameHallBean> gameList) {
            this.games = gameList;
        }

        @Override
        public GameHallAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(GameHallAllViewHolder holder, int position) {
            bindHolder(holder, position);

        }

        public GameHallAllViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GameHallAllViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamehallall, parent, false));
        }

        public void bindHolder(GameHallAllViewHolder holder, int position) {
            final GameHallData.GameHallBean game = games.get(position);
            ImageLoader.loadImage(holder.itemView.getContext(), game.getImgeUrl(), holder.gameImage, -1, -1, new Transformation[0]);
            holder.gameName.setText(game.getGameTitle());
            holder.countText.setText(game.getInitNumber() + "人");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = v.getContext();
                    String forwardingUrl = game.getForwardingUrl();
                    // "3": web game fetched for the signed-in user, "2": native game, otherwise a plain web page
                    switch (forwardingUrl) {
                        case "3":
                            if (CaiboApp.getInstance() == null || CaiboApp.getInstance().getCurrentAccount() == null) {
                                context.startActivity(IntentHelper.createLoginIntent(context));
                            } else {
                                openGame(context, game.getGameCode());
                            }
                            break;
                        case "2":
                            switch (game.getGameCode()) {
                                case "1": {
                                    MobclickAgent.onEvent(context, "event_guess_football");
                                    context.startActivity(new Intent(context, FootballGameTabActivity.class));
                                }
                                break;
                                case "2": {
                                    MobclickAgent.onEvent(context, "event_guess_treasure");
                                    context.startActivity(new Intent(context, TreasureNewActivity.class));
                                }
                                break;
                                case "3": {
                                    MobclickAgent.onEvent(context, "event_guess_horseracing");
                                    context.startActivity(LiveGameActivity.createIntent(context,
                                            "12", "live123456"));
                                }
                                break;
                                case "4": {
                                    MobclickAgent.onEvent(context, "event_guess_stepwin");

                                    if (CaiboApp.getInstance().isLoggedIn()) {
                                        context.startActivity(IntentHelper.createStepWinIntent(context));
                                    } else {
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                    }
                                }
                                break;
                                case "5": {
                                    MobclickAgent.onEvent(context, "event_guess_caipiaochange");
                                    context.startActivity(new Intent(context, LotteryListActivity.class));
                                }
                                break;
                                case "6": {
                                    MobclickAgent.onEvent(context, "event_guess_basketball");
                                    BasketballGameBetActivity.start(context);
                                }
                                break;
                                case "2033": {
                                    MobclickAgent.onEvent(context, "event_guess_zhongchao");
                                    context.startActivity(FootballGameActivity.createIntent(context, "中超"));
                                }
                                break;
                                case "2035": {
                                    context.startActivity(new Intent(context, SockerBallListActivity.class));
                                }
                                break;
                            }
                            break;
                        default:
                            context.startActivity(new Intent(CustomWebActivity.createIntent(context, game.getCornerMarkUrl(), game.getGameTitle())));
                            break;
                    }
                }
            });
        }

        static class GameHallAllViewHolder extends RecyclerView.ViewHolder {
            public ImageView gameImage;
            public TextView gameName;
            TextView countText;

            public GameHallAllViewHolder(View itemView) {
                super(itemView);
                gameImage = (ImageView) itemView.findViewById(R.id.image);
                gameName = (TextView) itemView.findViewById(R.id.gamename);
                countText = (TextView) itemView.findViewById(R.id.tv_count);
            }
        }


        @Override
        public int getItemCount() {
            return games.size();
        }

        private void openGame(final Context context, String gameCode) {
            CaiboApp.getInstance()
                    .getDataManager()
                    .getCommonGame(CaiboApp.getInstance().getCurrentAccount().userId, CaiboApp.getInstance().getCurrentAccount().userName, gameCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<CommonGame>() {
                                @Override
                                public void accept(CommonGame result) {
                                    if (result != null && "0000".equals(result.getCode())) {
                                        MobclickAgent.onEvent(context, "event_game", result.getTitle());

                                        Intent intent = new Intent(CustomWebActivity.createIntent(context, result.getUrl(), result.getTitle()));

                                        context.startActivity(intent);
                                    }
                                }
                            },
                            new ErrorConsumer(context));
        }
    }

    /**
     * Requests one page of 20 hot games, list type "1", at hotPage; a refresh first resets the
     * page to 1.
     */
    private void loadHotGames(final boolean isRefresh) {
        if (isRefresh) {
            hotPage = 1;
        }
        apiService.
                getGameHallList(20, hotPage, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameHallData>() {
                    @Override
                    public void accept(@NonNull GameHallData gameHallData) throws Exception {
                        // A null response or a non-"0000" code leaves the list and page untouched;
                        // a non-"0000" code only toasts the server message.
                        if (gameHallData != null) {
                            if (gameHallData.getCode().equals("0000")) {
                                // Clearing happens only on success, so a failed refresh keeps the
                                // old items on screen.
                                if (isRefresh) {
                                    hotGames.clear();
                                }
                                // The page advances before the items are added, so the next
                                // doLoadMore asks for the following page.
                                hotPage++;
                                hotGames.addAll(gameHallData.getDataList());
                                hotAdapter.notifyDataSetChanged();
                                // True is passed when fewer than 20 items came back, i.e. a short
                                // page: 20 items give false and allow another page, while 7 give
                                // true and mark the end.
                                hotLoader.hideFooter(gameHallData.getDataList().size() < 20);
                            } else {
                                showToast(gameHallData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        // A failed refresh gets only the base ErrorConsumer handling; only a
                        // failed next-page load puts the footer into its retry state.
                        if (!isRefresh) {
                            hotLoader.showRetryState();
                        }
                    }
                });
    }

    /**
     * Same paging as loadHotGames, but with list type "2", allPage, allGames and allLoader; the
     * two lists page independently of each other.
     */
    private void loadAllGames(final boolean isRefresh) {
        if (isRefresh) {
            allPage = 1;
        }
        apiService.getGameHallList(20, allPage, "2").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameHallData>() {
                    @Override
                    public void accept(@NonNull GameHallData gameHallData) throws Exception {
                        if (gameHallData != null) {
                            if (gameHallData.getCode().equals("0000")) {
                                if (isRefresh) {
                                    allGames.clear();
                                }
                                allPage++;
                                allGames.addAll(gameHallData.getDataList());
                                allAdapter.notifyDataSetChanged();
                                // The end-of-list test uses the same page size of 20 as the
                                // request, so both must change together.
                                allLoader.hideFooter(gameHallData.getDataList().size() < 20);
                            } else {
                                showToast(gameHallData.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        if (!isRefresh) {
                            allLoader.showRetryState();
                        }
                    }
                });
    }

    /**
     * Fetches balances only when a user name is available and apiService is set, otherwise the
     * texts keep their previous values. The stream is tied to the activity lifecycle through
     * bindToLifecycle, and errors are only logged, leaving the old values shown.
     */
    private void loadGoldMoney() {
        if (!TextUtils.isEmpty(getUserName2()) && apiService != null) {
            apiService.getGoldenMoney(getUserName2()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).
                    subscribe(new Consumer<GoldenMoney>() {

                        @Override
                        public void accept(@NonNull GoldenMoney goldenMoneyEntity) throws Exception {
                            tv_goldmoney.setText(goldenMoneyEntity.getData().getGold_amount());
                            tv_crystalmoney.setText(goldenMoneyEntity.getData().getCrystal_amount());

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            LogUtil.logError("load data failed" + throwable.toString());
                        }
                    });
        }
    }

    /**
     * Loads win messages for the flip banner. Errors are swallowed by the empty ErrorConsumer
     * override, so a failure leaves the banner as it was.
     */
    private void loadWinInfo() {
        apiService.getWinInfo("")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WinInfo>() {
                    @Override
                    public void accept(WinInfo winInfo) {
                        // Only a non-null "0000" result replaces the banner texts; each entry's
                        // win text is copied in order, e.g. three entries give a three-item flip
                        // list.
                        if (winInfo != null && "0000".equals(winInfo.getCode())) {
                            winInfoTexts.clear();
                            for(int i=0;i<winInfo.getDataList().size();i++){
                                winInfoTexts.add( winInfo.getDataList().get(i).getWinnInfo());
                            }
                            mFlipTextView.setTextList(winInfoTexts);
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable throwable) {

                    }
                });
    }

    /**
     * Bound to the close image by the generated view binding; unlike back navigation it always
     * just finishes, with no home-screen redirect.
     */
    @OnClick({R.id.imageclose})
    void close(){
        finish();
    }

    /**
     * Starts the home screen; called from back and toolbar navigation only after a HomeCloseEvent
     * has set homeClosed.
     */
    public void initComponent() {
        startActivity(IntentHelper.createHomeIntent(this));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then the home screen is started when
        // homeClosed is set.
        super.onBackPressed();
        if (homeClosed) {
            initComponent();
        }
    }

    /**
     * The order matters. Bound views are used only after setContentView, adapters are created
     * before the footers that take them, and footers exist before the first loads whose callbacks
     * use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_gamehall);
        // Tapping the gold balance opens the crystal mall, while tapping the crystal balance opens
        // recharge.
        tv_goldmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrystalMallActivity.start(v.getContext());
            }
        });
        tv_crystalmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LiveMyRechargeActivity.newIntent(GameHallActivity.this));
            }
        });
        // Both adapters wrap the activity's own lists, which loadHotGames and loadAllGames later
        // fill in place.
        hotAdapter = new GameHallHotAdapter(hotGames);
        allAdapter = new GameHallAllAdapter(allGames);
        mHotRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A two-span horizontal grid lays the games out in two rows that scroll sideways.
        mAllRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));


        // The load-more callbacks pass false, so they append the next page rather than clear the
        // list.
        hotLoader = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadHotGames(false);
            }

            // Refresh is not handled here; both lists are refreshed only by the initial loads at
            // the end of onCreate.
            @Override
            public void doRefresh() {
            }
        }, mHotRecyclerView, hotAdapter);

        allLoader = new LoadMoreFooter(new LoadMoreFooter.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadAllGames(false);
            }

            @Override
            public void doRefresh() {
            }
        }, mAllRecyclerView, allAdapter);
        // Toolbar navigation matches back: it starts the home screen after a HomeCloseEvent and
        // finishes otherwise.
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (homeClosed) {
                        initComponent();
                    } else {
                        finish();
                    }
                }
            });
        }
        // Footers are restored before the first page requests go out.
        hotLoader.restoreFooter();
        allLoader.restoreFooter();


        // The banner and both lists load once here; balances load separately in onResume.
        loadWinInfo();
        loadHotGames(true);
        loadAllGames(true);
    }

    /**
     * EventBus handler that only sets the flag, so the redirect applies to later back presses and
     * toolbar taps.
     */
    @Subscribe
    public void onHomeClose(HomeCloseEvent homeCloseEvent) {
        homeClosed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so balances changed while another screen was
        // open are shown on return.
        loadGoldMoney();
    }
}
