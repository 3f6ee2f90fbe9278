/*
 * Binds LiveUserPopupWindow's annotated fields and click methods to views in the inflated layout.
 * The constructor looks up each view, assigns it to the target's fields and attaches click
 * listeners. unbind clears the same fields and listeners and may run only once. It writes the
 * target's fields directly, so those fields must not be private.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class LiveUserPopupWindow_ViewBinding<T extends LiveUserPopupWindow> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners are kept so unbind can remove the listeners.
     */
    private View attentionView;
    private View homepageView;
    private View headView;

    public LiveUserPopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mInfoNameTv = Utils.findRequiredViewAsType(source, R.id.info_name_tv, "field 'mInfoNameTv'", TextView.class);
        target.mInfoUserId = Utils.findRequiredViewAsType(source, R.id.info_user_id, "field 'mInfoUserId'", TextView.class);
        target.mInfoGradeTv = Utils.findRequiredViewAsType(source, R.id.info_grade_tv, "field 'mInfoGradeTv'", TextView.class);
        target.mInfoAttentionNumTv = Utils.findRequiredViewAsType(source, R.id.info_attention_num_tv, "field 'mInfoAttentionNumTv'", TextView.class);
        target.mInfoFansNumTv = Utils.findRequiredViewAsType(source, R.id.info_fans_num_tv, "field 'mInfoFansNumTv'", TextView.class);
        target.mInfoIncomeNumTv = Utils.findRequiredViewAsType(source, R.id.info_income_num_tv, "field 'mInfoIncomeNumTv'", TextView.class);
        target.mInfoSendNumTv = Utils.findRequiredViewAsType(source, R.id.info_send_num_tv, "field 'mInfoSendNumTv'", TextView.class);
        // Looked up once and then cast, because the same view is both a field and a click target.
        attentionView = Utils.findRequiredView(source, R.id.info_attention_tv, "field 'mInfoAttentionTv' and method 'aboutAttention'");
        target.mInfoAttentionTv = Utils.castView(attentionView, R.id.info_attention_tv, "field 'mInfoAttentionTv'", TextView.class);
        // The debouncing listener drops rapid repeated clicks before calling the target's method.
        attentionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutAttention();
            }
        });
        homepageView = Utils.findRequiredView(source, R.id.info_homepage_tv, "field 'mInfoHomepageTv' and method 'goHomePage'");
        target.mInfoHomepageTv = Utils.castView(homepageView, R.id.info_homepage_tv, "field 'mInfoHomepageTv'", TextView.class);
        homepageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHomePage();
            }
        });
        // The head image and the homepage text both lead to goHomePage.
        headView = Utils.findRequiredView(source, R.id.info_head_iv, "field 'mInfoHeadIv' and method 'goHomePage'");
        target.mInfoHeadIv = Utils.castView(headView, R.id.info_head_iv, "field 'mInfoHeadIv'", ImageView.class);
        headView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHomePage();
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.info_bottom_layout, "field 'rl_bottom'", RelativeLayout.class);
        target.mSilenceTv = Utils.findRequiredViewAsType(source, R.id.info_silence_tv, "field 'mSilenceTv'", TextView.class);
    }

    /**
     * Nulls every bound field and removes the click listeners, then clears target. A second call
     * throws IllegalStateException.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mInfoNameTv = null;
        target.mInfoUserId = null;
        target.mInfoGradeTv = null;
        target.mInfoAttentionNumTv = null;
        target.mInfoFansNumTv = null;
        target.mInfoIncomeNumTv = null;
        target.mInfoSendNumTv = null;
        target.mInfoAttentionTv = null;
        target.mInfoHomepageTv = null;
        target.mInfoHeadIv = null;
        target.rl_bottom = null;
        target.mSilenceTv = null;

        attentionView.setOnClickListener(null);
        attentionView = null;
        homepageView.setOnClickListener(null);
        homepageView = null;
        headView.setOnClickListener(null);
        headView = null;

        this.target = null;
    }
}
