/*
 * Lists ranking entries from the fourth onward. Row p shows element p + 3 of rankList with rank
 * number p + 4, so ten entries give seven rows ranked 4 to 10. Each row shows the nickname, the
 * amount (shortened to units of ten thousand above 9999) and the avatar loaded into the head
 * picture.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.RankingListData;
import com.sylevo.cp365.image.ImageLoader;
import com.windo.common.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter {
        private Context context;
    private int style;
    private List<RankingListData.DataBean.ListBean> rankList;

    public RankingAdapter(Context context,int style,List<RankingListData.DataBean.ListBean> rankList) {
        this.context = context;
        this.style = style;
        this.rankList = rankList;
    }

    /**
     * Amounts above 9999 are divided by 10000 and written with two decimals plus the 万 suffix, so
     * "12345" becomes 1.2345 and is shown as "1.23万". "9999" is shown exactly as given. A
     * non-numeric string throws NumberFormatException.
     */
    private void setAmountText(TextView amount, String strAmount) {
        double moeny = Double.parseDouble(strAmount);
        if (moeny > 9999) {
            DecimalFormat df = new DecimalFormat("##0.00");
            amount.setText(df.format(moeny / 10000) + "万");
        } else {
            amount.setText(strAmount);
        }
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_ranking_profit, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, int positions) {
        // This guard mirrors getItemCount, which reports no rows when there are three or fewer
        // entries.
        if (rankList.size()>3){
            RankingListData.DataBean.ListBean listBean = rankList.get(positions + 3);
            if ((positions+4)>9){
                holder.position.setText((positions + 4) + "");
            }else {
                holder.position.setText((positions + 4) + "");
            }
            holder.name.setText(listBean.getNickName());
            // An empty amount is replaced by "0" before it is parsed.
            setAmountText(holder.number, StringUtils.isEmpty((Object) listBean.getAmount()) ? "0" : listBean.getAmount());
            ImageLoader.loadHeadImage(context, listBean.getImage(), holder.headPic, R.drawable.sports_default_header_new, -1);
        }

    }


    @Override
    public int getItemCount() {
        // Size 10 gives 7 rows. A null list, or one with up to three entries, gives 0.
        return rankList==null || rankList.size()<=3?0:rankList.size()-3;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.head_pic)
        ImageView headPic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.number)
        TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindViewHolder((ViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
