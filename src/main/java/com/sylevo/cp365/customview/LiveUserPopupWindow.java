/*
 * Shows a full-screen popup with a live-room user's profile card, whose bottom panel slides up
 * from below. The constructor inflates and binds the layout. loadUserInfo shows the name at once,
 * fetches the profile on an IO thread and fills the card on the main thread. show opens the window
 * and slides the panel in; hide slides it out and dismisses the window when that animation ends.
 * followState is shared by the profile fetch and the follow toggle, and follow changes for the
 * room owner are passed out through PopupListener.
 */
package com.sylevo.cp365.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.api.ApiService;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.ui.activity.PersonalHomepageActivity;
import com.sylevo.cp365.util.AboutResources;
import com.sylevo.cp365.image.ImageLoader;

import io.reactivex.annotations.NonNull;

public class LiveUserPopupWindow {

    @BindView(R.id.info_head_iv)
    ImageView mInfoHeadIv;
    @BindView(R.id.info_name_tv)
    TextView mInfoNameTv;
    @BindView(R.id.info_user_id)
    TextView mInfoUserId;
    @BindView(R.id.info_grade_tv)
    TextView mInfoGradeTv;
    @BindView(R.id.info_attention_num_tv)
    TextView mInfoAttentionNumTv;
    @BindView(R.id.info_attention_tv)
    TextView mInfoAttentionTv;
    @BindView(R.id.info_fans_num_tv)
    TextView mInfoFansNumTv;
    @BindView(R.id.info_homepage_tv)
    TextView mInfoHomepageTv;
    @BindView(R.id.info_bottom_layout)
    RelativeLayout rl_bottom;
    @BindView(R.id.info_income_num_tv)
    TextView mInfoIncomeNumTv;
    @BindView(R.id.info_send_num_tv)
    TextView mInfoSendNumTv;
    @BindView(R.id.info_silence_tv)
    TextView mSilenceTv;

    /**
     * Height of rl_bottom, read once after the first layout and cached. It is the off-screen
     * TRANSLATION_Y for both slide animations, and it stays 0 until the first show has been laid
     * out.
     */
    private int bottomHeight;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;


    private String currentUserName;
    /**
     * "1" means followed and any other value means not followed. It is set from the profile
     * response and flipped locally after a successful follow request.
     */
    private String followState = "0";
    private Context context;
    private ApiService apiService;
    private String roomUserId;//房主id
    private String selfUserId;//用户自己id
    private PopupWindow popupWindow;

    private PopupListener listener;

    /**
     * canChangePort only decides whether the silence button is visible. listener is called without
     * a null check from the silence click and from a follow change on the room owner.
     */
    public LiveUserPopupWindow(Context context, String roomUserId, String selfUserId, boolean canChangePort, PopupListener listener) {
        this.context = context;
        this.roomUserId = roomUserId;
        this.selfUserId = selfUserId;
        this.listener = listener;
        apiService = CaiboApp.getInstance().getDataManager();
        // Inflated with no parent, so the popup's own MATCH_PARENT size sets the root's layout.
        final View view = LayoutInflater.from(context).inflate(R.layout.liveroom_userinfo_layout, null, false);
        ButterKnife.bind(this, view);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

        popupWindow.setOutsideTouchable(false);
        // A tap on the root that no child consumes closes the popup with the slide-out animation,
        // not at once.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        if (canChangePort) {
            mSilenceTv.setVisibility(View.VISIBLE);
        } else {
            mSilenceTv.setVisibility(View.GONE);
        }
        mSilenceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveUserPopupWindow.this.listener.onSilenceClick();
            }
        });
        mInfoAttentionNumTv.getPaint().setFakeBoldText(true);
        mInfoFansNumTv.getPaint().setFakeBoldText(true);
        mInfoIncomeNumTv.getPaint().setFakeBoldText(true);
        mInfoSendNumTv.getPaint().setFakeBoldText(true);
    }

    /**
     * Sends the follow request for the logged-in account on an IO thread and handles the result on
     * the main thread. The local state is flipped only when the code is "0000". The server's
     * message is toasted for any non-null response, whether or not it succeeded.
     */
    private void toggleFollow(String targetId) {
        apiService.followUser(CaiboApp.getInstance().getCurrentAccount().userName, targetId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus data) {
                        if (data != null) {
                            if ("0000".equals(data.getCode())) {
                                // flip the local follow state after a successful request
                                if ("1".equals(followState)) {
                                    followState = "0";
                                    mInfoAttentionTv.setText("+关注");
                                } else {
                                    followState = "1";
                                    mInfoAttentionTv.setText("已关注");
                                }
                                // Only a change for the room owner is reported to the listener;
                                // changes for other viewers stay inside the popup.
                                if (currentUserName.equals(roomUserId)) {
                                    listener.onFollowStateChanged(followState);
                                }
                            }
                            Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }


    /**
     * If a show animation is already running, a second call does not restart it. The panel moves
     * from bottomHeight to 0 over 500 ms; with bottomHeight 600 it starts 600 px below its resting
     * place.
     */
    private void slideIn() {
        if (showAnimator == null || !showAnimator.isRunning()) {
            showAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, bottomHeight, 0).setDuration(500);
            showAnimator.start();
        }
    }

    /**
     * On the first show the panel has not been laid out and its height is 0, so the read is posted
     * to run after layout. Sliding at once would animate from 0 to 0 and show no motion. Later
     * shows reuse the cached height.
     */
    public void show(View wp) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(wp, Gravity.NO_GRAVITY, 0, 0);
            if (bottomHeight == 0) {
                rl_bottom.post(new Runnable() {
                    @Override
                    public void run() {
                        bottomHeight = rl_bottom.getHeight();
                        slideIn();
                    }
                });
            } else {
                slideIn();
            }
        }
    }

    /**
     * The follow button is hidden only when the name is the viewer's own id; an empty name keeps
     * it visible. The response is applied only if name still equals currentUserName. If user A is
     * loaded and then B, and A's response arrives last, it is dropped, so it cannot overwrite B's
     * card.
     */
    public void loadUserInfo(final String name) {
        currentUserName = name;
        mInfoNameTv.setText(name);
        if (TextUtils.isEmpty(name) || !name.equals(selfUserId)) {
            mInfoAttentionTv.setVisibility(View.VISIBLE);
        } else {
            mInfoAttentionTv.setVisibility(View.GONE);
        }
        apiService.getLiveUserInfo(CaiboApp.getInstance().getCurrentAccount().userName, name)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(LiveUserInfo data) {
                        if (data != null && TextUtils.equals(name, currentUserName)) {
                            if ("0000".equals(data.getCode())) {
                                followState = data.getData().getIsfollow();
                                mInfoAttentionTv.setText("1".equals(followState) ? "已关注" : "+关注");
                                ImageLoader.loadImage(context, data.getData().getHead(), mInfoHeadIv, R.drawable.ic_head_default, -1);
                                // Sex "1" gets the male icon; every other value, including null,
                                // gets the female icon.
                                if ("1".equals(data.getData().getSex())) {
                                    mInfoNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_liveuserinfo_male, 0);
                                } else {
                                    mInfoNameTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_liveuserinfo_female, 0);
                                }
                                mInfoUserId.setText("ID:" + data.getData().getFKID());
                                AboutResources.showGrade(data.getData().getGrade(), mInfoGradeTv);
                                mInfoAttentionNumTv.setText(AboutResources.formatCount(data.getData().getFollowSum()));
                                mInfoFansNumTv.setText(AboutResources.formatCount(data.getData().getFansSum()));
                                mInfoIncomeNumTv.setText(AboutResources.formatCount(data.getData().getReceiveSum()));
                                mInfoSendNumTv.setText(AboutResources.formatCount(data.getData().getSendSum()));
                            } else {
                                Toast.makeText(context, data.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {

                    }
                });
    }


    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Bound by ButterKnife to the follow button. No request is sent before a name has been loaded.
     */
    @OnClick(R.id.info_attention_tv)
    public void aboutAttention() {
        MobclickAgent.onEvent(context, "event_zhiboxiangqing_homepage_addconcern");
        if (!TextUtils.isEmpty(currentUserName)) {
            toggleFollow(currentUserName);
        }
    }

    /**
     * The panel moves from 0 to bottomHeight over 500 ms, and the window is dismissed only in
     * onAnimationEnd, so isShowing stays true during the slide. A call made while the hide
     * animation runs is ignored.
     */
    public void hide() {
        if (popupWindow != null) {
            if (hideAnimator == null || !hideAnimator.isRunning()) {
                hideAnimator = ObjectAnimator.ofFloat(rl_bottom, View.TRANSLATION_Y, 0, bottomHeight).setDuration(500);
                hideAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });


                hideAnimator.start();
            }
        }
    }


    /**
     * Bound to both the avatar and the homepage text. The activity starts at once, while the
     * slide-out is still running.
     */
    @OnClick({R.id.info_head_iv, R.id.info_homepage_tv})
    public void goHomePage() {
        MobclickAgent.onEvent(context, "event_zhiboxiangqing_homepage");

        hide();
        context.startActivity(PersonalHomepageActivity.createIntent(context,currentUserName));
    }

    public interface PopupListener {
        void onSilenceClick();

        void onFollowStateChanged(String followstate);
    }
}
