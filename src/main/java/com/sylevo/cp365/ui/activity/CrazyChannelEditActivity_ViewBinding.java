/*
 * Binds the channel edit screen's views to the activity's @BindView fields. The constructor looks
 * up each of the five views by id and casts it to the field's type. unbind clears those same
 * fields after the base binding is released.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;

public class CrazyChannelEditActivity_ViewBinding<T extends CrazyChannelEditActivity> extends BaseActivity_ViewBinding<T> {
    public CrazyChannelEditActivity_ViewBinding(T target, View source) {
        super(target, source);

        // If the id is absent, or the view is not of the given class, findRequiredViewAsType fails
        // with an error naming the quoted field. The layout and the field types must therefore
        // agree.
        target.editClose = Utils.findRequiredViewAsType(source, R.id.crazy_channel_edit_close, "field 'editClose'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.crazy_channel_edit_toolbar, "field 'toolbar'", Toolbar.class);
        target.mQuitTv = Utils.findRequiredViewAsType(source, R.id.info_channel_edit_quit, "field 'mQuitTv'", TextView.class);
        target.mDragView = Utils.findRequiredViewAsType(source, R.id.info_channel_edit_dragView, "field 'mDragView'", CrazyDragRecyclerView.class);
        target.mUnsignedView = Utils.findRequiredViewAsType(source, R.id.info_channel_edit_unsignedView, "field 'mUnsignedView'", CrazyUnsignedRecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so that its fields can still be cleared
        // afterwards.
        CrazyChannelEditActivity target = (CrazyChannelEditActivity) this.target;
        super.unbind();

        target.editClose = null;
        target.toolbar = null;
        target.mQuitTv = null;
        target.mDragView = null;
        target.mUnsignedView = null;
    }
}
