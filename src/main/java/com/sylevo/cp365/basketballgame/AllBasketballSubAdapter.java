/*
 * Shows basketball matches as an expandable list. Each group row from the outer cursor is a date
 * (mode 0) or a league, and getChildrenCursor asks the presenter for that group's matches. Child
 * rows are bound from a JCBean read off the cursor and show odds plus two tappable options whose
 * meaning depends on playType: 12 for handicap win/lose, 14 for over/under. Tapping an option
 * toggles it in the bean's selection list, saves it through MatchDao under filterTag and reports
 * the bean to the SelectionListener; tapping the row opens the match analysis screen.
 */
package com.sylevo.cp365.basketballgame;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.JCBean;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.provider.MatchDao;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.adapter.ExpandableCursorAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class AllBasketballSubAdapter extends ExpandableCursorAdapter<AllBasketballSubAdapter.GroupHolder>{
    private Context context;
    private SelectionListener listener;
    private BasketballGameSubPresenter presenter;
    /**
     * 0 groups rows by date and any other value by league, both in getChildrenCursor and in
     * onBindGroupViewHolder.
     */
    private int mode;
    /**
     * Passed to MatchDao.saveSelection on every option tap, so selections are stored under this
     * filter.
     */
    private String filterTag;
    /**
     * 12 selects the handicap labels and letSelectedList, 14 the over/under labels and
     * bigSmallSelectedList; other values leave the option views as they were.
     */
    private byte playType;
    private String groupKey;
    private PageTracker dataHelper;


    /**
     * Called after an option tap has changed and saved a bean's selection.
     */
    interface SelectionListener {
        void onSelectionChanged(JCBean bean);

    }


    public AllBasketballSubAdapter(Context context, Cursor cursor, int mode, String filterTag,
                                   String group, byte playType, BasketballGameSubPresenter presenter,
                                   SelectionListener listener) {
        // Only the cursor and context go to ExpandableCursorAdapter; the other arguments are kept
        // for binding rows and saving selections.
        super(cursor, context);
        this.context = context;
        this.playType = playType;
        this.listener = listener;
        this.presenter = presenter;
        this.mode = mode;
        this.filterTag = filterTag;
        this.groupKey = group;
        dataHelper = new PageTracker();
    }

    @Override
    public int getSwipeViewId(int position) {
        // The same swipe view id is returned for every position.
        return R.id.jcfootball_childitem_swipe;
    }

    @Override
    protected Cursor getChildrenCursor(Cursor cursor) {
        // Reads the key of the group row the cursor is on. In date mode the key is dateAndweek,
        // and showTodayItem is true only when isCurrent is the string "1". In league mode the key
        // is matchLeague and showTodayItem stays true. The key, the flag and mode go to
        // presenter.queryBets, whose cursor becomes the group's children.
        String groupBy = null;
        boolean showTodayItem = true;
        if (mode == 0) {// group by date, otherwise by league
            groupBy = cursor.getString(cursor.getColumnIndex("dateAndweek"));
            showTodayItem = cursor.getString(cursor.getColumnIndex("isCurrent")).equals("1");
        } else {
            groupBy = cursor.getString(cursor.getColumnIndex("matchLeague"));
        }
        return presenter.queryBets(groupBy, showTodayItem, mode);

    }

    public GroupHolder createGroupHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new GroupHolder(
                inflater.inflate(R.layout.item_allbasketball_group, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            // Every child uses the WinLoseHolder layout, whatever viewType is.
            return createWinLoseHolder(parent, viewType);
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, final Cursor cursor,
                                int position, int viewType) {

            // Reads the match at the cursor's current row. bean and the holder are final so the
            // click handlers below can capture them.
            final JCBean bean =  MatchDao.readBean(cursor);
            final WinLoseHolder winLoseHolder = (WinLoseHolder) holder;

            winLoseHolder.hostNameTv.setText(bean.hostTeam);
            winLoseHolder.guestNameTv.setText(bean.guestTeam);
            winLoseHolder.leagueNameTv.setText(
                    bean.matchLeague + ' ' + bean.getShowMatchDate() + ' ' + bean.getShowMatchTime());

            // load icon

            ImageLoader.load(context, bean.hostlogo, winLoseHolder.hostLogoIv, -1, -1, new Transformation[0]);
            ImageLoader.load(context, bean.guestlogo, winLoseHolder.guestLogoIv, -1, -1, new Transformation[0]);

            // odds holds two values split by a space, so "1.70 2.05" gives 1.70 on the left and
            // 2.05 on the right. Empty odds become a one-element array, so the length check below
            // blanks both texts and clears values a recycled row still shows.
            String[] oddsStr;
            if (!TextUtils.isEmpty(bean.odds)) {
                oddsStr = bean.odds.split(" ");
            } else {
                oddsStr = new String[]{""};
            }
        // In handicap mode the left cell is a guest win, stored as option "负", and the right cell
        // is a host win, stored as "胜".
        if (12 == playType) {//让分
            if (oddsStr.length > 1) {
                winLoseHolder.tv_left.setText(oddsStr[0]);
                winLoseHolder.tv_right.setText(oddsStr[1]);

            }else{
                winLoseHolder.tv_left.setText("");
                winLoseHolder.tv_right.setText("");

            }
            winLoseHolder.guestTv.setText("客胜");
            winLoseHolder.hostTv.setText("主胜");

            // A concede point containing "+" is drawn in color_FF9000 and one containing "-" in
            // color_5EB202. Any other value keeps whatever text color the view already has.
            if(!TextUtils.isEmpty(bean.concedePoint)){
                if (bean.concedePoint.contains("+")) {
                    winLoseHolder.playtypeTv.setTextColor(context.getResources().getColor(R.color.color_FF9000));
                } else if (bean.concedePoint.contains("-")) {
                    winLoseHolder.playtypeTv.setTextColor(context.getResources().getColor(R.color.color_5EB202));
                }
        }
            winLoseHolder.playtypeTv.setVisibility(View.VISIBLE);
            winLoseHolder.playtypeTv.setText(bean.concedePoint);
            // Each cell's selected look comes from whether its option is in letSelectedList.
            setOptionStyle(winLoseHolder.ll_left, winLoseHolder.tv_left,
                    winLoseHolder.guestTv, bean.letSelectedList, "负");
            setOptionStyle(winLoseHolder.ll_right, winLoseHolder.tv_right,
                    winLoseHolder.hostTv,
                    bean.letSelectedList, "胜");

            // option click
            winLoseHolder.ll_left.setOnClickListener(new OptionClickListener("负", bean,playType));
            // Listeners are set again on every bind, so a recycled row toggles the option of the
            // bean it shows now.
            winLoseHolder.ll_right.setOnClickListener(new OptionClickListener("胜", bean,playType));

        } else if (14 == playType) {// 大小分
            if (oddsStr.length > 1) {
                winLoseHolder.tv_left.setText(oddsStr[0]);
                winLoseHolder.tv_right.setText(oddsStr[1]);

            }else{
                winLoseHolder.tv_left.setText("");
                winLoseHolder.tv_right.setText("");
            }
            // Both labels carry the total from concedePoint, so 160.5 reads 大于160.5 on the left
            // and 小于160.5 on the right. The playtype badge is hidden in this mode.
            winLoseHolder.guestTv.setText("大于"+bean.concedePoint);
            winLoseHolder.hostTv.setText("小于"+bean.concedePoint);
            winLoseHolder.playtypeTv.setVisibility(View.GONE);

            // Here the selection list is bigSmallSelectedList, with "大" for the left cell and "小"
            // for the right.
            setOptionStyle(winLoseHolder.ll_left, winLoseHolder.tv_left,
                    winLoseHolder.guestTv, bean.bigSmallSelectedList, "大");
            setOptionStyle(winLoseHolder.ll_right, winLoseHolder.tv_right,
                    winLoseHolder.hostTv,
                    bean.bigSmallSelectedList, "小");

            // option click
            winLoseHolder.ll_left.setOnClickListener(new OptionClickListener("大", bean,playType));
            winLoseHolder.ll_right.setOnClickListener(new OptionClickListener("小", bean,playType));


        }
        //进入比赛分析
        RxView.clicks(winLoseHolder.itemView)
                .throttleFirst(1L, TimeUnit.SECONDS)//防止快速点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the basketball match analysis for this bean's playId.
                        // throttleFirst drops any further taps for one second after one is
                        // accepted.
                        MatchAnalysisActivity.start(winLoseHolder.itemView.getContext(),
                                MatchAnalysisActivity.TYPE_BASKETBALL,
                                bean.playId);


                    }
                });

        // A count of 35 is shown as 35人竞猜. An empty count clears the text, so a recycled row does
        // not keep an old value.
        if(!TextUtils.isEmpty(bean.betJoinCount)) {
            winLoseHolder.betJoincount.setText(bean.betJoinCount + "人竞猜");
        }else{
            winLoseHolder.betJoincount.setText("");

        }
    }


    @Override
    public void onBindGroupViewHolder(GroupHolder holder, Cursor cursor, int groupPosition,
                                boolean isExpand) {
        // Date mode reads a full bean from the group row and builds the title from dateAndweek,
        // which joins a date and a week label with "_".
        if (mode == 0) {
            JCBean bean =  MatchDao.readBean(cursor);

            String[] titles;
            titles = bean.dateAndweek.split("_");

            final StringBuilder sbTitle = new StringBuilder();
            int childCount = getChildCount(groupPosition);
            // When "_" is present, a date with three "-" parts is cut to its second and third
            // parts followed by 月 and 日, and then the week label is added. The child count is
            // added only for the current group. Without "_", dateAndweek is shown as it is.
            if (titles.length > 1) {
                String date;
                String[] dates = titles[0].split("-");
                if (dates.length > 2) {
                    date = dates[1] + "月" + dates[2] + "日";
                } else {
                    date = titles[0];
                }
                sbTitle.append(date).append(" ").append(titles[1]);
                if (bean.isCurrent) sbTitle.append(" ").append(childCount).append("场比赛");
            } else {
                sbTitle.append(bean.dateAndweek);
            }
            holder.tv_title.setText(sbTitle.toString());
        } else {
            // League mode reads the league bean and always adds the child count, so a league with
            // 5 matches ends in "5场比赛".
            JCBean bean =  MatchDao.readLeagueBean(cursor);
            StringBuilder sbTitle = new StringBuilder();
            int childCount = getChildCount(groupPosition);
            sbTitle.append(bean.matchLeague).append(" ").append(childCount).append("场比赛");
            holder.tv_title.setText(sbTitle.toString());
        }
        // Expanded groups show the open arrow and the divider line; collapsed groups show the
        // closed arrow and hide the line.
        if (isExpand) {
            holder.img_expand.setImageResource(R.drawable.ball_title_open);
            holder.itemGroupLine.setVisibility(View.VISIBLE);
        } else {
            holder.img_expand.setImageResource(R.drawable.ball_title_close);
            holder.itemGroupLine.setVisibility(View.GONE);
        }
    }



    /**
     * Paints one option cell according to whether currentOption is in selectedOption. "负" and "大"
     * are left cells and use the left drawables; "胜" and any other option, including "小", use the
     * right drawables. A selected cell gets white odds and label text. An unselected cell gets
     * color_d93635 odds and a color_333333 label.
     */
    private void setOptionStyle(LinearLayout llOption, TextView matchOdds, TextView matchOption,
                                ArrayList<String> selectedOption, String currentOption) {
        if (selectedOption.contains(currentOption)) {
            if (currentOption.equals("负"))
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
            else if (currentOption.equals("胜"))
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
            else if (currentOption.equals("大")){
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_left_sel));
            }else{
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_right_sel));
            }

            matchOdds.setTextColor(context.getResources().getColor(R.color.white));
            matchOption.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            if (currentOption.equals("负"))
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
            else if (currentOption.equals("胜"))
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_basket_right_nor));
            else if (currentOption.equals("大")){
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_left_nor));
            }else{
                llOption.setBackground(
                        context.getResources().getDrawable(R.drawable.ic_guess_basket_right_nor));
            }

            matchOdds.setTextColor(context.getResources().getColor(R.color.color_d93635));
            matchOption.setTextColor(
                    context.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Toggles one option of a bean. A tap adds the option to the list for the adapter's playType
     * when it is absent and removes it when present, so two taps restore the starting state. The
     * change is made on the bean object itself, then saved through MatchDao and passed to the
     * listener.
     */
    private class OptionClickListener implements View.OnClickListener {
        String selectedOption;
        JCBean bean;
        byte playType;

        private OptionClickListener(String selectedOption, JCBean bean, byte playType) {
            this.selectedOption = selectedOption;
            this.bean = bean;
            this.playType = playType;
        }

        @Override
        public void onClick(View v) {
            if (12 == AllBasketballSubAdapter.this.playType) {//让分
                if (bean.letSelectedList.contains(selectedOption)) {
                    bean.letSelectedList.remove(selectedOption);

                } else {
                    bean.letSelectedList.add(selectedOption);
                }
            } else if (14 == AllBasketballSubAdapter.this.playType) {//大小分
                if (bean.bigSmallSelectedList.contains(selectedOption)) {
                    bean.bigSmallSelectedList.remove(selectedOption);

                } else {
                    bean.bigSmallSelectedList.add(selectedOption);
                }
            }
            // The save and the callback run for every tap, whatever playType is.
            MatchDao.saveSelection(context, bean, filterTag, AllBasketballSubAdapter.this.playType);
            listener.onSelectionChanged(bean);

        }
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.football_header_tv_title) TextView tv_title;
        @BindView(R.id.item_group_line) View itemGroupLine;
        @BindView(R.id.img_expand) ImageView img_expand;

        public GroupHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class WinLoseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.basketball_leaguename) TextView leagueNameTv;
        @BindView(R.id.basketball_guest_tv) TextView guestTv;
        @BindView(R.id.basketball_host_tv) TextView hostTv;
        @BindView(R.id.basketball_guest_logo) ImageView guestLogoIv;
        @BindView(R.id.basketball_host_logo) ImageView hostLogoIv;
        @BindView(R.id.basketball_guess_playtype) TextView playtypeTv;
        @BindView(R.id.basketball_hostName_tv) TextView hostNameTv;
        @BindView(R.id.basketball_guestName_tv) TextView guestNameTv;
        @BindView(R.id.bet_joincount) TextView betJoincount;
        @BindView(R.id.basketball_item_ll_left) LinearLayout ll_left;
        @BindView(R.id.basketball_item_ll_right) LinearLayout ll_right;
        @BindView(R.id.basketball_item_tv_left) TextView tv_left;
        @BindView(R.id.basketball_item_tv_right) TextView tv_right;


        public WinLoseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Inflates the match row layout without attaching it, in the same way as the group rows.
     */
    public WinLoseHolder createWinLoseHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new WinLoseHolder(
                inflater.inflate(R.layout.item_basketball_guess, parent, false));
    }



}
