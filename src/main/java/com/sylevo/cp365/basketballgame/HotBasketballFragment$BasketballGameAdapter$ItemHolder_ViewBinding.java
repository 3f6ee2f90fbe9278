/*
 * Connects the views of one basketball list row to the fields of an ItemHolder and releases them
 * again. The constructor looks up each required view in source by resource id, casts it to the
 * field's type and assigns it. unbind sets the same thirteen fields to null and then drops the
 * target, so each binder can be unbound once.
 */
package com.sylevo.cp365.basketballgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class HotBasketballFragment$BasketballGameAdapter$ItemHolder_ViewBinding<T extends HotBasketballFragment.BasketballGameAdapter.ItemHolder> implements Unbinder {
    /**
     * Holder being bound. The constructor sets it and the end of unbind clears it, and that is how
     * a second unbind is detected.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws an exception naming the field when an id is missing from
     * source or has the wrong view type. The row layout must therefore contain all thirteen ids
     * with matching view classes.
     */
    public HotBasketballFragment$BasketballGameAdapter$ItemHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.leagueNameTv = Utils.findRequiredViewAsType(source, R.id.basketball_leaguename, "field 'leagueNameTv'", TextView.class);
        target.guestTv = Utils.findRequiredViewAsType(source, R.id.basketball_guest_tv, "field 'guestTv'", TextView.class);
        target.hostTv = Utils.findRequiredViewAsType(source, R.id.basketball_host_tv, "field 'hostTv'", TextView.class);
        target.guestLogoIv = Utils.findRequiredViewAsType(source, R.id.basketball_guest_logo, "field 'guestLogoIv'", ImageView.class);
        target.hostLogoIv = Utils.findRequiredViewAsType(source, R.id.basketball_host_logo, "field 'hostLogoIv'", ImageView.class);
        target.playtypeTv = Utils.findRequiredViewAsType(source, R.id.basketball_guess_playtype, "field 'playtypeTv'", TextView.class);
        target.hostNameTv = Utils.findRequiredViewAsType(source, R.id.basketball_hostName_tv, "field 'hostNameTv'", TextView.class);
        target.guestNameTv = Utils.findRequiredViewAsType(source, R.id.basketball_guestName_tv, "field 'guestNameTv'", TextView.class);
        target.betJoincount = Utils.findRequiredViewAsType(source, R.id.bet_joincount, "field 'betJoincount'", TextView.class);
        target.ll_left = Utils.findRequiredViewAsType(source, R.id.basketball_item_ll_left, "field 'll_left'", LinearLayout.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.basketball_item_ll_right, "field 'll_right'", LinearLayout.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.basketball_item_tv_left, "field 'tv_left'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.basketball_item_tv_right, "field 'tv_right'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.leagueNameTv = null;
        target.guestTv = null;
        target.hostTv = null;
        target.guestLogoIv = null;
        target.hostLogoIv = null;
        target.playtypeTv = null;
        target.hostNameTv = null;
        target.guestNameTv = null;
        target.betJoincount = null;
        target.ll_left = null;
        target.ll_right = null;
        target.tv_left = null;
        target.tv_right = null;

        // Clearing target last lets the guard above catch any later call.
        this.target = null;
    }
}
