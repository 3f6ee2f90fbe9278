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
 * LiveLotteryActivity.LiveRoomActions set through setListener.
 */
public class ActivityLotteryLiveBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array built in the constructor. Each
     * value must be unique, lie in 42 to 106, and match the slot and view type read back in the
     * constructor. For example, R.id.live_webView goes to slot 106, which is cast to WebView. A
     * wrong slot gives a ClassCastException or a field that holds the wrong view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.liveroom_splash_root, 101);
        sViewsWithIds.put(R.id.bottom_line_view, 102);
        sViewsWithIds.put(R.id.guide_game_close_iv, 103);
        sViewsWithIds.put(R.id.guide_game_show_member, 104);
        sViewsWithIds.put(R.id.guide_game_show_host, 105);
        sViewsWithIds.put(R.id.live_webView, 106);
    }

    // views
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
    public final TextView lotteryTitleTv;
    @NonNull
    public final TextView advanceStart;
    @NonNull
    public final TextView advanceStartTimeLive;
    @NonNull
    public final TextView advanceStartliveMember;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final AVRootView avRootView;
    @NonNull
    public final RedPacketsSurfaceVew bezierSurface;
    @NonNull
    public final View bottomLineView;
    @NonNull
    public final LinearLayout chatLayout;
    @NonNull
    public final RecyclerView chatRecyclerView;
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
    public final TextView tvSubmit;
    @NonNull
    public final TextView hostIdTv;
    @NonNull
    public final ImageView hostLeaveIv;
    @NonNull
    public final LinearLayout hostnameLl;
    @NonNull
    public final LinearLayout leagueBottomLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout leagueHostColumn;
    @NonNull
    public final RelativeLayout leagueMemberColumn;
    @NonNull
    public final LinearLayout leagueMoreContent;
    @NonNull
    public final ImageView ivClose;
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
    public final ImageView ivShare;
    @NonNull
    public final FrameLayout liveGameBottomLayout;
    @NonNull
    public final ImageView ivLinkIcon;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivMicOff;
    @NonNull
    public final FrameLayout liveH5gameContent;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final ImageView ivFlower;
    @NonNull
    public final LinearLayout liveH5gameHostTab;
    @NonNull
    public final RelativeLayout liveH5gameMemberTab;
    @NonNull
    public final RelativeLayout liveH5gameMoreContent;
    @NonNull
    public final ImageView ivNotice;
    @NonNull
    public final ImageView ivMessage;
    @NonNull
    public final ImageView ivHeart;
    @NonNull
    public final ImageView ivRedPacket;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final ImageView ivGuide;
    @NonNull
    public final RelativeLayout liveH5gameTab;
    @NonNull
    public final ImageView ivGameEntry;
    @NonNull
    public final FrameLayout liveH5gameView;
    @NonNull
    public final WebView liveH5gameWebView;
    @NonNull
    public final ImageView liveHeadIv;
    @NonNull
    public final View bgMask;
    @NonNull
    public final ImageView ivTopUp;
    @NonNull
    public final LinearLayout liveHostBottomLayout;
    @NonNull
    public final ImageView ivVote;
    @NonNull
    public final RelativeLayout liveHostInfo;
    @NonNull
    public final ImageView ivShowHost;
    @NonNull
    public final ImageView ivFollow;
    @NonNull
    public final ImageView ivNotify;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView liveHostnameTv;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnPlay;
    @NonNull
    public final ImageButton btnMore;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final ImageButton btnFullscreen;
    @NonNull
    public final ImageButton btnCloseLottery;
    @NonNull
    public final ImageView ivLotteryIcon;
    @NonNull
    public final LinearLayout liveMemberBottomLayout;
    @NonNull
    public final TextView tvCountdown;
    @NonNull
    public final ImageView ivDetail;
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final RecyclerView liveMemberHeadRv;
    @NonNull
    public final TextView liveMemberNumTv;
    @NonNull
    public final ImageView ivFollowMember;
    @NonNull
    public final Toolbar liveToolbar;
    @NonNull
    public final RelativeLayout liveTopinfoLayout;
    @NonNull
    public final WebView liveWebView;
    @NonNull
    public final ViewStubProxy viewStubSplash;
    @NonNull
    public final ImageView loadingIv;
    @NonNull
    public final View makeMsgUpView;
    @NonNull
    public final ImageView matchscoreLogoGuest;
    @NonNull
    public final ImageView matchscoreLogoHost;
    @NonNull
    public final TextView matchscoreTv;
    @NonNull
    public final RelativeLayout matchtimeLayout;
    @NonNull
    public final ImageView ivCloseLive;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView matchtimeSpreadBefore;
    @NonNull
    public final LinearLayout matchtimeSpreadIng;
    @NonNull
    public final RelativeLayout ivSend;
    @NonNull
    public final TextView packetCountdownTv;
    @NonNull
    public final TextView packetOpenTv;
    @NonNull
    public final LinearLayout layoutInput;
    @NonNull
    public final View popLine;
    @NonNull
    public final RelativeLayout rlHeart;
    @NonNull
    private final FrameLayout rootLayout;
    // variables
    @Nullable
    private LiveLotteryActivity.LiveRoomActions mListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each callback is created once in the constructor and is final. Every full rebind attaches
     * the same instances again instead of creating new listener objects.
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

    public ActivityLotteryLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The trailing 0 means this binding tracks no observable fields. After this call returns,
        // the field initializer sets mDirtyFlags to all ones. It stays that way until
        // invalidateAll at the end of the constructor narrows it to 0x2.
        super(bindingComponent, root, 0);
        // The array has 107 slots, indexes 0 to 106. Slot 0 is the root FrameLayout, slots 1 to 41
        // are the clickable views found through their layout tags, and slots 42 to 106 come from
        // sViewsWithIds. The count must stay above the largest index read, here 106, or reading
        // bindings[106] throws ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares for that slot. A mismatch throws
        // ClassCastException while the binding is being built, not when the field is first used.
        this.advanceCover = (ImageView) bindings[55];
        this.advanceCoverShadow = (ImageView) bindings[56];
        this.advanceDelete = (TextView) bindings[59];
        this.advanceHost = (LinearLayout) bindings[54];
        this.advanceLayout = (FrameLayout) bindings[53];
        this.advanceMember = (LinearLayout) bindings[60];
        this.lotteryTitleTv = (TextView) bindings[2];
        // Clears the tag that marked this view for binding. Only the tagged slots 1 to 41 get
        // this; views found by id keep their tags.
        this.lotteryTitleTv .setTag(null);
        this.advanceStart = (TextView) bindings[57];
        this.advanceStartTimeLive = (TextView) bindings[58];
        this.advanceStartliveMember = (TextView) bindings[61];
        this.tvInfo = (TextView) bindings[3];
        this.tvInfo .setTag(null);
        this.avRootView = (AVRootView) bindings[43];
        this.bezierSurface = (RedPacketsSurfaceVew) bindings[47];
        this.bottomLineView = (View) bindings[102];
        this.chatLayout = (LinearLayout) bindings[50];
        this.chatRecyclerView = (RecyclerView) bindings[51];
        this.container = (RelativeRootView) bindings[42];
        this.giftGifIv = (ImageView) bindings[46];
        this.giftLayout1 = (GiftFrameLayout) bindings[48];
        this.giftLayout2 = (GiftFrameLayout) bindings[49];
        this.guideGameCloseIv = (ImageView) bindings[103];
        this.guideGameShowHost = (ImageView) bindings[105];
        this.guideGameShowMember = (ImageView) bindings[104];
        this.heartLayout = (HeartLayout) bindings[99];
        this.tvSubmit = (TextView) bindings[5];
        this.tvSubmit .setTag(null);
        this.hostIdTv = (TextView) bindings[70];
        this.hostLeaveIv = (ImageView) bindings[100];
        this.hostnameLl = (LinearLayout) bindings[66];
        this.leagueBottomLayout = (LinearLayout) bindings[80];
        this.ivBack = (ImageView) bindings[10];
        this.ivBack .setTag(null);
        this.leagueHostColumn = (RelativeLayout) bindings[85];
        this.leagueMemberColumn = (RelativeLayout) bindings[86];
        this.leagueMoreContent = (LinearLayout) bindings[79];
        this.ivClose = (ImageView) bindings[11];
        this.ivClose .setTag(null);
        this.leagueRbMatch = (RadioButton) bindings[82];
        this.leagueRbStatistics = (RadioButton) bindings[84];
        this.leagueRbText = (RadioButton) bindings[83];
        this.leagueRg = (RadioGroup) bindings[81];
        this.leagueViewPager = (ViewPager) bindings[87];
        this.ivShare = (ImageView) bindings[4];
        this.ivShare .setTag(null);
        this.liveGameBottomLayout = (FrameLayout) bindings[88];
        this.ivLinkIcon = (ImageView) bindings[33];
        this.ivLinkIcon .setTag(null);
        this.ivRank = (ImageView) bindings[36];
        this.ivRank .setTag(null);
        this.ivLike = (ImageView) bindings[39];
        this.ivLike .setTag(null);
        this.ivMicOff = (ImageView) bindings[29];
        this.ivMicOff .setTag(null);
        this.liveH5gameContent = (FrameLayout) bindings[92];
        this.ivCamera = (ImageView) bindings[31];
        this.ivCamera .setTag(null);
        this.ivFlower = (ImageView) bindings[37];
        this.ivFlower .setTag(null);
        this.liveH5gameHostTab = (LinearLayout) bindings[96];
        this.liveH5gameMemberTab = (RelativeLayout) bindings[95];
        this.liveH5gameMoreContent = (RelativeLayout) bindings[97];
        this.ivNotice = (ImageView) bindings[34];
        this.ivNotice .setTag(null);
        this.ivMessage = (ImageView) bindings[40];
        this.ivMessage .setTag(null);
        this.ivHeart = (ImageView) bindings[38];
        this.ivHeart .setTag(null);
        this.ivRedPacket = (ImageView) bindings[35];
        this.ivRedPacket .setTag(null);
        this.ivSetting = (ImageView) bindings[30];
        this.ivSetting .setTag(null);
        this.ivGuide = (ImageView) bindings[32];
        this.ivGuide .setTag(null);
        this.liveH5gameTab = (RelativeLayout) bindings[94];
        this.ivGameEntry = (ImageView) bindings[41];
        this.ivGameEntry .setTag(null);
        this.liveH5gameView = (FrameLayout) bindings[91];
        this.liveH5gameWebView = (WebView) bindings[93];
        this.liveHeadIv = (ImageView) bindings[65];
        this.bgMask = (View) bindings[1];
        this.bgMask .setTag(null);
        this.ivTopUp = (ImageView) bindings[22];
        this.ivTopUp .setTag(null);
        this.liveHostBottomLayout = (LinearLayout) bindings[89];
        this.ivVote = (ImageView) bindings[19];
        this.ivVote .setTag(null);
        this.liveHostInfo = (RelativeLayout) bindings[64];
        this.ivShowHost = (ImageView) bindings[24];
        this.ivShowHost .setTag(null);
        this.ivFollow = (ImageView) bindings[20];
        this.ivFollow .setTag(null);
        this.ivNotify = (ImageView) bindings[21];
        this.ivNotify .setTag(null);
        this.ivClear = (ImageView) bindings[23];
        this.ivClear .setTag(null);
        this.liveHostnameTv = (TextView) bindings[67];
        this.btnBack = (ImageButton) bindings[15];
        this.btnBack .setTag(null);
        this.btnPlay = (ImageButton) bindings[12];
        this.btnPlay .setTag(null);
        this.btnMore = (ImageButton) bindings[17];
        this.btnMore .setTag(null);
        this.btnShare = (ImageButton) bindings[16];
        this.btnShare .setTag(null);
        this.btnFullscreen = (ImageButton) bindings[13];
        this.btnFullscreen .setTag(null);
        this.btnCloseLottery = (ImageButton) bindings[18];
        this.btnCloseLottery .setTag(null);
        this.ivLotteryIcon = (ImageView) bindings[14];
        this.ivLotteryIcon .setTag(null);
        this.liveMemberBottomLayout = (LinearLayout) bindings[90];
        this.tvCountdown = (TextView) bindings[25];
        this.tvCountdown .setTag(null);
        this.ivDetail = (ImageView) bindings[26];
        this.ivDetail .setTag(null);
        this.ivReward = (ImageView) bindings[28];
        this.ivReward .setTag(null);
        this.liveMemberHeadRv = (RecyclerView) bindings[69];
        this.liveMemberNumTv = (TextView) bindings[68];
        this.ivFollowMember = (ImageView) bindings[27];
        this.ivFollowMember .setTag(null);
        this.liveToolbar = (Toolbar) bindings[62];
        this.liveTopinfoLayout = (RelativeLayout) bindings[63];
        this.liveWebView = (WebView) bindings[106];
        // The ViewStub is held through a proxy because inflating it replaces the stub in the view
        // hierarchy. setContainingBinding links the layout inflated from it to this binding.
        // executeBindings reaches that layout only after the stub has been inflated.
        this.viewStubSplash = new ViewStubProxy((ViewStub) bindings[101]);
        this.viewStubSplash.setContainingBinding(this);
        this.loadingIv = (ImageView) bindings[45];
        this.makeMsgUpView = (View) bindings[52];
        this.matchscoreLogoGuest = (ImageView) bindings[78];
        this.matchscoreLogoHost = (ImageView) bindings[76];
        this.matchscoreTv = (TextView) bindings[77];
        this.matchtimeLayout = (RelativeLayout) bindings[73];
        this.ivCloseLive = (ImageView) bindings[7];
        this.ivCloseLive .setTag(null);
        this.tvNotice = (TextView) bindings[8];
        this.tvNotice .setTag(null);
        this.matchtimeSpreadBefore = (TextView) bindings[74];
        this.matchtimeSpreadIng = (LinearLayout) bindings[75];
        this.ivSend = (RelativeLayout) bindings[9];
        this.ivSend .setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.packetCountdownTv = (TextView) bindings[71];
        this.packetOpenTv = (TextView) bindings[72];
        this.layoutInput = (LinearLayout) bindings[6];
        this.layoutInput .setTag(null);
        this.popLine = (View) bindings[44];
        this.rlHeart = (RelativeLayout) bindings[98];
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 13);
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
        // Runs last, after every view and callback field is assigned, because the rebind it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. Any pending flag 0 (0x1)
                // from setListener is dropped, which loses nothing because no step in
                // executeBindings is keyed to flag 0. 0x2 is flag 1, the group of bindings that
                // depend on no variable, which here is the attaching of click listeners.
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass. The listeners are attached when executeBindings runs and finds
        // flag 1 set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only this binding's own flags are read here; a
            // binding inflated from viewStubSplash is not consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 22 is the only one this layout accepts, and it is routed to setListener. Any
        // other id returns false and leaves the binding unchanged, so a caller holding a generic
        // binding can tell whether the variable applies. A non-null value of the wrong type under
        // id 22 throws ClassCastException; null is accepted.
        boolean variableSet = true;
        if (22 == variableId) {
            setListener((LiveLotteryActivity.LiveRoomActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable LiveLotteryActivity.LiveRoomActions Listener) {
        // The field is written before the flag is set. A click after this point already reaches
        // the new listener, even before the requested rebind runs.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 22 that setVariable accepts, so observers of this binding can tell
        // which variable changed.
        notifyPropertyChanged(22);
        // Only schedules a bind pass; the views change when executeBindings runs.
        super.requestRebind();
    }

    /**
     * Builds a binding over a view that has already been inflated. The view must be the root of
     * this layout, as checked by its tag below.
     */
    @NonNull
    public static ActivityLotteryLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout at variant 0. equals is called on the
        // literal, so a view with no tag fails with a RuntimeException rather than a
        // NullPointerException, and the message then reads "null".
        if (!"layout/activity_lottery_live_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLotteryLiveBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setListener or invalidateAll that
        // runs while views are being bound sets a fresh bit and requests another pass, so a later
        // clear cannot wipe it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveLotteryActivity.LiveRoomActions listener = mListener;

        // Listeners are attached only when flag 1 (0x2) is set, and only invalidateAll sets it.
        // setListener sets flag 0 (0x1) alone, so it never reattaches them. That is enough,
        // because each case in _internalCallbackOnClick(int, View) reads mListener at click time, so a new listener takes
        // effect on the next click without a rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.lotteryTitleTv.setOnClickListener(mCallback2);
                    this.tvInfo.setOnClickListener(mCallback3);
                    this.tvSubmit.setOnClickListener(mCallback5);
                    this.ivBack.setOnClickListener(mCallback10);
                    this.ivClose.setOnClickListener(mCallback11);
                    this.ivShare.setOnClickListener(mCallback4);
                    this.ivLinkIcon.setOnClickListener(mCallback33);
                    this.ivRank.setOnClickListener(mCallback36);
                    this.ivLike.setOnClickListener(mCallback39);
                    this.ivMicOff.setOnClickListener(mCallback29);
                    this.ivCamera.setOnClickListener(mCallback31);
                    this.ivFlower.setOnClickListener(mCallback37);
                    this.ivNotice.setOnClickListener(mCallback34);
                    this.ivMessage.setOnClickListener(mCallback40);
                    this.ivHeart.setOnClickListener(mCallback38);
                    this.ivRedPacket.setOnClickListener(mCallback35);
                    this.ivSetting.setOnClickListener(mCallback30);
                    this.ivGuide.setOnClickListener(mCallback32);
                    this.ivGameEntry.setOnClickListener(mCallback41);
                    this.bgMask.setOnClickListener(mCallback1);
                    this.ivTopUp.setOnClickListener(mCallback22);
                    this.ivVote.setOnClickListener(mCallback19);
                    this.ivShowHost.setOnClickListener(mCallback24);
                    this.ivFollow.setOnClickListener(mCallback20);
                    this.ivNotify.setOnClickListener(mCallback21);
                    this.ivClear.setOnClickListener(mCallback23);
                    this.btnBack.setOnClickListener(mCallback15);
                    this.btnPlay.setOnClickListener(mCallback12);
                    this.btnMore.setOnClickListener(mCallback17);
                    this.btnShare.setOnClickListener(mCallback16);
                    this.btnFullscreen.setOnClickListener(mCallback13);
                    this.btnCloseLottery.setOnClickListener(mCallback18);
                    this.ivLotteryIcon.setOnClickListener(mCallback14);
                    this.tvCountdown.setOnClickListener(mCallback25);
                    this.ivDetail.setOnClickListener(mCallback26);
                    this.ivReward.setOnClickListener(mCallback28);
                    this.ivFollowMember.setOnClickListener(mCallback27);
                    this.ivCloseLive.setOnClickListener(mCallback7);
                    this.tvNotice.setOnClickListener(mCallback8);
                    this.ivSend.setOnClickListener(mCallback9);
                    this.layoutInput.setOnClickListener(mCallback6);
        }
        // The splash layout is bound only once its stub has been inflated. Before that, getBinding
        // returns null and this step does nothing.
        if (viewStubSplash.getBinding() != null) {
            executeBindingsOn(viewStubSplash.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatches a click by sourceId to one LiveRoomActions method. Ids 1 to 41 each have a
        // case, and any other id matches no case and does nothing. Several ids share one action:
        // switchCamera for 10, 23 and 39; toggleNoise for 11, 24 and 40; toggleTextSize for 14, 21
        // and 41; onShareClick for 20, 27, 30 and 32; onFollowShareClick for 13 and 18;
        // onGameClick for 19 and 26; onGiftClick for 28 and 31; onMessageClick for 25 and 29;
        // showBeautyPanel for 22 and 33. Editing one case leaves the other ids with the same
        // action unchanged.
        switch(sourceId) {
            case 1: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // mListener is read once into a local, and only that local is tested and called. A
                // setListener(null) on another thread between the test and the call therefore
                // cannot cause a NullPointerException. With no listener set, every click is
                // ignored. The same pattern repeats in every case below.
                if (listenerJavaLangObjectNull) {
                    listener.onLikeClick();
                }
                break;
            }
            case 2: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onRemindClick();
                }
                break;
            }
            case 3: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCharmFollowClick();
                }
                break;
            }
            case 4: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onCloseClick();
                }
                break;
            }
            case 5: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.reportCharm();
                }
                break;
            }
            case 6: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.closeRedPacket();
                }
                break;
            }
            case 7: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showRaceOpen();
                }
                break;
            }
            case 8: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showRaceSoon();
                }
                break;
            }
            case 9: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showRaceClose();
                }
                break;
            }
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
            case 11: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleNoise();
                }
                break;
            }
            case 12: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onInputClick();
                }
                break;
            }
            case 13: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFollowShareClick();
                }
                break;
            }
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
            case 15: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onBeautyClick();
                }
                break;
            }
            case 16: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleMatchPanel();
                }
                break;
            }
            case 17: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onPresentClick();
                }
                break;
            }
            case 18: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onFollowShareClick();
                }
                break;
            }
            case 19: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGameClick();
                }
                break;
            }
            case 20: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareClick();
                }
                break;
            }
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
            case 24: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleNoise();
                }
                break;
            }
            case 25: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onMessageClick();
                }
                break;
            }
            case 26: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGameClick();
                }
                break;
            }
            case 27: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareClick();
                }
                break;
            }
            case 28: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGiftClick();
                }
                break;
            }
            case 29: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onMessageClick();
                }
                break;
            }
            case 30: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareClick();
                }
                break;
            }
            case 31: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onGiftClick();
                }
                break;
            }
            case 32: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onShareClick();
                }
                break;
            }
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
            case 34: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleHorseRacePanel();
                }
                break;
            }
            case 35: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openHorseRacePageOne();
                }
                break;
            }
            case 36: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openHorseRacePageTwo();
                }
                break;
            }
            case 37: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openHorseRacePageThree();
                }
                break;
            }
            case 38: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
            
                    listener.toggleChatPanel();
                }
                break;
            }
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
            case 40: {
                // listener;
                
                LiveLotteryActivity.LiveRoomActions listener = mListener;
                // listener != null
                
                
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.toggleNoise();
                }
                break;
            }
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
