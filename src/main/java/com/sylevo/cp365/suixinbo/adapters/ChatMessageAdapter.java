/*
 * Adapts a list of ChatMessage objects to list rows, one inflated row layout per message. getView
 * either reuses a recycled row, taking its widgets from the ViewHolder stored as the row's tag, or
 * inflates a fresh row and caches its widget lookups in a new ViewHolder. The message at that
 * position then fills the holder's widgets itself through bindView, so the adapter makes no
 * display choices of its own. The currentView and holder fields are overwritten on every getView
 * call and only carry the row being built.
 */
package com.sylevo.cp365.suixinbo.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.chat.ChatMessage;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {
    private final String logTag = "ChatAdapter";
    /**
     * Row layout inflated for each new row; the same id is also handed to the ArrayAdapter
     * superclass.
     */
    private int layoutResId;
    private View currentView;
    private ViewHolder holder;

    public ChatMessageAdapter(Context context, int resId, List<ChatMessage> messages) {
        super(context, resId, messages);
        layoutResId = resId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries the ViewHolder set as its tag below, so the findViewById
        // lookups are not repeated.
        if (null != convertView) {
            currentView = convertView;
            holder = (ViewHolder) currentView.getTag();
        } else {
            // Inflated with a null parent, so layout parameters declared on the layout's root are
            // not applied from a container.
            currentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            holder = new ViewHolder();
            holder.leftMessageLayout = (RelativeLayout) currentView.findViewById(R.id.leftMessage);
            holder.rightMessageLayout = (RelativeLayout) currentView.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) currentView.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) currentView.findViewById(R.id.rightPanel);
            holder.sendingProgress = (ProgressBar) currentView.findViewById(R.id.sending);
            holder.sendErrorIcon = (ImageView) currentView.findViewById(R.id.sendError);
            holder.senderName = (TextView) currentView.findViewById(R.id.sender);
            holder.rightDesc = (TextView) currentView.findViewById(R.id.rightDesc);
            holder.systemMessage = (TextView) currentView.findViewById(R.id.systemMessage);
            holder.leftAvatar = (ImageView) currentView.findViewById(R.id.leftAvatar);
            holder.rightAvatar = (ImageView) currentView.findViewById(R.id.rightAvatar);

            // Storing the holder as the tag is what lets the recycled branch cast getTag back to
            // ViewHolder; without it that cast would yield null.
            currentView.setTag(holder);
        }

        // A position at or past getCount returns the row unbound, keeping whatever a recycled row
        // last showed.
        if (position < getCount()) {
            ChatMessage msg = getItem(position);
            msg.bindView(holder, getContext());
        }

        return currentView;
    }

    /**
     * Widget references looked up once per inflated row; ChatMessage.bindView receives this holder
     * and fills its views.
     */
    public class ViewHolder {
        public RelativeLayout leftMessageLayout;
        public RelativeLayout rightMessageLayout;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sendingProgress;
        public ImageView sendErrorIcon;
        public TextView senderName;
        public TextView rightDesc;
        public TextView systemMessage;
        public ImageView leftAvatar;
        public ImageView rightAvatar;
    }
}
