/*
 * Connects a hot-list fragment to its inflated layout. The constructor first lets the superclass
 * bind, then looks up each id in source, stores the view on a field of the target fragment, and
 * attaches a debounced click listener that calls a fragment method. Views that get a listener are
 * also kept in this class's own fields. unbind relies on those fields to detach every listener it
 * set, after clearing the fragment's view fields. unbind therefore assumes the constructor
 * completed.
 */
package com.sylevo.cp365.footballgame;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.BaseFragment_ViewBinding;

/**
 * Binds the hot list's views and click handlers (written by hand in the generated style: the
 * first commit has no binding for this fragment). Each id must exist in the inflated view with
 * the listed type, or binding throws.
 */
public class FootballGameHotFragment_ViewBinding<T extends FootballGameHotFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * The nine view fields hold only the views given click listeners, so unbind can reach them;
   * views bound without a listener are not kept here.
   */
  private View viewClear;

  private View viewChuanfa;

  private View viewOk;

  private View viewWinLoseTitle;

  private View viewLetWinLoseTitle;

  private View viewTv1;

  /**
   * tv_1, tv_5, tv_10 and iv_all all call the same onViewClicked, passing the clicked view as its
   * argument.
   */
  private View viewTv5;

  private View viewTv10;

  private View viewAll;

  public FootballGameHotFragment_ViewBinding(final T target, View source) {
    // The superclass binds first and keeps the target, which unbind later reads back as
    // this.target.
    super(target, source);

    View view;
    // The description string is used only in the error text if the id is missing.
    view = Utils.findRequiredView(source, R.id.footballgame_clear, "field 'imgbtn_clear' and method 'doClearSelected'");
    target.imgbtn_clear = Utils.castView(view, R.id.footballgame_clear, "field 'imgbtn_clear'", ImageView.class);
    // Save the view now, because the local variable is reassigned by the next lookup and unbind
    // needs this reference.
    viewClear = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // doClearSelected takes no argument, unlike jumpToConfirm and the title handlers, which
        // receive the view.
        target.doClearSelected();
      }
    });
    // Display-only views are bound without listeners, so no field of this class keeps them.
    target.tv_betcount = Utils.findRequiredViewAsType(source, R.id.footballgame_tv_betcount, "field 'tv_betcount'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.footballgame_tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.footballgame_btn_chuanfa, "field 'btn_chuanfa' and method 'showChuanfaDialog'");
    target.btn_chuanfa = Utils.castView(view, R.id.footballgame_btn_chuanfa, "field 'btn_chuanfa'", TextView.class);
    viewChuanfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChuanfaDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.footballgame_btn_ok, "field 'btn_ok' and method 'jumpToConfirm'");
    target.btn_ok = Utils.castView(view, R.id.footballgame_btn_ok, "field 'btn_ok'", TextView.class);
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToConfirm(p0);
      }
    });
    // The title text views take the click and pass it on with the view.
    view = Utils.findRequiredView(source, R.id.footballgame_winlose_title_tv, "field 'winloseTitleTv' and method 'goWinLose'");
    target.winloseTitleTv = Utils.castView(view, R.id.footballgame_winlose_title_tv, "field 'winloseTitleTv'", TextView.class);
    viewWinLoseTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWinLose(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.footballgame_letwinlose_title_tv, "field 'letwinloseTitleTv' and method 'goLetWinLose'");
    target.letwinloseTitleTv = Utils.castView(view, R.id.footballgame_letwinlose_title_tv, "field 'letwinloseTitleTv'", TextView.class);
    viewLetWinLoseTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLetWinLose(p0);
      }
    });
    // mTvBetYue gets no click handler, so it is not saved for unbind.
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_bet_yue, "field 'mTvBetYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTv_1' and method 'onViewClicked'");
    target.mTv_1 = Utils.castView(view, R.id.tv_1, "field 'mTv_1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'mTv_5' and method 'onViewClicked'");
    target.mTv_5 = Utils.castView(view, R.id.tv_5, "field 'mTv_5'", TextView.class);
    viewTv5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_10, "field 'mTv_10' and method 'onViewClicked'");
    target.mTv_10 = Utils.castView(view, R.id.tv_10, "field 'mTv_10'", TextView.class);
    viewTv10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.footballgame_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.emptyHintTv = Utils.findRequiredViewAsType(source, R.id.footballgame_hint_tv, "field 'emptyHintTv'", TextView.class);
    target.ivLineLeft = Utils.findRequiredViewAsType(source, R.id.iv_line_left, "field 'ivLineLeft'", ImageView.class);
    target.ivLineRight = Utils.findRequiredViewAsType(source, R.id.iv_line_right, "field 'ivLineRight'", ImageView.class);
    // iv_all is not stored on the fragment; viewAll is its only reference, used to detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_all, "method 'onViewClicked'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the target before super.unbind, so the fields below can still be cleared whatever the
    // superclass does to its reference.
    T target = this.target;
    super.unbind();

    // Null every fragment field this constructor set, so the fragment keeps no views after
    // unbinding; code reading them afterwards gets null.
    target.imgbtn_clear = null;
    target.tv_betcount = null;
    target.tv_money = null;
    target.btn_chuanfa = null;
    target.btn_ok = null;
    target.winloseTitleTv = null;
    target.letwinloseTitleTv = null;
    target.mTvBetYue = null;
    target.mTv_1 = null;
    target.mTv_5 = null;
    target.mTv_10 = null;
    target.mRlBottom = null;
    target.emptyHintTv = null;
    target.ivLineLeft = null;
    target.ivLineRight = null;

    // Detach each listener before dropping the reference; after this, clicks on the old views no
    // longer reach the fragment.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewChuanfa.setOnClickListener(null);
    viewChuanfa = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewWinLoseTitle.setOnClickListener(null);
    viewWinLoseTitle = null;
    viewLetWinLoseTitle.setOnClickListener(null);
    viewLetWinLoseTitle = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv5.setOnClickListener(null);
    viewTv5 = null;
    viewTv10.setOnClickListener(null);
    viewTv10 = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
  }
}
