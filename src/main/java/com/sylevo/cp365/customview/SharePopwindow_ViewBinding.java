/*
 * Connects SharePopwindow to its inflated layout. The three share entries are stored in the
 * window's TextView fields and given click listeners, the panel is stored as a field only, and the
 * cancel button only gets a listener. Clicks are forwarded to onClick, onShareClick or doCancle;
 * unbind reverses all of this and can run only once.
 */
package com.sylevo.cp365.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

public class SharePopwindow_ViewBinding<T extends SharePopwindow> implements Unbinder {
    protected T target;
    private View viewCancel;
    private View viewWechatFriend;
    private View viewFriendCircle;
    private View viewQq;

    public SharePopwindow_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.share_tv_wechatfriend, "field 'tv_wechatfriend' and method 'onClick'");
        // The same looked-up view is cast to TextView for the field, so a type mismatch in the
        // layout fails here at bind time.
        target.tv_wechatfriend = Utils.castView(view, R.id.share_tv_wechatfriend, "field 'tv_wechatfriend'", TextView.class);
        viewWechatFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // castParam converts the clicked View to the TextView parameter that onClick
                // declares.
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.share_tv_friendcircle, "field 'tv_friendcircle' and method 'onClick'");
        target.tv_friendcircle = Utils.castView(view, R.id.share_tv_friendcircle, "field 'tv_friendcircle'", TextView.class);
        viewFriendCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, TextView.class));
            }
        });
        // The panel is bound only as a field and gets no click handler.
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.share_prl_bottom, "field 'rl_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.share_tv_qq, "field 'tv_qq' and method 'onShareClick'");
        target.tv_qq = Utils.castView(view, R.id.share_tv_qq, "field 'tv_qq'", TextView.class);
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShareClick(Utils.castParam(v, "doClick", 0, "onShareClick", 0, TextView.class));
            }
        });
        // Cancel has no field on the window; the view is kept here only for unbind.
        view = Utils.findRequiredView(source, R.id.share_btn_cancle, "method 'doCancle'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doCancle(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled as the last step below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_wechatfriend = null;
        target.tv_friendcircle = null;
        target.rl_bottom = null;
        target.tv_qq = null;

        // Removing the listeners drops their references to target.
        viewWechatFriend.setOnClickListener(null);
        viewWechatFriend = null;
        viewFriendCircle.setOnClickListener(null);
        viewFriendCircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;

        this.target = null;
    }
}
