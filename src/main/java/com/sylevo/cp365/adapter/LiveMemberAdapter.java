/*
 * Shows the avatars of live-room members in a row that BaseRecyclerAdapter inflates from a fixed
 * layout. Each bind loads one avatar through ImageLoader. A tap hands that member's nickname to an
 * optional listener, so the listener gets a name rather than a position.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveMemberHeadiconLayoutBinding;
import com.sylevo.cp365.caibodata.LiveMemberBean;
import com.sylevo.cp365.image.ImageLoader;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class LiveMemberAdapter extends BaseRecyclerAdapter<LiveMemberHeadiconLayoutBinding> {

    private ArrayList<LiveMemberBean.DataListBean> members = new ArrayList<>();
    private Context context;
    private OnMemberClickListener listener;

    public LiveMemberAdapter(Context context, ArrayList<LiveMemberBean.DataListBean> members) {
        // The base class inflates this layout for each holder; this class only binds.
        super(R.layout.live_member_headicon_layout);
        this.context = context;
        this.members = members;
    }

    public void setListener(OnMemberClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no items.
        return members == null || members.isEmpty() ? 0 : members.size();
    }

    @Override
    protected void onBindItem(BaseViewHolder<LiveMemberHeadiconLayoutBinding> holder, int position) {
        final LiveMemberBean.DataListBean bean = members.get(position);
        // Loads the avatar with the default head image as placeholder; -1 is passed through to
        // ImageLoader unchanged.
        ImageLoader.load(context, bean.getImageURL(), holder.binding.avatar, R.drawable.ic_head_default, -1);
        // Captures the bean, so a tap reports the nickname of the member shown when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onNickClick(bean.getNick_name());
                }
            }
        });
    }

    public interface OnMemberClickListener {
        void onNickClick(String nickName);
    }

}
