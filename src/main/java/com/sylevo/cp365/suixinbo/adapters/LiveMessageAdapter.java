/*
 * Renders live-room chat entries as one line of colored HTML text per row, using the
 * item_live_chat layout through BaseRecyclerAdapter. For each ChatRoomInfo, the value of getCount
 * picks how the name and description are colored and joined. Every piece is built by the
 * PageTracker's colorText with the current font size converted from sp to px, and the joined
 * pieces go through its fromHtml before being set on the row's text view. Tapping a row passes
 * that entry's name to the click listener if one is set.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ItemLiveChatBinding;
import com.sylevo.cp365.suixinbo.chat.ChatRoomInfo;
import com.windo.common.util.PageTracker;
import com.valrovo.corelib.util.AppUtil;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.BaseViewHolder;

import java.util.ArrayList;

public class LiveMessageAdapter extends BaseRecyclerAdapter<ItemLiveChatBinding> {
    /**
     * Holds the caller's list itself, so entries the caller adds show once the adapter is
     * notified.
     */
    private ArrayList<ChatRoomInfo> messages = new ArrayList<>();
    /**
     * Size in sp; converted to pixels on each bind.
     */
    private int fontSize = 17;
    private OnMessageClickListener clickListener;
    private PageTracker textFormatter;

    public LiveMessageAdapter(ArrayList<ChatRoomInfo> messages, int fontSize) {
        super(R.layout.item_live_chat);
        this.messages = messages;
        this.fontSize = fontSize;
        textFormatter = new PageTracker();
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        // Rebinds every row so existing lines pick up the new size.
        notifyDataSetChanged();
    }

    public void setOnMessageClickListener(OnMessageClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnMessageClickListener {
        void onMessageClick(String name);
    }

    @Override
    protected void onBindItem(BaseViewHolder<ItemLiveChatBinding> holder, int position) {
        final ChatRoomInfo room = messages.get(position);
        // Count 11: name, a fixed word, and the description with a fixed suffix appended, as three
        // colored pieces.
        if (11 == room.getCount()) {
            String text1 = textFormatter.colorText("#ffd15f", AppUtil.spToPx(fontSize), room.getName());
            String text2 = textFormatter.colorText("#fc6449", AppUtil.spToPx(fontSize), "赢了");
            String text3 = textFormatter.colorText("#ffd15f", AppUtil.spToPx(fontSize), room.getDescription() + "金豆");
            holder.binding.messageText.setText(textFormatter.fromHtml(text1 + text2 + text3));
        } else if (6 == room.getCount() || 7 == room.getCount()) {
            String text1 = textFormatter.colorText("#fc6449", AppUtil.spToPx(fontSize), room.getDescription());
            holder.binding.messageText.setText(textFormatter.fromHtml(text1));
        } else if (1 == room.getCount() || 8 == room.getCount()) {
            String text1 = textFormatter.colorText("#ffd15f", AppUtil.spToPx(fontSize), room.getName());
            String text2 = textFormatter.colorText("#82d5a7", AppUtil.spToPx(fontSize), room.getDescription());
            holder.binding.messageText.setText(textFormatter.fromHtml(text1 + text2));
        } else {
            String text1 = textFormatter.colorText("#ffd15f", AppUtil.spToPx(fontSize), room.getName() + "：");
            String text2 = textFormatter.colorText("#FFFFFF", AppUtil.spToPx(fontSize), room.getDescription());
            holder.binding.messageText.setText(textFormatter.fromHtml(text1 + text2));
        }
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; room is final so the anonymous class can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null)
                    clickListener.onMessageClick(room.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return messages != null && !messages.isEmpty() ? messages.size() : 0;
    }
}
