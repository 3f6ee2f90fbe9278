/*
 * Fills the ten view fields of the video feed holder from its item view and releases them on
 * unbind; the fields include the TXCloudVideoView surface and the CustomControl controller.
 * ButterKnife.bind in the holder finds this class by name and calls its constructor.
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

public class RecommendAdapter$ViewHolder6_ViewBinding<T extends RecommendAdapter.ViewHolder6> implements Unbinder {
    /**
     * The bound holder; null once unbind has run.
     */
    protected T target;


    /**
     * Each lookup throws IllegalStateException if its id is missing or holds another class. This
     * matters most for the TXCloudVideoView and CustomControl, which the adapter hands to the
     * video player.
     */
    public RecommendAdapter$ViewHolder6_ViewBinding(T target, View source) {
        this.target = target;
        target.topRelative =(RelativeLayout) Utils.findRequiredViewAsType(source,R.id.topRelative, "field 'topRelative'", RelativeLayout.class);
        target.control = Utils.findRequiredViewAsType(source,R.id.customcontrol, "field 'control'", CustomControl.class);
        target.image = Utils.findRequiredViewAsType(source,R.id.image, "field 'image'", ImageView.class);
        target.playbutton = Utils.findRequiredViewAsType(source,R.id.playbutton, "field 'playbutton'", ImageView.class);
        target.videotime = Utils.findRequiredViewAsType(source,R.id.videotime, "field 'videotime'", TextView.class);
        target.readCount = Utils.findRequiredViewAsType(source,R.id.readcount, "field 'readCount'", TextView.class);
        target.writeComment = Utils.findRequiredViewAsType(source,R.id.writecomment, "field 'writeComment'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source,R.id.tv_video_title, "field 'title'", TextView.class);
        // This is the surface the adapter passes to VideoPlayerManager.startPlay when this item's
        // play button is tapped.
        target.mTXCloudVideoView=Utils.findRequiredViewAsType(source,R.id.video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.commentText = Utils.findRequiredViewAsType(source,R.id.commentText, "field 'commentText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topRelative=null;
        target.control = null;
        target.image = null;
        target.playbutton = null;
        target.videotime = null;
        target.readCount = null;
        target.writeComment = null;
        target.title = null;
        target.mTXCloudVideoView=null;
        target.commentText=null;
        // Nulled last so the check above can detect a repeated unbind.
        this.target = null;
    }
}
