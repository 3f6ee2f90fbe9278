/*
 * Fills a match header from one MatchDetailsData: league name, match time, full and half-time
 * scores, team names with flag icons, and the live status. setMatchDetails stores the object,
 * merges bit 0x1 into the flags and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears the flags under the instance lock. If either bit is set,
 * it reads every field once, builds the score strings and their visibility, and writes them
 * through TextViewBindingAdapter and the MatchDetailBindings and ExpertLevelBindings helpers. The
 * tabs, pager and other images are only exposed as fields.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.binding.ExpertLevelBindings;
import com.sylevo.cp365.binding.MatchDetailBindings;
import com.sylevo.cp365.caibodata.MatchDetailsData;
import com.sylevo.cp365.customview.ScoreLiveStatus;

public class ScoreLiveMatchDetailBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Written only by setMatchDetails and read only in executeBindings. Null is allowed, and every
     * value read from it then stays null.
     */
    @Nullable
    private MatchDetailsData matchDetails;
    @NonNull
    public final ImageView forecast;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView leagueName;
    @NonNull
    private final TextView matchTime;
    @NonNull
    private final TextView score;
    @NonNull
    private final TextView halfScore;
    @NonNull
    public final RelativeLayout rlMatchLeagueAndTime;
    @NonNull
    public final TextView awayName;
    @NonNull
    public final TextView homeName;
    @NonNull
    public final ImageView showLiveUrl;
    @NonNull
    public final ScoreLiveStatus liveStatus;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Bit 0x1 means the data object changed and 0x2 means a full refresh. The higher bits are
     * added only to the local copy inside executeBindings, to record which way each emptiness test
     * went.
     */
    private long mDirtyFlags = -1L;
    
    static {
        // Only slots 8 to 12 are looked up by id. Slots 1 to 7 are views with bound values, which
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_matchleagueandtime, 8);
        sViewsWithIds.put(R.id.showliveurl, 9);
        sViewsWithIds.put(R.id.forcast, 10);
        sViewsWithIds.put(R.id.tablayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }
    
    public ScoreLiveMatchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: the root, seven bound views and five views found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.forecast = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's binding tag is cleared once the view has been found.
        this.rootLayout.setTag(null);
        this.leagueName = (TextView) bindings[1];
        this.leagueName.setTag(null);
        this.matchTime = (TextView) bindings[2];
        this.matchTime.setTag(null);
        this.score = (TextView) bindings[4];
        this.score.setTag(null);
        this.halfScore = (TextView) bindings[5];
        this.halfScore.setTag(null);
        this.rlMatchLeagueAndTime = (RelativeLayout) bindings[8];
        this.awayName = (TextView) bindings[6];
        this.awayName.setTag(null);
        this.homeName = (TextView) bindings[7];
        this.homeName.setTag(null);
        this.showLiveUrl = (ImageView) bindings[9];
        this.liveStatus = (ScoreLiveStatus) bindings[3];
        this.liveStatus.setTag(null);
        this.tabLayout = (TabLayout) bindings[11];
        this.viewPager = (ViewPager) bindings[12];
        setRootTag(root);
        invalidateAll();
    }
    
    @NonNull
    public static ScoreLiveMatchDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or the call throws with the actual tag in the
        // message.
        if ("layout/activity_scorelivematchdetail_0".equals(view.getTag())) {
            return new ScoreLiveMatchDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    public void setMatchDetails(@Nullable MatchDetailsData matchDetails) {
        this.matchDetails = matchDetails;
        synchronized (this) {
            // The bit is merged rather than assigned, so a pending 0x2 refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same id that setVariable accepts for this object, so observers of the binding
        // see the change under that id.
        notifyPropertyChanged(17);
        // requestRebind only schedules executeBindings, so several setter calls before the next
        // pass collapse into one.
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted, and the cast throws ClassCastException if a value of another
        // type arrives under it. Every other id returns false.
        if (17 == variableId) {
            setMatchDetails((MatchDetailsData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than merges, replacing any pending bits with 0x2. Because
            // executeBindings tests 0x3, this bit leads to the same full pass as a data change.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags= 0;
        synchronized (this) {
            dirtyFlags= mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is copied once, so every value in this pass comes from the same object even if
        // setMatchDetails runs in the meantime.
        MatchDetailsData matchDetails = this.matchDetails;
        String scoreHost = null;
        String status = null;
        boolean isScoreHostEmpty = false;
        String scoreText = null;
        String awayHost = null;
        String matchTime = null;
        String awayHalfScore = null;
        String hostHalfScore = null;
        String awayImg = null;
        String home = null;
        String hostImg = null;
        String away = null;
        String leagueName = null;
        String halfScoreText = null;
        boolean isHostHalfScoreEmpty = false;
        // Either 0x1 or 0x2 starts the full pass. With both clear, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
            if (matchDetails != null) {
                scoreHost = matchDetails.getScoreHost();
                status = matchDetails.getStatus();
                awayHost = matchDetails.getAwayHost();
                matchTime = matchDetails.getMatchTime();
                awayHalfScore = matchDetails.getAwayHalfScore();
                hostHalfScore = matchDetails.getHostHalfScore();
                awayImg = matchDetails.getAwayImg();
                home = matchDetails.getHome();
                hostImg = matchDetails.getHostImg();
                away = matchDetails.getAway();
                leagueName = matchDetails.getLeagueName();
            }
            // String concatenation writes a null part as "null", so a null scoreHost gives
            // "null:". That text is never shown, because TextUtils.isEmpty treats null as empty
            // and the score is then hidden.
            String concatFirstPart = scoreHost + ":";
            isScoreHostEmpty = TextUtils.isEmpty(scoreHost);
            String secondPart = "(" + hostHalfScore;
            isHostHalfScoreEmpty = TextUtils.isEmpty(hostHalfScore);
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x100 marks a non-empty host score. Only then is the away score tested below, so
                // the away test is skipped when the host side already decides the result.
                if (isScoreHostEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // The half-time score works the same way: 0x4 marks a non-empty host half score
                // and enables the away half-score test.
                if (isHostHalfScoreEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // For example, scoreHost "2" with awayHost "1" gives "2:1", and hostHalfScore "1" with
            // awayHalfScore "0" gives "(1:0)".
            scoreText = concatFirstPart + awayHost;
            String concatParts = secondPart + ":";
            String halfScorePart = concatParts + awayHalfScore;
            halfScoreText = halfScorePart + ")";
        }
        boolean isAwayHostEmpty = false;
        // Stays false when the host score was empty, because the host side alone has already
        // marked the score as missing.
        if ((dirtyFlags & 0x100L) != 0) {
            isAwayHostEmpty = TextUtils.isEmpty(awayHost);
        }
        boolean isAwayHalfScoreEmpty = false;
        if ((dirtyFlags & 0x4L) != 0) {
            isAwayHalfScoreEmpty = TextUtils.isEmpty(awayHalfScore);
        }
        int scoreVisibility = 0;
        int halfScoreVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // The score is missing when either side is empty. A host of "" hides it outright, host
            // "2" with away "" hides it through the away test, and "2" with "1" shows "2:1".
            boolean isHalfScoreMissing = isHostHalfScoreEmpty ? true : isAwayHalfScoreEmpty;
            boolean isScoreMissing = isScoreHostEmpty ? true : isAwayHostEmpty;
            if ((dirtyFlags & 0x3L) != 0) {
                if (isHalfScoreMissing) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isScoreMissing) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // GONE removes the view from the layout instead of leaving a blank gap. When
            // matchDetails is null, both score views end up GONE.
            scoreVisibility = isScoreMissing ? View.GONE : View.VISIBLE;
            // the half-time score hides when either side is empty
            halfScoreVisibility = isHalfScoreMissing ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text matches what the
            // view already shows.
            TextViewBindingAdapter.setText(this.leagueName, leagueName);
            MatchDetailBindings.setMatchTimeText(this.matchTime, matchTime);
            TextViewBindingAdapter.setText(this.score, scoreText);
            this.score.setVisibility(scoreVisibility);
            TextViewBindingAdapter.setText(this.halfScore, halfScoreText);
            this.halfScore.setVisibility(halfScoreVisibility);
            TextViewBindingAdapter.setText(this.awayName, away);
            // Each team name also receives its flag image string through
            // MatchDetailBindings.setFlagIcon, with the home and away values kept separate.
            MatchDetailBindings.setFlagIcon(this.awayName, awayImg);
            TextViewBindingAdapter.setText(this.homeName, home);
            MatchDetailBindings.setFlagIcon(this.homeName, hostImg);
            // The live status view gets the raw status string, and turning it into a display is
            // left to ExpertLevelBindings.setStatus.
            ExpertLevelBindings.setStatus(this.liveStatus, status);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The data object is not observed for field changes, so it only refreshes through
        // setMatchDetails or invalidateAll.
        return false;
    }
}
