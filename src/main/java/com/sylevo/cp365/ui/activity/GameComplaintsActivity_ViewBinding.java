/*
 * Connects GameComplaintsActivity to its inflated layout. The constructor finds each required view
 * by id, stores it in the activity's bound fields, and routes clicks on the three reason
 * CheckBoxes, the three reason rows and the commit button to the single onViewClicked method.
 * unbind reverses this by nulling those fields and removing every listener it set.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameComplaintsActivity_ViewBinding<T extends GameComplaintsActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Each private View keeps a view that was given a listener, including the rows and the commit
   * button, which have no field in the activity, so unbind can remove that listener.
   */
  private View cbReason1View;

  private View cbReason2View;

  private View cbReason3View;

  private View rlReason1View;

  private View rlReason2View;

  private View rlReason3View;

  private View tvCommitView;

  /**
   * Views are looked up with the required variants, which throw when the id is missing from
   * source, so a layout lacking one of these ids fails at bind time rather than on first use. Each
   * listener is a DebouncingOnClickListener, which ignores further clicks on debounced views until
   * a re-enable posted to the main thread has run. It passes the clicked view on, so onViewClicked
   * can switch on its id.
   */
  public GameComplaintsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // Each CheckBox is fetched as a plain View first, so the same reference can be cast into the
    // activity field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.cb_reason1, "field 'cbReason1' and method 'onViewClicked'");
    target.cbReason1 = Utils.castView(view, R.id.cb_reason1, "field 'cbReason1'", CheckBox.class);
    cbReason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_reason2, "field 'cbReason2' and method 'onViewClicked'");
    target.cbReason2 = Utils.castView(view, R.id.cb_reason2, "field 'cbReason2'", CheckBox.class);
    cbReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_reason3, "field 'cbReason3' and method 'onViewClicked'");
    target.cbReason3 = Utils.castView(view, R.id.cb_reason3, "field 'cbReason3'", CheckBox.class);
    cbReason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The rows are only click targets, so they are found without a type and kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.rl_reason1, "method 'onViewClicked'");
    rlReason1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason2, "method 'onViewClicked'");
    rlReason2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason3, "method 'onViewClicked'");
    rlReason3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read into a local before super.unbind() so the field nulling below still has it.
   * Afterwards the activity's bound fields are null, and the released views no longer call into
   * it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.cbReason1 = null;
    target.cbReason2 = null;
    target.cbReason3 = null;
    target.etContent = null;

    cbReason1View.setOnClickListener(null);
    cbReason1View = null;
    cbReason2View.setOnClickListener(null);
    cbReason2View = null;
    cbReason3View.setOnClickListener(null);
    cbReason3View = null;
    rlReason1View.setOnClickListener(null);
    rlReason1View = null;
    rlReason2View.setOnClickListener(null);
    rlReason2View = null;
    rlReason3View.setOnClickListener(null);
    rlReason3View = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
