/*
 * Attaches the views of the basketball guessing layout to a BasketballGuessFragment. These include
 * the odds and popularity views for both teams, two lists inside a NestedScrollView, and a
 * bet-amount entry with preset amount buttons. Lookups use ButterKnife's Utils and throw on a
 * missing id or a wrong view class, so the layout and the fragment must stay in step. Seven views
 * get a debouncing click listener that passes the clicked view to onViewClicked(View). Each of
 * those seven is kept here so that unbind() can remove its listener and clear every field this
 * binding filled.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class BasketballGuessFragment_ViewBinding<T extends BasketballGuessFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * These listener-bearing views are held for unbind(). They include iv_help, which has no
   * fragment field and would otherwise be unreachable.
   */
  private View viewLlOk;

  private View viewIvRecord;

  private View viewTv100;

  private View viewTv200;

  private View viewTv1000;

  private View viewTvAll;

  private View viewIvHelp;

  public BasketballGuessFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mTvHomePopularity = Utils.findRequiredViewAsType(source, R.id.tv_home_popularity, "field 'mTvHomePopularity'", TextView.class);
    target.mTvHomeName = Utils.findRequiredViewAsType(source, R.id.tv_home_name, "field 'mTvHomeName'", TextView.class);
    target.mTvHomeOdds = Utils.findRequiredViewAsType(source, R.id.tv_home_odds, "field 'mTvHomeOdds'", TextView.class);
    target.mRlShapeLeft = Utils.findRequiredViewAsType(source, R.id.rl_shape_left, "field 'mRlShapeLeft'", RelativeLayout.class);
    target.mRlShapeRight = Utils.findRequiredViewAsType(source, R.id.rl_shape_right, "field 'mRlShapeRight'", RelativeLayout.class);
    target.mTvGuestPopularity = Utils.findRequiredViewAsType(source, R.id.tv_guest_popularity, "field 'mTvGuestPopularity'", TextView.class);
    target.mTvGuestName = Utils.findRequiredViewAsType(source, R.id.tv_guest_name, "field 'mTvGuestName'", TextView.class);
    target.mTvGuestOdds = Utils.findRequiredViewAsType(source, R.id.tv_guest_odds, "field 'mTvGuestOdds'", TextView.class);
    // Each list is bound together with its container layout, so the fragment holds a reference to
    // both the RecyclerView and the section around it.
    target.recyclerViewLet = Utils.findRequiredViewAsType(source, R.id.recycler_let, "field 'recyclerViewLet'", RecyclerView.class);
    target.mLlRaceLet = Utils.findRequiredViewAsType(source, R.id.ll_race_let, "field 'mLlRaceLet'", LinearLayout.class);
    target.recyclerViewDX = Utils.findRequiredViewAsType(source, R.id.recycler_dx, "field 'recyclerViewDX'", RecyclerView.class);
    target.mLlDX = Utils.findRequiredViewAsType(source, R.id.ll_dx, "field 'mLlDX'", LinearLayout.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    // The id ll_ok fills mLlBetOk, and several ids below also differ from their field names. A
    // layout rename has to follow the id, not the field.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'mLlBetOk' and method 'onViewClicked'");
    target.mLlBetOk = Utils.castView(view, R.id.ll_ok, "field 'mLlBetOk'", LinearLayout.class);
    viewLlOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_yue fills mTvBetYue. et_bet_num must stay an EditText in the layout, or the cast fails.
    target.mTvBetYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mTvBetYue'", TextView.class);
    target.mEtBetNum = Utils.findRequiredViewAsType(source, R.id.et_bet_num, "field 'mEtBetNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'mIvRecord' and method 'onViewClicked'");
    target.mIvRecord = Utils.castView(view, R.id.iv_record, "field 'mIvRecord'", ImageView.class);
    viewIvRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preset amount views all share onViewClicked, and the fragment can tell them apart only
    // by the id of the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_100, "field 'mTv100' and method 'onViewClicked'");
    target.mTv100 = Utils.castView(view, R.id.tv_100, "field 'mTv100'", TextView.class);
    viewTv100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_200, "field 'mTv200' and method 'onViewClicked'");
    target.mTv200 = Utils.castView(view, R.id.tv_200, "field 'mTv200'", TextView.class);
    viewTv200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1000, "field 'mTv1000' and method 'onViewClicked'");
    target.mTv1000 = Utils.castView(view, R.id.tv_1000, "field 'mTv1000'", TextView.class);
    viewTv1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'mTvAll' and method 'onViewClicked'");
    target.mTvAll = Utils.castView(view, R.id.tv_all, "field 'mTvAll'", TextView.class);
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBetNum = Utils.findRequiredViewAsType(source, R.id.tv_bet_num, "field 'mTvBetNum'", TextView.class);
    // The ids tv_bet_text and tv_odds map to fields named differently, mTvBetDesc and
    // mTvBetDescOdds.
    target.mTvBetDesc = Utils.findRequiredViewAsType(source, R.id.tv_bet_text, "field 'mTvBetDesc'", TextView.class);
    target.mTvBetDescOdds = Utils.findRequiredViewAsType(source, R.id.tv_odds, "field 'mTvBetDescOdds'", TextView.class);
    target.mLlBetting = Utils.findRequiredViewAsType(source, R.id.ll_betting, "field 'mLlBetting'", LinearLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRlLet = Utils.findRequiredViewAsType(source, R.id.rl_let, "field 'mRlLet'", RelativeLayout.class);
    target.mRlDX = Utils.findRequiredViewAsType(source, R.id.rl_dx, "field 'mRlDX'", RelativeLayout.class);
    // iv_help is click-only, so no field is written on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is captured before super.unbind(), so the nulling below still reaches it after
    // the base class tears down.
    BasketballGuessFragment target = this.target;
    super.unbind();

    // From here on the fragment's view fields are null, and code that runs after unbind() must
    // allow for that.
    target.mTvHomePopularity = null;
    target.mTvHomeName = null;
    target.mTvHomeOdds = null;
    target.mRlShapeLeft = null;
    target.mRlShapeRight = null;
    target.mTvGuestPopularity = null;
    target.mTvGuestName = null;
    target.mTvGuestOdds = null;
    target.recyclerViewLet = null;
    target.mLlRaceLet = null;
    target.recyclerViewDX = null;
    target.mLlDX = null;
    target.nestedscrollview = null;
    target.mLlBetOk = null;
    target.mTvBetYue = null;
    target.mEtBetNum = null;
    target.mIvRecord = null;
    target.mTv100 = null;
    target.mTv200 = null;
    target.mTv1000 = null;
    target.mTvAll = null;
    target.mTvBetNum = null;
    target.mTvBetDesc = null;
    target.mTvBetDescOdds = null;
    target.mLlBetting = null;
    target.mTvEmpty = null;
    target.mRlLet = null;
    target.mRlDX = null;

    // Each listener is removed before its view field is nulled. Reversing the pair would lose the
    // reference while the listener, which captures the fragment, stays attached.
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;
    viewIvRecord.setOnClickListener(null);
    viewIvRecord = null;
    viewTv100.setOnClickListener(null);
    viewTv100 = null;
    viewTv200.setOnClickListener(null);
    viewTv200 = null;
    viewTv1000.setOnClickListener(null);
    viewTv1000 = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
