/*
 * Binds the content and contentMore text views of a reply row to
 * CommentGroupAdapter.CommentSubHolder, throwing if either id is missing from source. unbind nulls
 * both fields, and a second unbind throws.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CommentGroupAdapter$CommentSubHolder_ViewBinding<T extends CommentGroupAdapter.CommentSubHolder> implements Unbinder {
    protected T target;

    public CommentGroupAdapter$CommentSubHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.contentMore = Utils.findRequiredViewAsType(source, R.id.content_more, "field 'contentMore'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.content = null;
        target.contentMore = null;

        this.target = null;
    }
}
