/*
 * Feeds a RecyclerView with betting items, each showing two options, A on the left and B on the
 * right, with their amounts, rates and the user's own stake. onCreateViewHolder inflates
 * item_find_bet into a ViewHolder whose fields ButterKnife fills. onBindViewHolder hands that
 * holder to bindItem, which copies one DataBean into the views, sets two bars from option A's rate
 * and wires both option boxes to the OnBetClickListener. The adapter shares its data list with the
 * caller, and bindItem writes back to the items: a pending "+n" marker is animated once and then
 * reset to 0, so the next bind of that position shows nothing.
 */
package com.sylevo.cp365.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.FindBettingListData;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.corelib.util.LogUtil;

import java.util.List;

/**
 * Unparameterized adapter, so holders arrive as RecyclerView.ViewHolder and are cast to
 * ViewHolder; there is only one view type.
 */
public class FindBetListAdapter extends RecyclerView.Adapter {

    /**
     * The list is stored as passed, so the caller's later changes show after a notify call, and
     * bindItem's resets land in the caller's objects.
     */
    private List<FindBettingListData.DataBean> dataList;
    /**
     * May be null; both click handlers check for that before calling it.
     */
    private OnBetClickListener listener;
    private Context context;

    public FindBetListAdapter(Context context, List<FindBettingListData.DataBean> data, OnBetClickListener listener) {
        this.context = context;
        this.listener = listener;
        dataList = data;
    }

    @Override
    public int getItemCount() {
        // dataList must not be null; an empty list shows no rows.
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ViewHolder) holder, position);
    }


    public ViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_find_bet, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Plays a one-off floating label. Over 1500 ms the text fades from 0.3 up to 1 and back to 0
     * while it slides from startX to startX plus 80 dp. The listener then sets it to GONE until
     * the next "+n" makes it visible. For example, with startX 40 and AppUtil.dpToPx(80) returning
     * 160, it slides from 40 to 200.
     */
    private void animateSelectCount(final TextView textView ,float startX) {

        LogUtil.logError("出现的X的值为"+startX);
        ObjectAnimator alphaAnimator= ObjectAnimator.ofFloat(textView,"alpha",new float[]{0.3f,1f,0f});
        ObjectAnimator translateAnimator=ObjectAnimator.ofFloat(textView,"translationX",new float[]{startX, AppUtil.dpToPx(80)+startX});
        AnimatorSet animatorSet=new AnimatorSet();
        // play().with() runs the fade and the slide together, so the set's duration applies to
        // both.
        animatorSet.play(alphaAnimator).with(translateAnimator);
        animatorSet.setDuration(1500);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                textView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    public void bindItem(final ViewHolder holder, final int position) {

        final FindBettingListData.DataBean item = dataList.get(position);

        holder.title.setText(item.getTitle());

        holder.itemTime.setText(item.getTime());
        holder.team.setText(item.getOptionA());
        // The 金豆 suffix is stripped from amounts before display; option B gets the same treatment
        // below.
        holder.goldMoneyCountTv.setText(item.getOptionA_amount().replace("金豆",""));
        holder.leftRate.setText(item.getOptionA_float());
        String optionAnum=item.getOptionA_num().replace("金豆","");
        // The user's stake badge hides when the stripped text is empty or MathUtils.toInt, with
        // default 0, yields 0 or less. For example, "0金豆" becomes "0" and is hidden, while "200金豆"
        // shows "200".
        if("".equals(optionAnum)||MathUtils.toInt(optionAnum, 0)<=0){
            holder.teamMyBet.setVisibility(View.GONE);
        }else{
            holder.teamMyBet.setVisibility(View.VISIBLE);
            holder.teamMyBet.setText(optionAnum);
        }

        holder.teamR.setText(item.getOptionB());
        holder.goldMoneyCountTvR.setText(item.getOptionB_amount().replace("金豆",""));
        holder.rightRate.setText(item.getOptionB_float());
        String optionBnum=item.getOptionB_num().replace("金豆","");
        if("".equals(optionBnum)||MathUtils.toInt(optionBnum, 0)<=0){
            holder.teamMyBetR.setVisibility(View.GONE);
        }else{
            holder.teamMyBetR.setVisibility(View.VISIBLE);
            holder.teamMyBetR.setText(optionBnum);
        }
        // Option A's rate text loses its last character and is parsed, so "42%" gives 42. The
        // value is then clamped to 5..95, so "3%" shows as 5 and "98%" as 95.
        int optionArate = MathUtils.toInt(item.getOptionA_float().substring(0,item.getOptionA_float().length()-1), 0);
        if(optionArate<5){
            optionArate=5;
        }else if(optionArate>95){
            optionArate=95;
        }
        holder.percentRate.setProgress(optionArate);
        holder.percentRateAbove.setProgress(optionArate);
        // Returning true consumes every touch, so the upper bar cannot be dragged and only
        // displays the value.
        holder.percentRateAbove.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {return true;}
        });

        // Any select value other than 0 or 1 is drawn as option B chosen, so at most one box gets
        // the selected background.
        int selectedIndex=item.getSelect();
        if(0==selectedIndex){ //没选
            holder.footballItemLlWinsp.setBackgroundResource(R.drawable.icon_bet_unselected);
            holder.footballItemLlWinspR.setBackgroundResource(R.drawable.icon_bet_unselected);
        }else if(1==selectedIndex){//选了A
            holder.footballItemLlWinsp.setBackgroundResource(R.drawable.icon_bet_selected);
            holder.footballItemLlWinspR.setBackgroundResource(R.drawable.icon_bet_unselected);
        }else{//选了B
            holder.footballItemLlWinsp.setBackgroundResource(R.drawable.icon_bet_unselected);
            holder.footballItemLlWinspR.setBackgroundResource(R.drawable.icon_bet_selected);
        }

        // Holders are reused, so both labels are cleared first; otherwise a recycled row could
        // keep another item's count.
        holder.selectCount.setText("");
        holder.selectCountR.setText("");
        // Value 1 animates the label over A and 2 the label over B; both start from the left box's
        // x position.
        if(1==item.getShowMySelected()){
            holder.selectCount.setVisibility(View.VISIBLE);

            holder.selectCount.setText("+"+item.getMySelectedCount());
            animateSelectCount(holder.selectCount,holder.footballItemLlWinsp.getX());
        }else if(2==item.getShowMySelected()){
            holder.selectCountR.setVisibility(View.VISIBLE);
            holder.selectCountR.setText("+"+item.getMySelectedCount());
            animateSelectCount(holder.selectCountR,holder.footballItemLlWinsp.getX());
        }
        // Resetting right after use makes the "+n" play only on the bind that follows a selection,
        // not on later scrolls or refreshes.
        item.setShowMySelected(0);
        item.setMySelectedCount(0);

        holder.footballItemLlWinsp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when awardstatus is "0" or no listener is set; the reported
                // position is the one captured at bind time.
                if(null!=listener &&!"0".equals(item.getAwardstatus())){
                    listener.onLeftClick(position);
                }
            }
        });

        holder.footballItemLlWinspR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=listener &&!"0".equals(item.getAwardstatus())){
                    listener.onRightClick(position);
                }
            }
        });
    }

    /**
     * Field names must match those the binding class assigns; ButterKnife.bind fills them in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.team)
        TextView team;
        @BindView(R.id.team_my_bet)
        TextView teamMyBet;
        @BindView(R.id.team_my_bet_r)
        TextView teamMyBetR;
        @BindView(R.id.football_item_ll_winsp)
        RelativeLayout footballItemLlWinsp;
        @BindView(R.id.select_count)
        TextView selectCount;
        @BindView(R.id.football_item_ll_winsp_r)
        RelativeLayout footballItemLlWinspR;
        @BindView(R.id.select_count_r)
        TextView selectCountR;
        @BindView(R.id.gold_money_count_tv)
        TextView goldMoneyCountTv;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.left_rate)
        TextView leftRate;
        @BindView(R.id.right_rate)
        TextView rightRate;
        @BindView(R.id.percent_rate)
        SeekBar percentRate;
        @BindView(R.id.percent_rate_above)
        SeekBar percentRateAbove;
        @BindView(R.id.team_r)
        TextView teamR;

        @BindView(R.id.gold_money_count_tv_r)
        TextView goldMoneyCountTvR;
        @BindView(R.id.footballgame_content)
        LinearLayout footballgameContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row: onLeftClick for option A, onRightClick for
     * option B.
     */
    public interface OnBetClickListener{
        void onLeftClick(int position);
        void onRightClick(int position);

    }

}
