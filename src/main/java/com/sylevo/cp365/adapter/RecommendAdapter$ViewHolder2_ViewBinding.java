/*
 * Fills the seven view fields of the one-picture feed holder from its item view and nulls them on
 * unbind; ButterKnife.bind in that holder finds this class by name and calls this constructor.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RecommendAdapter$ViewHolder2_ViewBinding<T extends RecommendAdapter.ViewHolder2> implements Unbinder {
    protected T target;


    /**
     * Every id must exist in item_home_onepic with the listed type, or the lookup throws
     * IllegalStateException naming the field. comments_name is also used by the other holders,
     * which works because each search runs only within its own item view.
     */
    public RecommendAdapter$ViewHolder2_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source,R.id.tv_onepic_title, "field 'title'", TextView.class);
        target.commentsName = Utils.findRequiredViewAsType(source,R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commits = Utils.findRequiredViewAsType(source,R.id.tv_onepic_commits, "field 'commits'", TextView.class);
        target.reads = Utils.findRequiredViewAsType(source,R.id.tv_onepic_reads, "field 'reads'", TextView.class);
        target.onepic = Utils.findRequiredViewAsType(source,R.id.img_onepic_onepic, "field 'onepic'", ImageView.class);
        target.circleNameTv = Utils.findRequiredViewAsType(source,R.id.onepic_circle_name_tv, "field 'circleNameTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source,R.id.tv_onepic_content, "field 'contentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;
        target.commentsName = null;
        target.commits = null;
        target.reads = null;
        target.onepic = null;
        target.circleNameTv=null;
        target.contentTv=null;
        // Clearing target last lets the null check above detect a repeated unbind.
        this.target = null;
    }
}
