/*
 * Binds the release-live screen's layout views onto a ReleaseLiveActivity and sends their clicks
 * to it. The constructor looks up each view by id and writes it into the target's field. For ten
 * of the views it also adds a click listener that calls target.onViewClicked and keeps the view in
 * one of the view–view9 fields. unbind() clears the target's fields and removes those listeners,
 * so it must run only after the constructor and at most once.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.cameraview.CameraView;
import com.sylevo.caibo.R;

/**
 * T may be ReleaseLiveActivity or a subclass, so a subclass binding can extend this one and reuse
 * these lookups.
 */
public class ReleaseLiveActivity_ViewBinding<T extends ReleaseLiveActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * view through view9 hold the ten views that have listeners, so unbind() can detach them; the
   * camera view and title field get no listener and are not stored here.
   */
  private View view;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  /**
   * Each ButterKnife lookup fails with an exception naming the quoted field if the id is missing
   * from source or the view has another type. Every clickable view calls the same
   * target.onViewClicked(v), so that method has to branch on v's id.
   */
  public ReleaseLiveActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // The local view is reused for each lookup, and its value is copied into the matching view
    // field before being replaced.
    View view = Utils.findRequiredView(source, R.id.iv_add_cover, "field 'ivAddCover' and method 'onViewClicked'");
    target.ivAddCover = Utils.castView(view, R.id.iv_add_cover, "field 'ivAddCover'", ImageView.class);
    this.view = view;
    // DebouncingOnClickListener drops a click that comes too soon after another click, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_live, "field 'btnLive' and method 'onViewClicked'");
    target.btnLive = Utils.castView(view, R.id.btn_live, "field 'btnLive'", Button.class);
    this.view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The camera view is only assigned to its field; it has no click handling, so no view field
    // keeps it.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.tv_race, "field 'btnRace' and method 'onViewClicked'");
    target.btnRace = Utils.castView(view, R.id.tv_race, "field 'btnRace'", Button.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'btnGame' and method 'onViewClicked'");
    target.btnGame = Utils.castView(view, R.id.tv_game, "field 'btnGame'", Button.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", ImageView.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title field is read by the activity, not clicked, so it gets no listener here.
    target.etLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_live_title, "field 'etLiveTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_live_time, "field 'tvLiveTime' and method 'onViewClicked'");
    target.tvLiveTime = Utils.castView(view, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live_race, "field 'tvLiveRace' and method 'onViewClicked'");
    target.tvLiveRace = Utils.castView(view, R.id.tv_live_race, "field 'tvLiveRace'", TextView.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_friends, "field 'btnFriends' and method 'onViewClicked'");
    // For these CheckBoxes, Android toggles the checked state before the click listener runs, so
    // onViewClicked already sees the new state.
    target.btnFriends = Utils.castView(view, R.id.btn_friends, "field 'btnFriends'", CheckBox.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", CheckBox.class);
    this.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this runs, the view fields are null, so a second call would throw a NullPointerException
   * on view.setOnClickListener.
   */
  @Override
  public void unbind() {
    // The clearing below uses this local copy, so it does not read this.target after the base
    // unbind has run.
    T target = this.target;

    super.unbind();

    // Clears every field the constructor set, including the two views that had no listener.
    target.ivAddCover = null;
    target.btnLive = null;
    target.ivClose = null;
    target.mCameraView = null;
    target.btnRace = null;
    target.btnGame = null;
    target.btnCamera = null;
    target.etLiveTitle = null;
    target.tvLiveTime = null;
    target.tvLiveRace = null;
    target.btnFriends = null;
    target.btnWechat = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view.setOnClickListener(null);
    view = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
