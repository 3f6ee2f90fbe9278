/*
 * Connects each view field of a media-row holder to the view with the matching id in the row,
 * including the video surface and the custom playback control. The constructor assigns the views
 * to the target holder. unbind nulls the same fields and then clears its own reference, so it
 * works only once.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class GameDetailImageAdapter$RecordHolder_ViewBinding<T extends GameDetailImageAdapter.RecordHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws when the id is missing or the view has another class. Every row layout must
   * therefore contain all eight views, even rows that show only a still image.
   */
  public GameDetailImageAdapter$RecordHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.customcontrol, "field 'control'", CustomControl.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.playbutton = Utils.findRequiredViewAsType(source, R.id.playbutton, "field 'playbutton'", ImageView.class);
    target.replaybutton = Utils.findRequiredViewAsType(source, R.id.replaybutton, "field 'replaybutton'", ImageView.class);
    target.videotime = Utils.findRequiredViewAsType(source, R.id.videotime, "field 'videotime'", TextView.class);
    target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTXCloudVideoView = null;
    target.control = null;
    target.image = null;
    target.playbutton = null;
    target.replaybutton = null;
    target.videotime = null;
    target.topRelative = null;
    target.rlItem = null;

    this.target = null;
  }
}
