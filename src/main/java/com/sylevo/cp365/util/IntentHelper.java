package com.sylevo.cp365.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylevo.cp365.caibodata.CrystalInfoData;
import com.sylevo.cp365.caibodata.GoldFlow;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrazyHomeTabActivity;
import com.sylevo.cp365.ui.activity.CrystalRewardDetailsActivity;
import com.sylevo.cp365.ui.activity.ExpertGuideActivity;
import com.sylevo.cp365.ui.activity.HomeTabActivity;
import com.sylevo.cp365.ui.activity.PublishThemeActivity;
import com.sylevo.cp365.ui.activity.RewardDetailsActivity;
import com.sylevo.cp365.ui.activity.SportsWinActivity;
import com.sylevo.cp365.ui.activity.VideoDetailsActivity;

/**
 * Intents for the screens other screens open. A context that is not an activity gets
 * FLAG_ACTIVITY_NEW_TASK so the intent can be started from it.
 */
public final class IntentHelper {

    private IntentHelper() {
    }

    private static Intent intentFor(Context context, Class<?> target) {
        Intent intent = new Intent(context, target);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // ---- home ----

    /**
     * The home screen, brought to the front with the screens above it closed.
     */
    public static Intent getHomeIntent(Context context) {
        Intent intent = intentFor(context, HomeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * The second home shell: World Cup, live, games and mine tabs (CrazyHomeTabActivity).
     */
    public static Intent getWorldCupHomeIntent(Context context) {
        return intentFor(context, CrazyHomeTabActivity.class);
    }

    public static Intent getMainIntent(Context context) {
        return getHomeIntent(context);
    }

    public static Intent createMainIntent(Context context) {
        return getHomeIntent(context);
    }

    public static Intent createHomeIntent(Context context) {
        return getHomeIntent(context);
    }

    /**
     * Where a finished login or registration goes: the home screen.
     */
    public static Intent getLoginSuccessIntent(Context context) {
        return getHomeIntent(context);
    }

    // ---- login ----

    /**
     * The login screen.
     */
    public static Intent getLoginIntent(Context context) {
        return intentFor(context, CrazyGuessHomeActivity.class);
    }

    public static Intent createLoginIntent(Context context) {
        return getLoginIntent(context);
    }

    // ---- step win (步步为赢) ----

    public static Intent createStepWinIntent(Context context) {
        return intentFor(context, SportsWinActivity.class);
    }

    public static Intent getStepWinIntent(Context context) {
        return createStepWinIntent(context);
    }

    public static Intent getStepIntent(Context context) {
        return createStepWinIntent(context);
    }

    public static Intent createBubuweiyingIntent(Context context) {
        return createStepWinIntent(context);
    }

    // ---- records ----

    /**
     * Detail of one crystal record.
     */
    public static Intent createCrystalDetailIntent(Context context, CrystalInfoData.CrystalInfoBean info) {
        Intent intent = intentFor(context, CrystalRewardDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("crystalbean", info);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createCrystalInfoIntent(Context context, CrystalInfoData.CrystalInfoBean info) {
        return createCrystalDetailIntent(context, info);
    }

    /**
     * Detail of one gold record.
     */
    public static Intent createGoldFlowIntent(Context context, GoldFlow.IntegralListBean goldFlow) {
        Intent intent = intentFor(context, RewardDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("goldflow", goldFlow);
        intent.putExtras(bundle);
        return intent;
    }

    // ---- content ----

    /**
     * The video page of a video post.
     */
    public static Intent createVideoIntent(Context context, VideoBean video) {
        Intent intent = intentFor(context, VideoDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", video);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent getVideoDetailIntent(Context context, VideoBean video) {
        return createVideoIntent(context, video);
    }

    /**
     * Writing a circle post; the circle is picked on that screen. type is the post type ("2" for
     * a circle post).
     */
    public static Intent getPostIntent(Context context, String type) {
        Intent intent = intentFor(context, PublishThemeActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    /**
     * The expert guide, told whether the user is already a verified expert.
     */
    public static Intent createExpertIntent(Context context, boolean isExpert) {
        Intent intent = intentFor(context, ExpertGuideActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isExpert", isExpert);
        intent.putExtras(bundle);
        return intent;
    }
}
