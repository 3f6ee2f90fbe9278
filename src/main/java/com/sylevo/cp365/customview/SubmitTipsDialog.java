/*
 * A notice dialog with a single button that closes it, and touching outside does not close it. It
 * also fetches the data manager into a field, as the other dialogs here do.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.windo.control.BaseDialog;

public class SubmitTipsDialog extends BaseDialog {

    ApiService user;
    Context context;
    TextView submitView;

    public SubmitTipsDialog(Context context) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(false);
        this.setLayoutRes(R.layout.dialog_submit_tips);
        this.setContentView(this.getLayoutView());
        user = CaiboApp.getInstance().getDataManager();
        findViews();
        bindClicks();
    }

    private void bindClicks() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void findViews() {
        // Looks up the same id as ForceSubmitDialog's force button, but in this dialog's own
        // layout.
        submitView = (TextView) this.findViewById(R.id.tv_force_submit);
    }

    @Override
    public void show() {
        super.show();
    }
}
