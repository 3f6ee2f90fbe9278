/*
 * Shows live-room gifts as items with a name, a crystal price and an icon loaded with Glide. An
 * item's background reflects the selected flag on its bean, and a tap reports the item's position
 * to an optional listener. The adapter only reads selection and never changes it, so the
 * listener's owner must update the beans and refresh the list.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveGiftItemLayoutBinding;
import com.sylevo.cp365.caibodata.LiveGiftBean;
import com.sylevo.cp365.util.AboutResources;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class LiveGiftAdapter extends RecyclerView.Adapter {

    private ArrayList<LiveGiftBean.DataBean> gifts = new ArrayList<>();
    private Context context;
    private OnGiftClickListener listener;

    public LiveGiftAdapter(Context context, ArrayList<LiveGiftBean.DataBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    public void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null-safe: a null or empty list gives 0 items, so gifts.get is never reached.
        return gifts == null || gifts.isEmpty() ? 0 : gifts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the create factory that GiftViewHolder inherits from BaseViewHolder, with the gift
        // item layout.
        return GiftViewHolder.create(parent, R.layout.live_gift_item_layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        LiveGiftBean.DataBean gift = gifts.get(position);
        // Binding-based holder; its view fields come from LiveGiftItemLayoutBinding.
        BaseViewHolder<LiveGiftItemLayoutBinding> giftHolder = (BaseViewHolder<LiveGiftItemLayoutBinding>) holder;
        giftHolder.binding.name.setText(gift.getGIFT_NAME());
        giftHolder.binding.price.setText(AboutResources.formatCrystal(gift.getGIFT_CRYSTAL()) + AboutResources.getCrystalUnit());
        // dontAnimate stops a fade when a recycled row swaps images. DiskCacheStrategy.ALL caches
        // both the source and the resized image, and the default head image shows until loading
        // finishes.
        com.bumptech.glide.Glide.with(context)
                .load(gift.getGIFT_LOGO_LOCATION())
                .dontAnimate()
                .placeholder(R.drawable.ic_head_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(giftHolder.binding.icon);
        // Both branches set a background, so a recycled row does not keep the highlight of the
        // gift it showed before.
        if (gift.isSelected()) {
            giftHolder.binding.background.setBackgroundResource(R.drawable.live_gift_bg_selected);
        } else {
            giftHolder.binding.background.setBackgroundResource(R.color.transparent);
        }

        // Reports the position captured at bind time; a null listener makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onGiftClick(position);
                }
            }
        });
    }

    static class GiftViewHolder extends BaseViewHolder<LiveGiftItemLayoutBinding> {
        protected GiftViewHolder() {
            super(null);
        }
    }

    public interface OnGiftClickListener {
        void onGiftClick(int position);
    }
}
