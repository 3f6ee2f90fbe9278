/*
 * Binds the comment fragment's empty-state image to its `emptyImage` field and clears it again on
 * unbind, on top of the base fragment binding.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameCommentFragment_ViewBinding<T extends GameCommentFragment> extends BaseFragment_ViewBinding<T> {
    public GameCommentFragment_ViewBinding(T t, View view) {
        super(t, view);
        t.emptyImage = Utils.findRequiredViewAsType(view, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read before `super.unbind()` runs and then used to clear this class's own
        // field.
        GameCommentFragment t = (GameCommentFragment) this.target;
        super.unbind();
        t.emptyImage = null;
    }
}
