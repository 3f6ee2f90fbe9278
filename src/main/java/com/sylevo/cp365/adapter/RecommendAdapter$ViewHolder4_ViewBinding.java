/*
 * Fills the ten view fields of the scroll-layout feed holder from its item view and clears them on
 * unbind; ButterKnife.bind in the holder finds this class by name and calls its constructor.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RecommendAdapter$ViewHolder4_ViewBinding<T extends RecommendAdapter.ViewHolder4> implements Unbinder {
    /**
     * Set by the constructor, read and nulled by unbind.
     */
    protected T target;


    /**
     * A missing id or a mismatched type throws IllegalStateException naming the field.
     */
    public RecommendAdapter$ViewHolder4_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source,R.id.tv_scroll_title, "field 'title'", TextView.class);
        target.reads = Utils.findRequiredViewAsType(source,R.id.tv_scroll_reads, "field 'reads'", TextView.class);
        target.commentsName = Utils.findRequiredViewAsType(source,R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commits = Utils.findRequiredViewAsType(source,R.id.tv_scroll_commits, "field 'commits'", TextView.class);
        // sv_scroll_pics is bound as a LinearLayout. The adapter casts the layout params of the
        // pictures it adds there to LinearLayout.LayoutParams, so the view at that id and this
        // field type must stay a LinearLayout.
        target.scrollView = Utils.findRequiredViewAsType(source,R.id.sv_scroll_pics, "field 'scrollView'", LinearLayout.class);
        target.authorHeadIv = Utils.findRequiredViewAsType(source,R.id.scroll_author_head_iv, "field 'authorHeadIv'", ImageView.class);
        target.authorNameTv = Utils.findRequiredViewAsType(source,R.id.scroll_author_name_tv, "field 'authorNameTv'", TextView.class);
        target.authorTimeTv = Utils.findRequiredViewAsType(source,R.id.scroll_author_time_tv, "field 'authorTimeTv'", TextView.class);
        target.circleNameTv = Utils.findRequiredViewAsType(source,R.id.scroll_circle_name_tv, "field 'circleNameTv'", TextView.class);
        target.circleContentTv = Utils.findRequiredViewAsType(source,R.id.tv_scroll_content, "field 'circleContentTv'", TextView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.reads = null;
        target.commentsName = null;
        target.commits = null;
        target.scrollView = null;
        target.authorHeadIv = null;
        target.authorNameTv=null;
        target.authorTimeTv=null;
        target.circleNameTv=null;
        target.circleContentTv=null;
        // Nulling target last is what lets the check above catch a repeated unbind.
        this.target = null;
    }
}
