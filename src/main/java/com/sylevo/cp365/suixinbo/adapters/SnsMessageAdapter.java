/*
 * Adapts ChatMessage objects to left-side list rows, hiding rows whose sender is on a stored
 * shield list. getView reuses or inflates a row with its ViewHolder as the tag, then reads the
 * shield list from preferences on every bind and compares it with the message's sender name. A
 * shielded message hides the left panel without binding. Any other message makes the panel visible
 * again and binds itself through bindView.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;

import java.util.List;

public class SnsMessageAdapter extends ArrayAdapter<ChatMessage> {
    private int layoutResId;
    private Context context;
    private View currentView;
    private ViewHolder holder;

    public SnsMessageAdapter(Context context, int resId, List<ChatMessage> messages) {
        super(context, resId, messages);
        this.context = context;
        layoutResId = resId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null != convertView) {
            currentView = convertView;
            // A recycled row's holder comes back from the tag set when the row was first inflated.
            holder = (ViewHolder) currentView.getTag();
        } else {
            currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.leftMessageLayout = (RelativeLayout) currentView.findViewById(R.id.leftMessage);
            holder.leftPanelLayout = (RelativeLayout) currentView.findViewById(R.id.leftPanel);
            holder.senderName = (TextView) currentView.findViewById(R.id.sender);
            holder.systemMessage = (TextView) currentView.findViewById(R.id.systemMessage);
            holder.leftAvatar = (ImageView) currentView.findViewById(R.id.leftAvatar);
            // Without this tag the recycled branch would get no holder back.
            currentView.setTag(holder);
        }

        if (position < getCount()) {
            ChatMessage msg = getItem(position);
            // messages from senders on the '#'-separated shield list are hidden
            String[] users = PreferenceUtils.getString(context, "key_sns_shield", "").split("#");
            // True when the sender's shown name appears on the shield list.
            boolean enable = false;
            // Exact, case-sensitive match against each entry; a stored value of "a#b" gives
            // entries "a" and "b".
            for (String u : users) {
                if (u.equals(msg.getSenderName())) {
                    enable = true;
                    break;
                }
            }
            // Visibility is set in both branches because rows are recycled: a row hidden for a
            // shielded sender must be shown again when reused for another sender.
            if (!enable) {
                holder.leftPanelLayout.setVisibility(View.VISIBLE);
                msg.bindView(holder, getContext());
            } else {
                holder.leftPanelLayout.setVisibility(View.GONE);
            }
        }

        return currentView;
    }

    /**
     * Holds only the left-side widgets; bindView receives this holder type.
     */
    public class ViewHolder {
        public RelativeLayout leftMessageLayout;
        public RelativeLayout leftPanelLayout;
        public TextView senderName;
        public TextView systemMessage;
        public ImageView leftAvatar;
    }
}
