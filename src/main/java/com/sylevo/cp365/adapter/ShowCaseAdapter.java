/*
 * Shows the user's bag items in a three-column grid, each with an icon, a name and a count with
 * the suffix 个. Item width is worked out once in the constructor and applied to each item's layout
 * on every bind. Selection comes from the item bean and only changes the background. A tap on the
 * item layout passes the position to an optional listener.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ShowCaseListData;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.corelib.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowCaseAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; it may be null, and getItemCount treats null as empty.
     */
    private List<ShowCaseListData.DataBean> items;
    private Context context;

    private int itemWidth;
    private OnShowCaseClickListener listener;

    public ShowCaseAdapter(Context context, ArrayList<ShowCaseListData.DataBean> items) {
        this.context = context;
        this.items = items;
        // Screen width less 80dp, split into three with integer division; for example (1080 - 240)
        // / 3 = 280px at 3x density.
        this.itemWidth = (AppUtil.getScreenWidth() - AppUtil.dpToPx(80)) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShowCaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context instead of the parent's; attachToRoot is
        // false because RecyclerView attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_mybag_recyclerview, parent, false);
        return new ShowCaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ShowCaseViewHolder) viewHolder, position);
    }

    public void bindHolder(ShowCaseViewHolder holder, final int position) {
        // The cast requires itemLayout to be the item root inside a GridLayoutManager.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemLayout.getLayoutParams();
        layoutParams.width = itemWidth;
        // Every column gets 10dp on each side, so three cells plus margins span 3 × itemWidth +
        // 60dp.
        if (position % 3 == 0) {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        } else if (position % 3 == 1) {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        } else {
            layoutParams.setMargins(AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10), 0);
        }
        holder.itemLayout.setLayoutParams(layoutParams);

        ShowCaseListData.DataBean item = items.get(position);
        holder.name.setText(item.getName());
        // The count is shown with the suffix 个, for example "3个".
        holder.count.setText(item.getCount() + "个");
        // Uses the icon's own context, the sports default header as placeholder, -1 passed through
        // unchanged, and an empty transformation array.
        ImageLoader.loadWithTransforms(holder.icon.getContext(), item.getImge(), holder.icon, R.drawable.sports_default_header_new, -1,
                new com.bumptech.glide.load.Transformation[0]);

        // Sets a background in both states, so a recycled cell does not keep an old highlight.
        if (item.isSelected()) {
            holder.itemLayout.setBackgroundResource(R.drawable.live_gift_bg_selected);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.live_gift_bg_unselected);
        }
        // The listener goes on itemLayout, not itemView, so only the item layout's area responds
        // to taps.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShowCaseClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no items.
        return items == null || items.isEmpty() ? 0 : items.size();
    }

    public void setListener(OnShowCaseClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the icon, name, count and the item layout that gets resized and highlighted.
     */
    class ShowCaseViewHolder extends RecyclerView.ViewHolder {

        private ImageView icon;
        private TextView name, count;
        private LinearLayout itemLayout;

        public ShowCaseViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            count = (TextView) itemView.findViewById(R.id.num);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnShowCaseClickListener {
        void onShowCaseClick(int position);
    }
}
