/*
 * Binds follow-list entries into rows showing an avatar, a bold nickname, a sex icon, a signature
 * and a follow button. The button shows the followed state when isfollow is "1" or when the row's
 * user name equals the userName given to the constructor. It is visible only when showFollowButton
 * is set. Tapping the button hands nickname, position and isfollow to an optional listener, and
 * the adapter itself changes nothing. Tapping the row opens PersonalHomepageActivity for that
 * nickname.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.LiveFansItemLayoutBinding;
import com.sylevo.cp365.caibodata.MyConcernListData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class FansAdapter extends BaseRecyclerAdapter<LiveFansItemLayoutBinding> {

    /**
     * Replaced by the constructor's list, which is kept by reference, so later edits to that list
     * show once the caller notifies.
     */
    private ArrayList<MyConcernListData.DataBean> concerns = new ArrayList<>();
    private Context context;
    private OnFollowClickListener followClickListener;
    private boolean showFollowButton;
    private String userName;

    public FansAdapter(Context context, ArrayList<MyConcernListData.DataBean> concerns,boolean showFollowButton,String userName){
        super(R.layout.live_fans_item_layout);
        this.context = context;
        this.concerns = concerns;
        this.showFollowButton = showFollowButton;
        this.userName = userName;
    }

    public void setOnFollowClickListener(OnFollowClickListener followClickListener){
        this.followClickListener = followClickListener;
    }

    @Override
    protected void onBindItem(BaseViewHolder<LiveFansItemLayoutBinding> holder, int position) {
        final MyConcernListData.DataBean concern = concerns.get(position);
        ImageLoader.loadImage(context, concern.getHead(), holder.binding.headImage, R.drawable.sports_default_header_new, -1);
        holder.binding.nickNameText.getPaint().setFakeBoldText(true);
        holder.binding.nickNameText.setText(concern.getNickName());
        // A grade of "1" picks the men icon and any other value picks the women icon; getGrade
        // must not return null.
        holder.binding.sexImage.setImageResource(concern.getGrade().equals("1") ? R.drawable.icon_sex_men : R.drawable.icon_sex_womem);
        holder.binding.autographText.setText(concern.getAutograph());

        // The constant comes first, so a null isfollow counts as not followed. userName must be
        // non-null because equals is called on it.
        if ("1".equals(concern.getIsfollow()) || userName.equals(concern.getUserName())){
            holder.binding.followButton.setText("已关注");
            holder.binding.followButton.setTextColor(context.getResources().getColor(R.color.text_999999));
            holder.binding.followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_attention_added));
        }else {
            holder.binding.followButton.setText("关注");
            holder.binding.followButton.setTextColor(context.getResources().getColor(R.color.color_ffffff));
            holder.binding.followButton.setBackground(context.getResources().getDrawable(R.drawable.bg_attention_add));
        }
        // Visibility is applied after the state, so a hidden button still carries the right text
        // and colors.
        holder.binding.followButton.setVisibility(showFollowButton ? View.VISIBLE : View.GONE);
        holder.binding.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != followClickListener){
                    // position is the value from this bind, passed along with the isfollow value
                    // current at that time.
                    followClickListener.onFollowClick(concern.getNickName(), position,concern.getIsfollow());
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(PersonalHomepageActivity.createIntent(context, concern.getNickName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an adapter built with null shows no rows.
        return (concerns == null || concerns.isEmpty()) ? 0 : concerns.size();
    }

    public interface OnFollowClickListener{
        void onFollowClick(String nickName, int position, String isfollow);
    }
}
