/*
 * Binds the seventeen row views of an item holder to its fields, then clears them again on unbind.
 * The constructor looks up each view in the source view by resource id and casts it to the
 * declared type, so a missing or mistyped view fails at bind time, with the field name in the
 * message. unbind() sets every one of those fields back to null and drops the holder. It can run
 * only once per binding.
 */
package com.sylevo.cp365.footballgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class FootballGameAllFragment$NewFootballAdapter$ItemHolder_ViewBinding<T extends FootballGameAllFragment.NewFootballAdapter.ItemHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind(), which is how a second unbind() is detected.
   */
  protected T target;

  public FootballGameAllFragment$NewFootballAdapter$ItemHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // Each lookup passes the field name as text, so a layout without the id, or with a view of
    // another class, throws an error that names the field.
    target.tv_host = Utils.findRequiredViewAsType(source, R.id.football_itemhead_tv_host, "field 'tv_host'", TextView.class);
    target.tv_guest = Utils.findRequiredViewAsType(source, R.id.football_itemhead_tv_guest, "field 'tv_guest'", TextView.class);
    target.tv_leaguename = Utils.findRequiredViewAsType(source, R.id.football_game_league_info, "field 'tv_leaguename'", TextView.class);
    target.tv_winsp = Utils.findRequiredViewAsType(source, R.id.football_item_tv_winsp, "field 'tv_winsp'", TextView.class);
    target.tv_drawsp = Utils.findRequiredViewAsType(source, R.id.football_item_tv_drawsp, "field 'tv_drawsp'", TextView.class);
    target.tv_losesp = Utils.findRequiredViewAsType(source, R.id.football_item_tv_losesp, "field 'tv_losesp'", TextView.class);
    target.img_hostlogo = Utils.findRequiredViewAsType(source, R.id.img_host_logo, "field 'img_hostlogo'", ImageView.class);
    target.img_guestlogo = Utils.findRequiredViewAsType(source, R.id.img_guest_logo, "field 'img_guestlogo'", ImageView.class);
    target.ll_winsp = Utils.findRequiredViewAsType(source, R.id.football_item_ll_winsp, "field 'll_winsp'", LinearLayout.class);
    target.ll_drawsp = Utils.findRequiredViewAsType(source, R.id.football_item_ll_drawsp, "field 'll_drawsp'", LinearLayout.class);
    target.ll_losesp = Utils.findRequiredViewAsType(source, R.id.football_item_ll_losesp, "field 'll_losesp'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.footballgame_content, "field 'll_content'", LinearLayout.class);
    target.tv_betjoincount = Utils.findRequiredViewAsType(source, R.id.bet_joincount, "field 'tv_betjoincount'", TextView.class);
    target.tv_win = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tv_win'", TextView.class);
    target.tv_draw = Utils.findRequiredViewAsType(source, R.id.tv_draw, "field 'tv_draw'", TextView.class);
    target.tv_lose = Utils.findRequiredViewAsType(source, R.id.tv_lose, "field 'tv_lose'", TextView.class);
    target.tv_let = Utils.findRequiredViewAsType(source, R.id.tv_let, "field 'tv_let'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the holder stop referencing views from a layout that is no longer in
    // use.
    target.tv_host = null;
    target.tv_guest = null;
    target.tv_leaguename = null;
    target.tv_winsp = null;
    target.tv_drawsp = null;
    target.tv_losesp = null;
    target.img_hostlogo = null;
    target.img_guestlogo = null;
    target.ll_winsp = null;
    target.ll_drawsp = null;
    target.ll_losesp = null;
    target.ll_content = null;
    target.tv_betjoincount = null;
    target.tv_win = null;
    target.tv_draw = null;
    target.tv_lose = null;
    target.tv_let = null;

    // This is cleared last, after the fields, so the null check above works on any later call.
    this.target = null;
  }
}
