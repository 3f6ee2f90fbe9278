/*
 * Abstract base for chat messages built around a TIMMessage, which each subclass constructor
 * assigns before any other method runs. Each adapter's ViewHolder type gets its own bindView,
 * which subclasses implement on top of the helpers here. bindHeader (or bindNameAndTime for
 * SnsMessageAdapter) shows or hides the time header according to showTime, picks the panel and
 * sender name, and returns the layout the subclass fills. clearView empties that layout first, and
 * updateStatus then shows the sending state. updateShowTime must run before binding, or the time
 * header stays hidden.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.UserClickEvent;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageAdapter;
import com.sylevo.cp365.suixinbo.adapters.ChatMessageListAdapter;
import com.sylevo.cp365.suixinbo.adapters.SnsMessageAdapter;
import com.sylevo.cp365.suixinbo.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ChatMessage {
    protected final String typeLabel = "Message";
    /**
     * Package-private so subclasses can assign it; every method here dereferences it, so it must
     * be set before any binding call.
     */
    TIMMessage message;
    /**
     * False until updateShowTime runs, so the time header stays hidden by default.
     */
    private boolean showTime;
    private String senderId;
    /**
     * Filled in by loadSenderAvatar's callback; the sender-name click reads it when tapped, so it
     * is still "" until a profile lookup has succeeded.
     */
    private String headPic = "";

    public ChatMessage() {

    }

    public abstract void bindView(ChatMessageAdapter.ViewHolder holder, Context context);

    public abstract void bindView(ChatMessageListAdapter.ViewHolder holder, Context context);

    public abstract void bindView(SnsMessageAdapter.ViewHolder holder, Context context);

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * Returns rightMessageLayout for the user's own messages and leftMessageLayout for everyone
     * else's, after showing the matching panel and loading headUrl into that side's avatar.
     */
    public RelativeLayout bindHeader(ChatMessageAdapter.ViewHolder holder, String headUrl, Context context) {
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtils.formatTime(message.timestamp()));
        RelativeLayout layout;
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(context, headUrl, holder.rightAvatar, R.drawable.sports_default_header_new, -1);
            layout = holder.rightMessageLayout;
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            // The sender name is shown only in group conversations; one-to-one chats hide it.
            if (message.getConversation().getType() == TIMConversationType.Group) {
                holder.senderName.setVisibility(View.VISIBLE);
                String lastSender = "";
                if (message.getSenderGroupMemberProfile() != null) {
                    lastSender = message.getSenderGroupMemberProfile().getNameCard();
                }
                // Falls back from the group name card to the profile nickname, then to the raw
                // sender id.
                if (lastSender.equals("") && message.getSenderProfile() != null) {
                    lastSender = message.getSenderProfile().getNickName();
                }
                if (lastSender.equals("")) {
                    lastSender = message.getSender();
                }
                holder.senderName.setText(lastSender);
            } else {
                holder.senderName.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(context, headUrl, holder.leftAvatar, R.drawable.sports_default_header_new, -1);
            layout = holder.leftMessageLayout;
        }
        return layout;
    }

    /**
     * Same steps as the overload above, applied to a ChatMessageListAdapter holder.
     */
    public RelativeLayout bindHeader(ChatMessageListAdapter.ViewHolder holder, String headUrl, Context context) {
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtils.formatTime(message.timestamp()));
        RelativeLayout layout;
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(context, headUrl, holder.rightAvatar, R.drawable.sports_default_header_new, -1);
            layout = holder.rightMessageLayout;
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            if (message.getConversation().getType() == TIMConversationType.Group) {
                holder.senderName.setVisibility(View.VISIBLE);
                String lastSender = "";
                if (message.getSenderGroupMemberProfile() != null) {
                    lastSender = message.getSenderGroupMemberProfile().getNameCard();
                }
                if (lastSender.equals("") && message.getSenderProfile() != null) {
                    lastSender = message.getSenderProfile().getNickName();
                }
                if (lastSender.equals("")) {
                    lastSender = message.getSender();
                }
                holder.senderName.setText(lastSender);
            } else {
                holder.senderName.setVisibility(View.GONE);
            }
            ImageLoader.displayImage(context, headUrl, holder.leftAvatar, R.drawable.sports_default_header_new, -1);
            layout = holder.leftMessageLayout;
        }
        return layout;
    }

    /**
     * The SNS layout always uses the left panel and returns leftMessageLayout. Colour only tells
     * the user's own messages from others'.
     */
    public RelativeLayout bindNameAndTime(SnsMessageAdapter.ViewHolder holder, Context context) {
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(TimeUtils.formatTime(message.timestamp()));

        if (message.isSelf()) {
            holder.senderName.setTextColor(Color.parseColor("#FFA03B"));
        } else {
            holder.senderName.setTextColor(Color.parseColor("#38B8FF"));
        }

        String lastSender = "";
        // Outside group conversations lastSender stays "", so no name text is set and no avatar
        // lookup starts.
        if (message.getConversation().getType() == TIMConversationType.Group) {
            if (message.getSenderGroupMemberProfile() != null)
                lastSender = message.getSenderGroupMemberProfile().getNameCard();
            if (lastSender.equals("") && message.getSenderProfile() != null)
                lastSender = message.getSenderProfile().getNickName();
            if (lastSender.equals("")) lastSender = message.getSender();

            // A full-width colon follows the name, so "Tom" is shown as "Tom：".
            holder.senderName.setText(lastSender + "：");
        }

        if (!TextUtils.isEmpty(lastSender)) {
            loadSenderAvatar(getSender(), holder.leftAvatar);
        }

        // The event carries the display name, not the sender id, together with headPic read from
        // the field at click time.
        final String senderId = lastSender;
        holder.senderName.setOnClickListener(view -> {
            EventBus.getDefault().post(new UserClickEvent(senderId, headPic));
        });

        // Shown again on every bind because updateStatus hides it for failed sends, and a reused
        // holder would otherwise stay hidden.
        holder.leftPanelLayout.setVisibility(View.VISIBLE);
        return holder.leftMessageLayout;
    }

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * A null prev (first message) always shows the time. Otherwise the time shows when the gap
     * exceeds 5 * 60 = 300 timestamp units. With prev at 1000, 1301 shows the time and 1300 does
     * not.
     */
    public void updateShowTime(TIMMessage prev) {
        if (prev == null) {
            showTime = true;
        } else {
            this.showTime = message.timestamp() - prev.timestamp() > 5 * 60;
        }
    }

    /**
     * Only the three listed statuses change anything; any other status leaves the indicators as
     * the previous bind left them.
     */
    public void updateStatus(ChatMessageAdapter.ViewHolder holder) {
        switch (message.status()) {
            case Sending:
                //开始发送消息
                holder.sendErrorIcon.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                //消息发送成功
                holder.sendErrorIcon.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
            case SendFail:
                //消息发送失败
                holder.sendErrorIcon.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    public void updateStatus(ChatMessageListAdapter.ViewHolder holder) {
        switch (message.status()) {
            case Sending:
                //开始发送消息
                holder.sendErrorIcon.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                //消息发送成功
                holder.sendErrorIcon.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
            case SendFail:
                //消息发送失败
                holder.sendErrorIcon.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only a failed send changes this layout, by hiding the whole panel; bindNameAndTime makes it
     * visible again on the next bind.
     */
    public void updateStatus(SnsMessageAdapter.ViewHolder holder) {
        switch (message.status()) {
            case SendFail:
                holder.leftPanelLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public void setSenderId(String id) {
        senderId = id;
    }

    /**
     * bindHeader returns the same layout on both calls for the same message. Removing its children
     * and click listener stops a reused holder from keeping the previous message's content.
     */
    protected void clearView(ChatMessageAdapter.ViewHolder holder, Context context) {
        bindHeader(holder, "", context).removeAllViews();
        bindHeader(holder, "", context).setOnClickListener(null);
    }

    protected void clearView(ChatMessageListAdapter.ViewHolder holder, Context context) {
        bindHeader(holder, "", context).removeAllViews();
        bindHeader(holder, "", context).setOnClickListener(null);
    }

    protected void clearView(SnsMessageAdapter.ViewHolder holder, Context context) {
        bindNameAndTime(holder, context).removeAllViews();
        bindNameAndTime(holder, context).setOnClickListener(null);
    }

    /**
     * The name shown for the sender (and carried by UserClickEvent, so stored in the shield
     * list): group name card, then nickname, then sender id.
     */
    public String getSenderName() {
        String name = "";
        if (message.getSenderGroupMemberProfile() != null) name = message.getSenderGroupMemberProfile().getNameCard();
        if (TextUtils.isEmpty(name) && message.getSenderProfile() != null) name = message.getSenderProfile().getNickName();
        return TextUtils.isEmpty(name) ? getSender() : name;
    }

    /**
     * A null sender becomes "", so callers can use TextUtils or equals checks without a null test.
     */
    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * Asks for the one user's profile and parses its self-signature as JSON. optString gives ""
     * when headPic is absent. Lookup errors are ignored, and a signature that is not JSON is only
     * logged, so in both cases the avatar is left unchanged.
     */
    private void loadSenderAvatar(String sender, final ImageView headView) {
        List<String> users = new ArrayList<>();
        users.add(sender);

        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                // An empty result list leaves both the avatar and headPic untouched.
                if (timUserProfiles.size() > 0) {
                    final String headPic;
                    try {
                        JSONObject jsonObject = new JSONObject(timUserProfiles.get(0).getSelfSignature());
                        headPic = jsonObject.optString("headPic");
                        ChatMessage.this.headPic = headPic;
                        ImageLoader.displayImage(headView.getContext(), headPic, headView, R.drawable.user_img_bg, -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
