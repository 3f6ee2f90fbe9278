/*
 * Fills the seven view fields of a record-list row holder from its item view and clears them again
 * on unbind. Each lookup casts to the field's declared widget type and fails if the id is missing
 * or the view has another type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FootballGameRecordActivity$FootballGameRecordAdapter$RecordHolder_ViewBinding<T extends FootballGameRecordActivity.FootballGameRecordAdapter.RecordHolder> implements Unbinder {
    protected T target;

    public FootballGameRecordActivity$FootballGameRecordAdapter$RecordHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field names appear only in the failure message.
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.footballgame_item_ll_title, "field 'll_title'", LinearLayout.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.footballgame_item_rl_content, "field 'rl_content'", RelativeLayout.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.footballgame_item_date, "field 'tv_date'", TextView.class);
        target.tv_weak = Utils.findRequiredViewAsType(source, R.id.footballgame_item_weak, "field 'tv_weak'", TextView.class);
        target.tv_lotteryName = Utils.findRequiredViewAsType(source, R.id.footballgame_item_tv_lotteryname, "field 'tv_lotteryName'", TextView.class);
        target.tv_betmoney = Utils.findRequiredViewAsType(source, R.id.footballgame_item_tv_betmoney, "field 'tv_betmoney'", TextView.class);
        target.tv_projectstate = Utils.findRequiredViewAsType(source, R.id.footballgame_item_tv_winstate, "field 'tv_projectstate'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is an error, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ll_title = null;
        target.rl_content = null;
        target.tv_date = null;
        target.tv_weak = null;
        target.tv_lotteryName = null;
        target.tv_betmoney = null;
        target.tv_projectstate = null;

        this.target = null;
    }
}
