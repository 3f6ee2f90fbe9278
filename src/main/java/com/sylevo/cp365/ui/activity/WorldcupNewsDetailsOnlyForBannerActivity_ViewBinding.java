/*
 * Connects the activity's view fields to views found in the source view and sends clicks on
 * input_hint, comment_rl and top_layout to sendComment through debouncing listeners. It keeps
 * those three views so unbind can detach their listeners and null every field it set.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * These hold the three click targets, used only so unbind can clear their listeners.
 */
public class WorldcupNewsDetailsOnlyForBannerActivity_ViewBinding<T extends WorldcupNewsDetailsOnlyForBannerActivity> extends BaseActivity_ViewBinding<T> {
  private View viewInputHint;
  private View viewCommentRl;
  private View viewTopLayout;

  public WorldcupNewsDetailsOnlyForBannerActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type, so layout and fields must match.
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_recyclerView, "field 'commentRecyclerView'", RecyclerView.class);
    target.lowShareIv = Utils.findRequiredViewAsType(source, R.id.crazy_info_details_share, "field 'lowShareIv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_actionbar, "field 'mToolbar'", Toolbar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", AppCompatEditText.class);
    View view;
    // input_hint is looked up once and serves both as the mInputHint field and as a click target.
    view = Utils.findRequiredView(source, R.id.input_hint, "field 'mInputHint' and method 'sendComment'");
    target.mInputHint = Utils.castView(view, R.id.input_hint, "field 'mInputHint'", TextView.class);
    viewInputHint = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap calls sendComment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    target.mInputRl = Utils.findRequiredViewAsType(source, R.id.input_rl, "field 'mInputRl'", RelativeLayout.class);
    target.mSendComment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'mSendComment'", TextView.class);
    target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
    target.mCommentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'mCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_rl, "method 'sendComment'");
    viewCommentRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_layout, "method 'sendComment'");
    viewTopLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendComment(v);
      }
    });
  }

  /**
   * Captures the target before calling super.unbind, then nulls each bound field and removes the
   * three click listeners. It relies on the constructor having set every view, because the view
   * fields are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    WorldcupNewsDetailsOnlyForBannerActivity target = (WorldcupNewsDetailsOnlyForBannerActivity) this.target;
    super.unbind();

    target.commentRecyclerView = null;
    target.lowShareIv = null;
    target.mToolbar = null;
    target.mEtContent = null;
    target.mInputHint = null;
    target.mInputRl = null;
    target.mSendComment = null;
    target.mIvPraise = null;
    target.mCommentCount = null;

    viewInputHint.setOnClickListener(null);
    viewInputHint = null;
    viewCommentRl.setOnClickListener(null);
    viewCommentRl = null;
    viewTopLayout.setOnClickListener(null);
    viewTopLayout = null;
  }
}
