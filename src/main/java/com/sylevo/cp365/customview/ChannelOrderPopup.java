/*
 * Shows a full-screen, non-focusable popup that holds a draggable channel list, and turns a
 * caller-supplied TextView into its edit/finish toggle. The constructor loads the channels into
 * the CrazyDragRecyclerView and wires the toggle. Pressing the toggle while it reads "完成" ends
 * editing and calls saveOrder, which writes the displayed channel ids to preferences and notifies
 * the listener. show and dismiss wrap the PopupWindow, and after dismiss the window is dropped, so
 * the same instance cannot be shown again.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtils;
import com.sylevo.cp365.callback.ActionListener;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;

import java.util.ArrayList;

public class ChannelOrderPopup {

    private Context context;
    private PopupWindow popupWindow;
    private CrazyDragRecyclerView dragRecyclerView;
    private OnOrderChangedListener listener;

    public ChannelOrderPopup(Context context, ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> orders, final TextView textView) {
        this.context = context;
        View content = LayoutInflater.from(context).inflate(R.layout.pop_football_layout, null);
        dragRecyclerView = (CrazyDragRecyclerView) content.findViewById(R.id.pop_recyclerView);
        popupWindow = new PopupWindow(content, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, false);
        popupWindow.setOutsideTouchable(false);

        // When the list itself enters editing and fires the edit listener, the toggle label
        // becomes "完成" so that the next press finishes and saves.
        dragRecyclerView.setDatas(orders).setOnEditListener(new ActionListener() {
            @Override
            public void onAction() {
                textView.setText("完成");
            }
        }).setMode(1).build();

        // The toggle acts on its current text: "编辑" starts editing and "完成" finishes and persists,
        // while any other label makes a press do nothing.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("编辑".equals(textView.getText().toString())) {
                    dragRecyclerView.startEdit();
                    textView.setText("完成");
                } else if ("完成".equals(textView.getText().toString())) {
                    textView.setText("编辑");
                    dragRecyclerView.finishEdit();
                    saveOrder();
                }
            }
        });

    }

    private void saveOrder() {
        // Reads the channels in their displayed order, which includes any reordering the user made
        // by dragging.
        ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> orders = (ArrayList<CrazyInfoChannelList.DataBean.ChannelBean>) dragRecyclerView.getShowDatas();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < orders.size(); i++) {
            builder.append(orders.get(i).getChannel_id()).append(",");
        }
        // The trailing comma is cut off, so ids 3, 7 and 12 give "3,7,12". An empty list stores ""
        // instead of slicing a zero-length builder.
        String newOrder = orders.size() == 0 ? "" : builder.substring(0, builder.length() - 1);
        PreferenceUtils.putString(context, "key_football_order", newOrder);
        if (listener != null) {
            listener.onOrderChanged(orders);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the field makes later show calls do nothing, so a new ChannelOrderPopup must
            // be built to display the list again.
            popupWindow = null;
        }
    }

    public void show(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(ArrayList<CrazyInfoChannelList.DataBean.ChannelBean> leagues);
    }

}
