package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.cameraview.CameraView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.suixinbo.chat.LiveConfig;
import com.sylevo.cp365.suixinbo.chat.UserCache;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Start an own broadcast: pick match or game, give a title, and "开始直播" creates the room on
 * the server and opens it as its anchor.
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
    private boolean creating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_live);
        ButterKnife.bind(this);
        selectType("match");
        tvLiveTime.setText("立即开播");
    }

    private void selectType(String type) {
        liveType = type;
        btnRace.setSelected("match".equals(type));
        btnGame.setSelected(!"match".equals(type));
        tvLiveRace.setText("match".equals(type) ? "赛事直播" : "游戏直播");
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
        }
    }

    private void startLive() {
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
        apiService.createLiveRoom(getUserId2(), getUserName2(), "now", liveType, title, "", getMidImage(),
                "", "", "", "", "", "", "", "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    creating = false;
                    if (data != null && "0000".equals(data.getCode()) && data.getData() != null) {
                        LiveConfig.reset();
                        LiveConfig.setAnchorNickName(getNickName());
                        LiveConfig.setAnchorUserName(getUserName2());
                        LiveConfig.setAnchorHeadUrl(getMidImage());
                        LiveConfig.setType(liveType);
                        LiveConfig.setStatus("0");
                        LiveConfig.setTitle(title);
                        if (!TextUtils.isEmpty(data.getData().getRoomID())) {
                            LiveConfig.setRoomId(Integer.parseInt(data.getData().getRoomID()));
                        }
                        UserCache.getInstance().setIdStatus(1);
                        UserCache.getInstance().setHost(true);
                        UserCache.getInstance().setLevel(1);
                        startActivity(LiveActivity.createIntent(this, data.getData().getPlaceID()));
                        finish();
                    } else {
                        showToast(data == null ? "创建直播失败" : data.getMessage());
                    }
                }, throwable -> creating = false);
    }
}
