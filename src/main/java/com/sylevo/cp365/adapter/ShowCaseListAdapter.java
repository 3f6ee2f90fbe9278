/*
 * Shows showcase items as image-and-count cells and forwards a tap, with its position and item, to
 * the ShowCaseClickListener given at construction. An item with a count of zero gets a fixed
 * prompt and its not-bought image. Any other count gets an "X n" label and its regular image. Both
 * images go through ImageLoader with default_portrait and an empty Glide Transformation array.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.ShowCaseListData;
import com.sylevo.cp365.image.ImageLoader;

import java.util.List;

public class ShowCaseListAdapter extends RecyclerView.Adapter {

    /**
     * Used both for inflation and for image loading, in place of the parent view's context.
     */
    private Context context;
    private ShowCaseClickListener listener;
    /**
     * Held by reference and must be non-null for getItemCount.
     */
    private List<ShowCaseListData.DataBean> dataList;

    public ShowCaseListAdapter(Context context, List<ShowCaseListData.DataBean> dataList, ShowCaseClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.dataList = dataList;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_showcase, parent, false);
        return new ViewHolder(view);
    }

    public void bindHolder(ViewHolder holder, final int position) {
        final ShowCaseListData.DataBean dataBean = dataList.get(position);
        // Both branches set text size, text and image, so a recycled holder never keeps the other
        // state. For example, count 3 shows "X 3" at 16sp, and count 0 shows the prompt at 14sp.
        if (dataBean.getCount() == 0) {
            holder.showcaseCount.setTextSize(14);
            holder.showcaseCount.setText("立即拥有");
            ImageLoader.loadImage(context, dataBean.getNotToBuyImag(), holder.showcasePic, R.drawable.default_portrait, -1,
                    new com.bumptech.glide.load.Transformation[0]);
        } else {
            holder.showcaseCount.setTextSize(16);
            holder.showcaseCount.setText("X " + dataBean.getCount());
            ImageLoader.loadImage(context, dataBean.getImge(), holder.showcasePic, R.drawable.default_portrait, -1,
                    new com.bumptech.glide.load.Transformation[0]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be null, and then taps do nothing; position is the value
                // captured when this row was bound.
                if (listener != null) {
                    listener.onItemClick(position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    public interface ShowCaseClickListener {
        void onItemClick(int position, ShowCaseListData.DataBean dataBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.showcase_pic)
        ImageView showcasePic;
        @BindView(R.id.showcase_count)
        TextView showcaseCount;
        @BindView(R.id.item_rl_bg)
        RelativeLayout itemRlBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
