/*
 * Connects GameAppraisalDetailsActivity's annotated fields and its send-button click to views
 * found in the given source view, and unbind undoes both. It extends BaseActivity_ViewBinding,
 * calling the base constructor before its own lookups and the base unbind before clearing its own
 * fields.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameAppraisalDetailsActivity_ViewBinding<T extends GameAppraisalDetailsActivity> extends BaseActivity_ViewBinding<T> {
    private View ivSendView;

    public GameAppraisalDetailsActivity_ViewBinding(T target, View source) {
        super(target, source);
        target.recyclerViewReply = Utils.findRequiredViewAsType(source, R.id.recyclerView_reply, "field 'recyclerViewReply'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // A required lookup stops binding with an error if the id is missing from the layout. The
        // send button view is kept so that unbind can remove its listener.
        View view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
        target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
        ivSendView = view;
        // ButterKnife's debouncing listener lets through only one of several rapid taps on the
        // send button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before the base unbind runs, and then used to clear the three fields.
        T target = this.target;
        super.unbind();
        target.recyclerViewReply = null;
        target.etContent = null;
        target.ivSend = null;

        ivSendView.setOnClickListener(null);
        ivSendView = null;
    }
}
