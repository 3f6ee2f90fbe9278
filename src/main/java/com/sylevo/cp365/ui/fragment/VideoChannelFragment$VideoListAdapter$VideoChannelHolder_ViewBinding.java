/*
 * Connects each of the row holder's eleven view fields to the view with the matching id inside the
 * inflated row and later releases them. The constructor runs once per holder.
 * Utils.findRequiredViewAsType throws if a required view is missing or has the wrong class, so any
 * layout change must keep these ids and types. unbind() clears every field and then forgets the
 * target.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CustomControl;

public class VideoChannelFragment$VideoListAdapter$VideoChannelHolder_ViewBinding<T extends VideoChannelFragment.VideoListAdapter.VideoChannelHolder> implements Unbinder {
  protected T target;

  public VideoChannelFragment$VideoListAdapter$VideoChannelHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.playbutton = Utils.findRequiredViewAsType(source, R.id.playbutton, "field 'playbutton'", ImageView.class);
    target.topRelative = Utils.findRequiredViewAsType(source, R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
    target.customcontrol = Utils.findRequiredViewAsType(source, R.id.customcontrol, "field 'customcontrol'", CustomControl.class);
    target.videotime = Utils.findRequiredViewAsType(source, R.id.videotime, "field 'videotime'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // The commentnum field is looked up under the writecomment id, so a rename must keep these two
    // names in step.
    target.commentnum = Utils.findRequiredViewAsType(source, R.id.writecomment, "field 'commentnum'", TextView.class);
    target.readcount = Utils.findRequiredViewAsType(source, R.id.readcount, "field 'readcount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.playbutton = null;
    target.topRelative = null;
    target.image = null;
    target.videoView = null;
    target.customcontrol = null;
    target.videotime = null;
    target.title = null;
    target.header = null;
    target.nickname = null;
    target.commentnum = null;
    target.readcount = null;

    this.target = null;
  }
}
