/*
 * Exposes the views of the activity_match_analysis layout as typed fields. These cover an app bar
 * with a collapsing toolbar over a header of left and right team logos, names and scores, and a
 * compact toolbar with _tool counterparts. Live-status views, a tab strip with a ViewPager, and
 * two numbered rows of time, team and score texts complete the set. No binding variables are
 * declared, so the class only maps view ids to slots, casts the slots to fields and keeps the
 * dirty flag the base class reads. bind builds it from a root tagged for this layout and throws
 * for any other view.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;

public class MatchAnalysisBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1, the root RelativeLayout and the CoordinatorLayout, are found by tag, not
        // id. The ids fill 2 through 58 with no gaps.
        sViewsWithIds = new SparseIntArray();
        // The number given to each id here is the index the constructor casts. Changing one
        // without the matching cast puts the wrong view in a field or throws ClassCastException.
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar_layout, 3);
        sViewsWithIds.put(R.id.fragment_container, 4);
        sViewsWithIds.put(R.id.circle_theme_cover, 5);
        sViewsWithIds.put(R.id.header_bg_ll, 6);
        // Slots 7 to 15 belong to the full-size header. Several of them have a _tool counterpart
        // in slots 33 to 37, so a header view and its compact twin live in separate fields.
        sViewsWithIds.put(R.id.team_left_logo, 7);
        sViewsWithIds.put(R.id.team_left_name, 8);
        sViewsWithIds.put(R.id.state_over, 9);
        sViewsWithIds.put(R.id.team_left_score, 10);
        sViewsWithIds.put(R.id.team_score_line, 11);
        sViewsWithIds.put(R.id.team_right_score, 12);
        sViewsWithIds.put(R.id.team_score_half, 13);
        sViewsWithIds.put(R.id.team_right_logo, 14);
        sViewsWithIds.put(R.id.team_right_name, 15);
        // Slots 16 to 21 form the live group: a container, a signal layout, an icon, a text, a
        // line and a video layout.
        sViewsWithIds.put(R.id.live_ll, 16);
        sViewsWithIds.put(R.id.live_signal, 17);
        sViewsWithIds.put(R.id.live_icon, 18);
        sViewsWithIds.put(R.id.live_text, 19);
        sViewsWithIds.put(R.id.live_line, 20);
        sViewsWithIds.put(R.id.live_video, 21);
        // The toolbar ids carry a theme_ prefix that the fields drop: this one becomes
        // toolbarActionbar and theme_toolbar_return becomes toolbarReturn.
        sViewsWithIds.put(R.id.theme_toolbar_actionbar, 22);
        sViewsWithIds.put(R.id.toolbar_time, 23);
        sViewsWithIds.put(R.id.theme_toolbar_return, 24);
        sViewsWithIds.put(R.id.tool_expand, 25);
        sViewsWithIds.put(R.id.toolbar_left_name, 26);
        sViewsWithIds.put(R.id.toolbar_name, 27);
        sViewsWithIds.put(R.id.toolbar_name_team, 28);
        sViewsWithIds.put(R.id.toolbar_right_name, 29);
        sViewsWithIds.put(R.id.middle_line, 30);
        sViewsWithIds.put(R.id.game_time, 31);
        sViewsWithIds.put(R.id.tool_shrink, 32);
        sViewsWithIds.put(R.id.team_left_logo_tool, 33);
        sViewsWithIds.put(R.id.team_left_score_tool, 34);
        sViewsWithIds.put(R.id.state_over_tool, 35);
        sViewsWithIds.put(R.id.team_right_score_tool, 36);
        sViewsWithIds.put(R.id.team_right_logo_tool, 37);
        sViewsWithIds.put(R.id.match_collect, 38);
        sViewsWithIds.put(R.id.tab_Rl, 39);
        sViewsWithIds.put(R.id.view, 40);
        sViewsWithIds.put(R.id.tablayout, 41);
        sViewsWithIds.put(R.id.atten_indicator, 42);
        sViewsWithIds.put(R.id.viewPager, 43);
        // Two parallel groups follow, slots 44 to 50 with suffix 1 and 51 to 57 with suffix 2.
        // Each holds a container, a time, an icon, two team texts and two score texts, in the same
        // order.
        sViewsWithIds.put(R.id.rl_view1, 44);
        sViewsWithIds.put(R.id.tv_time1, 45);
        sViewsWithIds.put(R.id.iv_ball1, 46);
        sViewsWithIds.put(R.id.tv_team_top1, 47);
        sViewsWithIds.put(R.id.tv_team_bottom1, 48);
        sViewsWithIds.put(R.id.tv_score_top1, 49);
        sViewsWithIds.put(R.id.tv_score_bottom1, 50);
        sViewsWithIds.put(R.id.rl_view2, 51);
        sViewsWithIds.put(R.id.tv_time2, 52);
        sViewsWithIds.put(R.id.iv_ball2, 53);
        sViewsWithIds.put(R.id.tv_team_top2, 54);
        sViewsWithIds.put(R.id.tv_team_bottom2, 55);
        sViewsWithIds.put(R.id.tv_score_top2, 56);
        sViewsWithIds.put(R.id.tv_score_bottom2, 57);
        // league_name takes the last slot, 58, which fixes the array size the constructor passes
        // to mapBindings.
        sViewsWithIds.put(R.id.league_name, 58);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first clears it.
     */
    private long dirtyFlags = -1;
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Field names do not always follow the id. atten_indicator becomes attentionIndicator,
     * header_bg_ll becomes headerBgLayout, iv_ball1 and iv_ball2 become ballIcon1 and ballIcon2,
     * and view becomes viewDivider.
     */
    @NonNull
    public final ImageView attentionIndicator;
    @NonNull
    public final ImageView circleThemeCover;
    @NonNull
    public final RelativeLayout fragmentContainer;
    @NonNull
    public final TextView gameTime;
    @NonNull
    public final LinearLayout headerBgLayout;
    @NonNull
    public final ImageView ballIcon1;
    @NonNull
    public final ImageView ballIcon2;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final View liveLine;
    @NonNull
    public final LinearLayout liveLayout;
    @NonNull
    public final LinearLayout liveSignal;
    @NonNull
    public final TextView liveText;
    @NonNull
    public final LinearLayout liveVideo;
    @NonNull
    public final ImageView matchCollect;
    /**
     * The root and the CoordinatorLayout stay private. Callers reach the tree through the public
     * fields below them.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View middleLine;
    @NonNull
    public final RelativeLayout goalLayout1;
    @NonNull
    public final RelativeLayout goalLayout2;
    @NonNull
    public final TextView leagueName;
    @NonNull
    public final TextView stateOver;
    @NonNull
    public final TextView stateOverTool;
    @NonNull
    public final RelativeLayout tabRl;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final ImageView teamLeftLogo;
    @NonNull
    public final ImageView teamLeftLogoTool;
    @NonNull
    public final TextView teamLeftName;
    @NonNull
    public final TextView teamLeftScore;
    @NonNull
    public final TextView teamLeftScoreTool;
    @NonNull
    public final ImageView teamRightLogo;
    @NonNull
    public final ImageView teamRightLogoTool;
    @NonNull
    public final TextView teamRightName;
    @NonNull
    public final TextView teamRightScore;
    @NonNull
    public final TextView teamRightScoreTool;
    @NonNull
    public final TextView teamScoreHalf;
    @NonNull
    public final TextView teamScoreLine;


    @NonNull
    public final Toolbar toolbarActionbar;

    @NonNull
    public final ImageView toolbarReturn;
    @NonNull
    public final RelativeLayout toolExpand;
    @NonNull
    public final RelativeLayout toolShrink;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView toolbarLeftName;
    @NonNull
    public final TextView toolbarName;
    @NonNull
    public final TextView toolbarNameTeam;
    @NonNull
    public final TextView toolbarRightName;
    @NonNull
    public final TextView toolbarTime;
    @NonNull
    public final TextView tvScoreBottom1;
    @NonNull
    public final TextView tvScoreBottom2;
    @NonNull
    public final TextView tvScoreTop1;
    @NonNull
    public final TextView tvScoreTop2;
    @NonNull
    public final TextView tvTeamBottom1;
    @NonNull
    public final TextView tvTeamBottom2;
    @NonNull
    public final TextView tvTeamTop1;
    @NonNull
    public final TextView tvTeamTop2;
    @NonNull
    public final TextView tvTime1;
    @NonNull
    public final TextView tvTime2;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ViewPager viewPager;

    public MatchAnalysisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 59 slots, from the highest index 58 plus 1. An id added past 58 needs this raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.attentionIndicator = (ImageView) bindings[42];
        this.circleThemeCover = (ImageView) bindings[5];
        this.fragmentContainer = (RelativeLayout) bindings[4];
        this.gameTime = (TextView) bindings[31];
        this.headerBgLayout = (LinearLayout) bindings[6];
        this.ballIcon1 = (ImageView) bindings[46];
        this.ballIcon2 = (ImageView) bindings[53];
        this.liveIcon = (ImageView) bindings[18];
        this.liveLine = (View) bindings[20];
        this.liveLayout = (LinearLayout) bindings[16];
        this.liveSignal = (LinearLayout) bindings[17];
        this.liveText = (TextView) bindings[19];
        this.liveVideo = (LinearLayout) bindings[21];
        this.matchCollect = (ImageView) bindings[38];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Both tag-matched layouts have their tags cleared after mapBindings has used them, the
        // root here and the CoordinatorLayout next.
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.middleLine = (View) bindings[30];
        // rl_view1 and rl_view2 are exposed as goalLayout1 and goalLayout2.
        this.goalLayout1 = (RelativeLayout) bindings[44];
        this.goalLayout2 = (RelativeLayout) bindings[51];
        this.leagueName = (TextView) bindings[58];
        this.stateOver = (TextView) bindings[9];
        this.stateOverTool = (TextView) bindings[35];
        this.tabRl = (RelativeLayout) bindings[39];
        this.tabLayout = (XTabLayout) bindings[41];
        this.teamLeftLogo = (ImageView) bindings[7];
        this.teamLeftLogoTool = (ImageView) bindings[33];
        this.teamLeftName = (TextView) bindings[8];
        this.teamLeftScore = (TextView) bindings[10];
        this.teamLeftScoreTool = (TextView) bindings[34];
        this.teamRightLogo = (ImageView) bindings[14];
        this.teamRightLogoTool = (ImageView) bindings[37];
        this.teamRightName = (TextView) bindings[15];
        this.teamRightScore = (TextView) bindings[12];
        this.teamRightScoreTool = (TextView) bindings[36];
        this.teamScoreHalf = (TextView) bindings[13];
        this.teamScoreLine = (TextView) bindings[11];
        this.toolbarActionbar = (Toolbar) bindings[22];
        this.toolbarReturn = (ImageView) bindings[24];
        this.toolExpand = (RelativeLayout) bindings[25];
        this.toolShrink = (RelativeLayout) bindings[32];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.toolbarLeftName = (TextView) bindings[26];
        this.toolbarName = (TextView) bindings[27];
        this.toolbarNameTeam = (TextView) bindings[28];
        this.toolbarRightName = (TextView) bindings[29];
        this.toolbarTime = (TextView) bindings[23];
        this.tvScoreBottom1 = (TextView) bindings[50];
        this.tvScoreBottom2 = (TextView) bindings[57];
        this.tvScoreTop1 = (TextView) bindings[49];
        this.tvScoreTop2 = (TextView) bindings[56];
        this.tvTeamBottom1 = (TextView) bindings[48];
        this.tvTeamBottom2 = (TextView) bindings[55];
        this.tvTeamTop1 = (TextView) bindings[47];
        this.tvTeamTop2 = (TextView) bindings[54];
        this.tvTime1 = (TextView) bindings[45];
        this.tvTime2 = (TextView) bindings[52];
        this.viewDivider = (View) bindings[40];
        this.viewPager = (ViewPager) bindings[43];
        // setRootTag attaches this binding to the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);

        invalidateAll();
    }

    @NonNull
    public static MatchAnalysisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match exactly. A view from another layout, or one whose tag an earlier
        // binding cleared, falls through to the exception.
        if ("layout/activity_match_analysis_0".equals(view.getTag())) {
            return new MatchAnalysisBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is accepted and the value is discarded.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flag is taken and zeroed under the lock, so hasPendingBindings reports false
        // afterwards. No view is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled pass runs.
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change ever asks for a rebind.
        return false;
    }
}
