/*
 * Looks up the feedback screen's input box, content area and success area by id and stores them in
 * the activity's fields after the parent binding runs. A missing view, or one of another type,
 * makes the lookup throw. unbind runs the parent's unbind first, then clears the three fields so
 * the activity keeps no view references.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class AdviceResponseActivity_ViewBinding<T extends AdviceResponseActivity> extends BaseActivity_ViewBinding<T> {

    public AdviceResponseActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mEtAdaviceRes = Utils.findRequiredViewAsType(source, R.id.et_adviceres, "field 'mEtAdaviceRes'", EditText.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_advice_content, "field 'mLinearLayout'", LinearLayout.class);
        target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mEtAdaviceRes = null;
        target.mLinearLayout = null;
        target.ll_success = null;
    }
}
