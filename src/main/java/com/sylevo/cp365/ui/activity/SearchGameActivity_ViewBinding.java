/*
 * Binds the game search screen's views to a SearchGameActivity and routes three of them to
 * goDelete through one shared listener, so the clicked view is goDelete's only way to tell which
 * was pressed. Each clickable view is stored both in a field of the target, through castView, and
 * in a field here, so that unbind can remove its listener. unbind clears the base binding first,
 * then the ten target fields, then the three listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.horse.FlowLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

/** Binds the game search screen's views; cancel, clear and clear-history go to goDelete. */
public class SearchGameActivity_ViewBinding<T extends SearchGameActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only for unbind; all three hold the same listener instance.
     */
    private View cancelView;
    private View deleteView;
    private View historyDeleteView;

    public SearchGameActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_order_et, "field 'etSearch'", AppCompatEditText.class);
        // findRequiredView fails on a missing id with the quoted description, and castView then
        // checks the type before the field is assigned.
        cancelView = Utils.findRequiredView(source, R.id.search_order_top_title_cancletv, "field 'tvSearchCancle' and method 'goDelete'");
        target.tvSearchCancle = Utils.castView(cancelView, R.id.search_order_top_title_cancletv, "field 'tvSearchCancle'", TextView.class);
        deleteView = Utils.findRequiredView(source, R.id.search_order_etdelete_img, "field 'searchDelete' and method 'goDelete'");
        target.searchDelete = Utils.castView(deleteView, R.id.search_order_etdelete_img, "field 'searchDelete'", ImageView.class);
        target.mRcyclerview = Utils.findRequiredViewAsType(source, R.id.search_game_rcyclerview, "field 'mRcyclerview'", RecyclerView.class);
        target.flResult = Utils.findRequiredViewAsType(source, R.id.fl_result, "field 'flResult'", FrameLayout.class);
        target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
        target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
        target.flHistoryContent = Utils.findRequiredViewAsType(source, R.id.fl_history_content, "field 'flHistoryContent'", FlowLayout.class);
        target.flHotContent = Utils.findRequiredViewAsType(source, R.id.fl_hot_content, "field 'flHotContent'", FlowLayout.class);
        historyDeleteView = Utils.findRequiredView(source, R.id.iv_history_delete, "field 'historyDelete' and method 'goDelete'");
        target.historyDelete = Utils.castView(historyDeleteView, R.id.iv_history_delete, "field 'historyDelete'", ImageView.class);
        // One debouncing listener serves all three views, so a quick second tap on any of them is
        // dropped while the first is being handled.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goDelete(p0);
            }
        };
        cancelView.setOnClickListener(click);
        deleteView.setOnClickListener(click);
        historyDeleteView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        // Local copy so the target's fields can still be cleared after super.unbind.
        T target = this.target;

        super.unbind();

        target.etSearch = null;
        target.tvSearchCancle = null;
        target.searchDelete = null;
        target.mRcyclerview = null;
        target.flResult = null;
        target.llHistoryHot = null;
        target.ptrFrameLayout = null;
        target.flHistoryContent = null;
        target.flHotContent = null;
        target.historyDelete = null;

        // Removing the listeners releases the views' hold on the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        historyDeleteView.setOnClickListener(null);
        historyDeleteView = null;
    }
}
