/*
 * Lists merchants by name with a star rating built from their average score, and opens
 * StationInfoActivity with a tapped merchant's user name. onCreateViewHolder and onBindViewHolder
 * only delegate to createHolder and bindHolder, which do the inflating and binding.
 */
package com.sylevo.cp365.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ShieldMerchantListData;
import com.sylevo.cp365.ui.activity.StationInfoActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ShieldMerchantAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and must be non-null for getItemCount.
     */
    ArrayList<ShieldMerchantListData.MerchantData> merchants;

    public ShieldMerchantAdapter(ArrayList<ShieldMerchantListData.MerchantData> merchants) {
        this.merchants = merchants;
    }

    public MerchantHolder createHolder(ViewGroup parent, int viewType) {
        return new MerchantHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shieldmerchant, parent, false));
    }

    public void bindHolder(MerchantHolder holder, int position) {
        // Final so that the click listener below can capture this row's merchant.
        final ShieldMerchantListData.MerchantData merchant = merchants.get(position);
        holder.tv_merchantname.setText(merchant.getMerchant_name());
        // score in tenths; a remainder of 5 or more shows an extra half star
        int score = Integer.parseInt(new DecimalFormat("##").format(merchant.getAvgscore() * 10));
        // Example: an average of 3.7 formats to 37, remainder 7, so the rating is 3 + 0.5 = 3.5;
        // an average of 4.2 formats to 42 and rates 4.0, because score / 10 is integer division
        // done before the float conversion.
        float rating = score % 10 >= 5 ? score / 10 + 0.5f : score / 10;
        // The star count is the rating rounded up, so no fully empty star is drawn: 37 gives 4
        // stars holding 3.5, and 42 gives 4 stars holding 4.
        holder.mRatingBar.setNumStars(score % 10 >= 5 ? score / 10 + 1 : score / 10);
        holder.mRatingBar.setRating(rating);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StationInfoActivity.start(view.getContext(), merchant.getMusername());
            }
        });
    }

    @Override
    public int getItemCount() {
        return merchants.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((MerchantHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public static class MerchantHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shieldmerchant_item_tv_name)
        TextView tv_merchantname;
        @BindView(R.id.shieldmerchant_item_ratingbar)
        RatingBar mRatingBar;

        public MerchantHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
