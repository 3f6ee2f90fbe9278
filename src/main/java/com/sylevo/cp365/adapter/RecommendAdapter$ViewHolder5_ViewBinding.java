/*
 * Fills the ten view fields of the animated-picture feed holder from its item view and releases
 * them on unbind; ButterKnife.bind in the holder finds this class by name and calls its
 * constructor.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

import pl.droidsonroids.gif.GifImageView;

public class RecommendAdapter$ViewHolder5_ViewBinding<T extends RecommendAdapter.ViewHolder5> implements Unbinder {
    protected T target;


    /**
     * Any absent id or wrong view type throws IllegalStateException naming the field.
     */
    public RecommendAdapter$ViewHolder5_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source,R.id.tv_gif_title, "field 'title'", TextView.class);
        target.reads = Utils.findRequiredViewAsType(source,R.id.tv_gif_reads, "field 'reads'", TextView.class);
        // comments_name is the same id the other holders use; each lookup only searches this
        // item's view.
        target.commentsName = Utils.findRequiredViewAsType(source,R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commits = Utils.findRequiredViewAsType(source,R.id.tv_gif_commits, "field 'commits'", TextView.class);
        // The picture slot is looked up as a GifImageView, so the view at img_gif_pic must be that
        // class or a subclass. The adapter relies on this to show either a bitmap or a GifDrawable
        // in it.
        target.bigpic = Utils.findRequiredViewAsType(source,R.id.img_gif_pic, "field 'bigpic'", GifImageView.class);
        target.authorHeadIv = Utils.findRequiredViewAsType(source,R.id.gif_author_head_iv, "field 'authorHeadIv'", ImageView.class);
        target.authorNameTv = Utils.findRequiredViewAsType(source,R.id.gif_author_name_tv, "field 'authorNameTv'", TextView.class);
        target.authorTimeTv = Utils.findRequiredViewAsType(source,R.id.gif_author_time_tv, "field 'authorTimeTv'", TextView.class);
        target.circleNameTv = Utils.findRequiredViewAsType(source,R.id.tv_gif_circle_name, "field 'circleNameTv'", TextView.class);
        target.authorInfoView = Utils.findRequiredViewAsType(source,R.id.gif_author_info_view, "field 'authorInfoView'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.reads = null;
        target.commentsName = null;
        target.commits = null;
        target.bigpic = null;
        target.authorHeadIv = null;
        target.authorNameTv=null;
        target.authorTimeTv=null;
        target.circleNameTv=null;
        target.authorInfoView=null;
        this.target = null;
    }
}
