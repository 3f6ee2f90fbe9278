/*
 * Connects SelectedGradePopupWindow to its inflated layout. The constructor looks up the panel and
 * the five rating bars by id and stores them in the window's fields, then attaches a click
 * listener to each of the eight option views that forwards to onViewClicked. It keeps its own
 * references to those eight views, so unbind can detach their listeners and clear the window's
 * fields. A binding can be unbound only once; a second unbind throws.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SelectedGradePopupWindow_ViewBinding<T extends SelectedGradePopupWindow> implements Unbinder {
    /**
     * Set in the constructor and cleared as the last step of unbind; null marks a binding already
     * cleared.
     */
    protected T target;
    /**
     * Clickable views are kept only so unbind can remove their listeners; the window holds no
     * field for them.
     */
    private View viewInfoAll;
    private View viewInfoSame;
    private View viewInfo5;
    private View viewInfo4;
    private View viewInfo3;
    private View viewInfo2;
    private View viewInfo1;
    private View viewInfoCancel;

    public SelectedGradePopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist with the stated type; the quoted text names the
        // field in the error raised otherwise.
        target.liveShareBottom = Utils.findRequiredViewAsType(source, R.id.live_share_bottom, "field 'liveShareBottom'", RelativeLayout.class);
        target.rating1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'rating1'", RatingBar.class);
        target.rating2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'rating2'", RatingBar.class);
        target.rating3 = Utils.findRequiredViewAsType(source, R.id.rating3, "field 'rating3'", RatingBar.class);
        target.rating4 = Utils.findRequiredViewAsType(source, R.id.rating4, "field 'rating4'", RatingBar.class);
        target.rating5 = Utils.findRequiredViewAsType(source, R.id.rating5, "field 'rating5'", RatingBar.class);
        // Reused for each clickable view in turn: it is looked up, stored in its own field, then
        // given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.info_all, "method 'onViewClicked'");
        viewInfoAll = view;
        // The debouncing listener keeps rapid repeated taps from firing twice. All eight views
        // forward to the same method, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_same, "method 'onViewClicked'");
        viewInfoSame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_5, "method 'onViewClicked'");
        viewInfo5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_4, "method 'onViewClicked'");
        viewInfo4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_3, "method 'onViewClicked'");
        viewInfo3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_2, "method 'onViewClicked'");
        viewInfo2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_1, "method 'onViewClicked'");
        viewInfo1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_cancel, "method 'onViewClicked'");
        viewInfoCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first so the window no longer reaches the views.
        target.liveShareBottom = null;
        target.rating1 = null;
        target.rating2 = null;
        target.rating3 = null;
        target.rating4 = null;
        target.rating5 = null;

        // Detaching each listener drops that listener's reference to target before the stored view
        // is forgotten.
        viewInfoAll.setOnClickListener(null);
        viewInfoAll = null;
        viewInfoSame.setOnClickListener(null);
        viewInfoSame = null;
        viewInfo5.setOnClickListener(null);
        viewInfo5 = null;
        viewInfo4.setOnClickListener(null);
        viewInfo4 = null;
        viewInfo3.setOnClickListener(null);
        viewInfo3 = null;
        viewInfo2.setOnClickListener(null);
        viewInfo2 = null;
        viewInfo1.setOnClickListener(null);
        viewInfo1 = null;
        viewInfoCancel.setOnClickListener(null);
        viewInfoCancel = null;

        // Clearing target last makes any later unbind throw.
        this.target = null;
    }
}
