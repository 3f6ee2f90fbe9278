/*
 * Fills the view fields of the no-picture feed holder from its item view and clears them again on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's binary
 * name plus "_ViewBinding" and calls the (target, source) constructor, so the class name and
 * constructor shape must stay as they are.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RecommendAdapter$ViewHolder1_ViewBinding<T extends RecommendAdapter.ViewHolder1> implements Unbinder {
    /**
     * The holder whose fields this binding fills; it becomes null after unbind, which marks the
     * binding as spent.
     */
    protected T target;


    /**
     * Each lookup searches source for the id and casts the view to the listed class. ButterKnife
     * throws IllegalStateException naming the field when an id is missing or has another type, so
     * item_home_nopic must hold all ten ids.
     */
    public RecommendAdapter$ViewHolder1_ViewBinding(T target, View source) {
        this.target = target;
        target.title = (TextView) Utils.findRequiredViewAsType(source,R.id.tv_nopic_title, "field 'title'", TextView.class);
        target.reads = (TextView) Utils.findRequiredViewAsType(source,R.id.tv_nopic_reads, "field 'reads'", TextView.class);
        target.commentsName = (TextView) Utils.findRequiredViewAsType(source,R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commits = (TextView) Utils.findRequiredViewAsType(source,R.id.tv_nopic_commits, "field 'commits'", TextView.class);
        target.authorHeadIv = Utils.findRequiredViewAsType(source,R.id.nopic_author_head_iv, "field 'authorHeadIv'", ImageView.class);
        target.authorNameTv = Utils.findRequiredViewAsType(source,R.id.nopic_author_name_tv, "field 'authorNameTv'", TextView.class);
        target.authorTimeTv = Utils.findRequiredViewAsType(source,R.id.nopic_author_time_tv, "field 'authorTimeTv'", TextView.class);
        target.circleNameTv = Utils.findRequiredViewAsType(source,R.id.nopic_circle_name_tv, "field 'circleNameTv'", TextView.class);
        target.circleContentTv = Utils.findRequiredViewAsType(source,R.id.tv_nopic_content, "field 'circleContentTv'", TextView.class);
        target.authorInfoView = Utils.findRequiredViewAsType(source,R.id.nopic_author_info_view, "field 'authorInfoView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.reads = null;
        target.commentsName = null;
        target.commits = null;
        target.authorHeadIv = null;
        target.authorNameTv=null;
        target.authorTimeTv=null;
        target.circleNameTv=null;
        target.circleContentTv=null;
        target.authorInfoView=null;
        this.target = null;
    }
}
