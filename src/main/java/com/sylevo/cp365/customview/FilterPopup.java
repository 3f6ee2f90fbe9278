package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.ArrayAdapter;

import com.sylevo.cp365.event.NameHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The type filter of the crystal ledger: all, recharge, spending, other. A pick posts its index
 * ("0".."3") as a NameHolder, which the ledger turns into the request's type. kind names the
 * ledger the filter belongs to ("1" crystals) and is sent nowhere.
 */
public class FilterPopup {

    private static final String[] NAMES = {"全部", "充值", "消费", "其他"};

    private final Context context;
    private final String kind;
    private ListPopupWindow popup;

    public FilterPopup(Context context, String kind) {
        this.context = context;
        this.kind = kind;
    }

    public void show(View anchor) {
        if (popup == null) {
            popup = new ListPopupWindow(context);
            popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES));
            popup.setModal(true);
            popup.setOnItemClickListener((parent, view, position, id) -> {
                EventBus.getDefault().post(new NameHolder(String.valueOf(position)));
                popup.dismiss();
            });
        }
        popup.setAnchorView(anchor);
        popup.show();
    }
}
