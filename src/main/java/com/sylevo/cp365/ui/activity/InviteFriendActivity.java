/*
 * Shows two tabs (invite and reward fragments) over a bottom share panel with three buttons.
 * onCreate builds the pager, records whether WeChat is installed, lays out the share buttons from
 * that, and then creates the WeChat API wrapper. initComponent and hideSharePanel show and hide
 * the panel with slide animations, and both are guarded by the sharePanelShown flag. WeChat shares
 * go through accept, which sends shareBitmap plus the title, content and url read from
 * inviteFragment at click time. loadShareImage fills shareBitmap in the background, so a share
 * made before it finishes passes null.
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

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.adapter.InviteFriendPagerAdapter;
import com.sylevo.cp365.ui.fragment.InviteFriendFragment;
import com.sylevo.cp365.ui.fragment.ReceiveRewardFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 邀请好友赢取金彩
 */
public class InviteFriendActivity extends BaseActivity {

    /**
     * Null until initWeixin runs at the end of onCreate; accept calls it on every WeChat share.
     */
    WeixinUtil weixinUtil;
    private static final String downloadPath = Environment.getExternalStorageDirectory() + "/download_test/";
    /**
     * Written by loadShareImage on the UI thread and passed as-is to the share calls. It is
     * null until a load has finished.
     */
    Bitmap shareBitmap;

    @BindView(R.id.share_anim_shadow)
    View mShareShadow;

    @BindView(R.id.wb_share_1_lin)
    LinearLayout mShare_1;

    @BindView(R.id.wb_share_2_lin)
    LinearLayout mShare_2;

    @BindView(R.id.wb_share_3_lin)
    LinearLayout mShare_3;

    @BindView(R.id.rel_share_to_weibo)
    RelativeLayout mShareToWeibo;

    @BindView(R.id.lin_share_to_weibo)
    LinearLayout mShareToWeiboLin;

    @BindView(R.id.invitefriend_tabs)
    TabLayout mTabLayout;

    @BindView(R.id.invitefriend_vp)
    ViewPager mViewPager;

    /**
     * Set once in onCreate from WeixinUtil.checkExists and read only by updateShareButtons.
     */
    boolean weixinInstalled;

    FragmentManager fragmentManager;
    List<Fragment> fragments;
    InviteFriendFragment inviteFragment;
    ReceiveRewardFragment rewardFragment;
    List<String> titles;

    InviteFriendPagerAdapter pagerAdapter;

    private IWXAPI wxApi;

    /**
     * Fragments and titles are index-matched lists: 0 is the invite tab and 1 the reward tab. The
     * tab layout is tied to the pager after the adapter is set, so its tabs follow this adapter.
     */
    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // Kept in a field as well as in the list because accept reads its shareTitle, shareContent
        // and shareUrl.
        inviteFragment = InviteFriendFragment.newInstance();
        rewardFragment = ReceiveRewardFragment.newInstance();
        fragments.add(inviteFragment);
        fragments.add(rewardFragment);
        titles = new ArrayList<>();
        titles.add("邀请好友");
        titles.add("领取奖励");

        pagerAdapter = new InviteFriendPagerAdapter(fragmentManager, fragments, titles);

        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitefriend);
        setTitle("邀请好友赢彩金");
        initViewPager();
        // weixinInstalled must be set before updateShareButtons reads it. initWeixin can come
        // after because the share listeners only call accept when clicked.
        weixinInstalled = WeixinUtil.checkExists(this);
        updateShareButtons();
        initWeixin();
    }

    /**
     * shareAnimation holds the latest slide-in or slide-out animation; sharePanelShown makes
     * initComponent and hideSharePanel each act once per transition.
     */
    Animation shareAnimation;
    boolean sharePanelShown = false;

    /**
     * With WeChat installed and either package check true, button 1 sends "5", button 2 sends "6",
     * button 3 runs the login check, and each also hides the panel. Otherwise both WeChat buttons
     * are hidden and unclickable, and button 3 runs the login check without hiding the panel.
     */
    private void updateShareButtons() {
        if (weixinInstalled && (isO2oCustomerPackage() || isCaiboPackage())) {
            mShare_1.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_weixin_img);
            ((TextView) mShare_1.getChildAt(1)).setText("微信朋友圈");

            mShare_2.getChildAt(0).setBackgroundResource(R.drawable.weixin_friend);
            ((TextView) mShare_2.getChildAt(1)).setText("微信好友");

            mShare_3.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_sina_img);
            ((TextView) mShare_3.getChildAt(1)).setText("新浪微博");

            mShare_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accept("5");
                    hideSharePanel();
                }
            });

            mShare_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    accept("6");
                    hideSharePanel();
                }
            });

            mShare_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkLoginForShare();
                    hideSharePanel();
                }
            });
        } else {
            mShare_1.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_weixin_img);
            ((TextView) mShare_1.getChildAt(1)).setText("微信朋友圈");
            mShare_1.setClickable(false);
            mShare_1.setVisibility(View.GONE);

            mShare_2.getChildAt(0).setBackgroundResource(R.drawable.weixin_friend);
            ((TextView) mShare_2.getChildAt(1)).setText("微信好友");
            mShare_2.setClickable(false);
            mShare_2.setVisibility(View.GONE);

            mShare_3.getChildAt(0).setBackgroundResource(R.drawable.weibo_share_to_sina_img);
            ((TextView) mShare_3.getChildAt(1)).setText("新浪微博");
            mShare_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkLoginForShare();
                }
            });
        }
    }

    private void initWeixin() {
        wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        weixinUtil = new WeixinUtil(this, wxApi);
    }


    /**
     * The string selects the final int argument of shareToTimeline: "6" (the friend button) passes
     * 0 and "5" (the timeline button) passes 1. Any other string does nothing.
     */
    public void accept(String message) {
        switch (message) {
            case "6":
                weixinUtil.shareToTimeline(shareBitmap, inviteFragment.shareTitle,
                        inviteFragment.shareContent,
                        inviteFragment.shareUrl,
                        0);
                break;
            case "5":
                weixinUtil.shareToTimeline(shareBitmap, inviteFragment.shareTitle,
                        inviteFragment.shareContent,
                        inviteFragment.shareUrl,
                        1);
                break;
        }
    }

    /**
     * Opens the share panel. Any running animation on the panel is cleared first so the slide-in
     * starts from its own beginning.
     */
    public void initComponent() {
        if (sharePanelShown) {
            return;
        }
        mShareToWeiboLin.clearAnimation();
        // The flag is set before the animation starts, so a repeat call during the slide-in
        // returns at once.
        sharePanelShown = true;
        mShareToWeibo.setVisibility(View.VISIBLE);
        mShareShadow.setVisibility(View.VISIBLE);
        shareAnimation = AnimationUtils.loadAnimation(this,
                R.anim.share_bottom_in);
        // Fill-after keeps the panel at the animation's end position instead of snapping back.
        shareAnimation.setFillAfter(true);
        shareAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mShareToWeiboLin.startAnimation(shareAnimation);
    }


    /**
     * The loaded image is stored in shareBitmap on the UI thread once loaded. If the load throws,
     * shareBitmap keeps its previous value, which is null if nothing was loaded yet.
     */
    public void loadShareImage(final String url) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap loaded = null;
                try {
                    loaded = Glide.with(InviteFriendActivity.this)
                            .load(url)
                            .asBitmap().centerCrop()
                            .into(120, 120)
                            .get();
                } catch (InterruptedException | ExecutionException e) {
                    e.printStackTrace();
                }
                return loaded;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                if (bitmap != null) {
                    shareBitmap = bitmap;
                }
            }
        }.execute();
    }

    /**
     * The flag is cleared at once so initComponent can reopen the panel. The shadow and panel
     * container are only set to GONE when the slide-out ends.
     */
    public void hideSharePanel() {
        if (!sharePanelShown) {
            return;
        }
        mShareToWeiboLin.clearAnimation();
        sharePanelShown = false;
        shareAnimation = AnimationUtils.loadAnimation(this,
                R.anim.share_bottom_out);
        shareAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mShareShadow.setVisibility(View.GONE);
                mShareToWeibo.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mShareToWeiboLin.startAnimation(shareAnimation);
    }


    /**
     * The cancel button only hides the panel and shares nothing.
     */
    @OnClick(R.id.share_cancel_btn)
    public void cancel() {
        hideSharePanel();
    }

    /**
     * Shows a login prompt toast when isLoggedIn is false; a logged-in user gets no further action
     * here.
     */
    public void checkLoginForShare() {
        if (!isLoggedIn()) {
            showToast("请登录365后分享！");
            return;
        }
    }
}
