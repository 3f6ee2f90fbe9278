/*
 * A two-button dialog that cannot be closed by touching outside it. One button reports completion
 * to the CompleteListener; the other closes the dialog.
 */
package com.sylevo.cp365.customview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.callback.CompleteListener;
import com.windo.control.BaseDialog;

public class ForceSubmitDialog extends BaseDialog {

    ApiService user;
    Context context;
    TextView forceSubmitView;
    TextView changeSoonView;
    CompleteListener callback;

    public ForceSubmitDialog(Context context, CompleteListener completeListener) {
        super(context);
        this.context = context;
        this.callback = completeListener;
        this.setCanceledOnTouchOutside(false);
        this.setLayoutRes(R.layout.dialog_submit);
        this.setContentView(this.getLayoutView());
        user = CaiboApp.getInstance().getDataManager();
        findViews();
        bindClicks();
    }

    private void bindClicks() {
        forceSubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not dismiss the dialog, so after completion it stays open unless
                // someone else closes it.
                callback.onComplete();
            }
        });
        changeSoonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second button only closes the dialog and never calls the listener.
                dismiss();
            }
        });
    }

    private void findViews() {
        forceSubmitView = (TextView) this.findViewById(R.id.tv_force_submit);
        changeSoonView = (TextView) this.findViewById(R.id.tv_change_soon);
    }

    @Override
    public void show() {
        super.show();
    }

}
