/*
 * Shows the odds history of a basketball match as two lists side by side: the left list holds the
 * companies from the passed BallBean list, and the right list holds the odds changes of the
 * selected company. start packs the type, team names and data into extras, and onCreate reads
 * them, fills the shared changes list from the first selected company with changes, and picks the
 * column headers by type. Tapping a company on the left marks only it as selected, refills the
 * same changes list and tells the right adapter to redraw. Each right-hand row is colored by
 * comparing its values with the row below it.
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
import com.sylevo.cp365.caibodata.MatchBasketData;
import com.sylevo.cp365.util.DateFormatter;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MatchOddsBasketDetailActivity extends BaseActivity {

    private OddsDetailBinding binding;

    private ArrayList<MatchBasketData.BallBean> ballList;
    /**
     * Picks the column layout: 1 shows two columns, while 2 and 3 show three columns with
     * different headers. Any other value sets no header texts.
     */
    private int type = -1;
    private String leftName, rightName;
    private OddsLeftAdapter leftAdapter;
    private OddsRightAdapter rightAdapter;

    /**
     * The right adapter holds this same list instance, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MatchBasketData.BallBean.ChangeBean> changes = new ArrayList<>();

    public static void start(Context context, int type, String leftName, String rightName, ArrayList<MatchBasketData.BallBean> data) {
        Intent intent = new Intent(context, MatchOddsBasketDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_data", data);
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

        // Without extras the screen shows an error toast and closes; the return stops the rest of
        // onCreate from running with empty fields.
        if (null == getIntent() || null == getIntent().getExtras()) {
            showToast("数据出错");
            finish();
            return;
        } else {
            Bundle arguments = getIntent().getExtras();
            // getInt returns 0 when the key is absent, which matches none of the type branches
            // below.
            type = arguments.getInt("key_type");
            leftName = arguments.getString("key_left_name");
            rightName = arguments.getString("key_right_name");
            ballList  = arguments.getParcelableArrayList("key_data");
        }

        if (type == 1) {
            binding.leftColumnHeader.setVisibility(View.GONE);
            binding.rightColumnHeader.setVisibility(View.GONE);
        }

        binding.tvLeftName.setText(leftName);
        binding.tvRightName.setText(rightName);

        binding.rvLeft.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new OddsLeftAdapter(this, ballList);
        binding.rvLeft.setAdapter(leftAdapter);
        // The left adapter calls this after it has moved the selection. rightAdapter is assigned
        // below, but onCreate finishes before any tap can arrive, so it is set by the time this
        // runs. A company whose change list is null leaves the right list empty.
        leftAdapter.setOnItemSelectedListener(position -> {
            changes.clear();
            if (ballList.get(position).getChange() != null) {
                changes.addAll(ballList.get(position).getChange());
            }
            rightAdapter.notifyDataSetChanged();
        });
        binding.rvRight.setLayoutManager(new LinearLayoutManager(this));
        //取已选中公司的赔率变化
        for (MatchBasketData.BallBean bean : ballList) {
            if (bean.ismIsSelected()) {
                if (bean.getChange()!=null && bean.getChange().size()>0) {
                    changes.addAll(bean.getChange());
                    break;
                }
            }
        }
        rightAdapter = new OddsRightAdapter(this, changes, type);
        binding.rvRight.setAdapter(rightAdapter);

        binding.ivBack.setOnClickListener(v->finish());

        binding.tvUpdateTime.setText("更新时间\n(赛前)");
        if (1 == type) {
            binding.tvFirstTitle.setText("客胜");
            binding.tvSecondTitle.setText("主胜");
        } else if (2 == type) {
            binding.tvFirstTitle.setText("客");
            binding.tvSecondTitle.setText("盘");
            binding.tvThirdTitle.setText("主");
        } else if (3 == type) {
            binding.tvFirstTitle.setText("大");
            binding.tvSecondTitle.setText("盘");
            binding.tvThirdTitle.setText("小");
        }
    }

    private static class OddsLeftAdapter extends BaseRecyclerAdapter<OddsLeftItemBinding> {

        private int selectedIndex = 1;
        private List<MatchBasketData.BallBean> balls;
        private OnItemSelectedListener listener;

        public interface OnItemSelectedListener {
            void onItemSelected(int position);
        }

        public OddsLeftAdapter(Context context, List<MatchBasketData.BallBean> balls) {
            super(R.layout.item_odds_detail_left);
            this.balls = balls;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
        }

        /**
         * Each row is redrawn from the selection flag on its BallBean, so after
         * notifyDataSetChanged only the newly selected row has the white background.
         */
        @Override
        protected void onBindItem(BaseViewHolder<OddsLeftItemBinding> holder, int position) {
            MatchBasketData.BallBean data = balls.get(position);

            holder.binding.tvName.setText(data.getName());

            if (data.ismIsSelected()) {
                holder.binding.tvName.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder.binding.tvName.setBackgroundColor(Color.parseColor("#f7f7f7"));
            }

            holder.binding.tvName.setOnClickListener(v -> {
                // The selection is cleared on every company before this one is marked, so at most
                // one item stays selected; the listener runs after the redraw is requested.
                for (MatchBasketData.BallBean bean : balls) {
                    bean.setmIsSelected(false);
                }
                data.setmIsSelected(true);
                notifyDataSetChanged();

                if (null != listener) {
                    listener.onItemSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the adapter shows no rows instead of failing.
            if (null == balls || balls.isEmpty()) {
                return 0;
            }

            return balls.size();
        }

    }

    private static class OddsRightAdapter extends BaseRecyclerAdapter<OddsRightItemBinding> {

        private List<MatchBasketData.BallBean.ChangeBean> changes;
        private int type;

        public OddsRightAdapter(Context context, List<MatchBasketData.BallBean.ChangeBean> changes, int type) {
            super(R.layout.item_odds_detail_right);
            this.changes = changes;
            this.type = type;
        }

        /**
         * below is the row below's text and current this row's. Equal strings, ignoring case, stay grey.
         * Otherwise unparsable text counts as 0.0, and this row ≥ the row below turns red, lower
         * turns green. For example, "1.85" below "1.90" is red, and "1.9" against "1.90" is also
         * red.
         */
        private void setValueColor(TextView view, String below, String current) {
            // below must be non-null, since the equality test is called on it.
            if (below.equalsIgnoreCase(current)) {
                view.setTextColor(Color.parseColor("#333333"));
            } else {
                double currentValue = MathUtils.parseDouble(current, 0.0);
                double belowValue = MathUtils.parseDouble(below, 0.0);

                view.setTextColor(currentValue >= belowValue ? Color.parseColor("#ec5b46") : Color.parseColor("#56B749"));
            }
        }

        @Override
        protected void onBindItem(BaseViewHolder<OddsRightItemBinding> holder, int position) {
            MatchBasketData.BallBean.ChangeBean data = changes.get(position);

            // Colors and the bottom line are reset on every bind because rows are recycled;
            // otherwise the last row could keep a color or hidden line from an earlier position.
            holder.binding.lastLine.setVisibility(View.GONE);

            if (type == 1) {
                holder.binding.extraCellA.setVisibility(View.GONE);
                holder.binding.extraCellB.setVisibility(View.GONE);
            }

            holder.binding.tvWin.setTextColor(Color.parseColor("#333333"));
            holder.binding.tvSame.setTextColor(Color.parseColor("#333333"));
            holder.binding.tvLost.setTextColor(Color.parseColor("#333333"));

            //type 2: 客 盘 主 // type 3: 大 盘 小
            if (type == 1) {
                holder.binding.tvWin.setText(data.getWin());
                holder.binding.tvSame.setText(data.getLost());
            } else {
                holder.binding.tvWin.setText(data.getWin());
                holder.binding.tvSame.setText(data.getPankou());
                holder.binding.tvLost.setText(data.getLost());
            }

            // Every row except the last is compared with the row after it in the list. With three
            // changes, rows 0 and 1 are colored against rows 1 and 2, and row 2 stays grey and
            // shows the bottom line.
            if (position < changes.size() - 1) {
                if (type == 1) {
                    setValueColor(holder.binding.tvWin, changes.get(position + 1).getWin(), data.getWin());
                    setValueColor(holder.binding.tvSame, changes.get(position + 1).getLost(), data.getLost());
                } else {
                    setValueColor(holder.binding.tvWin, changes.get(position + 1).getWin(), data.getWin());
                    setValueColor(holder.binding.tvSame, changes.get(position + 1).getPankou(), data.getPankou());
                    setValueColor(holder.binding.tvLost, changes.get(position + 1).getLost(), data.getLost());
                }
            }

            if (position == changes.size() - 1) {
                holder.binding.lastLine.setVisibility(View.VISIBLE);
            }

            // The change date is shown through DateFormatter, not as the raw value.
            holder.binding.tvChangeDate.setText(DateFormatter.format(data.getChange_date()));
        }

        @Override
        public int getItemCount() {
            // A null or empty list gives zero rows, so onBindItem is never called with an empty
            // list.
            if (null == changes || changes.isEmpty()) {
                return 0;
            }

            return changes.size();
        }

    }
}
