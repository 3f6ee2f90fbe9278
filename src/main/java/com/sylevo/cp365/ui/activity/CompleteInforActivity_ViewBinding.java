/*
 * Binds seven of CompleteInforActivity's fields from the layout after the base class has bound its
 * own. A single debounced listener forwards clicks to onViewClicked(View) from five views. unbind
 * calls the base unbind, nulls the seven fields and removes the listener from each of the five
 * views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * Clicks of save, the gender group and its buttons, and the head image go to onViewClicked.
 */
public class CompleteInforActivity_ViewBinding<T extends CompleteInforActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * The five views that receive the listener, kept only so unbind can remove it.
     */
    private View ivHeadviewView;
    private View rbManView;
    private View rbWomanView;
    private View rgGenderView;
    private View tvSaveView;

    public CompleteInforActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // One listener instance is shared; doClick hands over the clicked view, so onViewClicked
        // must tell the sources apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // Views that are both a field and a click source are found once with findRequiredView and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_headview, "field 'ivHeadview' and method 'onViewClicked'");
        target.ivHeadview = Utils.castView(view, R.id.iv_headview, "field 'ivHeadview'", ImageView.class);
        ivHeadviewView = view;
        view.setOnClickListener(click);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onViewClicked'");
        target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        rbManView = view;
        view.setOnClickListener(click);
        view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onViewClicked'");
        target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        rbWomanView = view;
        view.setOnClickListener(click);
        // The group forwards clicks as well as its buttons, so onViewClicked may receive
        // rg_gender, rb_man or rb_woman.
        view = Utils.findRequiredView(source, R.id.rg_gender, "field 'rgGender' and method 'onViewClicked'");
        target.rgGender = Utils.castView(view, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        rgGenderView = view;
        view.setOnClickListener(click);
        target.etSign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'etSign'", EditText.class);
        // tv_save has no field, only the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        // target is captured before super.unbind because the field nulling below still needs it.
        T target = this.target;

        super.unbind();

        target.ivHeadview = null;
        target.tvUpload = null;
        target.etName = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgGender = null;
        target.etSign = null;

        // Each listener is removed before its reference is dropped.
        ivHeadviewView.setOnClickListener(null);
        ivHeadviewView = null;
        rbManView.setOnClickListener(null);
        rbManView = null;
        rbWomanView.setOnClickListener(null);
        rbWomanView = null;
        rgGenderView.setOnClickListener(null);
        rgGenderView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
