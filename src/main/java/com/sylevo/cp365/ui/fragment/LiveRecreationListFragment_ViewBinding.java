/*
 * Connects LiveRecreationListFragment's list, pull-to-refresh frame, live button and empty-state
 * views to their layout ids, and sends clicks on the live button to onViewClicked. unbind sets
 * each of those fields to null and removes the click listener.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class LiveRecreationListFragment_ViewBinding<T extends LiveRecreationListFragment> extends BaseFragment_ViewBinding<T> {
  private View btnLiveView;

  public LiveRecreationListFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrFrameLayout, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    // The live button is looked up once and serves both as the btnLive field and as the click
    // source; castView checks that it is a Button.
    View view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
    target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", Button.class);
    btnLiveView = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession before it calls
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNone = Utils.findRequiredViewAsType(source, R.id.rl_none, "field 'rlNone'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so its fields can still be cleared
    // through it afterwards.
    T target = this.target;
    super.unbind();

    target.recyclerview = null;
    target.ptrFrameLayout = null;
    target.btnLive = null;
    target.rlNone = null;
    target.tvBack = null;
    target.tvEmpty = null;

    // Removing the listener drops the reference to the target fragment that the view held through
    // it.
    btnLiveView.setOnClickListener(null);
    btnLiveView = null;
  }
}
