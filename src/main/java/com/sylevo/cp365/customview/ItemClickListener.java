/*
 * Callback contract for clicks on two kinds of list rows, passing the row's data, its view and its
 * position.
 */
package com.sylevo.cp365.customview;

import android.view.View;

import com.sylevo.cp365.caibodata.GendanListInfo;
import com.sylevo.cp365.caibodata.OrderListInfo;

public interface ItemClickListener {
    void onGendanItemClick(GendanListInfo.DataEntity data, View view, int position);

    void onOrderItemClick(OrderListInfo data, View view, int position);
}
