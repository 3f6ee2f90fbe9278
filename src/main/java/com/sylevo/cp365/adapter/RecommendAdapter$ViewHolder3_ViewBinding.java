/*
 * Fills the twelve view fields of the three-picture feed holder from its item view and nulls them
 * on unbind. These fields are the title, the counts, three image slots, the author row, and the
 * channel and content texts. ButterKnife.bind in the holder's constructor finds this class by name
 * and calls this constructor, so the fields are set before that constructor applies bold text.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class RecommendAdapter$ViewHolder3_ViewBinding<T extends RecommendAdapter.ViewHolder3> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null means the fields were already released.
     */
    protected T target;


    /**
     * Each call searches source for the id and casts to the listed type. It throws
     * IllegalStateException naming the field if the id is absent or the view has another type.
     */
    public RecommendAdapter$ViewHolder3_ViewBinding(T target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source,R.id.tv_threepic_title, "field 'title'", TextView.class);

        target.commentsName = Utils.findRequiredViewAsType(source,R.id.comments_name, "field 'commentsName'", TextView.class);
        target.commits = Utils.findRequiredViewAsType(source,R.id.tv_threepic_commits, "field 'commits'", TextView.class);
        target.reads = Utils.findRequiredViewAsType(source,R.id.tv_threepic_reads, "field 'reads'", TextView.class);
        // The three image slots are filled in order one, two, three; onBindViewHolder loads pic
        // entries 0, 1 and 2 into them in that order.
        target.imgone = Utils.findRequiredViewAsType(source,R.id.img_threepic_one, "field 'imgone'", ImageView.class);
        target.imgtwo = Utils.findRequiredViewAsType(source,R.id.img_threepic_two, "field 'imgtwo'", ImageView.class);
        target.imgthree = Utils.findRequiredViewAsType(source,R.id.img_threepic_three, "field 'imgthree'", ImageView.class);
        target.authorHeadIv = Utils.findRequiredViewAsType(source,R.id.threepic_author_head_iv, "field 'authorHeadIv'", ImageView.class);
        target.authorNameTv = Utils.findRequiredViewAsType(source,R.id.threepic_author_name_tv, "field 'authorNameTv'", TextView.class);
        target.authorTimeTv = Utils.findRequiredViewAsType(source,R.id.threepic_author_time_tv, "field 'authorTimeTv'", TextView.class);
        target.circleNameTv = Utils.findRequiredViewAsType(source,R.id.threepic_circle_name_tv, "field 'circleNameTv'", TextView.class);
        target.circleContentTv = Utils.findRequiredViewAsType(source,R.id.tv_threepic_content, "field 'circleContentTv'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would find nothing left to clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title = null;

        target.commentsName = null;
        target.commits = null;
        target.reads = null;
        target.imgone = null;
        target.imgtwo = null;
        target.imgthree = null;
        target.authorHeadIv = null;
        target.authorNameTv=null;
        target.authorTimeTv=null;
        target.circleNameTv=null;
        target.circleContentTv=null;
        this.target = null;
    }
}
