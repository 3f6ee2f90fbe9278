/*
 * Lists the user's bet records, one row per DataBean in the list given to the constructor.
 * bindRecordHolder reformats the creation time and shows the title and stake. It then shows either
 * the won amount or a status text, depending on bonusStatus, and makes the row open
 * FindBetRecordDetailActivity for that record's order id. formatAmount shortens amounts above 9999
 * into units of 万.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.FindBettingRecordListData;
import com.sylevo.cp365.ui.activity.FindBetRecordDetailActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FindBetRecordAdapter extends RecyclerView.Adapter{

    /**
     * The empty initial list is replaced by the constructor's list, which is stored without
     * copying.
     */
    ArrayList<FindBettingRecordListData.DataBean> records=new ArrayList<>();

    public FindBetRecordAdapter(ArrayList<FindBettingRecordListData.DataBean> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRecordHolder((RecordHolder)holder,position);
    }

    public RecordHolder createRecordHolder(ViewGroup parent, int viewType) {
        RecordHolder recordHolder = new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_liveguessball, parent, false));
        return recordHolder;
    }

    /**
     * Null or empty input is returned unchanged; any other input must parse as a double, or
     * parseDouble throws. For example, 25000 becomes 2.5 and is shown as "2.50万", while 9999 stays
     * "9999".
     */
    private String formatAmount(String numStr) {
        if (!TextUtils.isEmpty(numStr)) {
            double num=Double.parseDouble(numStr);
            if(num>9999){
                DecimalFormat decimalFormat=new DecimalFormat("##0.00");
                numStr=decimalFormat.format(num/10000) +"万";
            }
        }

        return numStr;
    }

    public void bindRecordHolder(RecordHolder holder, int position) {

        final FindBettingRecordListData.DataBean record = records.get(position);

        // createTime must hold a date and a time separated by a space, with the date written as
        // year-month-day using '-'. The year is dropped and the result is month月day日 followed by
        // the time. Without a space, timeArray[1] throws.
        String createTime=record.getCreateTime();
        String [] timeArray=createTime.split(" ");
        String[] dateArray=timeArray[0].split("-");
        String time=timeArray[1];
        String date=dateArray[1]+"月"+dateArray[2]+"日";
        holder.tv_time.setText(date+" "+time);
        holder.tv_type.setText("");

        holder.tv_team_vs.setText(record.getTitle());
        holder.tv_goldNum.setText("猜："+record.getAmount());
        // The 8 dp top margin is set on every bind, so recycled rows all get the same offset.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.tv_goldNum.getLayoutParams();
        layoutParams.setMargins(0, com.dachshundtablayout.HelperUtils.dpToPx(8),0,0);
        holder.tv_goldNum.setLayoutParams(layoutParams);

        // Status "2" shows the win amount, while "0" and "1" show status texts; any other value
        // leaves both views as the recycled holder had them.
        if(record.getBonusStatus().equals("2")){
            //猜对了
            holder.tv_winNum.setVisibility(View.VISIBLE);
            holder.tv_winState.setVisibility(View.GONE);


            // The suffix is stripped so the number parses, then added back after the "+".
            String winAmount = formatAmount(record.getBonusAmount().replace("金豆",""));
            holder.tv_winNum.setText("+" + winAmount +"金豆");
            holder.tv_winNum.setTextColor(holder.itemView.getResources().getColor(R.color.color_f95133));

        }
        else if(record.getBonusStatus().equals("0")){
            //未开奖
            holder.tv_winNum.setVisibility(View.GONE);
            holder.tv_winState.setVisibility(View.VISIBLE);
            holder.tv_winState.setText("等待开奖");
        }
        else if(record.getBonusStatus().equals("1")){
            //未中奖
            holder.tv_winNum.setVisibility(View.GONE);
            holder.tv_winState.setVisibility(View.VISIBLE);
            holder.tv_winState.setText("未中奖");
        }
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen for this record's order id, using the clicked view's
                // context.
                FindBetRecordDetailActivity.start(v.getContext(),record.getAgint_order_id());

            }
        });
    }

    /**
     * ButterKnife fills these fields in the constructor, and their names must match those the
     * binding class assigns.
     */
    static class RecordHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_team_vs)
        TextView tv_team_vs;
        @BindView(R.id.tv_winState)
        TextView tv_winState;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.tv_gold_num)
        TextView tv_goldNum;
        @BindView(R.id.tv_winNum)
        TextView tv_winNum;
        @BindView(R.id.item_record_line)
        View line;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        public RecordHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
