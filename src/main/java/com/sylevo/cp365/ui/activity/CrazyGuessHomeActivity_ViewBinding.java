/*
 * Binds the home screen's views to CrazyGuessHomeActivity. It assigns nineteen activity fields and
 * attaches debounced click listeners to eighteen views, and every one of those listeners forwards
 * to the single target.onViewClicked(View). Each clicked view is also kept in a private field of
 * this binding, including eight that have no field on the activity, so that unbind can detach its
 * listener. unbind first nulls the activity's fields, then removes each stored listener and drops
 * the reference.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class CrazyGuessHomeActivity_ViewBinding<T extends CrazyGuessHomeActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * One retained reference per clickable view. Each is set in the constructor and used only by
     * unbind to remove its listener.
     */
    private View viewTvTypePsw;
    private View viewTvTypePhone;
    private View viewBtnPswClose;
    private View viewIvPswGo;
    private View viewTvGetCode;
    private View viewIvPhoneGo;
    private View viewIvPswNameClear;
    private View viewIvPswPswClear;
    private View viewIvPhonePhoneClear;
    private View viewIvPhoneCodeClear;
    private View viewTvForget;
    private View viewTvRegister;
    private View viewBtnLoginVisitor;
    private View viewIvWechat;
    private View viewIvWeibo;
    private View viewTvProtocol;
    private View viewBtnBack;
    private View viewIvQq;

    /**
     * target is final because the anonymous listeners capture it. Each lookup throws if its id is
     * missing from source, so every listed id must be present in the inflated layout.
     */
    public CrazyGuessHomeActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The untyped findRequiredView is used here because the same view is needed twice: once
        // cast into the activity's field and once kept for its listener. The description string
        // names both the field and the method, so a missing view can be traced to either.
        view = Utils.findRequiredView(source, R.id.tv_type_psw, "field 'mTvTypePsw' and method 'onViewClicked'");
        target.mTvTypePsw = Utils.castView(view, R.id.tv_type_psw, "field 'mTvTypePsw'", TextView.class);
        viewTvTypePsw = view;
        // DebouncingOnClickListener drops a further click that arrives before the pending one has
        // been handled, then calls doClick. Because every listener calls the same method,
        // onViewClicked must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same sequence as tv_type_psw: find the view, cast it into mTvTypePhone, retain it, and
        // attach the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_type_phone, "field 'mTvTypePhone' and method 'onViewClicked'");
        target.mTvTypePhone = Utils.castView(view, R.id.tv_type_phone, "field 'mTvTypePhone'", TextView.class);
        viewTvTypePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are looked up and cast in one step. They are not retained,
        // since unbind has no listener to remove from them.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_psw_close, "field 'mBtnPswClose' and method 'onViewClicked'");
        target.mBtnPswClose = Utils.castView(view, R.id.btn_psw_close, "field 'mBtnPswClose'", ImageView.class);
        viewBtnPswClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_psw_go, "field 'mIvPswGo' and method 'onViewClicked'");
        // The view with id iv_psw_go is cast to TextView, so the layout must declare a TextView or
        // a subclass there, or binding fails.
        target.mIvPswGo = Utils.castView(view, R.id.iv_psw_go, "field 'mIvPswGo'", TextView.class);
        viewIvPswGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A plain LinearLayout binding with no listener. Only its activity field is cleared in
        // unbind.
        target.mLlTypePsw = Utils.findRequiredViewAsType(source, R.id.ll_type_psw, "field 'mLlTypePsw'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        // Same find, cast, retain and listen sequence. The activity receives this click through
        // onViewClicked, not through a dedicated method.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_go, "field 'mIvPhoneGo' and method 'onViewClicked'");
        // As with iv_psw_go, iv_phone_go is cast to TextView rather than an image type.
        target.mIvPhoneGo = Utils.castView(view, R.id.iv_phone_go, "field 'mIvPhoneGo'", TextView.class);
        viewIvPhoneGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTypePhone = Utils.findRequiredViewAsType(source, R.id.ll_type_phone, "field 'mLlTypePhone'", LinearLayout.class);
        // Four ImageView bindings follow: iv_psw_name_clear, iv_psw_psw_clear,
        // iv_phone_phone_clear and iv_phone_code_clear. Each has its own retained field and
        // listener, and each is cleared in unbind.
        view = Utils.findRequiredView(source, R.id.iv_psw_name_clear, "field 'mIvPswNameClear' and method 'onViewClicked'");
        target.mIvPswNameClear = Utils.castView(view, R.id.iv_psw_name_clear, "field 'mIvPswNameClear'", ImageView.class);
        viewIvPswNameClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_psw_psw_clear, "field 'mIvPswPswClear' and method 'onViewClicked'");
        target.mIvPswPswClear = Utils.castView(view, R.id.iv_psw_psw_clear, "field 'mIvPswPswClear'", ImageView.class);
        viewIvPswPswClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_phone_clear, "field 'mIvPhonePhoneClear' and method 'onViewClicked'");
        target.mIvPhonePhoneClear = Utils.castView(view, R.id.iv_phone_phone_clear, "field 'mIvPhonePhoneClear'", ImageView.class);
        viewIvPhonePhoneClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_code_clear, "field 'mIvPhoneCodeClear' and method 'onViewClicked'");
        target.mIvPhoneCodeClear = Utils.castView(view, R.id.iv_phone_code_clear, "field 'mIvPhoneCodeClear'", ImageView.class);
        viewIvPhoneCodeClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These three views are bound without a listener, so none of them gets a retained field
        // here.
        target.mLoginFastBg = Utils.findRequiredViewAsType(source, R.id.login_fast_bg, "field 'mLoginFastBg'", ImageView.class);
        target.mCheckAgree = Utils.findRequiredViewAsType(source, R.id.check_agree, "field 'mCheckAgree'", CheckBox.class);
        // mTypeTv is looked up by id iv_logo and cast to TextView. Because the id and the field
        // name differ, a change to iv_logo in the layout affects this field.
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mTypeTv'", TextView.class);
        // From here on, views are bound for the click only. The description names just the method,
        // nothing is assigned on the activity, and the private field is the only reference unbind
        // can use.
        view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onViewClicked'");
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_register follows the click-only pattern. Its handling lives entirely in
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_login_visitor is another click-only view with no activity field.
        view = Utils.findRequiredView(source, R.id.btn_login_visitor, "method 'onViewClicked'");
        viewBtnLoginVisitor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_wechat, iv_weibo and iv_qq use the same handler as every other view, so any per-view
        // behaviour must live in onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
        viewIvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weibo, "method 'onViewClicked'");
        viewIvWeibo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_protocol is bound click-only. The activity reaches the agreement state through
        // mCheckAgree, not through this view.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        viewTvProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn_back is click-only as well. Whatever closes the screen is decided inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
        viewIvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls all nineteen activity fields, then clears the click listener and the reference for
     * each of the eighteen retained views. Listener removal goes through the private fields
     * because eight of these views have no activity field to reach them by.
     */
    @Override
    public void unbind() {
        // The target is captured before super.unbind() so its fields can still be nulled
        // afterwards.
        CrazyGuessHomeActivity target = (CrazyGuessHomeActivity) this.target;
        super.unbind();

        target.mTvTypePsw = null;
        target.mTvTypePhone = null;
        target.mEtName = null;
        target.mEtPassword = null;
        target.mBtnPswClose = null;
        target.mIvPswGo = null;
        target.mLlTypePsw = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mIvPhoneGo = null;
        target.mLlTypePhone = null;
        target.mIvPswNameClear = null;
        target.mIvPswPswClear = null;
        target.mIvPhonePhoneClear = null;
        target.mIvPhoneCodeClear = null;
        target.mLoginFastBg = null;
        target.mCheckAgree = null;
        target.mTypeTv = null;

        // Setting the listener to null releases the anonymous listener, which holds the activity
        // through the captured target.
        viewTvTypePsw.setOnClickListener(null);
        viewTvTypePsw = null;
        viewTvTypePhone.setOnClickListener(null);
        viewTvTypePhone = null;
        viewBtnPswClose.setOnClickListener(null);
        viewBtnPswClose = null;
        viewIvPswGo.setOnClickListener(null);
        viewIvPswGo = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewIvPhoneGo.setOnClickListener(null);
        viewIvPhoneGo = null;
        viewIvPswNameClear.setOnClickListener(null);
        viewIvPswNameClear = null;
        viewIvPswPswClear.setOnClickListener(null);
        viewIvPswPswClear = null;
        viewIvPhonePhoneClear.setOnClickListener(null);
        viewIvPhonePhoneClear = null;
        viewIvPhoneCodeClear.setOnClickListener(null);
        viewIvPhoneCodeClear = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewBtnLoginVisitor.setOnClickListener(null);
        viewBtnLoginVisitor = null;
        viewIvWechat.setOnClickListener(null);
        viewIvWechat = null;
        viewIvWeibo.setOnClickListener(null);
        viewIvWeibo = null;
        viewTvProtocol.setOnClickListener(null);
        viewTvProtocol = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        // The last retained view is detached. After this the binding holds no views, and the
        // activity holds none of the views this binding assigned.
        viewIvQq.setOnClickListener(null);
        viewIvQq = null;
    }
}
