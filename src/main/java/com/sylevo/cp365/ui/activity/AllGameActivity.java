/*
 * Lists games in a three-column grid with pull-to-refresh, loading them from the game hall API on
 * start and on each pull. The fetched beans go into gameList, which the inner GameAdapter holds by
 * reference. A reload therefore only replaces that list's contents and notifies the
 * HeaderFooterAdapter wrapper. Tapping a game icon branches on its forwarding URL and game code.
 * It may open a native activity, ask the server for a game URL and open it in a web view, send the
 * user to login, or open the bean's own link in a web view.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.basketballgame.BasketballGameBetActivity;
import com.sylevo.cp365.caibodata.CommonGame;
import com.sylevo.cp365.caibodata.GameHallData;
import com.sylevo.cp365.footballgame.FootballGameActivity;
import com.sylevo.cp365.footballgame.FootballGameTabActivity;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.util.IntentHelper;
import com.valrovo.corelib.adapter.HeaderFooterAdapter;
import com.valrovo.corelib.util.AppUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AllGameActivity extends BaseActivity{

    @BindView(R.id.ptr)
    PtrFrameLayout mPtr;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * The wrapper set on the RecyclerView; change notifications go through it, not through
     * GameAdapter directly.
     */
    private HeaderFooterAdapter adapter;
    /**
     * Shared with GameAdapter by reference, so it must be the same list object for the whole
     * activity; initComponent clears and refills it rather than replacing it.
     */
    private List<GameHallData.GameHallBean> gameList;

    /**
     * Fetches a game's launch URL for the current user. On code "0000", game code "20" opens with
     * createUrlIntent (URL only), and any other code opens with createIntent, which also passes
     * the returned title. Other reply codes are ignored without feedback.
     */
    private void showGoldBalance(final String gameCode) {
        apiService.getCommonGame(getUserId2(), getUserName2(), gameCode).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CommonGame>() {
            @Override
            public void accept(CommonGame commonGame) {
                if (commonGame != null && "0000".equals(commonGame.getCode())) {
                    if (gameCode.equals("20")) {
                        Intent intent = new Intent(CustomWebActivity.createUrlIntent(AllGameActivity.this, commonGame.getUrl()));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(CustomWebActivity.createIntent(AllGameActivity.this, commonGame.getUrl(), commonGame.getTitle()));
                        startActivity(intent);
                    }
                }
            }
        }, new ErrorConsumer(AllGameActivity.this));
    }

    /**
     * Loads the game hall list. refreshComplete runs in both the success and error paths so the
     * pull-to-refresh header always stops. The list is replaced only when the code is "0000";
     * otherwise the previous games stay on screen.
     */
    private void initComponent() {
        apiService.getGameHall(100,1,"2")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameHallData>() {
                    @Override
                    public void accept(@NonNull GameHallData data) throws Exception {
                        mPtr.refreshComplete();
                        if (data != null && data.getCode().equals("0000")) {
                            gameList.clear();
                            gameList.addAll(data.getDataList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer() {
                    @Override
                    public void accept(Throwable e) {
                        mPtr.refreshComplete();
                        super.accept(e);
                    }
                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_game);
        // mPtr is used right after setContentView, so the bound views must be available by this
        // point.
        setupRefreshHeader(mPtr);
        mPtr.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initComponent();
            }
        });
        // Created before GameAdapter because the adapter stores this exact list; initComponent's
        // later clear/addAll rely on that shared reference.
        gameList=new ArrayList<>();

        // Three columns per row; bindHolder's position % 3 margin logic assumes this span count.
        GridLayoutManager gridLayoutManager=
                new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        GameAdapter gameAdapter=new GameAdapter(gameList);

        adapter = new HeaderFooterAdapter(gameAdapter);
        mRecyclerView.setAdapter(adapter);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // First load; later loads come from the pull-to-refresh handler above.
        initComponent();
    }

    /**
     * A raw adapter whose onCreateViewHolder and onBindViewHolder delegate to createHolder and
     * bindHolder, casting to GameViewHolder because only that holder type is created.
     */
    class GameAdapter extends RecyclerView.Adapter{

        class GameViewHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private LinearLayout itemLayout;
            private TextView nameView;
            private TextView descView;
            public GameViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.iv_csl_icon);
                itemLayout=itemView.findViewById(R.id.item_game);
                nameView=itemView.findViewById(R.id.tv_name);
                descView=itemView.findViewById(R.id.tv_csl_desc);
            }
        }

        private List<GameHallData.GameHallBean> games;
        /**
         * Square icon side in pixels: screen width minus 210dp, split three ways. For a
         * 1080px-wide screen at 3x density, 210dp is 630px, so (1080 - 630) / 3 = 150px.
         */
        private int itemSize;//imageview size

        public GameAdapter(List<GameHallData.GameHallBean> games) {
            this.games = games;
            itemSize=(AppUtil.getScreenWidth()-AppUtil.dpToPx(210))/3;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return createHolder(viewGroup, i);
        }
        public GameViewHolder createHolder(ViewGroup parent, int viewType){
            return new GameViewHolder(LayoutInflater.from(AllGameActivity.this)
                    .inflate(R.layout.item_all_game,parent,false));
        }
        public void bindHolder( GameViewHolder holder, int position) {
            final GameHallData.GameHallBean bean=games.get(position);

            // The icon's parent must be a FrameLayout or this cast throws ClassCastException.
            FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) holder.icon.getLayoutParams();
            layoutParams.width=itemSize;
            layoutParams.height=itemSize;
            holder.icon.setLayoutParams(layoutParams);

            GridLayoutManager.LayoutParams lp= (GridLayoutManager.LayoutParams) holder.itemLayout.getLayoutParams();
            // Column is chosen by position % 3: the left column (0) gets 15dp on its outer left,
            // the right column (2) 15dp on its outer right, and inner edges get 14dp; every item
            // gets 22dp below. For example, position 4 gives 4 % 3 = 1, a middle item with 14dp on
            // both sides.
            if(position%3==0){
                lp.setMargins(AppUtil.dpToPx(15),0,AppUtil.dpToPx(14),AppUtil.dpToPx(22));
            }else if(position%3==1){
                lp.setMargins(AppUtil.dpToPx(14),0,AppUtil.dpToPx(14),AppUtil.dpToPx(22));
            }else {
                lp.setMargins(AppUtil.dpToPx(14),0,AppUtil.dpToPx(15),AppUtil.dpToPx(22));
            }
            holder.itemLayout.setLayoutParams(lp);

            ImageLoader.load(holder.icon.getContext(),bean.getImgeUrl(),holder.icon,-1,-1);
            holder.nameView.setText(bean.getGameTitle());
            holder.descView.setText(bean.getGameDescribe());

            // Only the icon is clickable, not the whole item; bean is final so the listener sees
            // the item bound at this position.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Context context = v.getContext();
                    // "2" routes in-app by game code, and game codes not listed do nothing. "3"
                    // needs a current account before fetching a URL through showGoldBalance. Any
                    // other value opens the bean's corner-mark URL in the web view with the game
                    // title.
                    switch (bean.getForwardingUrl()) {
                        case "2":
                            String gameCode=bean.getGameCode();
                            switch (gameCode){
                                case "1":
                                    MobclickAgent.onEvent(context, "event_guess_football");
                                    context.startActivity(new Intent(context, FootballGameTabActivity.class));
                                    break;
                                case "3":
                                    MobclickAgent.onEvent(context, "event_guess_horseracing");
                                    // Without login this opens the home screen via
                                    // launchWithSource; with login it starts the live game
                                    // directly using the activity's own startActivity.
                                    if(!isLoggedIn()) {
                                        CrazyGuessHomeActivity.launchWithSource(context);
                                    }else {
                                        startActivity(LiveGameActivity.createIntent(context, "12", "live123456"));
                                    }
                                    break;
                                case "2033":
                                    MobclickAgent.onEvent(context, "event_guess_zhongchao");
                                    context.startActivity(FootballGameActivity.createIntent(context,"中超"));
                                    break;
                                case "2":
                                    MobclickAgent.onEvent(context, "event_guess_treasure");
                                    context.startActivity(new Intent(context,TreasureNewActivity.class));
                                    break;
                                case "4":
                                    MobclickAgent.onEvent(context, "event_guess_stepwin");
                                    // Unlike case "3", this asks CaiboApp for the login state and
                                    // sends logged-out users to LoginActivity.
                                    if(CaiboApp.getInstance().isLoggedIn()){
                                        context.startActivity(IntentHelper.getStepWinIntent(context));
                                    }else {
                                        context.startActivity(new Intent(context,LoginActivity.class));
                                    }
                                    break;
                                case "5":
                                    MobclickAgent.onEvent(context, "event_guess_caipiaochange");
                                    context.startActivity(new Intent(context,LotteryListActivity.class));
                                    break;
                                case "6":
                                    MobclickAgent.onEvent(context, "event_guess_basketball");
                                    context.startActivity(new Intent(context, BasketballGameBetActivity.class));
                                    break;
                                case "2035":
                                    context.startActivity(new Intent(context,SockerBallListActivity.class));
                                    break;
                            }
                            break;
                        case "3":
                            // Both the app instance and its current account must be non-null
                            // before the server is asked for a game URL.
                            if (CaiboApp.getInstance() != null && CaiboApp.getInstance().getCurrentAccount() != null) {
                                showGoldBalance(bean.getGameCode());
                            } else {
                                context.startActivity(IntentHelper.getLoginIntent(context));
                            }
                            break;
                        default://跳转网页
                            Intent intent = new Intent(CustomWebActivity.createIntent(context, bean.getCornerMarkUrl(),bean.getGameTitle()));
                            context.startActivity(intent);
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            bindHolder((GameViewHolder) viewHolder, i);
        }
    }
}
