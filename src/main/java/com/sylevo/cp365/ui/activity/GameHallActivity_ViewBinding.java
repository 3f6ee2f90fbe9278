/*
 * Looks up five views by id in the given source and assigns them to the activity's fields, failing
 * if any is missing or has the wrong type. Clicks on the close image are sent to close through a
 * debouncing listener. unbind first releases the base binding, then clears those fields and
 * detaches the close listener.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.FlipTextView;

public class GameHallActivity_ViewBinding<T extends GameHallActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so that unbind can detach the close listener from this view.
     */
    private View viewClose;

    public GameHallActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tv_crystalmoney = Utils.findRequiredViewAsType(source, R.id.tv_crystalmoney, "field 'tv_crystalmoney'", TextView.class);
        target.tv_goldmoney = Utils.findRequiredViewAsType(source, R.id.tv_goldmoney, "field 'tv_goldmoney'", TextView.class);
        target.mFlipTextView = Utils.findRequiredViewAsType(source, R.id.tv_award_flip, "field 'mFlipTextView'", FlipTextView.class);
        target.mHotRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'mHotRecyclerView'", RecyclerView.class);
        target.mAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_all, "field 'mAllRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imageclose, "method 'close'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind, so the fields can still be cleared
        // after the base binding is released.
        T target = this.target;
        super.unbind();

        target.tv_crystalmoney = null;
        target.tv_goldmoney = null;
        target.mFlipTextView = null;
        target.mHotRecyclerView = null;
        target.mAllRecyclerView = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
