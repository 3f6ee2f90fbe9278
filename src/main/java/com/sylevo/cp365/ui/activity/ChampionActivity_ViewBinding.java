/*
 * Binds ChangePswActivity's sibling ChampionActivity views from the layout. The clear image button
 * and the confirm text view get debounced listeners that call clear() and selOk(). Three text
 * views are assigned straight to fields. unbind first releases the base bindings, then nulls the
 * fields and detaches both listeners.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class ChampionActivity_ViewBinding<T extends ChampionActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the clear listener.
   */
  private View viewClear;

  private View viewSelOk;

  public ChampionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws with this description if the id is missing, so a layout change fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.jclottery_clear, "field 'img_clear' and method 'clear'");
    target.img_clear = Utils.castView(view, R.id.jclottery_clear, "field 'img_clear'", ImageButton.class);
    viewClear = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post has run, so a
    // quick double tap calls clear() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    target.btn_chuanfa = Utils.findRequiredViewAsType(source, R.id.jclottery_chuanfa, "field 'btn_chuanfa'", TextView.class);
    target.tv_zhu = Utils.findRequiredViewAsType(source, R.id.jclottery_tv_zhu, "field 'tv_zhu'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.jclottery_tv_money, "field 'tv_money'", TextView.class);
    // jclottery_selOK is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.jclottery_selOK, "field 'btn_selectOk' and method 'selOk'");
    target.btn_selectOk = Utils.castView(view, R.id.jclottery_selOK, "field 'btn_selectOk'", TextView.class);
    viewSelOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selOk();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is captured first because it is still needed after super.unbind.
    super.unbind();

    target.img_clear = null;
    target.btn_chuanfa = null;
    target.tv_zhu = null;
    target.tv_money = null;
    target.btn_selectOk = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSelOk.setOnClickListener(null);
    viewSelOk = null;
  }
}
