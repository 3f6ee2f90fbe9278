/*
 * Lays out purchasable props in rows of three, each with a name, a crystal price, an image and a
 * styled "送 N 金豆" line. Item width is fixed once in the constructor from the screen width, and
 * each bind resizes the item container to it inside a GridLayoutManager. A prop's selected flag
 * picks its background, and a tap passes the position to an optional listener.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveGiftPropsItemLayoutBinding;
import com.sylevo.cp365.caibodata.CrystalMallListData;
import com.sylevo.cp365.util.AboutResources;
import com.vertical.util.MathUtils;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class LiveGiftPropsAdapter extends RecyclerView.Adapter {

    private ArrayList<CrystalMallListData.DataBean> props = new ArrayList<>();
    private Context context;
    private int itemWidth;
    private OnPropClickListener listener;
    PageTracker helper;

    public LiveGiftPropsAdapter(Context context, ArrayList<CrystalMallListData.DataBean> props) {
        this.context = context;
        this.props = props;
        // Width of one cell: the screen width minus 80dp, split three ways with integer division.
        // On a 1080px screen at 3x density, 80dp is 240px, so (1080 - 240) / 3 = 280px.
        this.itemWidth = (AppUtil.getScreenWidth() - AppUtil.dpToPx(80)) / 3;
        // Builds the coloured spans for the gold reward line.
        helper = new PageTracker();
    }

    public void setListener(OnPropClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no items.
        return props == null || props.isEmpty() ? 0 : props.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BaseViewHolder<LiveGiftPropsItemLayoutBinding> createHolder(ViewGroup parent, int viewType) {
        return PropViewHolder.create(parent, R.layout.live_gift_props_item_layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds because createHolder builds PropViewHolder instances.
        bindHolder((BaseViewHolder<LiveGiftPropsItemLayoutBinding>) holder, position);
    }

    public void bindHolder(BaseViewHolder<LiveGiftPropsItemLayoutBinding> holder, final int position) {
        CrystalMallListData.DataBean prop = props.get(position);
        holder.binding.name.setText(prop.getName());
        // Crystal is turned into text first because formatCrystalString takes a string; the unit
        // is appended after it.
        holder.binding.price.setText(AboutResources.formatCrystalString(String.valueOf(prop.getCrystal())) + AboutResources.getCrystalUnit());
        // Joins three 12sp spans: "送" in white, the gold amount with 0 decimals in #ffd15f, and
        // "金豆" in white.
        holder.binding.priceGold.setText(helper.buildText(helper.spanText("#ffffff", AppUtil.spToPx(12), "送")
                + helper.spanText("#ffd15f", AppUtil.spToPx(12), MathUtils.formatNumber(prop.getGold(), 0))
                + helper.spanText("#ffffff", AppUtil.spToPx(12), "金豆")));
        com.bumptech.glide.Glide.with(context)
                .load(prop.getImge())
                .dontAnimate()
                .placeholder(R.drawable.ic_head_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(holder.binding.icon);
        // Both states set a drawable explicitly, so recycled rows are reset.
        if (prop.isSelected()) {
            holder.binding.background.setBackgroundResource(R.drawable.live_gift_bg_selected);
        } else {
            holder.binding.background.setBackgroundResource(R.drawable.live_gift_bg_unselected);
        }

        // Passes the position from this bind; nothing happens while no listener is set.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onPropClick(position);
            }
        });

        // The cast holds only when container is the row's root view inside a GridLayoutManager;
        // other layout params throw ClassCastException.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.binding.container.getLayoutParams();
        layoutParams.width = itemWidth;
        // All three columns get the same 10dp left and right margins, so one row takes 3 ×
        // itemWidth plus 60dp.
        if (position % 3 == 0) {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        } else if (position % 3 == 1) {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        } else {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        }

        // Setting the params again makes the new width and margins take effect.
        holder.binding.container.setLayoutParams(layoutParams);
    }

    static class PropViewHolder extends BaseViewHolder<LiveGiftPropsItemLayoutBinding> {
        protected PropViewHolder() {
            super(null);
        }
    }

    public interface OnPropClickListener {
        void onPropClick(int position);
    }
}
