/*
 * Binds GameUpdateActivity's icon, version, time and description views, plus the go_update button.
 * The button is looked up once, stored in the target's go_update field, and wired to goUpdate()
 * through a debouncing listener that ignores rapid repeat taps. unbind() nulls every bound field
 * and detaches that listener.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameUpdateActivity_ViewBinding<T extends GameUpdateActivity> extends BaseActivity_ViewBinding<T> {
  private View goUpdateView;

  public GameUpdateActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'appIcon'", ImageView.class);
    target.update_vesion = Utils.findRequiredViewAsType(source, R.id.update_vesion, "field 'update_vesion'", TextView.class);
    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
    target.update_desc = Utils.findRequiredViewAsType(source, R.id.update_desc, "field 'update_desc'", TextView.class);
    // The message names both uses because this single lookup serves the field and the click
    // handler.
    goUpdateView = Utils.findRequiredView(source, R.id.go_update, "field 'go_update' and method 'goUpdate'");
    // Fails with a Butterknife error if the view found under go_update is not a TextView.
    target.go_update = Utils.castView(goUpdateView, R.id.go_update, "field 'go_update'", TextView.class);
    goUpdateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goUpdate();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the target stays reachable for the clearing below.
    T target = this.target;
    super.unbind();

    target.appIcon = null;
    target.update_vesion = null;
    target.update_time = null;
    target.update_desc = null;
    target.go_update = null;

    goUpdateView.setOnClickListener(null);
    goUpdateView = null;
  }
}
