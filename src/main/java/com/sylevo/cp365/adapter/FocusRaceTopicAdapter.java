/*
 * Shows one match per ViewPager page as a card with win, draw and lose options, and turns the
 * user's picks into a live bet count for a SelectionListener. A click on an option goes through
 * onOptionClicked, which toggles the pick in the match's selectedList, saves it through MatchDao,
 * repaints the option and calls refreshSelection. refreshSelection gathers the selected matches,
 * and calculateTotalBets then counts bets off the main thread for every play type in getPlayTypes.
 * These steps share the matches list, the reused selectedBeans list and the one pending
 * betCalculation. notifyDataSetChanged and getItemPosition work as a pair to force every page to
 * be rebuilt.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.provider.MatchDao;
import com.sylevo.cp365.ui.activity.BasketballGuessDetailActivity;
import com.sylevo.cp365.ui.activity.FootballGameDetailsActivity;
import com.windo.common.ComboCalculator;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FocusRaceTopicAdapter extends PagerAdapter {
    private Context context;
    /**
     * Matches shown, one page per entry in the caller's order; also the source that
     * getSelectedBeans filters.
     */
    List<JCBean> beans;
    /**
     * Pick count of the match clicked last, not a total across matches.
     */
    private int selectedCount;
    private String issueNo;
    private byte gameType; //比赛玩法(1:足球,其他:篮球)
    private PageTracker textSpanBuilder;
    private SelectionListener listener;
    /**
     * How many upcoming getItemPosition calls must still answer POSITION_NONE;
     * notifyDataSetChanged sets it to the page count.
     */
    private int pendingRefreshCount = 0;
    /**
     * Play-type strings read by calculateTotalBets; the list stays empty unless something adds to
     * the list that getPlayTypes returns.
     */
    ArrayList<String> playTypes;
    /**
     * Reused by getSelectedBeans, which clears and refills it on every call, so anyone holding the
     * returned list sees it change.
     */
    ArrayList<JCBean> selectedBeans = new ArrayList<>();
    /**
     * Subscription of the bet count still in flight; it is disposed before a new count starts.
     */
    private Disposable betCalculation;

    public FocusRaceTopicAdapter(Context context, List<JCBean> beanlist, String issueNo, byte gameType,
                                 SelectionListener listener) {
        this.context = context;
        this.beans = beanlist;
        this.issueNo = issueNo;
        this.listener = listener;
        this.gameType = gameType;
        textSpanBuilder = new PageTracker();
    }

    @Override
    public int getItemPosition(Object object) {
        // Each call after notifyDataSetChanged uses up one unit and reports the page as gone, so
        // ViewPager destroys and re-instantiates it with fresh bindings; with 5 pages the first 5
        // calls return POSITION_NONE and later calls fall back to the default.
        if (pendingRefreshCount > 0) {
            pendingRefreshCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    //更新点击选项后背景
    private void updateOptionBackground(LinearLayout option, JCBean bean, String event) {
        // Membership of the event tag in selectedList is the only state; the background is derived
        // from it each time, so calling this after a toggle or on bind keeps view and data in
        // step.
        if (bean.selectedList.contains(event)) {//被添加到投注中 选中背景
            option.setBackground(context.getResources().getDrawable(R.drawable.icon_bg_football_selected));
        } else {//未被添加到投注中 正常背景
            option.setBackground(null);
        }
    }

    //选项点击
    private void onOptionClicked(JCBean bean, View view, String event) {
        ArrayList<String> eventList = bean.selectedList;
        // The listener hears about the change before the list is touched, so it can still act on
        // the old selection.
        listener.onBeforeChange();

        if (eventList.contains(event)) {//在投注中移除
            eventList.remove(event);
        } else {//添加到投注
            eventList.add(event);
        }

        // Saved after the toggle so the stored selection matches what the user now sees.
        MatchDao.saveSelection(context, bean, issueNo, gameType);

        updateOptionBackground((LinearLayout) view, bean, event);
        // Recounts bets over all selected matches; if a background count starts, its result is
        // delivered later on the main thread, after the count sent below.
        refreshSelection(bean);

        // Counts only this match's picks, e.g. win and draw chosen gives 2.
        selectedCount = eventList.size();
        listener.onCountChanged(selectedCount);
    }

    public ArrayList<String> getPlayTypes() {
        // Created on first use so callers can add play types to the returned list.
        if (playTypes == null) {
            playTypes = new ArrayList<>();
        }
        return playTypes;
    }

    /**
     * Forwards the value as the count; calculateTotalBets passes the number of selected matches
     * here when it has no bet count to compute.
     */
    public void notifyCountChanged(int playTypeCount) {
        if (playTypeCount == 0) {
            listener.onCountChanged(0);
            return;
        }

        listener.onCountChanged(playTypeCount);
    }

    //刷新选择 并判断是否投注
    public void refreshSelection(JCBean updateBean) {
        // Works on the shared selectedBeans list, refilled from all matches.
        ArrayList<JCBean> beans = getSelectedBeans();

        boolean hasSelection = false;
        for (JCBean bean : beans) {
            if (bean.isDan) {
                hasSelection = true;
                break;
            }
        }

        // Reports a selection when any selected match is marked dan or the selected list is not
        // empty, e.g. one selected match gives true and none gives false.
        listener.onHasSelection(hasSelection || beans.size() != 0);

        calculateTotalBets(beans);
    }

    //计算总注数
    public void calculateTotalBets(final ArrayList<JCBean> beans) {
        // One inner list per selected match, holding the pick count of each non-empty play list; a
        // match with two picks in selectedList and one in letSelectedList gives [2, 1].
        List<List<Integer>> list = new ArrayList<>();

        for (JCBean bean : beans) {
            if (!bean.isSelected()) {
                continue;
            }

            List<Integer> selection = new ArrayList<>();
            if (bean.selectedList.size() > 0) {
                selection.add(bean.selectedList.size());
            }

            if (bean.letSelectedList.size() > 0) {
                selection.add(bean.letSelectedList.size());
            }

            if (bean.scoreSelectedList.size() > 0) {
                selection.add(bean.scoreSelectedList.size());
            }

            if (bean.halfAllSelectedList.size() > 0) {
                selection.add(bean.halfAllSelectedList.size());
            }

            if (bean.allScoreSelectedList.size() > 0) {
                selection.add(bean.allScoreSelectedList.size());
            }

            if (bean.winScoreSelectedList.size() > 0) {
                selection.add(bean.winScoreSelectedList.size());
            }

            list.add(selection);
        }

        // Cancels the previous count so a slower, older result can't overwrite the listener's
        // value after this newer one.
        if (betCalculation != null) {
            betCalculation.dispose();
        }

        // With no selected match or no play type there is nothing to combine, so the number of
        // selected matches (0 when none) is reported directly and no background count starts.
        if (list.size() <= 0 || getPlayTypes().size() <= 0) {
            notifyCountChanged(list.size());
            return;
        }

        // Copied because, when called from refreshSelection, the list passed in is the shared
        // selectedBeans, which each getSelectedBeans call clears and refills while the worker
        // thread may still be reading it.
        final ArrayList<JCBean> snapshot = new ArrayList<>(beans);
        betCalculation = Observable.just(list)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .map(new io.reactivex.functions.Function<List<List<Integer>>, Integer>() {
                    @Override
                    public Integer apply(List<List<Integer>> selectionList) {
                        // singleBet sums the picks of every match for each "单关" entry; totalBets
                        // sums the counts of all other play types.
                        int totalBets = 0;
                        int singleBet = 0;
                        for (String type : getPlayTypes()) {
                            // For "单关" each pick is its own bet: two matches with 2 and 1 picks
                            // add 3.
                            if (type.equals("单关")) {
                                for (JCBean bean : snapshot) {
                                    singleBet += bean.selectedList.size() + bean.letSelectedList.size()
                                            + bean.scoreSelectedList.size() + bean.allScoreSelectedList.size()
                                            + bean.halfAllSelectedList.size() + bean.winScoreSelectedList.size();
                                }

                                continue;
                            }

                            // 构造串法列表
                            int min = Integer.parseInt(type.split("串")[0]);
                            // min is the text before "串", e.g. "3串1" gives 3; a type other than
                            // "单关" without "串" is parsed whole, and parseInt throws if it is not a
                            // number.
                            List<List<List<Integer>>> multiList = new ArrayList<>();
                            // 从所选比赛中取出串数场的组合
                            if (min < selectionList.size()) {
                                // ComboCalculator is asked for groups of min rows only when fewer
                                // matches are needed than were selected; otherwise, e.g. "3串1"
                                // with exactly 3 matches, the whole list is the one group.
                                ComboCalculator.combine(selectionList, min, multiList);
                            } else {
                                multiList.add(selectionList);
                            }

                            //按组合展开每场比赛的选择
                            for (List<List<Integer>> multi : multiList) {
                                List<List<Integer>> selectedList = new ArrayList<>();
                                // Each group is expanded by ComboCalculator.cartesian into the
                                // lists it produces, and each of those is scored separately.
                                ComboCalculator.cartesian(multi, selectedList);

                                //计算每个组合的注数
                                for (List<Integer> selected : selectedList) {
                                    // The type is passed with "串" replaced by "_", so "2串1"
                                    // reaches countBets as "2_1".
                                    totalBets += ComboCalculator.countBets(type.replace("串", "_"), selected);
                                }
                            }
                        }

                        // Single and combined bets are added into one total.
                        return totalBets + singleBet;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // Runs on the main thread because of observeOn, so the listener may touch
                        // views.
                        listener.onCountChanged(integer);
                    }
                });
    }

    public ArrayList<JCBean> getSelectedBeans() {
        // Clears first, so the result reflects only the current flags and holds no duplicates from
        // earlier calls.
        selectedBeans.clear();
        for (JCBean bean : beans) {
            if (bean.isSelected()) {
                selectedBeans.add(bean);
            }
        }

        return selectedBeans;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the views themselves, as instantiateItem returns them.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void notifyDataSetChanged() {
        // Set before the super call, because ViewPager queries getItemPosition during it.
        pendingRefreshCount = this.getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_sports_guess_focus_race, container, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (beans.size() != 0) {
            int index = position % beans.size();
        }
        // The page position indexes beans directly; the bean is final so the click listeners below
        // capture it.
        final JCBean bean = beans.get(position);

        TextView tv_fbGameLegInfo = (TextView) view.findViewById(R.id.football_game_league_info);
        TextView tv_match_date = (TextView) view.findViewById(R.id.footballgame_item_date);
        TextView tv_match_time = (TextView) view.findViewById(R.id.footballgame_item_time);
        TextView tv_itemHostName = (TextView) view.findViewById(R.id.football_itemhead_tv_host);
        TextView tv_itemGuestName = (TextView) view.findViewById(R.id.football_itemhead_tv_guest);
        TextView tv_fb_winsp = (TextView) view.findViewById(R.id.football_item_tv_winsp);
        TextView tv_fb_losesp = (TextView) view.findViewById(R.id.football_item_tv_losesp);
        TextView tv_fb_drawsp = (TextView) view.findViewById(R.id.football_item_tv_drawsp);
        ImageView img_host_logo = (ImageView) view.findViewById(R.id.img_host_logo);
        ImageView img_guest_logo = (ImageView) view.findViewById(R.id.img_guest_logo);
        LinearLayout ll_win = (LinearLayout) view.findViewById(R.id.football_item_ll_winsp);
        LinearLayout ll_lose = (LinearLayout) view.findViewById(R.id.football_item_ll_losesp);
        LinearLayout ll_draw = (LinearLayout) view.findViewById(R.id.football_item_ll_drawsp);
        RelativeLayout ll_content = (RelativeLayout) view.findViewById(R.id.footballgame_content);
        ImageView img_forecast = (ImageView) view.findViewById(R.id.img_guess_forecast);
        View line = (View) view.findViewById(R.id.line);
        TextView tv_playtype = (TextView) view.findViewById(R.id.basketball_guess_playtype);
        TextView jopinBtn = (TextView) view.findViewById(R.id.tv_person);

        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // gameType 1 opens the football detail screen and any other value the basketball
                // one; both get the part of dateAndweek before the first "_".
                if (gameType == 1) {
                    context.startActivity(FootballGameDetailsActivity.newIntent(context, bean.playId, issueNo, bean.dateAndweek.split("_")[0], gameType, bean.matchId, bean.matchNo,
                            bean.matchTime ));
                } else {
                    context.startActivity(BasketballGuessDetailActivity.newIntent(context, bean.matchId, issueNo, bean.dateAndweek.split("_")[0], gameType, bean.playId, bean.matchNo,
                            bean.matchTime));
                }
            }
        });

        tv_fbGameLegInfo.setText(bean.matchLeague);
        tv_match_date.setText(bean.getShowMatchDate());
        tv_match_time.setText(bean.getShowMatchTime());
        jopinBtn.setText(bean.betJoinCount + "人竞猜");

        ImageLoader.load(img_guest_logo.getContext(), bean.guestlogo, img_guest_logo, -1, -1, new com.bumptech.glide.load.Transformation[0]);
        ImageLoader.load(img_host_logo.getContext(), bean.hostlogo, img_host_logo, -1, -1, new com.bumptech.glide.load.Transformation[0]);

        // Starts as one empty entry so missing odds fall into the blank branch below.
        String[] sp = {""};
        if (!TextUtils.isEmpty(bean.odds)) {
            sp = bean.odds.split(" ");
        }
        // Three space-separated odds map to win, draw and lose in that order; two map to lose then
        // win, e.g. "1.80 2.05" puts 2.05 on win and 1.80 on lose; anything shorter clears all
        // three.
        if (sp.length > 2) {
            tv_fb_winsp.setText(sp[0]);
            tv_fb_drawsp.setText(sp[1]);
            tv_fb_losesp.setText(sp[2]);
        } else if (sp.length > 1) {
            tv_fb_winsp.setText(sp[1]);
            tv_fb_losesp.setText(sp[0]);
        } else {
            tv_fb_winsp.setText("");
            tv_fb_losesp.setText("");
            tv_fb_drawsp.setText("");
        }
        //主胜
        ll_win.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each option toggles its own tag in selectedList: "胜", "平" or "负".
                onOptionClicked(bean, view, "胜");
            }
        });
        // 平
        ll_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionClicked(bean, view, "平");
            }
        });
        //主负
        ll_lose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionClicked(bean, view, "负");
            }
        });

        // Backgrounds come from the saved tags, so a rebuilt page shows the existing picks.
        updateOptionBackground(ll_win, bean, "胜");
        updateOptionBackground(ll_lose, bean, "负");
        updateOptionBackground(ll_draw, bean, "平");

        // Cleared here and filled only in the basketball branch below.
        tv_playtype.setText(" ");

        if (gameType == 1) {
            // Football shows the draw option and its divider; other game types hide both, leaving
            // only win and lose.
            ll_draw.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);

            // The host name is built as HTML, with the team in white and the home marker in
            // yellow, at 17sp converted to pixels.
            tv_itemHostName.setText(textSpanBuilder.fromHtml(textSpanBuilder.colorText("#ffffff", AppUtil.spToPx(17), bean.hostTeam)
                    + textSpanBuilder.colorText("#ffd800", AppUtil.spToPx(17), "（主）")));

            tv_itemGuestName.setText(bean.guestTeam + "（客）");
        } else {
            ll_draw.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tv_itemHostName.setText(textSpanBuilder.fromHtml(textSpanBuilder.colorText("#ffffff", AppUtil.spToPx(17), bean.hostTeam)
                    + textSpanBuilder.colorText("#ffd800", AppUtil.spToPx(17), "（主）")));

            tv_itemGuestName.setText(bean.guestTeam + "（客）");

            // concedePoint is shown after a space; it stays white unless it contains "+" (yellow)
            // or, failing that, "-" (green).
            tv_playtype.setText(" " + bean.concedePoint);
            tv_playtype.setTextColor(Color.parseColor("#ffffff"));
            if (!TextUtils.isEmpty(bean.concedePoint)) {
                if (bean.concedePoint.contains("+")) {
                    tv_playtype.setTextColor(Color.parseColor("#ffd800"));
                } else if (bean.concedePoint.contains("-")) {
                    tv_playtype.setTextColor(Color.parseColor("#00ff8a"));

                }
            }
        }

        // The page has to be added to the container here, because destroyItem removes it and
        // isViewFromObject matches the returned view.
        container.addView(view);
        return view;
    }

    /**
     * Callbacks to the host screen: onBeforeChange comes before each toggle, onCountChanged gets a
     * single match's pick count, a match count or a bet total, and onHasSelection says whether any
     * match is selected.
     */
    public interface SelectionListener {
        void onCountChanged(int count);

        void onHasSelection(boolean hasSelection);

        void onBeforeChange();
    }
}
