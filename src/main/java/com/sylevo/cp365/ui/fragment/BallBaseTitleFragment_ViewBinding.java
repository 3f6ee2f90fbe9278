/*
 * Wires the title fragment's views onto its fields and sends clicks on the header image, the
 * return icon and the mall view to one onViewClicked handler. The superclass constructor runs
 * first and binds the optional loading, refresh and list views. This constructor then adds the
 * required title views. unbind reverses both steps: it clears the superclass fields first, then
 * this class's fields and listeners.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

public class BallBaseTitleFragment_ViewBinding<T extends BallBaseTitleFragment> extends BaseFragment_ViewBinding<T> {
  private View headerView;

  private View returnView;

  private View mallView;

  public BallBaseTitleFragment_ViewBinding(T target, View source) {
    super(target, source);

    View view;
    // Required lookups throw if the id is absent from source, so the layout must contain every one
    // of these ids.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    // header is both a field and a click target, so it is looked up once as a plain View. It is
    // then cast for the field and kept in headerView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.header, "field 'header' and method 'onViewClicked'");
    target.header = Utils.castView(view, R.id.header, "field 'header'", ImageView.class);
    headerView = view;
    // The debouncing listener keeps a burst of rapid taps from calling onViewClicked more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGuessAwardFlipTv = Utils.findRequiredViewAsType(source, R.id.guess_award_flipTv, "field 'mGuessAwardFlipTv'", FlipTextView.class);
    target.headerTop = Utils.findRequiredViewAsType(source, R.id.header_top, "field 'headerTop'", RelativeLayout.class);
    target.mLlNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'mLlNotice'", LinearLayout.class);
    // return_iv and mall have no field, only a listener. onViewClicked receives the clicked view,
    // so the handler must tell the three sources apart by that view.
    view = Utils.findRequiredView(source, R.id.return_iv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall, "method 'onViewClicked'");
    mallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied before super.unbind because the superclass sets this.target to null. A
    // second unbind throws there, before any of the null writes below.
    T target = this.target;
    super.unbind();

    target.tabLayout = null;
    target.indicator = null;
    target.viewpager = null;
    target.headerBg = null;
    target.header = null;
    target.mGuessAwardFlipTv = null;
    target.headerTop = null;
    target.mLlNotice = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture target.
    headerView.setOnClickListener(null);
    headerView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    mallView.setOnClickListener(null);
    mallView = null;
  }
}
