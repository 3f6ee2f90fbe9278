/*
 * Binds a TeamViewHolder's cover, time and title views by required id lookups under the item's
 * root view, and nulls those fields and the stored target on unbind, so a second unbind throws
 * IllegalStateException.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class WorldCupNationalTeamFragment$NationalTeamAdapter$TeamViewHolder_ViewBinding<T extends WorldCupNationalTeamFragment.NationalTeamAdapter.TeamViewHolder> implements Unbinder {
    protected T target;

    public WorldCupNationalTeamFragment$NationalTeamAdapter$TeamViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or has another view type, so the item
        // layout must contain all three views.
        target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'mCoverIv'", ImageView.class);
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCoverIv = null;
        target.mTimeTv = null;
        target.mTitleTv = null;

        this.target = null;
    }
}
