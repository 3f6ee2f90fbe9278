/*
 * Connects one treasure record row's holder to its layout views. The constructor looks up fourteen
 * views by id in the row view and stores each in the matching holder field; unbind sets all of
 * those fields and the stored target back to null. Binding happens once per holder, and a second
 * unbind throws.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/** Binds the views of one treasure record row (written in ButterKnife's generated form). */
public class TreasureRecordFragment$RecordAdapter$RecordHolder_ViewBinding<T extends TreasureRecordFragment.RecordAdapter.RecordHolder> implements Unbinder {
    /**
     * Kept only so unbind can clear the holder's fields; set to null once unbound.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws IllegalStateException when a view is missing or of the wrong
     * type, so the row layout must contain every id below with that view type. The quoted field
     * names appear only in that error message.
     */
    public TreasureRecordFragment$RecordAdapter$RecordHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.img_head = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_img_head, "field 'img_head'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_title, "field 'tv_title'", TextView.class);
        target.tv_winstatus = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_winstatus, "field 'tv_winstatus'", TextView.class);
        target.tv_getallnumber = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_getallnumber, "field 'tv_getallnumber'", TextView.class);
        target.rl_countdown = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_rl_countdown, "field 'rl_countdown'", RelativeLayout.class);
        target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_countdown, "field 'tv_countdown'", TextView.class);
        target.tv_calculate = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_calculate, "field 'tv_calculate'", TextView.class);
        target.tv_lotterytime = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_lotterytime, "field 'tv_lotterytime'", TextView.class);
        target.tv_getwininfo = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_getwininfo, "field 'tv_getwininfo'", TextView.class);
        target.tv_allcount = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_allcount, "field 'tv_allcount'", TextView.class);
        target.tv_leftcount = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_leftcount, "field 'tv_leftcount'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.tv_buymore = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_buymore, "field 'tv_buymore'", TextView.class);
        target.tv_currentbuycount = Utils.findRequiredViewAsType(source, R.id.treasurerecorditem_tv_currentbuycount, "field 'tv_currentbuycount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above catches any later unbind.
        this.target = null;

        // Nulling every view field drops the holder's references to the row's views.
        target.img_head = null;
        target.tv_title = null;
        target.tv_winstatus = null;
        target.tv_getallnumber = null;
        target.rl_countdown = null;
        target.tv_countdown = null;
        target.tv_calculate = null;
        target.tv_lotterytime = null;
        target.tv_getwininfo = null;
        target.tv_allcount = null;
        target.tv_leftcount = null;
        target.mProgressBar = null;
        target.tv_buymore = null;
        target.tv_currentbuycount = null;
    }
}
