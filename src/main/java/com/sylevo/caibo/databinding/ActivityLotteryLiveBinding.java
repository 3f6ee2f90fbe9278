/*
 * Turns the inflated lottery live room layout into typed view fields and routes the clicks on 41
 * of those views to a LiveRoomActions listener. The constructor reads every view from a 107-slot
 * array and builds one click listener per source id, 1 to 41. It then calls invalidateAll, which
 * sets a dirty flag and schedules a binding pass. That pass, executeBindings, attaches the
 * listeners to their views and also binds the splash stub's inner binding once it exists.
 * mDirtyFlags is the state shared by setActions, invalidateAll, hasPendingBindings and
 * executeBindings, and every access to it locks on the binding itself.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ilivesdk.view.AVRootView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.GiftFrameLayout;
import com.sylevo.cp365.suixinbo.customviews.HeartLayout;
import com.sylevo.cp365.suixinbo.customviews.RedPacketsSurfaceVew;
import com.sylevo.cp365.suixinbo.customviews.RelativeRootView;
import com.sylevo.cp365.ui.activity.LiveLotteryActivity;

/**
 * Binding for the lottery live room layout. It holds the layout's views as fields and attaches a
 * click listener to each of the 41 tagged views. _internalCallbackOnClick(int, View) maps a source id to a call on the
 * LiveLotteryActivity.LiveRoomActions set through setActions. The tagged views are named after the
 * action their click runs (closeIv closes, anchorShareIv shares, firstRankIv opens the first rank board, ...).
 */
public class ActivityLotteryLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null, so mapBindings is given no included layouts to set up as child bindings of this one.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array built in the constructor. Each
     * value must be unique, lie in 42 to 106, and match the slot and view type read back in the
     * constructor. For example, R.id.bet_web_view goes to slot 106, which is cast to WebView. A
     * wrong slot gives a ClassCastException or a field that holds the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 41 are absent from this table. They hold the root and the 41 click targets,
        // which the constructor finds through the tags those views carry, and whose tags it then
        // clears. The views found by resource id start at slot 42.
        sViewsWithIds.put(R.id.container, 42);
        sViewsWithIds.put(R.id.av_root_view, 43);
        sViewsWithIds.put(R.id.screen_bomb_anchor, 44);
        sViewsWithIds.put(R.id.loading_iv, 45);
        sViewsWithIds.put(R.id.gift_gif_iv, 46);
        sViewsWithIds.put(R.id.red_packet_view, 47);
        sViewsWithIds.put(R.id.gift_frame_first, 48);
        sViewsWithIds.put(R.id.gift_frame_second, 49);
        sViewsWithIds.put(R.id.league_chat_layout, 50);
        sViewsWithIds.put(R.id.message_recycler_view, 51);
        sViewsWithIds.put(R.id.side_menu_layout, 52);
        sViewsWithIds.put(R.id.preview_layout, 53);
        sViewsWithIds.put(R.id.preview_anchor_layout, 54);
        sViewsWithIds.put(R.id.preview_cover_iv, 55);
        sViewsWithIds.put(R.id.advance_cover_shadow, 56);
        sViewsWithIds.put(R.id.preview_start_btn, 57);
        sViewsWithIds.put(R.id.preview_time_tv, 58);
        sViewsWithIds.put(R.id.preview_delete_btn, 59);
        sViewsWithIds.put(R.id.preview_info_layout, 60);
        sViewsWithIds.put(R.id.preview_hint_layout, 61);
        sViewsWithIds.put(R.id.title_layout, 62);
        sViewsWithIds.put(R.id.info_layout, 63);
        sViewsWithIds.put(R.id.live_host_info, 64);
        sViewsWithIds.put(R.id.anchor_head_iv, 65);
        sViewsWithIds.put(R.id.hostname_ll, 66);
        sViewsWithIds.put(R.id.anchor_name_tv, 67);
        sViewsWithIds.put(R.id.online_count_tv, 68);
        sViewsWithIds.put(R.id.member_recycler_view, 69);
        sViewsWithIds.put(R.id.room_id_tv, 70);
        sViewsWithIds.put(R.id.packet_countdown_tv, 71);
        sViewsWithIds.put(R.id.packet_open_iv, 72);
        sViewsWithIds.put(R.id.league_header_layout, 73);
        sViewsWithIds.put(R.id.match_start_time_tv, 74);
        sViewsWithIds.put(R.id.match_live_info_layout, 75);
        sViewsWithIds.put(R.id.home_logo_iv, 76);
        sViewsWithIds.put(R.id.match_score_tv, 77);
        sViewsWithIds.put(R.id.away_logo_iv, 78);
        sViewsWithIds.put(R.id.league_more_layout, 79);
        sViewsWithIds.put(R.id.league_layout, 80);
        sViewsWithIds.put(R.id.league_radio_group, 81);
        sViewsWithIds.put(R.id.league_rb_match, 82);
        sViewsWithIds.put(R.id.league_rb_text, 83);
        sViewsWithIds.put(R.id.league_rb_statistics, 84);
        sViewsWithIds.put(R.id.league_anchor_bar, 85);
        sViewsWithIds.put(R.id.league_member_bar, 86);
        sViewsWithIds.put(R.id.league_viewPager, 87);
        sViewsWithIds.put(R.id.bottom_panel, 88);
        sViewsWithIds.put(R.id.anchor_bottom_layout, 89);
        sViewsWithIds.put(R.id.member_bottom_layout, 90);
        sViewsWithIds.put(R.id.h5_game_layout, 91);
        sViewsWithIds.put(R.id.game_web_layout, 92);
        sViewsWithIds.put(R.id.game_web_view, 93);
        sViewsWithIds.put(R.id.game_bottom_bar, 94);
        sViewsWithIds.put(R.id.h5_member_bar, 95);
        sViewsWithIds.put(R.id.h5_anchor_bar, 96);
        sViewsWithIds.put(R.id.h5_more_layout, 97);
        sViewsWithIds.put(R.id.normal_layout, 98);
        sViewsWithIds.put(R.id.heart_layout, 99);
        sViewsWithIds.put(R.id.hostLeaveIv, 100);
        // Slot 101 holds a ViewStub, not an inflated view. The constructor wraps it in
        // viewStubSplash instead of storing it in a plain view field.
        sViewsWithIds.put(R.id.liveroom_splash_root, 101);
        sViewsWithIds.put(R.id.beauty_anchor, 102);
        sViewsWithIds.put(R.id.game_close_tip, 103);
        sViewsWithIds.put(R.id.game_show_member_tip, 104);
        sViewsWithIds.put(R.id.game_show_anchor_tip, 105);
        // This is the highest slot, so the size 107 passed to mapBindings in the constructor must
        // stay one above the largest value here. Adding a view at slot 107 without raising that
        // size would put its slot outside the array.
        sViewsWithIds.put(R.id.bet_web_view, 106);
    }

    // views
    @NonNull
    public final ImageView previewCoverIv;
    /**
     * Each public view field is final and set once in the constructor from a fixed slot. The order
     * of the fields does not follow slot order, so always look up the slot in the constructor
     * before changing a field's type.
     */
    @NonNull
    public final ImageView advanceCoverShadow;
    @NonNull
    public final TextView previewDeleteBtn;
    @NonNull
    public final LinearLayout previewAnchorLayout;
    @NonNull
    public final FrameLayout previewLayout;
    @NonNull
    public final LinearLayout previewInfoLayout;
    /**
     * Slot 2, one of the click targets. Its listener has id 2, which calls toggleRemind.
     */
    @NonNull
    public final TextView remindTv;
    @NonNull
    public final TextView previewStartBtn;
    @NonNull
    public final TextView previewTimeTv;
    @NonNull
    public final TextView previewHintLayout;
    @NonNull
    public final TextView followBtn;
    /**
     * Slot 43, cast to AVRootView. The layout must hold exactly this type or a subclass there, or
     * the constructor throws.
     */
    @NonNull
    public final AVRootView avRootView;
    @NonNull
    public final RedPacketsSurfaceVew redPacketView;
    @NonNull
    public final View beautyAnchor;
    @NonNull
    public final LinearLayout leagueChatLayout;
    @NonNull
    public final RecyclerView messageRecyclerView;
    /**
     * Slot 42, the lowest slot mapped by resource id, typed to the custom RelativeRootView.
     */
    @NonNull
    public final RelativeRootView container;
    @NonNull
    public final ImageView giftGifIv;
    @NonNull
    public final GiftFrameLayout giftFrameFirst;
    @NonNull
    public final GiftFrameLayout giftFrameSecond;
    @NonNull
    public final ImageView gameCloseTip;
    @NonNull
    public final ImageView gameShowAnchorTip;
    @NonNull
    public final ImageView gameShowMemberTip;
    @NonNull
    public final HeartLayout heartLayout;
    @NonNull
    public final TextView charmTv;
    @NonNull
    public final TextView roomIdTv;
    @NonNull
    public final ImageView hostLeaveIv;
    @NonNull
    public final LinearLayout hostnameLl;
    @NonNull
    public final LinearLayout leagueLayout;
    @NonNull
    public final ImageView leagueCameraIv;
    @NonNull
    public final RelativeLayout leagueAnchorBar;
    @NonNull
    public final RelativeLayout leagueMemberBar;
    @NonNull
    public final LinearLayout leagueMoreLayout;
    @NonNull
    public final ImageView leagueNoiseIv;
    @NonNull
    public final RadioButton matchRb;
    @NonNull
    public final RadioButton statisticsRb;
    @NonNull
    public final RadioButton textRb;
    /**
     * Slot 81. The buttons matchRb, textRb and statisticsRb sit in slots 82, 84 and 83, and this
     * binding gives none of them a click listener.
     */
    @NonNull
    public final RadioGroup leagueRadioGroup;
    /**
     * Slot 87. This binding only exposes the pager, and attaches no adapter or listener to it.
     */
    @NonNull
    public final ViewPager leagueViewPager;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final FrameLayout bottomPanel;
    @NonNull
    public final ImageView h5BeautyIv;
    @NonNull
    public final ImageView secondRankIv;
    @NonNull
    public final ImageView h5CameraIv;
    @NonNull
    public final ImageView h5InputIv;
    @NonNull
    public final FrameLayout gameWebLayout;
    @NonNull
    public final ImageView h5GiftIv;
    @NonNull
    public final ImageView thirdRankIv;
    @NonNull
    public final LinearLayout h5AnchorBar;
    @NonNull
    public final RelativeLayout h5MemberBar;
    @NonNull
    public final RelativeLayout h5MoreLayout;
    @NonNull
    public final ImageView gameToggleIv;
    @NonNull
    public final ImageView h5NoiseIv;
    @NonNull
    public final ImageView h5MoreBtn;
    @NonNull
    public final ImageView firstRankIv;
    @NonNull
    public final ImageView h5ShareIv;
    @NonNull
    public final ImageView h5AnchorShareIv;
    @NonNull
    public final RelativeLayout gameBottomBar;
    @NonNull
    public final ImageView h5TextSizeIv;
    @NonNull
    public final FrameLayout h5GameLayout;
    /**
     * Slot 93, one of two WebViews in the layout; the other is betWebView in slot 106. The binding
     * sets nothing on either.
     */
    @NonNull
    public final WebView gameWebView;
    @NonNull
    public final ImageView anchorHeadIv;
    /**
     * Slot 1, a plain View and a click target. Its listener has id 1, which calls like().
     */
    @NonNull
    public final View bgMask;
    @NonNull
    public final ImageView beautyIv;
    @NonNull
    public final LinearLayout anchorBottomLayout;
    @NonNull
    public final ImageView anchorGameBtn;
    @NonNull
    public final RelativeLayout liveHostInfo;
    @NonNull
    public final ImageView noiseIv;
    @NonNull
    public final ImageView anchorShareIv;
    @NonNull
    public final ImageView textSizeIv;
    @NonNull
    public final ImageView cameraIv;
    @NonNull
    public final TextView anchorNameTv;
    @NonNull
    public final ImageButton leagueBeautyBtn;
    @NonNull
    public final ImageButton leagueInputBtn;
    @NonNull
    public final ImageButton leagueGiftBtn;
    @NonNull
    public final ImageButton leagueMoreBtn;
    @NonNull
    public final ImageButton leagueAnchorShareBtn;
    @NonNull
    public final ImageButton leagueMemberShareBtn;
    @NonNull
    public final ImageView leagueTextSizeIv;
    @NonNull
    public final LinearLayout memberBottomLayout;
    @NonNull
    public final TextView memberInputTv;
    @NonNull
    public final ImageView memberGameBtn;
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final RecyclerView memberRecyclerView;
    @NonNull
    public final TextView onlineCountTv;
    @NonNull
    public final ImageView memberShareIv;
    /**
     * Slot 62, cast to the support-library Toolbar, not the platform one. The layout must declare
     * the same class there.
     */
    @NonNull
    public final Toolbar titleLayout;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final WebView betWebView;
    /**
     * Holds a ViewStubProxy that wraps the ViewStub in slot 101, not the splash view itself. The
     * stub's inflated view and binding exist only after inflation, which is why executeBindings
     * checks getBinding() for null before using it.
     */
    @NonNull
    public final ViewStubProxy viewStubSplash;
    @NonNull
    public final ImageView loadingIv;
    @NonNull
    public final View sideMenuLayout;
    @NonNull
    public final ImageView awayLogoIv;
    @NonNull
    public final ImageView homeLogoIv;
    @NonNull
    public final TextView matchScoreTv;
    @NonNull
    public final RelativeLayout leagueHeaderLayout;
    @NonNull
    public final ImageView matchPreLayout;
    @NonNull
    public final TextView matchMinuteTv;
    @NonNull
    public final TextView matchStartTimeTv;
    @NonNull
    public final LinearLayout matchLiveInfoLayout;
    @NonNull
    public final RelativeLayout matchDetailLayout;
    @NonNull
    public final TextView packetCountdownTv;
    /**
     * Slot 72, cast to TextView. The field type must keep matching that view.
     */
    @NonNull
    public final TextView packetOpenIv;
    @NonNull
    public final LinearLayout packetLayout;
    @NonNull
    public final View screenBombAnchor;
    @NonNull
    public final RelativeLayout normalLayout;
    /**
     * Slot 0. The constructor clears its tag like the click targets, but attaches no listener to
     * it.
     */
    @NonNull
    public final FrameLayout rootLayout;
    // variables
    @Nullable
    private LiveLotteryActivity.LiveRoomActions mListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each mCallbackN holds the listener built with source id N. They are final and created once,
     * so every pass after invalidateAll reattaches the same objects instead of making new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * Expects the root of a layout inflated from this resource; bind(View, DataBindingComponent)
     * checks the tag before calling here. Each field casts a fixed slot, so a view of another type
     * in a slot throws ClassCastException. Listeners are built only after all fields are set, and
     * invalidateAll runs last, so the first pass sees a fully built binding.
     */
    public ActivityLotteryLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable fields this binding tracks. No field is ever watched,
        // which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Fills one array of 107 entries, slots 0 to 106, from the tree under root. It uses
        // sViewsWithIds for slots 42 and up, and the views' own binding tags for slots 0 to 41.
        final Object[] bindings = mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds);
        this.previewCoverIv = (ImageView) bindings[55];
        this.advanceCoverShadow = (ImageView) bindings[56];
        this.previewDeleteBtn = (TextView) bindings[59];
        this.previewAnchorLayout = (LinearLayout) bindings[54];
        this.previewLayout = (FrameLayout) bindings[53];
        this.previewInfoLayout = (LinearLayout) bindings[60];
        this.remindTv = (TextView) bindings[2];
        // Clears the tag the view carried for binding, so a later getTag() on it reads null. Every
        // view in slots 0 to 41 gets this same step right after its cast.
        this.remindTv .setTag(null);
        this.previewStartBtn = (TextView) bindings[57];
        this.previewTimeTv = (TextView) bindings[58];
        this.previewHintLayout = (TextView) bindings[61];
        this.followBtn = (TextView) bindings[3];
        this.followBtn .setTag(null);
        this.avRootView = (AVRootView) bindings[43];
        this.redPacketView = (RedPacketsSurfaceVew) bindings[47];
        // Slot 102, kept as a plain View, so any view type in the layout passes this cast.
        this.beautyAnchor = (View) bindings[102];
        this.leagueChatLayout = (LinearLayout) bindings[50];
        this.messageRecyclerView = (RecyclerView) bindings[51];
        this.container = (RelativeRootView) bindings[42];
        this.giftGifIv = (ImageView) bindings[46];
        this.giftFrameFirst = (GiftFrameLayout) bindings[48];
        this.giftFrameSecond = (GiftFrameLayout) bindings[49];
        this.gameCloseTip = (ImageView) bindings[103];
        this.gameShowAnchorTip = (ImageView) bindings[105];
        this.gameShowMemberTip = (ImageView) bindings[104];
        this.heartLayout = (HeartLayout) bindings[99];
        this.charmTv = (TextView) bindings[5];
        this.charmTv .setTag(null);
        this.roomIdTv = (TextView) bindings[70];
        this.hostLeaveIv = (ImageView) bindings[100];
        this.hostnameLl = (LinearLayout) bindings[66];
        this.leagueLayout = (LinearLayout) bindings[80];
        this.leagueCameraIv = (ImageView) bindings[10];
        this.leagueCameraIv .setTag(null);
        this.leagueAnchorBar = (RelativeLayout) bindings[85];
        this.leagueMemberBar = (RelativeLayout) bindings[86];
        this.leagueMoreLayout = (LinearLayout) bindings[79];
        this.leagueNoiseIv = (ImageView) bindings[11];
        this.leagueNoiseIv .setTag(null);
        this.matchRb = (RadioButton) bindings[82];
        this.statisticsRb = (RadioButton) bindings[84];
        this.textRb = (RadioButton) bindings[83];
        this.leagueRadioGroup = (RadioGroup) bindings[81];
        this.leagueViewPager = (ViewPager) bindings[87];
        this.closeIv = (ImageView) bindings[4];
        this.closeIv .setTag(null);
        this.bottomPanel = (FrameLayout) bindings[88];
        this.h5BeautyIv = (ImageView) bindings[33];
        this.h5BeautyIv .setTag(null);
        this.secondRankIv = (ImageView) bindings[36];
        this.secondRankIv .setTag(null);
        this.h5CameraIv = (ImageView) bindings[39];
        this.h5CameraIv .setTag(null);
        this.h5InputIv = (ImageView) bindings[29];
        this.h5InputIv .setTag(null);
        this.gameWebLayout = (FrameLayout) bindings[92];
        this.h5GiftIv = (ImageView) bindings[31];
        this.h5GiftIv .setTag(null);
        this.thirdRankIv = (ImageView) bindings[37];
        this.thirdRankIv .setTag(null);
        this.h5AnchorBar = (LinearLayout) bindings[96];
        this.h5MemberBar = (RelativeLayout) bindings[95];
        this.h5MoreLayout = (RelativeLayout) bindings[97];
        this.gameToggleIv = (ImageView) bindings[34];
        this.gameToggleIv .setTag(null);
        this.h5NoiseIv = (ImageView) bindings[40];
        this.h5NoiseIv .setTag(null);
        this.h5MoreBtn = (ImageView) bindings[38];
        this.h5MoreBtn .setTag(null);
        this.firstRankIv = (ImageView) bindings[35];
        this.firstRankIv .setTag(null);
        this.h5ShareIv = (ImageView) bindings[30];
        this.h5ShareIv .setTag(null);
        this.h5AnchorShareIv = (ImageView) bindings[32];
        this.h5AnchorShareIv .setTag(null);
        this.gameBottomBar = (RelativeLayout) bindings[94];
        this.h5TextSizeIv = (ImageView) bindings[41];
        this.h5TextSizeIv .setTag(null);
        this.h5GameLayout = (FrameLayout) bindings[91];
        this.gameWebView = (WebView) bindings[93];
        this.anchorHeadIv = (ImageView) bindings[65];
        this.bgMask = (View) bindings[1];
        this.bgMask .setTag(null);
        this.beautyIv = (ImageView) bindings[22];
        this.beautyIv .setTag(null);
        this.anchorBottomLayout = (LinearLayout) bindings[89];
        this.anchorGameBtn = (ImageView) bindings[19];
        this.anchorGameBtn .setTag(null);
        this.liveHostInfo = (RelativeLayout) bindings[64];
        this.noiseIv = (ImageView) bindings[24];
        this.noiseIv .setTag(null);
        this.anchorShareIv = (ImageView) bindings[20];
        this.anchorShareIv .setTag(null);
        this.textSizeIv = (ImageView) bindings[21];
        this.textSizeIv .setTag(null);
        this.cameraIv = (ImageView) bindings[23];
        this.cameraIv .setTag(null);
        this.anchorNameTv = (TextView) bindings[67];
        this.leagueBeautyBtn = (ImageButton) bindings[15];
        this.leagueBeautyBtn .setTag(null);
        this.leagueInputBtn = (ImageButton) bindings[12];
        this.leagueInputBtn .setTag(null);
        this.leagueGiftBtn = (ImageButton) bindings[17];
        this.leagueGiftBtn .setTag(null);
        this.leagueMoreBtn = (ImageButton) bindings[16];
        this.leagueMoreBtn .setTag(null);
        this.leagueAnchorShareBtn = (ImageButton) bindings[13];
        this.leagueAnchorShareBtn .setTag(null);
        this.leagueMemberShareBtn = (ImageButton) bindings[18];
        this.leagueMemberShareBtn .setTag(null);
        this.leagueTextSizeIv = (ImageView) bindings[14];
        this.leagueTextSizeIv .setTag(null);
        this.memberBottomLayout = (LinearLayout) bindings[90];
        this.memberInputTv = (TextView) bindings[25];
        this.memberInputTv .setTag(null);
        this.memberGameBtn = (ImageView) bindings[26];
        this.memberGameBtn .setTag(null);
        this.ivReward = (ImageView) bindings[28];
        this.ivReward .setTag(null);
        this.memberRecyclerView = (RecyclerView) bindings[69];
        this.onlineCountTv = (TextView) bindings[68];
        this.memberShareIv = (ImageView) bindings[27];
        this.memberShareIv .setTag(null);
        this.titleLayout = (Toolbar) bindings[62];
        this.infoLayout = (RelativeLayout) bindings[63];
        this.betWebView = (WebView) bindings[106];
        // The ViewStub is not kept in a field of its own. Code reaches it only through the proxy,
        // which also tracks the inflated view.
        this.viewStubSplash = new ViewStubProxy((ViewStub) bindings[101]);
        // Links the proxy to this binding. This is how the stub's layout, once inflated, gets a
        // binding that executeBindings can reach through getBinding().
        this.viewStubSplash.setContainingBinding(this);
        this.loadingIv = (ImageView) bindings[45];
        this.sideMenuLayout = (View) bindings[52];
        this.awayLogoIv = (ImageView) bindings[78];
        this.homeLogoIv = (ImageView) bindings[76];
        this.matchScoreTv = (TextView) bindings[77];
        this.leagueHeaderLayout = (RelativeLayout) bindings[73];
        this.matchPreLayout = (ImageView) bindings[7];
        this.matchPreLayout .setTag(null);
        this.matchMinuteTv = (TextView) bindings[8];
        this.matchMinuteTv .setTag(null);
        this.matchStartTimeTv = (TextView) bindings[74];
        this.matchLiveInfoLayout = (LinearLayout) bindings[75];
        this.matchDetailLayout = (RelativeLayout) bindings[9];
        this.matchDetailLayout .setTag(null);
        // bindings[0] is cast to FrameLayout, so the layout's top view in this slot must be a
        // FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.packetCountdownTv = (TextView) bindings[71];
        this.packetOpenIv = (TextView) bindings[72];
        this.packetLayout = (LinearLayout) bindings[6];
        this.packetLayout .setTag(null);
        this.screenBombAnchor = (View) bindings[44];
        this.normalLayout = (RelativeLayout) bindings[98];
        // Associates this binding with root, so a later lookup of the binding from the root view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 13);
        // The id given to each listener equals the slot of the view it is attached to in
        // executeBindings. For example, mCallback1 goes on bgMask, which comes from slot 1, and
        // reports sourceId 1 to _internalCallbackOnClick(int, View).
        mCallback1 = new OnClickListener(this, 1);
        mCallback27 = new OnClickListener(this, 27);
        mCallback2 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 14);
        mCallback28 = new OnClickListener(this, 28);
        mCallback25 = new OnClickListener(this, 25);
        mCallback37 = new OnClickListener(this, 37);
        mCallback11 = new OnClickListener(this, 11);
        mCallback26 = new OnClickListener(this, 26);
        mCallback12 = new OnClickListener(this, 12);
        mCallback38 = new OnClickListener(this, 38);
        mCallback39 = new OnClickListener(this, 39);
        mCallback9 = new OnClickListener(this, 9);
        mCallback40 = new OnClickListener(this, 40);
        mCallback10 = new OnClickListener(this, 10);
        mCallback19 = new OnClickListener(this, 19);
        mCallback31 = new OnClickListener(this, 31);
        mCallback32 = new OnClickListener(this, 32);
        mCallback20 = new OnClickListener(this, 20);
        mCallback8 = new OnClickListener(this, 8);
        mCallback41 = new OnClickListener(this, 41);
        mCallback29 = new OnClickListener(this, 29);
        mCallback30 = new OnClickListener(this, 30);
        mCallback23 = new OnClickListener(this, 23);
        mCallback35 = new OnClickListener(this, 35);
        mCallback6 = new OnClickListener(this, 6);
        mCallback18 = new OnClickListener(this, 18);
        mCallback5 = new OnClickListener(this, 5);
        mCallback36 = new OnClickListener(this, 36);
        mCallback24 = new OnClickListener(this, 24);
        mCallback7 = new OnClickListener(this, 7);
        mCallback21 = new OnClickListener(this, 21);
        mCallback33 = new OnClickListener(this, 33);
        mCallback15 = new OnClickListener(this, 15);
        mCallback3 = new OnClickListener(this, 3);
        mCallback34 = new OnClickListener(this, 34);
        mCallback22 = new OnClickListener(this, 22);
        mCallback17 = new OnClickListener(this, 17);
        mCallback4 = new OnClickListener(this, 4);
        mCallback16 = new OnClickListener(this, 16);
        // Runs after the field initializer, which fires once super(...) returns and sets
        // mDirtyFlags to all ones. invalidateAll replaces that with 0x2 and schedules the first
        // pass, so listeners are attached only when that pass runs, not here.
        invalidateAll();
    }

    /**
     * Marks every binding as needing a pass. Call it after construction or whenever the listeners
     * must be reattached to their views.
     */
    @Override
    public void invalidateAll() {
        // Locks on this, the same monitor used by setActions, hasPendingBindings and
        // executeBindings, so the flag write cannot interleave with their reads.
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. Any pending flag 0 (0x1)
                // from setActions is dropped, which loses nothing because no step in
                // executeBindings is keyed to flag 0. 0x2 is flag 1, the group of bindings that
                // depend on no variable, which here is the attaching of click listeners.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. It schedules executeBindings instead of running it here, so
        // several invalidations before the pass collapse into one.
        requestRebind();
    }

    /**
     * Returns true while any flag is set. For example, it is true right after setActions sets 0x1,
     * and stays true until executeBindings copies the flags and clears them to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when mDirtyFlags is 0, which means a pass has cleared the flags and neither
        // setter has run since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 22 is the only one this layout accepts, and it is routed to setActions. Any
        // other id returns false and leaves the binding unchanged, so a caller holding a generic
        // binding can tell whether the variable applies. A non-null value of the wrong type under
        // id 22 throws ClassCastException; null is accepted.
        boolean variableSet = true;
        if (22 == variableId) {
            setActions((LiveLotteryActivity.LiveRoomActions) variable);
        }
        else {
            variableSet = false;
        }
            // True only for id 22, after setActions has stored the value, whether that value is
            // null or not.
            return variableSet;
    }

    /**
     * Does not touch any view. It only stores the listener that the click cases read at click
     * time, sets flag 0, and schedules a pass.
     */
    public void setActions(@Nullable LiveLotteryActivity.LiveRoomActions Listener) {
        // Null is allowed. It turns every later click into a no-op until a non-null listener is
        // stored.
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0 is ORed in rather than assigned, so a flag 1 still pending from invalidateAll
            // is kept and that pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that id 22 changed, the same
        // id that setVariable routes here.
        notifyPropertyChanged(22);
        // Schedules a pass. With only flag 0 set, that pass attaches no listeners and only rebinds
        // the splash stub's binding if it exists.
        super.requestRebind();
    }

    /**
     * Accepts only a view tagged as this layout's root. Any other tag, including null, throws
     * RuntimeException with the tag found, for example "view tag isn't correct on view:null".
     */
    @NonNull
    public static ActivityLotteryLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_lottery_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Nothing is looked up or reused. Each call builds a new binding and reruns the full
        // constructor on the view.
        return new ActivityLotteryLiveBinding(bindingComponent, view);
    }

    /**
     * Runs the scheduled pass. The only work keyed to flags is attaching the click listeners; the
     * splash binding is visited on every pass whatever the flags hold.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setActions or invalidateAll that
        // runs while views are being bound sets a fresh bit and requests another pass, so a later
        // clear cannot wipe it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveLotteryActivity.LiveRoomActions listener = mListener;

        // Listeners are attached only when flag 1 (0x2) is set, and only invalidateAll sets it.
        // setActions sets flag 0 (0x1) alone, so it never reattaches them. That is enough,
        // because each case in _internalCallbackOnClick(int, View) reads mListener at click time, so a new listener takes
        // effect on the next click without a rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                    // Each view must keep the listener whose id matches its slot. Swapping two of
                    // them, say closeIv with mCallback5, would make a click on closeIv call
                    // onCharmClick instead of close. Setting a listener again on a view replaces
                    // the old one, so running this block twice attaches nothing extra.
                    this.remindTv.setOnClickListener(mCallback2);
                    this.followBtn.setOnClickListener(mCallback3);
                    this.charmTv.setOnClickListener(mCallback5);
                    this.leagueCameraIv.setOnClickListener(mCallback10);
                    this.leagueNoiseIv.setOnClickListener(mCallback11);
                    this.closeIv.setOnClickListener(mCallback4);
                    this.h5BeautyIv.setOnClickListener(mCallback33);
                    this.secondRankIv.setOnClickListener(mCallback36);
                    this.h5CameraIv.setOnClickListener(mCallback39);
                    this.h5InputIv.setOnClickListener(mCallback29);
                    this.h5GiftIv.setOnClickListener(mCallback31);
                    this.thirdRankIv.setOnClickListener(mCallback37);
                    this.gameToggleIv.setOnClickListener(mCallback34);
                    this.h5NoiseIv.setOnClickListener(mCallback40);
                    this.h5MoreBtn.setOnClickListener(mCallback38);
                    this.firstRankIv.setOnClickListener(mCallback35);
                    this.h5ShareIv.setOnClickListener(mCallback30);
                    this.h5AnchorShareIv.setOnClickListener(mCallback32);
                    this.h5TextSizeIv.setOnClickListener(mCallback41);
                    // bgMask gets id 1, the lowest. rootLayout in slot 0 gets no listener at all.
                    this.bgMask.setOnClickListener(mCallback1);
                    this.beautyIv.setOnClickListener(mCallback22);
                    this.anchorGameBtn.setOnClickListener(mCallback19);
                    this.noiseIv.setOnClickListener(mCallback24);
                    this.anchorShareIv.setOnClickListener(mCallback20);
                    this.textSizeIv.setOnClickListener(mCallback21);
                    this.cameraIv.setOnClickListener(mCallback23);
                    this.leagueBeautyBtn.setOnClickListener(mCallback15);
                    this.leagueInputBtn.setOnClickListener(mCallback12);
                    this.leagueGiftBtn.setOnClickListener(mCallback17);
                    this.leagueMoreBtn.setOnClickListener(mCallback16);
                    this.leagueAnchorShareBtn.setOnClickListener(mCallback13);
                    this.leagueMemberShareBtn.setOnClickListener(mCallback18);
                    this.leagueTextSizeIv.setOnClickListener(mCallback14);
                    this.memberInputTv.setOnClickListener(mCallback25);
                    this.memberGameBtn.setOnClickListener(mCallback26);
                    this.ivReward.setOnClickListener(mCallback28);
                    this.memberShareIv.setOnClickListener(mCallback27);
                    this.matchPreLayout.setOnClickListener(mCallback7);
                    this.matchMinuteTv.setOnClickListener(mCallback8);
                    this.matchDetailLayout.setOnClickListener(mCallback9);
                    // packetLayout, a LinearLayout in slot 6, is the last of the 41 targets. Whole
                    // containers such as this one and matchDetailLayout get listeners just like
                    // single buttons.
                    this.packetLayout.setOnClickListener(mCallback6);
        }
        // Once the splash stub has inflated into a layout with its own binding, that binding's
        // pending work runs in the same pass. Before inflation getBinding() returns null and this
        // step is skipped.
        if (viewStubSplash.getBinding() != null) {
            executeBindingsOn(viewStubSplash.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches a click by sourceId to one LiveRoomActions method. Ids 1 to 41 each have a
        // case, and any other id matches no case and does nothing. Several ids share one action:
        // switchCamera for 10, 23 and 39; toggleVoice for 11, 24 and 40; toggleTextSize for 14, 21
        // and 41; share for 20, 27, 30 and 32; onLeagueShareClick for 13 and 18;
        // showHorseGame for 19 and 26; showPresent for 28 and 31; sendMessage for 25 and 29;
        // showBeautyPanel for 22 and 33. Editing one case leaves the other ids with the same
        // action unchanged.
        switch(sourceId) {
            // Reached by a click on bgMask, the plain View in slot 1 that holds mCallback1.
            case 1: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // mListener is read once into a local, and only that local is tested and called. A
                // setActions(null) on another thread between the test and the call therefore
                // cannot cause a NullPointerException. With no listener set, every click is
                // ignored. The same pattern repeats in every case below.
                if (listenerJavaLangObjectNull) {
                    listener.like();
                }
                break;
            }
            // Reached by a click on remindTv in slot 2, a TextView carrying mCallback2.
            case 2: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleRemind();
                }
                break;
            }
            // Reached by a click on followBtn in slot 3, a TextView carrying mCallback3.
            case 3: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.follow();
                }
                break;
            }
            // Reached by a click on closeIv in slot 4. This is the only id wired to close(), so no
            // other view ends the room through this binding.
            case 4: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.close();
                }
                break;
            }
            // Reached by a click on charmTv in slot 5, a TextView carrying mCallback5.
            case 5: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCharmClick();
                }
                break;
            }
            // Reached by a click anywhere on packetLayout in slot 6, a LinearLayout.
            // packetCountdownTv and packetOpenIv have no listener from this binding.
            case 6: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openRedPacket();
                }
                break;
            }
            // Reached by a click on matchPreLayout in slot 7. Despite the name, the code casts it
            // to ImageView.
            case 7: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openMatchPreInfo();
                }
                break;
            }
            // Reached by a click on matchMinuteTv in slot 8, a TextView carrying mCallback8.
            case 8: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openMatchLiveInfo();
                }
                break;
            }
            // Reached by a click on matchDetailLayout in slot 9, a RelativeLayout carrying
            // mCallback9.
            case 9: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.closeMatchInfo();
                }
                break;
            }
            // Reached by a click on leagueCameraIv in slot 10. cameraIv and h5CameraIv reach the
            // same call through ids 23 and 39.
            case 10: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.switchCamera();
                }
                break;
            }
            // Reached by a click on leagueNoiseIv in slot 11. noiseIv and h5NoiseIv reach the same
            // call through ids 24 and 40.
            case 11: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleVoice();
                }
                break;
            }
            // Reached by a click on the ImageButton leagueInputBtn in slot 12. This call differs
            // from sendMessage, which ids 25 and 29 use.
            case 12: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLeagueInputClick();
                }
                break;
            }
            // Reached by a click on leagueAnchorShareBtn in slot 13. leagueMemberShareBtn, id 18,
            // makes the same call, so the method cannot tell which of the two was pressed.
            case 13: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLeagueShareClick();
                }
                break;
            }
            // Reached by a click on leagueTextSizeIv in slot 14. textSizeIv and h5TextSizeIv reach
            // the same call through ids 21 and 41.
            case 14: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleTextSize();
                }
                break;
            }
            // Reached by a click on the ImageButton leagueBeautyBtn in slot 15. This call differs
            // from showBeautyPanel, which ids 22 and 33 use.
            case 15: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLeagueBeautyClick();
                }
                break;
            }
            // Reached by a click on the ImageButton leagueMoreBtn in slot 16, carrying
            // mCallback16.
            case 16: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleLeagueMore();
                }
                break;
            }
            // Reached by a click on the ImageButton leagueGiftBtn in slot 17. This call differs
            // from showPresent, which ids 28 and 31 use.
            case 17: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLeagueGiftClick();
                }
                break;
            }
            // Reached by a click on leagueMemberShareBtn in slot 18. The call matches case 13
            // exactly.
            case 18: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onLeagueShareClick();
                }
                break;
            }
            // Reached by a click on anchorGameBtn in slot 19. memberGameBtn, id 26, makes the same
            // call.
            case 19: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showHorseGame();
                }
                break;
            }
            // Reached by a click on anchorShareIv in slot 20. memberShareIv, h5ShareIv and
            // h5AnchorShareIv reach share() through ids 27, 30 and 32.
            case 20: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.share();
                }
                break;
            }
            // Reached by a click on textSizeIv in slot 21, carrying mCallback21.
            case 21: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleTextSize();
                }
                break;
            }
            // Reached by a click on beautyIv in slot 22. h5BeautyIv, id 33, makes the same call.
            case 22: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showBeautyPanel();
                }
                break;
            }
            // Reached by a click on cameraIv in slot 23, carrying mCallback23.
            case 23: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.switchCamera();
                }
                break;
            }
            // Reached by a click on noiseIv in slot 24, carrying mCallback24.
            case 24: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleVoice();
                }
                break;
            }
            // Reached by a click on memberInputTv in slot 25, a TextView. h5InputIv, id 29, makes
            // the same call.
            case 25: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.sendMessage();
                }
                break;
            }
            // Reached by a click on memberGameBtn in slot 26, carrying mCallback26.
            case 26: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showHorseGame();
                }
                break;
            }
            // Reached by a click on memberShareIv in slot 27, carrying mCallback27.
            case 27: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.share();
                }
                break;
            }
            // Reached by a click on ivReward in slot 28. h5GiftIv, id 31, makes the same call.
            case 28: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showPresent();
                }
                break;
            }
            // Reached by a click on h5InputIv in slot 29, carrying mCallback29.
            case 29: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.sendMessage();
                }
                break;
            }
            // Reached by a click on h5ShareIv in slot 30, carrying mCallback30.
            case 30: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.share();
                }
                break;
            }
            // Reached by a click on h5GiftIv in slot 31, carrying mCallback31.
            case 31: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showPresent();
                }
                break;
            }
            // Reached by a click on h5AnchorShareIv in slot 32, the last of the four ids that call
            // share().
            case 32: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.share();
                }
                break;
            }
            // Reached by a click on h5BeautyIv in slot 33, carrying mCallback33.
            case 33: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showBeautyPanel();
                }
                break;
            }
            // Reached by a click on gameToggleIv in slot 34. This is the only id wired to
            // toggleGameWeb().
            case 34: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleGameWeb();
                }
                break;
            }
            // Reached by a click on firstRankIv in slot 35. Ids 35, 36 and 37 map in order to the
            // first, second and third rank.
            case 35: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openFirstRank();
                }
                break;
            }
            // Reached by a click on secondRankIv in slot 36, carrying mCallback36.
            case 36: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openSecondRank();
                }
                break;
            }
            // Reached by a click on thirdRankIv in slot 37, carrying mCallback37.
            case 37: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openThirdRank();
                }
                break;
            }
            // Reached by a click on h5MoreBtn in slot 38. This call differs from toggleLeagueMore,
            // which id 16 uses.
            case 38: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleH5More();
                }
                break;
            }
            // Reached by a click on h5CameraIv in slot 39, the last of the three ids that call
            // switchCamera().
            case 39: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.switchCamera();
                }
                break;
            }
            // Reached by a click on h5NoiseIv in slot 40, the last of the three ids that call
            // toggleVoice().
            case 40: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleVoice();
                }
                break;
            }
            // Reached by a click on h5TextSizeIv in slot 41. This is the highest id; any larger
            // sourceId falls through the switch without matching a case.
            case 41: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleTextSize();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The constructor registers no observable fields, so no field id ever needs handling here.
     * Returning false reports that nothing changed, and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
