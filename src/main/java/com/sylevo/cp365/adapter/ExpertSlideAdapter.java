/*
 * Shows expert entries in a RecyclerView, with each row inflated from one data-binding layout and
 * wrapped in BindingViewHolder. The framework callbacks onCreateViewHolder and onBindViewHolder
 * only delegate to the public createBindingViewHolder and bindViewHolder. The item reaches the
 * layout through its binding, and a tap opens ExpertDetailBettingActivity with the expert name, an
 * empty string and the lottery class code.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.ExpertDetailBettingActivity;
import com.valrovo.expert.data.SportExpertType;

import java.util.ArrayList;

public class ExpertSlideAdapter extends RecyclerView.Adapter {

    private ArrayList<SportExpertType.ResultBean> items = new ArrayList<>();
    private Context context;

    public ExpertSlideAdapter(Context context, ArrayList<SportExpertType.ResultBean> items) {
        this.context = context;
        this.items = items;
    }

    public BindingViewHolder createBindingViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView attaches the row view itself;
        // viewType is ignored, so every row uses the same layout.
        return new BindingViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.sport_expert_item_slide, parent, false));
    }

    public void bindViewHolder(BindingViewHolder holder, int position) {
        final SportExpertType.ResultBean item = items.get(position);
        holder.getBinding().setVariable(5, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ExpertDetailBettingActivity.createIntent(context, item.getExpertsName(), "", item.getLotteryClassCode()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so no row is ever bound.
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBindingViewHolder(parent, viewType);
    }
}
