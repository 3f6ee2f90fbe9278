/*
 * Binds GameSettingActivity's version text, cache row, cache-size text and change-password row to
 * its layout, and sends clicks on five views through debouncing listeners. Clicks on the cache row
 * go to goNext. The change-password, bind, protocol and logout views all go to onViewClicked,
 * which tells them apart by id. Each clickable view is kept in its own field so that unbind can
 * remove its listener.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class GameSettingActivity_ViewBinding<T extends GameSettingActivity> extends BaseActivity_ViewBinding<T> {
    private View cdCacheView;
    private View rlChangePswView;
    private View rlBindView;
    private View rlProtocolView;
    private View tvLogoutView;

    public GameSettingActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        View view;
        // The cache row is both a field and a click source. It is found once as a plain View, cast
        // for the field and kept for its listener. The quoted text only names it in the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.cd_cache, "field 'cd_cache' and method 'goNext'");
        target.cd_cache = Utils.castView(view, R.id.cd_cache, "field 'cd_cache'", RelativeLayout.class);
        cdCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goNext(v);
            }
        });
        target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_change_psw, "field 'rlChangePsw' and method 'onViewClicked'");
        target.rlChangePsw = Utils.castView(view, R.id.rl_change_psw, "field 'rlChangePsw'", RelativeLayout.class);
        rlChangePswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The bind, protocol and logout views have no field on the activity. The binding keeps
        // them only so it can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onViewClicked'");
        rlBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_protocol, "method 'onViewClicked'");
        rlProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The activity is read into a local before super.unbind(), and only the four injected
        // fields are nulled on it. The other views are held only by this binding.
        T target = this.target;

        super.unbind();

        target.tv_version = null;
        target.cd_cache = null;
        target.tv_cache = null;
        target.rlChangePsw = null;

        cdCacheView.setOnClickListener(null);
        cdCacheView = null;
        rlChangePswView.setOnClickListener(null);
        rlChangePswView = null;
        rlBindView.setOnClickListener(null);
        rlBindView = null;
        rlProtocolView.setOnClickListener(null);
        rlProtocolView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
    }
}
