/*
 * Finds the required views of a PaySuccessActivity layout, assigns them to the target's fields and
 * routes three buttons to the target's navigation methods. The constructor keeps each clickable
 * view in a field of its own so that unbind can detach its listener. unbind runs the base class's
 * unbind first, then nulls the target's fields and this binding's listeners and views.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylevo.caibo.R;

/** Binds the annotated views and click handlers of PaySuccessActivity (written in ButterKnife's generated form). */
public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept only so that unbind can clear the listeners; all three are null after unbind.
     */
    private View viewcb_continue;
    private View viewcb_view;
    private View viewcb_record;

    public PaySuccessActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails with the quoted description when the id is missing or the
        // view has another type, so a layout change surfaces at bind time rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.line, "field 'mLine'", View.class);
        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
        View viewcb_continue_ = Utils.findRequiredView(source, R.id.cb_continue, "method 'goToContinue'");
        viewcb_continue = viewcb_continue_;
        // A DebouncingOnClickListener drops a second click that comes before the first has been
        // handled, so a quick double tap runs goToContinue once.
        viewcb_continue_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToContinue(p0);
            }
        });
        View viewcb_view_ = Utils.findRequiredView(source, R.id.cb_view, "method 'goToTeasureNumber'");
        viewcb_view = viewcb_view_;
        viewcb_view_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToTeasureNumber(p0);
            }
        });
        View viewcb_record_ = Utils.findRequiredView(source, R.id.cb_record, "method 'goToTreasureRecord'");
        viewcb_record = viewcb_record_;
        viewcb_record_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToTreasureRecord(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Held in a local so the fields can still be cleared after super.unbind.
        T target = this.target;
        super.unbind();
        target.mTvTitle = null;
        target.mTvCount = null;
        target.mTvTips = null;
        target.mLine = null;
        target.mTvNumber = null;
        // Removing the listeners stops the views from referencing the target.
        viewcb_continue.setOnClickListener(null);
        viewcb_continue = null;
        viewcb_view.setOnClickListener(null);
        viewcb_view = null;
        viewcb_record.setOnClickListener(null);
        viewcb_record = null;
    }
}
