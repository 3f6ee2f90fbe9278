/*
 * Supplies the three hooks of PagedRecordFragment for basketball guess orders. request fetches one
 * page from the record call with lottery id "200", rows takes that page's records out of the
 * response, and createAdapter shows the records list with RecordAdapter.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.BasketballGameRecordItemBinding;
import com.sylevo.cp365.caibodata.FootballGameRecordData;
import com.sylevo.cp365.ui.activity.BasketballGameDetailActivity;

import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's basketball guess orders (lottery 200), 20 a page, newest first, each row opening its
 * order detail. Pull-to-refresh reloads from page 1, scrolling to the end loads the next page.
 */
public class BasketballGameRecordFragment extends PagedRecordFragment<FootballGameRecordData, FootballGameRecordData.RecordBean> {

    public static BasketballGameRecordFragment newInstance() {
        BasketballGameRecordFragment fragment = new BasketballGameRecordFragment();
        // An empty arguments bundle is set, so getArguments() returns a bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected Observable<FootballGameRecordData> request(int page, int pageSize) {
        return apiService.getFootballGameRecord(getUserName(), page, pageSize, "200");
    }

    @Override
    protected List<FootballGameRecordData.RecordBean> rows(FootballGameRecordData data) {
        // A missing data list becomes a new empty list, so the caller never receives null rows.
        return data.getData() == null ? new ArrayList<FootballGameRecordData.RecordBean>() : data.getData();
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return new RecordAdapter(records);
    }

    /**
     * Amounts above 9999 are shown in ten thousands: "12345" gives "1.23万".
     */
    static String formatAmount(String amount) {
        // Null or empty input is returned unchanged, and a non-numeric string makes
        // Double.parseDouble throw NumberFormatException; "9999" is not above the limit and comes
        // back as is, while "10000" gives "1.00万".
        if (!TextUtils.isEmpty(amount)) {
            double value = Double.parseDouble(amount);
            if (value > 9999) {
                return new DecimalFormat("##0.00").format(value / 10000.0) + "万";
            }
        }
        return amount;
    }

    static class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.Holder> {
        /**
         * The list the fragment passed in, held by reference rather than copied, so rows added to
         * it show once the adapter is notified.
         */
        final List<FootballGameRecordData.RecordBean> records;

        RecordAdapter(List<FootballGameRecordData.RecordBean> records) {
            this.records = records;
        }

        static class Holder extends RecyclerView.ViewHolder {
            final BasketballGameRecordItemBinding binding;

            Holder(BasketballGameRecordItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            BasketballGameRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_basketballgame_record, parent, false);
            return new Holder(binding);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final FootballGameRecordData.RecordBean record = records.get(position);
            BasketballGameRecordItemBinding b = holder.binding;
            b.recordDate.setText(record.getCreate_time());
            b.titleText.setText(record.getTitle());
            b.playTypeText.setText("篮球竞猜");
            b.goldNumText.setText(formatAmount(record.getAmount()) + "金豆");
            b.statusText.setText(record.getBonus_status_explain());
            // Winnings are shown only for bonus_status "2"; any other value hides the row, which
            // matters because holders are reused.
            if ("2".equals(record.getBonus_status())) {
                b.winNumText.setVisibility(View.VISIBLE);
                b.winNumText.setText(formatAmount(record.getBonus_amount()) + "金豆");
            } else {
                b.winNumText.setVisibility(View.GONE);
            }
            // The divider is hidden for the last row only; with 5 records, positions 0 to 3 show
            // it and position 4 does not.
            b.recordLine.setVisibility(position < records.size() - 1 ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind, and record is final, so a click opens the detail
            // for the order bound at that moment.
            b.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(BasketballGameDetailActivity.newIntent(v.getContext(), record.getAgint_order_id()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
