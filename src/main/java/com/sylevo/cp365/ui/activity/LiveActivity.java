package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The live room screen as the room list opens it: the room of LiveLotteryActivity, started with
 * the same "placeid" extra (LiveLotteryActivity.newIntent), under this name.
 */
public class LiveActivity extends LiveLotteryActivity {

    public static Intent createIntent(Context context, String placeId) {
        return LiveLotteryActivity.newIntent(context, placeId).setClass(context, LiveActivity.class);
    }

    /** Click handler set on the room layout's data binding (activity_live). */
    public interface ControlPanel {
        void onAdvanceCloseClick();

        void onBackClick();

        void onBannerClick();

        void onBarrageClick();

        void onBeautyClick();

        void onBezierClick();

        void onBottomClick();

        void onCameraClick();

        void onChatSendClick();

        void onCloseClick();

        void onEmojiClick();

        void onFollowTextClick();

        void onGiftPanelClick();

        void onHeartClick();

        void onHostClick();

        void onLinkClick();

        void onLotteryClick();

        void onMaskClick();

        void onMicButtonClick();

        void onMicClick();

        void onMsgSendClick();

        void onNoticeClick();

        void onPkClick();

        void onRankClick();

        void onRotateClick();

        void onShareClick();

        void onTitleClick();
    }
}
