/*
 * Binds the live-room layout to Java fields and routes its taps to a LiveActivity.ControlPanel
 * handler. The constructor finds 107 views by binding index, keeps them in final fields and builds
 * 41 click listeners numbered 1 to 41, each pointing back at this object. executeBindings()
 * attaches those listeners when the pending flags include value 2, and on every pass it also
 * rebinds the splash stub's binding once that binding exists. On a tap, the listener passes its
 * number to _internalCallbackOnClick, which reads the current handler and calls one ControlPanel
 * method, or does nothing while the handler is null. setHandler or setVariable can install the
 * handler at any time, before or after the listeners are attached.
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
import com.sylevo.cp365.ui.activity.LiveActivity;

public class ActivityLiveBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Passed to mapBindings as the include table. Being null, no slot of the bindings array is
     * filled from an included layout, so every index from 0 to 106 comes from this layout's own
     * view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built once per class in the static block and shared by every instance; each constructor
     * hands it to mapBindings. Keys are R.id values and values are binding indices, so a wrong
     * index here would put a view into the wrong slot and make the matching cast in the
     * constructor throw ClassCastException.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Each public view field is assigned exactly once in the constructor by casting one slot of
     * the bindings array. The declared type must match the layout's view class at that index, or
     * the cast throws when the binding is created.
     */
    @NonNull
    public final ImageView advanceCover;
    @NonNull
    public final ImageView advanceCoverShadow;
    @NonNull
    public final TextView advanceDelete;
    @NonNull
    public final LinearLayout advanceHost;
    @NonNull
    public final FrameLayout advanceLayout;
    @NonNull
    public final LinearLayout advanceMember;
    @NonNull
    public final TextView advanceStart;
    @NonNull
    public final TextView advanceStartTimeLive;
    @NonNull
    public final TextView advanceStartliveMember;
    /**
     * Filled from index 43, one of the id-only views. No click listener is attached to it here;
     * any behaviour it has is set up by code outside this binding.
     */
    @NonNull
    public final AVRootView avRootView;
    @NonNull
    public final ImageView bannerIv;
    /**
     * Index 47 in the bindings array. It is exposed as its concrete view type so callers can use
     * its own methods without casting, and this binding attaches nothing to it.
     */
    @NonNull
    public final RedPacketsSurfaceVew bezierSurface;
    @NonNull
    public final View bottomLineView;
    @NonNull
    public final LinearLayout bottomLl;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final RecyclerView chatRecyclerView;
    @NonNull
    public final TextView chatSendTv;
    /**
     * Index 42, the first slot listed in sViewsWithIds and the first index after the 42 slots (0
     * to 41) that belong to clickable or root views.
     */
    @NonNull
    public final RelativeRootView container;
    @NonNull
    public final ImageView giftGifIv;
    @NonNull
    public final GiftFrameLayout giftLayout1;
    @NonNull
    public final GiftFrameLayout giftLayout2;
    @NonNull
    public final ImageView guideGameCloseIv;
    @NonNull
    public final ImageView guideGameShowHost;
    @NonNull
    public final ImageView guideGameShowMember;
    @NonNull
    public final HeartLayout heartLayout;
    @NonNull
    public final TextView hostIdTv;
    @NonNull
    public final ImageView hostLeaveIv;
    @NonNull
    public final LinearLayout hostnameLl;
    @NonNull
    public final ImageView loadingIv;
    @NonNull
    public final ImageView lockIv;
    @NonNull
    public final LinearLayout leagueBottomLayout;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RelativeLayout leagueHostColumn;
    @NonNull
    public final RelativeLayout leagueMemberColumn;
    @NonNull
    public final LinearLayout leagueMoreContent;
    @NonNull
    public final ImageView shareIv;
    @NonNull
    public final RadioButton leagueRbMatch;
    @NonNull
    public final RadioButton leagueRbStatistics;
    @NonNull
    public final RadioButton leagueRbText;
    @NonNull
    public final RadioGroup leagueRg;
    @NonNull
    public final ViewPager leagueViewPager;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final FrameLayout liveGameBottomLayout;
    @NonNull
    public final ImageView giftIv;
    @NonNull
    public final ImageView rankIv;
    @NonNull
    public final ImageView followIv;
    @NonNull
    public final ImageView expandIv;
    @NonNull
    public final FrameLayout liveH5gameContent;
    @NonNull
    public final ImageView packetIv;
    @NonNull
    public final ImageView barrageIv;
    @NonNull
    public final LinearLayout liveH5gameHostTab;
    @NonNull
    public final RelativeLayout liveH5gameMemberTab;
    @NonNull
    public final RelativeLayout liveH5gameMoreContent;
    @NonNull
    public final ImageView bezierIv;
    @NonNull
    public final ImageView redPacketIv;
    @NonNull
    public final ImageView giftPanelIv;
    @NonNull
    public final ImageView linkIv;
    @NonNull
    public final ImageView camIv;
    @NonNull
    public final ImageView mirrorIv;
    @NonNull
    public final RelativeLayout liveH5gameTab;
    @NonNull
    public final ImageView h5closeIv;
    @NonNull
    public final FrameLayout liveH5gameView;
    /**
     * One of two WebView fields. This one comes from index 93 and liveWebView below from index
     * 106; no listener or setting is applied to either here.
     */
    @NonNull
    public final WebView liveH5gameWebView;
    @NonNull
    public final ImageView liveHeadIv;
    @NonNull
    public final RelativeLayout liveHostInfo;
    @NonNull
    public final TextView liveHostnameTv;
    @NonNull
    public final ImageButton micBtn;
    @NonNull
    public final ImageButton rotateBtn;
    @NonNull
    public final ImageButton lotteryBtn;
    @NonNull
    public final ImageButton cameraBtn;
    @NonNull
    public final ImageButton beautyBtn;
    @NonNull
    public final ImageButton filterBtn;
    @NonNull
    public final ImageView hostBtn;
    @NonNull
    public final LinearLayout liveMemberBottomLayout;
    @NonNull
    public final TextView liveMemberNumTv;
    @NonNull
    public final ImageView moreIv;
    @NonNull
    public final Toolbar liveToolbar;
    @NonNull
    public final RelativeLayout liveTopinfoLayout;
    @NonNull
    public final WebView liveWebView;
    /**
     * Wraps the ViewStub found at index 101. The wrapper stays valid after the stub is inflated
     * and replaced in the tree, and executeBindings() tests its getBinding() on every pass to
     * decide whether to run the inflated layout's bindings.
     */
    @NonNull
    public final ViewStubProxy liveroomSplashStub;
    /**
     * Private, unlike the other views. It holds index 0, and its tag is cleared in the constructor
     * together with the other views at indices 0 to 41.
     */
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * One listener field per clickable view, created once in the constructor and never replaced.
     * Each holds this binding and a number from 1 to 41, so every tap on any of these views ends
     * in _internalCallbackOnClick, which picks the action by that number.
     */
    @Nullable
    private final View.OnClickListener moreIvClickListener;
    @Nullable
    private final View.OnClickListener followIvClickListener;
    @Nullable
    private final View.OnClickListener micBtnClickListener;
    @Nullable
    private final View.OnClickListener cameraBtnClickListener;
    @Nullable
    private final View.OnClickListener emojiIvClickListener;
    @Nullable
    private final View.OnClickListener advanceCloseRlClickListener;
    @Nullable
    private final View.OnClickListener chatSendTvClickListener;
    @Nullable
    private final View.OnClickListener barrageIvClickListener;
    @Nullable
    private final View.OnClickListener beautyBtnClickListener;
    @Nullable
    private final View.OnClickListener followTvClickListener;
    @Nullable
    private final View.OnClickListener giftPanelIvClickListener;
    @Nullable
    private final View.OnClickListener hostBtnClickListener;
    @Nullable
    private final View.OnClickListener lockIvClickListener;
    @Nullable
    private final View.OnClickListener bannerIvClickListener;
    @Nullable
    private final View.OnClickListener flowerIvClickListener;
    @Nullable
    private final View.OnClickListener linkIvClickListener;
    @Nullable
    private final View.OnClickListener shareIvClickListener;
    @Nullable
    private final View.OnClickListener rankIvClickListener;
    @Nullable
    private final View.OnClickListener rotateBtnClickListener;
    @Nullable
    private final View.OnClickListener rechargeIvClickListener;
    @Nullable
    private final View.OnClickListener propIvClickListener;
    @Nullable
    private final View.OnClickListener giftIvClickListener;
    @Nullable
    private final View.OnClickListener heartIvClickListener;
    @Nullable
    private final View.OnClickListener bezierIvClickListener;
    @Nullable
    private final View.OnClickListener backIvClickListener;
    @Nullable
    private final View.OnClickListener micIvClickListener;
    @Nullable
    private final View.OnClickListener noticeTvClickListener;
    @Nullable
    private final View.OnClickListener camIvClickListener;
    @Nullable
    private final View.OnClickListener mirrorIvClickListener;
    @Nullable
    private final View.OnClickListener maskClickListener;
    @Nullable
    private final View.OnClickListener packetIvClickListener;
    @Nullable
    private final View.OnClickListener redPacketIvClickListener;
    @Nullable
    private final View.OnClickListener h5closeIvClickListener;
    @Nullable
    private final View.OnClickListener pkIvClickListener;
    @Nullable
    private final View.OnClickListener bottomLlClickListener;
    @Nullable
    private final View.OnClickListener msgSendTvClickListener;
    @Nullable
    private final View.OnClickListener lotteryBtnClickListener;
    @Nullable
    private final View.OnClickListener expandIvClickListener;
    @Nullable
    private final View.OnClickListener closeIvClickListener;
    @Nullable
    private final View.OnClickListener filterBtnClickListener;
    @Nullable
    private final View.OnClickListener titleTvClickListener;
    /**
     * The only mutable reference besides mDirtyFlags. setHandler writes it and each click reads it
     * afresh, so swapping handlers takes effect on the next tap without attaching listeners again.
     */
    @Nullable
    private LiveActivity.ControlPanel handler;
    /**
     * Index 2 in the bindings array; its listener carries number 2, which _internalCallbackOnClick
     * routes to onNoticeClick(). titleTv below is index 3 and is routed to onTitleClick().
     */
    @NonNull
    public final TextView noticeTv;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final View makeMsgUpView;
    @NonNull
    public final View mask;
    @NonNull
    public final ImageView matchscoreLogoGuest;
    @NonNull
    public final ImageView matchscoreLogoHost;
    @NonNull
    public final TextView matchscoreTv;
    @NonNull
    public final RelativeLayout matchtimeLayout;
    @NonNull
    public final TextView matchtimeSpreadBefore;
    @NonNull
    public final LinearLayout matchtimeSpreadIng;
    @NonNull
    public final ImageView micIv;
    @NonNull
    public final LinearLayout liveHostBottomLayout;
    @NonNull
    public final ImageView pkIv;
    @NonNull
    public final ImageView rechargeIv;
    @NonNull
    public final ImageView heartIv;
    @NonNull
    public final ImageView propIv;
    @NonNull
    public final ImageView flowerIv;
    @NonNull
    public final ImageView emojiIv;
    @NonNull
    public final RecyclerView liveMemberHeadRv;
    @NonNull
    public final TextView msgSendTv;
    @NonNull
    public final TextView followTv;
    /**
     * A RelativeLayout at index 9 that is itself clickable through listener 9, which routes to
     * onAdvanceCloseClick(). Taps on its area that no clickable child consumes reach that
     * listener.
     */
    @NonNull
    public final RelativeLayout advanceCloseRl;
    @NonNull
    public final TextView packetCountdownTv;
    @NonNull
    public final TextView packetOpenTv;
    @NonNull
    public final View popLine;
    @NonNull
    public final RelativeLayout rlHeart;
    /**
     * Bit value 2 means the click listeners still have to be attached to their views. Bit value 1
     * is raised by setHandler. Only the bit-2 test in executeBindings() attaches anything.
     */
    private long mDirtyFlags;

    // Views with an id but no binding expression, mapped to their binding index
    static {
        // These 65 entries cover indices 42 to 106 with no gap. Together with the 42 views at
        // indices 0 to 41 they fill exactly the 107 slots requested from mapBindings in the
        // constructor.
        sViewsWithIds.put(R.id.container, 42);
        sViewsWithIds.put(R.id.av_root_view, 43);
        sViewsWithIds.put(R.id.pop_line, 44);
        sViewsWithIds.put(R.id.loading_iv, 45);
        sViewsWithIds.put(R.id.gift_gif_iv, 46);
        sViewsWithIds.put(R.id.bezier_surface, 47);
        sViewsWithIds.put(R.id.gift_layout1, 48);
        sViewsWithIds.put(R.id.gift_layout2, 49);
        sViewsWithIds.put(R.id.chat_layout, 50);
        sViewsWithIds.put(R.id.chat_recyclerView, 51);
        sViewsWithIds.put(R.id.make_msg_up_view, 52);
        sViewsWithIds.put(R.id.advance_layout, 53);
        sViewsWithIds.put(R.id.advance_host, 54);
        sViewsWithIds.put(R.id.advance_cover, 55);
        sViewsWithIds.put(R.id.advance_cover_shadow, 56);
        sViewsWithIds.put(R.id.advance_start, 57);
        sViewsWithIds.put(R.id.advance_start_time_live, 58);
        sViewsWithIds.put(R.id.advance_delete, 59);
        sViewsWithIds.put(R.id.advance_member, 60);
        sViewsWithIds.put(R.id.advance_startlive_member, 61);
        sViewsWithIds.put(R.id.live_toolbar, 62);
        sViewsWithIds.put(R.id.live_topinfo_layout, 63);
        sViewsWithIds.put(R.id.live_host_info, 64);
        sViewsWithIds.put(R.id.live_head_iv, 65);
        sViewsWithIds.put(R.id.hostname_ll, 66);
        sViewsWithIds.put(R.id.live_hostname_tv, 67);
        sViewsWithIds.put(R.id.live_member_num_tv, 68);
        sViewsWithIds.put(R.id.live_member_head_rv, 69);
        sViewsWithIds.put(R.id.hostIdTv, 70);
        sViewsWithIds.put(R.id.packet_countdown_tv, 71);
        sViewsWithIds.put(R.id.packet_open_tv, 72);
        sViewsWithIds.put(R.id.matchtime_layout, 73);
        sViewsWithIds.put(R.id.matchtime_spread_before, 74);
        sViewsWithIds.put(R.id.matchtime_spread_ing, 75);
        sViewsWithIds.put(R.id.matchscore_logo_host, 76);
        sViewsWithIds.put(R.id.matchscore_tv, 77);
        sViewsWithIds.put(R.id.matchscore_logo_guest, 78);
        sViewsWithIds.put(R.id.league_more_content, 79);
        sViewsWithIds.put(R.id.league_bottom_layout, 80);
        sViewsWithIds.put(R.id.league_rg, 81);
        sViewsWithIds.put(R.id.league_rb_match, 82);
        sViewsWithIds.put(R.id.league_rb_text, 83);
        sViewsWithIds.put(R.id.league_rb_statistics, 84);
        sViewsWithIds.put(R.id.league_host_column, 85);
        sViewsWithIds.put(R.id.league_member_column, 86);
        sViewsWithIds.put(R.id.league_viewPager, 87);
        sViewsWithIds.put(R.id.live_game_bottom_layout, 88);
        sViewsWithIds.put(R.id.live_host_bottom_layout, 89);
        sViewsWithIds.put(R.id.live_member_bottom_layout, 90);
        sViewsWithIds.put(R.id.live_h5game_view, 91);
        sViewsWithIds.put(R.id.live_h5game_content, 92);
        sViewsWithIds.put(R.id.live_h5game_webView, 93);
        sViewsWithIds.put(R.id.live_h5game_tab, 94);
        sViewsWithIds.put(R.id.live_h5game_member_tab, 95);
        sViewsWithIds.put(R.id.live_h5game_host_tab, 96);
        sViewsWithIds.put(R.id.live_h5game_more_content, 97);
        sViewsWithIds.put(R.id.rl_heart, 98);
        sViewsWithIds.put(R.id.heart_layout, 99);
        sViewsWithIds.put(R.id.hostLeaveIv, 100);
        // Index 101 is the splash ViewStub. The constructor casts this slot to ViewStub rather
        // than to a layout type and wraps it in liveroomSplashStub.
        sViewsWithIds.put(R.id.liveroom_splash_root, 101);
        sViewsWithIds.put(R.id.bottom_line_view, 102);
        sViewsWithIds.put(R.id.guide_game_close_iv, 103);
        sViewsWithIds.put(R.id.guide_game_show_member, 104);
        sViewsWithIds.put(R.id.guide_game_show_host, 105);
        sViewsWithIds.put(R.id.live_webView, 106);
    }

    /**
     * Steps must run in this order: the base class is set up, views are found and stored, the root
     * is tagged with this binding, listeners are created, and only then does invalidateAll()
     * request the first pass. The listeners must exist before that pass, because it attaches them
     * to the views.
     */
    public ActivityLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observable local fields. Zero matches onFieldChange,
        // which returns false, since nothing here is watched for changes.
        super(bindingComponent, root, 0);
        // Starts with every bit set. invalidateAll() at the end of this constructor replaces it with exactly
        // 2.
        this.mDirtyFlags = -1L;
        // 107 is the size of the array, one slot for each binding index from 0 to 106. Index 0
        // holds the root layout, 1 to 41 hold the clickable views, and 42 to 106 hold the views
        // listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds);
        // Views from sViewsWithIds, such as this one at index 55, are only cast and stored. Their
        // tags are left as they are, unlike the views at indices 0 to 41 below.
        this.advanceCover = (ImageView) bindings[55];
        this.advanceCoverShadow = (ImageView) bindings[56];
        this.advanceDelete = (TextView) bindings[59];
        this.advanceHost = (LinearLayout) bindings[54];
        this.advanceLayout = (FrameLayout) bindings[53];
        this.advanceMember = (LinearLayout) bindings[60];
        this.advanceStart = (TextView) bindings[57];
        this.advanceStartTimeLive = (TextView) bindings[58];
        this.advanceStartliveMember = (TextView) bindings[61];
        this.avRootView = (AVRootView) bindings[43];
        this.bannerIv = (ImageView) bindings[7];
        // Every view at an index from 0 to 41 has its tag cleared right after it is stored. Those
        // are exactly the indices missing from sViewsWithIds, so this is done for bannerIv (7) and
        // for each of the others in that range.
        this.bannerIv.setTag(null);
        this.bezierSurface = (RedPacketsSurfaceVew) bindings[47];
        this.bottomLineView = (View) bindings[102];
        this.bottomLl = (LinearLayout) bindings[6];
        this.bottomLl.setTag(null);
        this.chatLayout = (LinearLayout) bindings[50];
        this.chatRecyclerView = (RecyclerView) bindings[51];
        this.chatSendTv = (TextView) bindings[25];
        this.chatSendTv.setTag(null);
        this.container = (RelativeRootView) bindings[42];
        this.giftGifIv = (ImageView) bindings[46];
        this.giftLayout1 = (GiftFrameLayout) bindings[48];
        this.giftLayout2 = (GiftFrameLayout) bindings[49];
        this.guideGameCloseIv = (ImageView) bindings[103];
        this.guideGameShowHost = (ImageView) bindings[105];
        this.guideGameShowMember = (ImageView) bindings[104];
        this.heartLayout = (HeartLayout) bindings[99];
        this.hostIdTv = (TextView) bindings[70];
        this.hostLeaveIv = (ImageView) bindings[100];
        this.hostnameLl = (LinearLayout) bindings[66];
        this.loadingIv = (ImageView) bindings[45];
        this.lockIv = (ImageView) bindings[26];
        this.lockIv.setTag(null);
        this.leagueBottomLayout = (LinearLayout) bindings[80];
        this.backIv = (ImageView) bindings[10];
        this.backIv.setTag(null);
        this.leagueHostColumn = (RelativeLayout) bindings[85];
        this.leagueMemberColumn = (RelativeLayout) bindings[86];
        this.leagueMoreContent = (LinearLayout) bindings[79];
        this.shareIv = (ImageView) bindings[11];
        this.shareIv.setTag(null);
        this.leagueRbMatch = (RadioButton) bindings[82];
        this.leagueRbStatistics = (RadioButton) bindings[84];
        this.leagueRbText = (RadioButton) bindings[83];
        this.leagueRg = (RadioGroup) bindings[81];
        this.leagueViewPager = (ViewPager) bindings[87];
        this.closeIv = (ImageView) bindings[4];
        this.closeIv.setTag(null);
        this.liveGameBottomLayout = (FrameLayout) bindings[88];
        this.giftIv = (ImageView) bindings[33];
        this.giftIv.setTag(null);
        this.rankIv = (ImageView) bindings[36];
        this.rankIv.setTag(null);
        this.followIv = (ImageView) bindings[39];
        this.followIv.setTag(null);
        this.expandIv = (ImageView) bindings[29];
        this.expandIv.setTag(null);
        this.liveH5gameContent = (FrameLayout) bindings[92];
        this.packetIv = (ImageView) bindings[31];
        this.packetIv.setTag(null);
        this.barrageIv = (ImageView) bindings[37];
        this.barrageIv.setTag(null);
        this.liveH5gameHostTab = (LinearLayout) bindings[96];
        this.liveH5gameMemberTab = (RelativeLayout) bindings[95];
        this.liveH5gameMoreContent = (RelativeLayout) bindings[97];
        this.bezierIv = (ImageView) bindings[34];
        this.bezierIv.setTag(null);
        this.redPacketIv = (ImageView) bindings[40];
        this.redPacketIv.setTag(null);
        this.giftPanelIv = (ImageView) bindings[38];
        this.giftPanelIv.setTag(null);
        this.linkIv = (ImageView) bindings[35];
        this.linkIv.setTag(null);
        this.camIv = (ImageView) bindings[30];
        this.camIv.setTag(null);
        this.mirrorIv = (ImageView) bindings[32];
        this.mirrorIv.setTag(null);
        this.liveH5gameTab = (RelativeLayout) bindings[94];
        this.h5closeIv = (ImageView) bindings[41];
        this.h5closeIv.setTag(null);
        this.liveH5gameView = (FrameLayout) bindings[91];
        this.liveH5gameWebView = (WebView) bindings[93];
        this.liveHeadIv = (ImageView) bindings[65];
        this.noticeTv = (TextView) bindings[2];
        this.noticeTv.setTag(null);
        this.titleTv = (TextView) bindings[3];
        this.titleTv.setTag(null);
        this.makeMsgUpView = (View) bindings[52];
        this.mask = (View) bindings[1];
        this.mask.setTag(null);
        this.matchscoreLogoGuest = (ImageView) bindings[78];
        this.matchscoreLogoHost = (ImageView) bindings[76];
        this.matchscoreTv = (TextView) bindings[77];
        this.matchtimeLayout = (RelativeLayout) bindings[73];
        this.matchtimeSpreadBefore = (TextView) bindings[74];
        this.matchtimeSpreadIng = (LinearLayout) bindings[75];
        this.micIv = (ImageView) bindings[22];
        this.micIv.setTag(null);
        this.liveHostBottomLayout = (LinearLayout) bindings[89];
        this.pkIv = (ImageView) bindings[19];
        this.pkIv.setTag(null);
        this.liveHostInfo = (RelativeLayout) bindings[64];
        this.rechargeIv = (ImageView) bindings[24];
        this.rechargeIv.setTag(null);
        this.heartIv = (ImageView) bindings[20];
        this.heartIv.setTag(null);
        this.propIv = (ImageView) bindings[21];
        this.propIv.setTag(null);
        this.flowerIv = (ImageView) bindings[23];
        this.flowerIv.setTag(null);
        this.liveHostnameTv = (TextView) bindings[67];
        this.micBtn = (ImageButton) bindings[15];
        this.micBtn.setTag(null);
        this.rotateBtn = (ImageButton) bindings[12];
        this.rotateBtn.setTag(null);
        this.lotteryBtn = (ImageButton) bindings[17];
        this.lotteryBtn.setTag(null);
        this.cameraBtn = (ImageButton) bindings[16];
        this.cameraBtn.setTag(null);
        this.beautyBtn = (ImageButton) bindings[13];
        this.beautyBtn.setTag(null);
        this.filterBtn = (ImageButton) bindings[18];
        this.filterBtn.setTag(null);
        this.hostBtn = (ImageView) bindings[14];
        this.hostBtn.setTag(null);
        this.liveMemberBottomLayout = (LinearLayout) bindings[90];
        this.emojiIv = (ImageView) bindings[28];
        this.emojiIv.setTag(null);
        this.moreIv = (ImageView) bindings[27];
        this.moreIv.setTag(null);
        this.liveMemberHeadRv = (RecyclerView) bindings[69];
        this.liveMemberNumTv = (TextView) bindings[68];
        this.msgSendTv = (TextView) bindings[5];
        this.msgSendTv.setTag(null);
        this.followTv = (TextView) bindings[8];
        this.followTv.setTag(null);
        this.advanceCloseRl = (RelativeLayout) bindings[9];
        this.advanceCloseRl.setTag(null);
        // Index 0, the outermost slot. Clearing its tag here comes before setRootTag(root), which
        // then places this binding's own tag on the root view passed in.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packetCountdownTv = (TextView) bindings[71];
        this.packetOpenTv = (TextView) bindings[72];
        this.popLine = (View) bindings[44];
        this.rlHeart = (RelativeLayout) bindings[98];
        this.liveToolbar = (Toolbar) bindings[62];
        this.liveTopinfoLayout = (RelativeLayout) bindings[63];
        this.liveWebView = (WebView) bindings[106];
        // The cast fails if index 101 in the layout is not a ViewStub. setContainingBinding(this)
        // then links the proxy to this binding, and executeBindings() runs the stub's binding only
        // after getBinding() becomes non-null.
        this.liveroomSplashStub = new ViewStubProxy((ViewStub) bindings[101]);
        this.liveroomSplashStub.setContainingBinding(this);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Each listener gets this binding and the same number as its view's index in the bindings
        // array. That number is the case label it is routed to in _internalCallbackOnClick(int, View), so 1 to 41 must
        // stay unique.
        this.moreIvClickListener = new OnClickListener(this, 27);
        this.followIvClickListener = new OnClickListener(this, 39);
        this.micBtnClickListener = new OnClickListener(this, 15);
        this.cameraBtnClickListener = new OnClickListener(this, 16);
        this.emojiIvClickListener = new OnClickListener(this, 28);
        this.advanceCloseRlClickListener = new OnClickListener(this, 9);
        this.chatSendTvClickListener = new OnClickListener(this, 25);
        this.barrageIvClickListener = new OnClickListener(this, 37);
        this.beautyBtnClickListener = new OnClickListener(this, 13);
        this.followTvClickListener = new OnClickListener(this, 8);
        this.giftPanelIvClickListener = new OnClickListener(this, 38);
        this.hostBtnClickListener = new OnClickListener(this, 14);
        this.lockIvClickListener = new OnClickListener(this, 26);
        this.bannerIvClickListener = new OnClickListener(this, 7);
        this.flowerIvClickListener = new OnClickListener(this, 23);
        this.linkIvClickListener = new OnClickListener(this, 35);
        this.shareIvClickListener = new OnClickListener(this, 11);
        this.rankIvClickListener = new OnClickListener(this, 36);
        this.rotateBtnClickListener = new OnClickListener(this, 12);
        this.rechargeIvClickListener = new OnClickListener(this, 24);
        this.propIvClickListener = new OnClickListener(this, 21);
        this.giftIvClickListener = new OnClickListener(this, 33);
        this.heartIvClickListener = new OnClickListener(this, 20);
        this.bezierIvClickListener = new OnClickListener(this, 34);
        this.backIvClickListener = new OnClickListener(this, 10);
        this.micIvClickListener = new OnClickListener(this, 22);
        this.noticeTvClickListener = new OnClickListener(this, 2);
        this.camIvClickListener = new OnClickListener(this, 30);
        this.mirrorIvClickListener = new OnClickListener(this, 32);
        this.maskClickListener = new OnClickListener(this, 1);
        this.packetIvClickListener = new OnClickListener(this, 31);
        this.redPacketIvClickListener = new OnClickListener(this, 40);
        this.h5closeIvClickListener = new OnClickListener(this, 41);
        this.pkIvClickListener = new OnClickListener(this, 19);
        this.bottomLlClickListener = new OnClickListener(this, 6);
        this.msgSendTvClickListener = new OnClickListener(this, 5);
        this.lotteryBtnClickListener = new OnClickListener(this, 17);
        this.expandIvClickListener = new OnClickListener(this, 29);
        this.closeIvClickListener = new OnClickListener(this, 4);
        this.filterBtnClickListener = new OnClickListener(this, 18);
        this.titleTvClickListener = new OnClickListener(this, 3);
        // Sets the pending flags to exactly 2 and schedules the first pass. Until that pass runs,
        // none of the views has a listener from this binding, so taps in that window do nothing
        // here.
        invalidateAll();
    }

    /**
     * Builds a binding over an already inflated view tree. The tag check below makes sure the view
     * was inflated from the expected layout before any index is cast.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be exactly this string. A view with another tag, or with no tag at all,
        // fails equals() and goes to the throw below, because equals() on a String returns false
        // for null.
        if ("layout/activity_live_0".equals(view.getTag())) {
            return new ActivityLiveBinding(bindingComponent, view);
        }
        // The message shows the tag that was actually found; for a view with no tag it ends in
        // "null".
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Entry point for all 41 listeners. sourceId is the number the listener was built with, which
     * is also its view's bindings index, so each tap is routed by a single switch with no lookup
     * of the view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Starts false on each call. Only one case runs per call, so no value carries over from a
        // previous tap.
        boolean hasHandler = false;
        switch (sourceId) {
            // Worked trace: a tap on mask runs maskClickListener, built with 1, so sourceId is 1.
            // This case then copies the handler and calls onMaskClick() on it if it is non-null;
            // otherwise it returns without doing anything.
            case 1:
                // The handler is copied into a local once per tap. The null test and the call then
                // use the same reference even if setHandler replaces the field in between.
                LiveActivity.ControlPanel controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                // With a null handler, as before any setHandler call or after setHandler(null),
                // this test fails and the tap is dropped without any error.
                if (hasHandler) {
                    controlPanel.onMaskClick();
                    return;
                }
                return;
            case 2:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onNoticeClick();
                    return;
                }
                return;
            case 3:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onTitleClick();
                    return;
                }
                return;
            case 4:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onCloseClick();
                    return;
                }
                return;
            case 5:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onMsgSendClick();
                    return;
                }
                return;
            case 6:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBottomClick();
                    return;
                }
                return;
            case 7:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBannerClick();
                    return;
                }
                return;
            case 8:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onFollowTextClick();
                    return;
                }
                return;
            case 9:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onAdvanceCloseClick();
                    return;
                }
                return;
            case 10:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBackClick();
                    return;
                }
                return;
            case 11:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onShareClick();
                    return;
                }
                return;
            case 12:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onRotateClick();
                    return;
                }
                return;
            case 13:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBeautyClick();
                    return;
                }
                return;
            case 14:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHostClick();
                    return;
                }
                return;
            case 15:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onMicButtonClick();
                    return;
                }
                return;
            case 16:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onCameraClick();
                    return;
                }
                return;
            case 17:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onLotteryClick();
                    return;
                }
                return;
            case 18:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBeautyClick();
                    return;
                }
                return;
            case 19:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onPkClick();
                    return;
                }
                return;
            case 20:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHeartClick();
                    return;
                }
                return;
            case 21:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHostClick();
                    return;
                }
                return;
            case 22:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onMicClick();
                    return;
                }
                return;
            case 23:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBackClick();
                    return;
                }
                return;
            case 24:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onShareClick();
                    return;
                }
                return;
            // Reached from chatSendTv's listener, which carries 25, the same as chatSendTv's index
            // in the bindings array.
            case 25:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onChatSendClick();
                    return;
                }
                return;
            case 26:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onPkClick();
                    return;
                }
                return;
            case 27:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHeartClick();
                    return;
                }
                return;
            case 28:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onEmojiClick();
                    return;
                }
                return;
            case 29:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onChatSendClick();
                    return;
                }
                return;
            case 30:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHeartClick();
                    return;
                }
                return;
            case 31:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onEmojiClick();
                    return;
                }
                return;
            case 32:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHeartClick();
                    return;
                }
                return;
            case 33:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onMicClick();
                    return;
                }
                return;
            case 34:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBezierClick();
                    return;
                }
                return;
            case 35:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onLinkClick();
                    return;
                }
                return;
            case 36:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onRankClick();
                    return;
                }
                return;
            case 37:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBarrageClick();
                    return;
                }
                return;
            case 38:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onGiftPanelClick();
                    return;
                }
                return;
            case 39:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onBackClick();
                    return;
                }
                return;
            case 40:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onShareClick();
                    return;
                }
                return;
            // 41 is the highest number any listener carries, and it belongs to h5closeIv. Ids
            // above 41 or below 1 fall through to the default branch.
            case 41:
                controlPanel = this.handler;
                if (controlPanel != null) {
                    hasHandler = true;
                }
                if (hasHandler) {
                    controlPanel.onHostClick();
                    return;
                }
                return;
            // Numbers outside 1 to 41 do nothing. Adding a clickable view needs a new listener
            // number and a matching case here, or its taps are silently ignored.
            default:
                return;
        }
    }

    /**
     * Null is allowed and makes every click a no-op. The field is written before the dirty bit is
     * raised, so a pass of executeBindings() that sees bit 1 also sees the new handler. executeBindings() doesn't test bit 1,
     * so changing the handler re-attaches no listener. That isn't needed, because clicks read the
     * field each time.
     */
    public void setHandler(@Nullable LiveActivity.ControlPanel handler) {
        // A plain field write outside the lock. Because each click reads the field again, the new
        // handler, null included, applies from the next tap on.
        this.handler = handler;
        synchronized (this) {
            // Raises bit 1 under the same lock that executeBindings() uses when it copies and
            // clears the flags, so the update cannot be lost between the copy and the clear.
            this.mDirtyFlags |= 1;
        }
        // 22 is the same variable id that setVariable(int, Object) accepts for the handler.
        notifyPropertyChanged(22);
        // Schedules a binding pass instead of running one now. The pass then sees bit 1 and clears
        // it, but attaches nothing, because that work depends only on bit 2.
        super.requestRebind();
    }

    /**
     * Generic setter keyed by variable id. Only id 22, the handler, is known; every other id
     * returns false and leaves all state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Example: setVariable(5, x) returns false here without touching the handler or the flags.
        if (22 != variableId) {
            return false;
        }
        // A null variable casts without error and clears the handler. An object of any other type
        // makes the cast throw ClassCastException before setHandler runs.
        setHandler((LiveActivity.ControlPanel) variable);
        return true;
    }

    /**
     * One binding pass. The flags are copied and cleared under the lock. A bit raised during the
     * pass by setHandler or invalidateAll() is then either in this copy or left set for the next pass, never
     * lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveActivity.ControlPanel handler = this.handler;
        // Listeners are attached only when bit value 2 is pending. That happens after invalidateAll(), and on
        // the first pass after construction. A later pass with only bit 1 pending leaves them as
        // they are.
        if ((2 & dirtyFlags) != 0) {
            // Each call replaces whatever click listener the view had and makes it clickable. A
            // listener set on one of these views from elsewhere is therefore overwritten whenever
            // this block runs, which happens on the first pass and again after each
            // invalidateAll().
            this.noticeTv.setOnClickListener(this.noticeTvClickListener);
            this.titleTv.setOnClickListener(this.titleTvClickListener);
            this.msgSendTv.setOnClickListener(this.msgSendTvClickListener);
            this.backIv.setOnClickListener(this.backIvClickListener);
            this.shareIv.setOnClickListener(this.shareIvClickListener);
            this.closeIv.setOnClickListener(this.closeIvClickListener);
            this.giftIv.setOnClickListener(this.giftIvClickListener);
            this.rankIv.setOnClickListener(this.rankIvClickListener);
            this.followIv.setOnClickListener(this.followIvClickListener);
            this.expandIv.setOnClickListener(this.expandIvClickListener);
            this.packetIv.setOnClickListener(this.packetIvClickListener);
            this.barrageIv.setOnClickListener(this.barrageIvClickListener);
            this.bezierIv.setOnClickListener(this.bezierIvClickListener);
            this.redPacketIv.setOnClickListener(this.redPacketIvClickListener);
            this.giftPanelIv.setOnClickListener(this.giftPanelIvClickListener);
            this.linkIv.setOnClickListener(this.linkIvClickListener);
            this.camIv.setOnClickListener(this.camIvClickListener);
            this.mirrorIv.setOnClickListener(this.mirrorIvClickListener);
            this.h5closeIv.setOnClickListener(this.h5closeIvClickListener);
            // The mask view receives listener 1, so its taps are routed to onMaskClick(). Tapping
            // it goes to the handler only if nothing drawn above it consumes the touch first.
            this.mask.setOnClickListener(this.maskClickListener);
            this.micIv.setOnClickListener(this.micIvClickListener);
            this.pkIv.setOnClickListener(this.pkIvClickListener);
            this.rechargeIv.setOnClickListener(this.rechargeIvClickListener);
            this.heartIv.setOnClickListener(this.heartIvClickListener);
            this.propIv.setOnClickListener(this.propIvClickListener);
            this.flowerIv.setOnClickListener(this.flowerIvClickListener);
            this.micBtn.setOnClickListener(this.micBtnClickListener);
            this.rotateBtn.setOnClickListener(this.rotateBtnClickListener);
            this.lotteryBtn.setOnClickListener(this.lotteryBtnClickListener);
            this.cameraBtn.setOnClickListener(this.cameraBtnClickListener);
            this.beautyBtn.setOnClickListener(this.beautyBtnClickListener);
            this.filterBtn.setOnClickListener(this.filterBtnClickListener);
            this.hostBtn.setOnClickListener(this.hostBtnClickListener);
            this.chatSendTv.setOnClickListener(this.chatSendTvClickListener);
            this.lockIv.setOnClickListener(this.lockIvClickListener);
            this.emojiIv.setOnClickListener(this.emojiIvClickListener);
            this.moreIv.setOnClickListener(this.moreIvClickListener);
            this.bannerIv.setOnClickListener(this.bannerIvClickListener);
            this.followTv.setOnClickListener(this.followTvClickListener);
            this.advanceCloseRl.setOnClickListener(this.advanceCloseRlClickListener);
            // bottomLl is a container, and setting a listener makes the LinearLayout itself
            // clickable. Taps inside it that no clickable child consumes reach listener 6, which
            // routes to onBottomClick().
            this.bottomLl.setOnClickListener(this.bottomLlClickListener);
        }
        // Acts on the stub only when its getBinding() returns non-null. Until then this step is skipped on
        // every pass.
        if (this.liveroomSplashStub.getBinding() != null) {
            // Runs the inflated splash layout's pending bindings as part of this binding's pass.
            // Before the stub is inflated, getBinding() is null and this step is skipped.
            executeBindingsOn(this.liveroomSplashStub.getBinding());
        }
    }

    /**
     * Replaces all pending bits with exactly 2, dropping bit 1 if it was set. Then calls requestRebind().
     */
    @Override
    public void invalidateAll() {
        // Assigns 2 rather than OR-ing it in, so a pending bit 1 from setHandler is dropped. This
        // loses nothing, because the handler field already holds the value and executeBindings()
        // does not test bit 1.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Called after the lock is released, so the scheduling work does not run while holding
        // this object's monitor.
        requestRebind();
    }

    /**
     * True while any bit is pending, including bit 1 from setHandler even though executeBindings() only acts on
     * bit 2. The read is under the same lock that executeBindings() and invalidateAll() use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: just after construction the flags are 2, so this returns true until the
            // first executeBindings() copies them and clears the field to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable field is registered, since the base constructor was given a count of zero.
     * Nothing here marks a flag in response to a field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed for the change.
        return false;
    }
}
