/*
 * Collects the broadcast settings in fields that the click handlers and pickers fill and startLive
 * finally reads: type, cover URL, start mode and chosen match. Picking a cover opens the image
 * selector, and onActivityResult uploads the chosen file and stores the returned URL. The match
 * picker fetches up to 200 matches and stores the one picked. startLive checks the login and the
 * title, sends one create request guarded by creating, and on success fills LiveConfig and
 * UserCache for the anchor, then starts LiveActivity, shares and closes.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.android.cameraview.CameraView;
import com.sylevo.caibo.R;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.api.ErrorConsumer;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.image.ImageLoader;
import com.sylevo.cp365.image.ImageLoaderImpl;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.UserCache;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovo.corelib.util.DateUtil;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Start an own broadcast: pick match or game, a cover (album picture, uploaded), the match (one of
 * today's), the start (now or a later hour), a title and a share to WeChat or its timeline;
 * "开始直播" creates the room on the server, opens it as its anchor and shares it. The camera button
 * does nothing: nothing in the app tells what it does to the camera view (which shows no camera here).
 */
public class ReleaseLiveActivity extends BaseActivity {

    @BindView(R.id.iv_add_cover)
    ImageView ivAddCover;
    @BindView(R.id.btn_live)
    Button btnLive;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cameraView)
    CameraView mCameraView;
    @BindView(R.id.tv_race)
    Button btnRace;
    @BindView(R.id.tv_game)
    Button btnGame;
    @BindView(R.id.btn_camera)
    ImageView btnCamera;
    @BindView(R.id.et_live_title)
    EditText etLiveTitle;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_live_race)
    TextView tvLiveRace;
    @BindView(R.id.btn_friends)
    CheckBox btnFriends;
    @BindView(R.id.btn_wechat)
    CheckBox btnWechat;

    /** "match" or "game". */
    private String liveType = "match";
    /**
     * True while a create request is outstanding. It is set before subscribing and cleared in both
     * the success and the error callback, so repeated taps on 开始直播 send only one request.
     */
    private boolean creating;
    /** The uploaded cover; empty: the user's head picture. */
    private String coverUrl = "";
    /** "now", or the later start chosen ("yyyy-MM-dd HH:mm:ss"). */
    private String startMode = "now";
    /** The match of a match broadcast, or null. */
    private LiveFootballMatchData.DataBean match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_live);
        ButterKnife.bind(this);
        // Sets the initial button selection and label; match starts as null.
        selectType("match");
        tvLiveTime.setText("立即开播");
    }

    private void selectType(String type) {
        liveType = type;
        btnRace.setSelected("match".equals(type));
        btnGame.setSelected(!"match".equals(type));
        tvLiveRace.setText("match".equals(type) ? "赛事直播" : "游戏直播");
        // Switching type drops any chosen match, so a game broadcast does not keep an earlier
        // match, and a match must be picked again after switching back.
        match = null;
    }

    @OnClick({R.id.iv_add_cover, R.id.btn_live, R.id.iv_close, R.id.tv_race, R.id.tv_game, R.id.btn_camera,
            R.id.tv_live_time, R.id.tv_live_race, R.id.btn_friends, R.id.btn_wechat})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.tv_race) {
            selectType("match");
        } else if (id == R.id.tv_game) {
            selectType("game");
        } else if (id == R.id.btn_live) {
            startLive();
        } else if (id == R.id.iv_add_cover) {
            // one album picture (the selector PublishThemeActivity uses), uploaded in onActivityResult
            ImageSelector.open(this, new ImageConfig.Builder(new ImageLoaderImpl()).mutiSelectMaxSize(1).build());
        } else if (id == R.id.tv_live_time) {
            pickStartTime();
        } else if (id == R.id.tv_live_race && "match".equals(liveType)) {
            pickMatch();
        } else if (id == R.id.btn_friends) {
            btnWechat.setChecked(false); // one share: the timeline or a chat
        } else if (id == R.id.btn_wechat) {
            btnFriends.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return null data; picked is then null and nothing is uploaded.
        ArrayList<String> picked = data == null ? null : data.getStringArrayListExtra("select_result");
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && picked != null && !picked.isEmpty()) {
            showLoading("请稍后");
            apiService.uploadPic(picked.get(0))
                    .compose(bindToLifecycle())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(upload -> {
                        dismissLoading();
                        // Overwrites any earlier cover; once non-empty, startLive uses it instead
                        // of getMidImage().
                        coverUrl = upload.getUrl();
                        ImageLoader.loadImage(this, coverUrl, ivAddCover, -1, -1);
                    }, new ErrorConsumer(this) {
                        @Override
                        public void accept(Throwable e) {
                            super.accept(e);
                            // The loading dialog is dismissed in both callbacks so a failed upload
                            // does not leave it open; coverUrl keeps its previous value.
                            dismissLoading();
                        }
                    });
        }
    }

    /** 立即开播 or one of the next 24 whole hours, in the app's options picker. */
    private void pickStartTime() {
        // Index 0 is 立即开播 and index i is i hours after the current hour with the minutes zeroed,
        // e.g. at 14:37 index 1 is 15:00 and index 24 is 14:00 the next day.
        final List<String> times = new ArrayList<>();
        times.add("立即开播");
        Calendar at = Calendar.getInstance();
        at.set(Calendar.MINUTE, 0);
        for (int i = 0; i < 24; i++) {
            // Adding the hour before formatting skips the current hour, and Calendar rolls the
            // date over past midnight.
            at.add(Calendar.HOUR_OF_DAY, 1);
            times.add(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(at.getTime()));
        }
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, (option, o2, o3, v) -> {
            // Option 0 keeps "now". Any other option gets ":00" appended to reach the yyyy-MM-dd
            // HH:mm:ss form, e.g. option 2 at 14:37 gives that day's 16:00:00.
            startMode = option == 0 ? "now" : times.get(option) + ":00";
            tvLiveTime.setText(times.get(option));
        }).build();
        picker.setPicker(times);
        picker.show();
    }

    /** One of today's football matches (the live-score list's call), in the app's options picker. */
    private void pickMatch() {
        // Only the first page of up to 200 matches is offered.
        apiService.getLiveFootballMatches(this, "0", "", "0", "", getUserName2(), 1, 200, data -> {
            // A null list gives an empty picker.
            final List<LiveFootballMatchData.DataBean> matches = data.getData() == null ? new ArrayList<>() : data.getData();
            final List<String> names = new ArrayList<>();
            for (LiveFootballMatchData.DataBean m : matches) {
                names.add(m.getHome_name() + " VS " + m.getGuest_name());
            }
            OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, (option, o2, o3, v) -> {
                // Ignores an option beyond the list, e.g. when the picker has no entries.
                if (option >= matches.size()) {
                    return;
                }
                match = matches.get(option);
                tvLiveRace.setText(names.get(option));
            }).build();
            picker.setPicker(names);
            picker.show();
        }, new ErrorConsumer(this));
    }

    /** Shares the new room to a WeChat chat or the timeline (the toggle on), as the room shares itself. */
    private void share(String title, String cover, String roomId) {
        // No share when neither toggle is on; the click handler keeps at most one of them on.
        if (!btnWechat.isChecked() && !btnFriends.isChecked()) {
            return;
        }
        // With no match the description is a fixed line; with a match it is the match date as
        // yyyy-MM-dd followed by the two team names.
        String desc = match == null ? "看直播还能赢金豆？主播在搞什么？"
                : DateUtil.formatDate(match.getMatch_date_all(), "yyyy-MM-dd") + match.getHome_name() + "PK"
                + match.getGuest_name() + ",你猜我猜谁赢？";
        // Each text value is percent-encoded with Uri.encode so spaces or & in a title cannot
        // split the query; roomId is appended as it is.
        String url = "http://live.example/module/video/jczb.jsp?homename=" + Uri.encode(desc) + "&zbing=z&nick_name=" + Uri.encode(getNickName())
                + "&imageURL=" + Uri.encode(cover) + "&headimg=" + Uri.encode(getMidImage()) + "&cons=0&roomid=" + roomId + "&zbtitle=" + Uri.encode(title);
        new WeixinUtil(this, WXAPIFactory.createWXAPI(this, Constants.WeChat_APP_ID))
                .shareToTimeline(null, title, url, desc, btnFriends.isChecked() ? 1 : 0);
    }

    private void startLive() {
        // Login and title are checked before the creating guard, so a rejected tap never sets
        // creating.
        if (!isLoggedIn()) {
            showToast("请先登录");
            return;
        }
        final String title = etLiveTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showToast("请输入直播标题");
            return;
        }
        if (creating) {
            return;
        }
        creating = true;
        // An empty coverUrl falls back to getMidImage().
        final String cover = TextUtils.isEmpty(coverUrl) ? getMidImage() : coverUrl;
        // For a game broadcast a new empty DataBean supplies the match arguments, so the same call
        // needs no null check per argument.
        final LiveFootballMatchData.DataBean m = match == null ? new LiveFootballMatchData.DataBean() : match;
        apiService.createLiveRoom(getUserId2(), getUserName2(), startMode, liveType, title, m.getLeague_name(), cover,
                m.getEventId(), "", m.getPaly_id(), m.getHome_name(), m.getGuest_name(), m.getHome_logo(),
                m.getGuest_logo(), m.getMatch_date_all())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Cleared first so that a failed response lets the user try again.
                    creating = false;
                    if (data != null && "0000".equals(data.getCode()) && data.getData() != null) {
                        // reset is called before the setters; the match fields below are set only
                        // when a match was chosen.
                        LiveConfig.reset();
                        LiveConfig.setAnchorNickName(getNickName());
                        LiveConfig.setAnchorUserName(getUserName2());
                        LiveConfig.setAnchorHeadUrl(getMidImage());
                        LiveConfig.setType(liveType);
                        // "now" gives status "0" with an empty start time; a later start gives "1"
                        // with the chosen yyyy-MM-dd HH:mm:ss string.
                        LiveConfig.setStatus("now".equals(startMode) ? "0" : "1");
                        LiveConfig.setStartTime("now".equals(startMode) ? "" : startMode);
                        LiveConfig.setTitle(title);
                        LiveConfig.setCoverImage(cover);
                        if (match != null) { // as the room list stores a match room
                            LiveConfig.setEventId(m.getEventId());
                            LiveConfig.setPlayId(m.getPaly_id());
                            LiveConfig.setHomeTeamName(m.getHome_name());
                            LiveConfig.setHomeTeamImage(m.getHome_logo());
                            LiveConfig.setAwayTeamName(m.getGuest_name());
                            LiveConfig.setAwayTeamImage(m.getGuest_logo());
                            LiveConfig.setContent(m.getLeague_name());
                            LiveConfig.setPlayStartTime(m.getMatch_date_all());
                        }
                        if (!TextUtils.isEmpty(data.getData().getRoomID())) {
                            // The room id arrives as a string and is stored as an int; an empty id
                            // skips this setter.
                            LiveConfig.setRoomId(Integer.parseInt(data.getData().getRoomID()));
                        }
                        UserCache.getInstance().setIdStatus(1);
                        UserCache.getInstance().setHost(true);
                        UserCache.getInstance().setLevel(1);
                        // LiveActivity is started with the place id, the share goes out with the
                        // room id, and finish then closes this form.
                        startActivity(LiveActivity.createIntent(this, data.getData().getPlaceID()));
                        share(title, cover, data.getData().getRoomID());
                        finish();
                    } else {
                        // A null response gives a generic failure toast, otherwise the server's
                        // message; the entered fields stay for a retry.
                        showToast(data == null ? "创建直播失败" : data.getMessage());
                    }
                }, new ErrorConsumer(this) {
                    @Override
                    public void accept(Throwable e) {
                        super.accept(e);
                        creating = false;
                    }
                });
    }
}
