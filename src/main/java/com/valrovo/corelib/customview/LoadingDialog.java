/*
 * A progress dialog in the NoBgDialog style that inflates its layout in onCreate. In show(),
 * dimming is set to zero before the window is shown, so the screen behind stays undimmed.
 */
package com.valrovo.corelib.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.valrovo.corelib.R;

public class LoadingDialog extends Dialog {
    private View dialogView;
    private Context context;

    public LoadingDialog(Context context) {
        super(context, R.style.NoBgDialog);
        this.context = context;
    }

    public void setMessage(CharSequence message) {
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Inflated with no parent; setContentView then attaches it to the dialog window.
        dialogView = getLayoutInflater().inflate(R.layout.progressdialog_layout, null);
        super.onCreate(savedInstanceState);
        setContentView(dialogView);
    }

    @Override
    public void show() {
        Window window = getWindow();
        // A dim amount of 0 leaves the content behind at full brightness. It is set before
        // super.show() so the first frame already uses it.
        float dimAmount = 0;
        window.setDimAmount(dimAmount);
        super.show();
    }

}
