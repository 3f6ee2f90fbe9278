/*
 * Binds each purchased betting record into a list row and opens a detail screen when the row is
 * tapped. The adapter holds the list it was given. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder fills one row from one record: it picks the layout variant from the lottery
 * class code, then sets the price, free tag and result icon from the record's status numbers. The
 * click listener loads the detail activity by class name and passes the record's order id plus a
 * lottery type number derived from the same class code.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pridavio.expert.recommend.app.R;
import com.pridavio.expert.recommend.app.databinding.BoughtBettingViews;
import com.pridavio.expert.recommend.app.binding.BaseViewHolder;
import com.pridavio.expert.recommend.app.model.BoughtBettingInfo;

import java.util.ArrayList;
import java.util.List;

public class BoughtBettingAdapter extends RecyclerView.Adapter {


    /**
     * Replaced by the constructor argument, which may be null; getItemCount treats a null or empty
     * list as zero rows.
     */
    private List<BoughtBettingInfo.ResultEntity.DataEntity> items = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * once the adapter is notified.
     */
    public BoughtBettingAdapter(List<BoughtBettingInfo.ResultEntity.DataEntity> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // RecyclerView only binds positions below getItemCount, so a null list never reaches this
        // get.
        final BoughtBettingInfo.ResultEntity.DataEntity item = items.get(position);
        BaseViewHolder bettingViewHolder = (BaseViewHolder) holder;
        // The class code picks one of three layouts: -201 shows one match, 201 adds the second
        // match block, and 204 puts the away team first and shows the play type label. Any other
        // code leaves these views as the reused holder last had them.
        if ("-201".equals(item.getLOTTEY_CLASS_CODE())) {
            ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
            ((BoughtBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
            ((BoughtBettingViews) bettingViewHolder.binding).teamsText.setText(item.getHOME_NAME() + "  VS  " + item.getAWAY_NAME());
        } else if ("201".equals(item.getLOTTEY_CLASS_CODE())) {
            ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.GONE);
            ((BoughtBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.VISIBLE);
            ((BoughtBettingViews) bettingViewHolder.binding).teamsText.setText(item.getHOME_NAME() + "  VS  " + item.getAWAY_NAME());
            ((BoughtBettingViews) bettingViewHolder.binding).secondTeamsText.setText(item.getHOME_NAME2() + "  VS  " + item.getAWAY_NAME2());
            ((BoughtBettingViews) bettingViewHolder.binding).secondMatchInfoText.setText(item.getLEAGUE_NAME2() + "  " + item.getMATCHES_ID2() + "  " + item.getMATCH_TIME2());

        } else if ("204".equals(item.getLOTTEY_CLASS_CODE())) {
            ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setVisibility(View.VISIBLE);
            ((BoughtBettingViews) bettingViewHolder.binding).secondMatchLayout.setVisibility(View.GONE);
            ((BoughtBettingViews) bettingViewHolder.binding).teamsText.setText(item.getAWAY_NAME() + "(客)  VS  " + item.getHOME_NAME() + "(主)");
            // Play type codes 29 and 27 set the label text; any other code clears it.
            if ("29".equals(item.getPLAY_TYPE_CODE())) {
                ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setText("大小分 " + item.getHOSTRQ());
            } else if ("27".equals(item.getPLAY_TYPE_CODE())) {
                ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setText("让分胜负 " + item.getHOSTRQ());
            } else {
                ((BoughtBettingViews) bettingViewHolder.binding).playTypeText.setText("");
            }
        }

        ((BoughtBettingViews) bettingViewHolder.binding).matchInfoText.setText(item.getLEAGUE_NAME() + "  " + item.getMATCHES_ID() + "  " + item.getMATCH_TIME());
        ((BoughtBettingViews) bettingViewHolder.binding).priceText.setText((String.valueOf(item.getAMOUNT()).equals("0") ? "免费" : item.getAMOUNT() + "元"));
        // Free status 0 hides the free tag and 1 shows it; other values leave its visibility
        // unchanged.
        if (item.getFREE_STATUS() == 0) {
            ((BoughtBettingViews) bettingViewHolder.binding).freeTag.setVisibility(View.GONE);
        } else if (1 == item.getFREE_STATUS()) {
            ((BoughtBettingViews) bettingViewHolder.binding).freeTag.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty("" + item.getCLOSE_STATUS())) {
            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_not_open);
        } else {
            // Close status 3 chooses an icon from the free and hit statuses; any other close
            // status shows the not-open icon.
            if (item.getCLOSE_STATUS() == 3) {
                // For class 204 the image appears only when the free status is 3, with the
                // return-money icon; otherwise it is hidden.
                if ("204".equals(item.getLOTTEY_CLASS_CODE())) {
                    if (3 == item.getFREE_STATUS()) {
                        ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setVisibility(View.VISIBLE);
                        ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_return_money);
                    } else {
                        ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setVisibility(View.GONE);
                    }
                } else {
                    ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setVisibility(View.VISIBLE);
                    // With free status 0, hit 1 shows the right icon and anything else shows
                    // wrong. Free status 1 adds a return-money case for hit 2 or 3. For example,
                    // free 1 with hit 3 shows return money, while free 0 with hit 3 shows wrong.
                    // Other free statuses keep the image visible with its previous icon.
                    if (item.getFREE_STATUS() == 0) {
                        if (item.getHIT_STATUS() == 1) {
                            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_right);
                        } else {
                            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_wrong);
                        }
                    } else if (1 == item.getFREE_STATUS()) {
                        if (item.getHIT_STATUS() == 1) {
                            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_right);
                        } else if (2 == item.getHIT_STATUS() || 3 == item.getHIT_STATUS()) {
                            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_return_money);
                        } else {
                            ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_wrong);
                        }
                    }
                }
            } else {
                ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setVisibility(View.VISIBLE);
                ((BoughtBettingViews) bettingViewHolder.binding).resultImage.setImageResource(R.drawable.icon_expert_not_open);
            }
        }

        // A new listener is set on every bind, so the captured item always matches the row
        // currently shown.
        bettingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The target activity is looked up by name at runtime; if that class is absent
                    // the exception is printed and the tap does nothing.
                    Class cls = Class.forName("com.valrovo.expert.ui.activity.SchemeDetailsBettingActivity");
                    Intent intent = new Intent(v.getContext(), cls);
                    Bundle bundle = new Bundle();
                    bundle.putString("scheme_id", item.getER_AGINT_ORDER_ID());
                    // Class -201 maps to lottery type 0, 201 to 6 and 204 to 7; any other code
                    // puts no lottery_type in the bundle.
                    if ("-201".equals(item.getLOTTEY_CLASS_CODE())) {
                        bundle.putInt("lottery_type", 0);
                    } else if ("201".equals(item.getLOTTEY_CLASS_CODE())) {
                        bundle.putInt("lottery_type", 6);
                    } else if ("204".equals(item.getLOTTEY_CLASS_CODE())) {
                        bundle.putInt("lottery_type", 7);
                    }
                    intent.putExtras(bundle);
                    v.getContext().startActivity(intent);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same item layout, so viewType is ignored.
        return BoughtBettingViewHolder.create(parent, R.layout.item_bought_betting_layout);
    }

    static class BoughtBettingViewHolder extends BaseViewHolder<BoughtBettingViews> {

        protected BoughtBettingViewHolder() {
            super(null);
        }
    }

}
