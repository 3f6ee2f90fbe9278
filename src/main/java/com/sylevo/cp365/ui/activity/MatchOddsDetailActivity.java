/*
 * Shows a two-pane odds history screen: the left list holds the odds entries passed in through the
 * launching intent, and the right list holds the change records of one selected entry. start packs
 * the entries, a type code and two names into extras, and onCreate reads them back. onCreate then
 * fills changeList from the first selected entry and wires the left adapter's select callback to
 * refill that same list and refresh the right adapter. Both adapters keep references to lists
 * owned by the activity, so clicks change the selection flag on each OddsBean and the contents of
 * changeList in place.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.vertical.util.MathUtils;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.OddsDetailBinding;
import com.sylevo.caibo.databinding.OddsLeftItemBinding;
import com.sylevo.caibo.databinding.OddsRightItemBinding;
import com.sylevo.cp365.caibodata.MatchOddsData;
import com.sylevo.cp365.util.DateFormatter;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MatchOddsDetailActivity extends BaseActivity {
    private OddsDetailBinding binding;
    /**
     * Stays -1 until onCreate reads the extras; only the values 1, 2 and 3 replace the three
     * column titles, and any other value leaves the layout's own titles.
     */
    private int type = -1;
    private String leftName;
    private String rightName;
    private ArrayList<MatchOddsData.OddsBean> oddsList;
    private LeftOddsAdapter leftAdapter;
    private RightOddsAdapter rightAdapter;
    /**
     * This single instance is handed to RightOddsAdapter, so it is cleared and refilled rather
     * than replaced; a new list would leave the adapter showing the old one.
     */
    private List<MatchOddsData.OddsBean.ChangeBean> changeList = new ArrayList<>();

    /**
     * The extra keys must match the ones onCreate reads. putParcelableArrayList requires the
     * OddsBean elements to be Parcelable.
     */
    public static void start(Context context, int type, String leftName, String rightName, ArrayList<MatchOddsData.OddsBean> odds) {
        Intent intent = new Intent(context, MatchOddsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_data", odds);
        bundle.putInt("key_type", type);
        bundle.putString("key_left_name", leftName);
        bundle.putString("key_right_name", rightName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_odds_detail);

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            // getInt returns 0 when the key is absent, and 0 matches none of the title branches
            // below.
            type = bundle.getInt("key_type");
            leftName = bundle.getString("key_left_name");
            rightName = bundle.getString("key_right_name");
            oddsList = bundle.getParcelableArrayList("key_data");
        } else {
            showToast("数据出错");
            finish();
        }
        binding.tvLeftName.setText(leftName);
        binding.tvRightName.setText(rightName);

        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new LeftOddsAdapter(this, oddsList);
        binding.rvLeft.setAdapter(leftAdapter);
        // The index is a position in oddsList, because the left adapter holds the same list.
        // rightAdapter is assigned further down, but this lambda only reads it when a row is
        // clicked, after onCreate has returned.
        leftAdapter.setOnOddsSelectListener(index -> {
            changeList.clear();
            // A null change list leaves the right pane empty instead of keeping the previous
            // entry's records.
            if (oddsList.get(index).getChange() != null) {
                changeList.addAll(oddsList.get(index).getChange());
            }
            rightAdapter.notifyDataSetChanged();
        });

        binding.rvRight.setLayoutManager(new LinearLayoutManager(this));
        // Initial right-pane content comes from the first entry that is already flagged selected
        // and has at least one change; the break keeps a single entry's records. If no entry
        // qualifies, the right pane starts empty.
        for (MatchOddsData.OddsBean item : oddsList) {
            if (item.ismIsSelected() && item.getChange() != null && item.getChange().size() > 0) {
                changeList.addAll(item.getChange());
                break;
            }
        }
        rightAdapter = new RightOddsAdapter(this, changeList);
        binding.rvRight.setAdapter(rightAdapter);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvUpdateTime.setText("更新时间\n(赛前)");
        // Each supported type sets its own three column headers over the same three right-hand
        // value columns.
        if (1 == type) {
            binding.tvFirstTitle.setText("胜");
            binding.tvSecondTitle.setText("平");
            binding.tvThirdTitle.setText("负");
        } else if (2 == type) {
            binding.tvFirstTitle.setText("主");
            binding.tvSecondTitle.setText("盘");
            binding.tvThirdTitle.setText("客");
        } else if (3 == type) {
            binding.tvFirstTitle.setText("大");
            binding.tvSecondTitle.setText("盘");
            binding.tvThirdTitle.setText("小");
        }
    }

    /**
     * Lists entry names and marks the selected one by background color. A click moves the
     * selection flag and reports the clicked position to the activity.
     */
    private static class LeftOddsAdapter extends BaseRecyclerAdapter<OddsLeftItemBinding> {
        private List<MatchOddsData.OddsBean> odds;
        private OnOddsSelectListener listener;
        private int selectedIndex = 1;

        public LeftOddsAdapter(Context context, List<MatchOddsData.OddsBean> datas) {
            super(R.layout.item_odds_detail_left);
            this.odds = datas;
        }

        public void setOnOddsSelectListener(OnOddsSelectListener listener) {
            this.listener = listener;
        }

        @Override
        protected void onBindItem(BaseViewHolder<OddsLeftItemBinding> holder, int position) {
            final MatchOddsData.OddsBean item = odds.get(position);
            holder.binding.tvName.setText(item.getName());
            // The highlight is read from each item's own flag, so the flags that arrived in the
            // intent decide which row starts highlighted.
            if (item.ismIsSelected()) {
                holder.binding.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.binding.tvName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }
            // Every flag is cleared before this one is set, so after a click exactly one entry is
            // selected. notifyDataSetChanged rebinds all rows, which removes the old highlight.
            // The reported position is the one captured when this row was bound.
            holder.binding.tvName.setOnClickListener(v -> {
                for (MatchOddsData.OddsBean other : odds) {
                    other.setmIsSelected(false);
                }
                item.setmIsSelected(true);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelect(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows instead of a NullPointerException.
            return odds != null && !odds.isEmpty() ? odds.size() : 0;
        }

        public interface OnOddsSelectListener {
            void onSelect(int index);
        }
    }

    /**
     * Shows one row per change record, with three values and a date. Each value is colored by
     * comparing it with the record at the next position.
     */
    private static class RightOddsAdapter extends BaseRecyclerAdapter<OddsRightItemBinding> {
        private List<MatchOddsData.OddsBean.ChangeBean> changes;

        public RightOddsAdapter(Context context, List<MatchOddsData.OddsBean.ChangeBean> datas) {
            super(R.layout.item_odds_detail_right);
            this.changes = datas;
        }

        /**
         * Equal strings, ignoring case, get the neutral color. Otherwise both are parsed, with 0.0
         * for text that does not parse. For example, prev "1.85" and value "1.90" gives 1.90 >=
         * 1.85 and "#ec5b46", while value "1.80" gives "#56B749". Two different unparsable strings
         * both become 0.0 and take the first color.
         */
        private void highlightChange(TextView view, String prevValue, String value) {
            if (prevValue.equalsIgnoreCase(value)) {
                view.setTextColor(Color.parseColor("#333333"));
            } else {
                if (MathUtils.parseDouble(value, 0.0) >= MathUtils.parseDouble(prevValue, 0.0)) {
                    view.setTextColor(Color.parseColor("#ec5b46"));
                } else {
                    view.setTextColor(Color.parseColor("#56B749"));
                }
            }
        }

        @Override
        protected void onBindItem(BaseViewHolder<OddsRightItemBinding> holder, int position) {
            MatchOddsData.OddsBean.ChangeBean item = changes.get(position);
            // Rows are recycled, so the separator and the colors are reset on every bind;
            // otherwise a row would keep the styling of the record it showed before.
            holder.binding.lastLine.setVisibility(View.GONE);
            holder.binding.tvWin.setTextColor(Color.parseColor("#333333"));
            holder.binding.tvSame.setTextColor(Color.parseColor("#333333"));
            holder.binding.tvLost.setTextColor(Color.parseColor("#333333"));
            holder.binding.tvWin.setText(item.getWin());
            holder.binding.tvSame.setText(item.getSame());
            holder.binding.tvLost.setText(item.getLost());

            // Only rows that have a record after them are compared. With three records, rows 0 and
            // 1 are colored against rows 1 and 2, and row 2 keeps the neutral color.
            if (position < changes.size() - 1) {
                highlightChange(holder.binding.tvWin, changes.get(position + 1).getWin(), item.getWin());
                highlightChange(holder.binding.tvSame, changes.get(position + 1).getSame(), item.getSame());
                highlightChange(holder.binding.tvLost, changes.get(position + 1).getLost(), item.getLost());
            }

            // The last row is the only one that shows lastLine.
            if (position == changes.size() - 1) {
                holder.binding.lastLine.setVisibility(View.VISIBLE);
            }

            holder.binding.tvChangeDate.setText(DateFormatter.formatDate(item.getChange_date()));
        }

        @Override
        public int getItemCount() {
            return changes != null && !changes.isEmpty() ? changes.size() : 0;
        }
    }
}
