/*
 * Binds the invite screen's share panel views, tab strip and pager onto the activity's fields and
 * routes the share cancel button to the activity's cancel(). The button view is kept in a field so
 * unbind can remove its listener. On unbind every bound field is cleared after the base binding's
 * own unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bumptech.glide.Glide;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.InviteFriendPagerAdapter;
import com.sylevo.cp365.ui.fragment.InviteFriendFragment;
import com.sylevo.cp365.ui.fragment.ReceiveRewardFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** Binds the annotated views and click handlers of InviteFriendActivity (written in ButterKnife's generated form). */
public class InviteFriendActivity_ViewBinding<T extends InviteFriendActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Held only so unbind can detach the click listener; it is null after unbind.
     */
    private View viewshare_cancel_btn;

    public InviteFriendActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each required lookup throws if the id is missing or the view has another type, and the
        // message names the field.
        target.mShareShadow = Utils.findRequiredViewAsType(source, R.id.share_anim_shadow, "field 'mShareShadow'", View.class);
        target.mShare_1 = Utils.findRequiredViewAsType(source, R.id.wb_share_1_lin, "field 'mShare_1'", LinearLayout.class);
        target.mShare_2 = Utils.findRequiredViewAsType(source, R.id.wb_share_2_lin, "field 'mShare_2'", LinearLayout.class);
        target.mShare_3 = Utils.findRequiredViewAsType(source, R.id.wb_share_3_lin, "field 'mShare_3'", LinearLayout.class);
        target.mShareToWeibo = Utils.findRequiredViewAsType(source, R.id.rel_share_to_weibo, "field 'mShareToWeibo'", RelativeLayout.class);
        target.mShareToWeiboLin = Utils.findRequiredViewAsType(source, R.id.lin_share_to_weibo, "field 'mShareToWeiboLin'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.invitefriend_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.invitefriend_vp, "field 'mViewPager'", ViewPager.class);
        // The description "method 'cancel'" names the handler in the error that a missing
        // share_cancel_btn would raise.
        View viewshare_cancel_btn_ = Utils.findRequiredView(source, R.id.share_cancel_btn, "method 'cancel'");
        viewshare_cancel_btn = viewshare_cancel_btn_;
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow in the same
        // main-thread frame, so a double tap calls cancel() once.
        viewshare_cancel_btn_.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local so its fields can still be cleared after super.unbind().
        T target = this.target;
        super.unbind();
        target.mShareShadow = null;
        target.mShare_1 = null;
        target.mShare_2 = null;
        target.mShare_3 = null;
        target.mShareToWeibo = null;
        target.mShareToWeiboLin = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        // Removing the listener drops its captured reference to the activity along with the view.
        viewshare_cancel_btn.setOnClickListener(null);
        viewshare_cancel_btn = null;
    }
}
