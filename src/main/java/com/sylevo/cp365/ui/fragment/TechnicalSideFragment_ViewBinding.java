/*
 * Wires TechnicalSideFragment's @BindView fields to views in the inflated layout and releases them
 * again. The constructor runs the base binding first, then assigns each field by view id. unbind
 * clears the same fields after the base unbind.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class TechnicalSideFragment_ViewBinding<T extends TechnicalSideFragment> extends BaseFragment_ViewBinding<T> {
    public TechnicalSideFragment_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or the view has another type, with
        // the quoted text naming the field.
        target.mPbHomeWin = Utils.findRequiredViewAsType(source, R.id.pb_home_win, "field 'mPbHomeWin'", ImageView.class);
        target.mPbGuestWin = Utils.findRequiredViewAsType(source, R.id.pb_guest_win, "field 'mPbGuestWin'", ProgressBar.class);
        target.mTvHomeWinNum = Utils.findRequiredViewAsType(source, R.id.tv_home_win_num, "field 'mTvHomeWinNum'", TextView.class);
        target.mTvGuestWinNum = Utils.findRequiredViewAsType(source, R.id.tv_guest_win_num, "field 'mTvGuestWinNum'", TextView.class);
        target.mPbHomeLose = Utils.findRequiredViewAsType(source, R.id.pb_home_lose, "field 'mPbHomeLose'", ImageView.class);
        target.mPbGuestLose = Utils.findRequiredViewAsType(source, R.id.pb_guest_lose, "field 'mPbGuestLose'", ProgressBar.class);
        target.mTvHomeLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_home_lose_num, "field 'mTvHomeLoseNum'", TextView.class);
        target.mTvGuestLoseNum = Utils.findRequiredViewAsType(source, R.id.tv_guest_lose_num, "field 'mTvGuestLoseNum'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.dataLayout = Utils.findRequiredViewAsType(source, R.id.data_layout, "field 'dataLayout'", LinearLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        target.headEmpty = Utils.findRequiredViewAsType(source, R.id.head_empty, "field 'headEmpty'", TextView.class);
        target.headDataLayout = Utils.findRequiredViewAsType(source, R.id.head_data_layout, "field 'headDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // target is kept in a local before super.unbind() so the fields below can still be cleared
        // through it.
        T target = this.target;
        super.unbind();

        // Each bound field is nulled so the fragment holds no views after unbind.
        target.mPbHomeWin = null;
        target.mPbGuestWin = null;
        target.mTvHomeWinNum = null;
        target.mTvGuestWinNum = null;
        target.mPbHomeLose = null;
        target.mPbGuestLose = null;
        target.mTvHomeLoseNum = null;
        target.mTvGuestLoseNum = null;
        target.mRecyclerView = null;
        target.dataLayout = null;
        target.empty = null;
        target.headEmpty = null;
        target.headDataLayout = null;
    }
}
