/*
 * Gives typed handles to the views of a match screen: a plain toolbar with a title, and a second
 * header whose host avatar, name, follow, close, charm and id views sit in their own fields. It
 * also exposes a statistics frame, tabs, a view pager, an image, a content container and a guide
 * stub. The constructor fills a seventeen-slot array from mapBindings, stores each view, and then
 * copies ten of those fields into second names so that both names refer to the same instances. The
 * guide is held as a ViewStubProxy. executeBindings clears the flags and, once the stub has been
 * inflated with a binding of its own, runs that binding in the same pass.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class SockerBallMatchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(R.id.treasuretitle, 2);
        sViewsWithIds.put(R.id.advance_match_view, 3);
        sViewsWithIds.put(R.id.advance_toolbar, 4);
        sViewsWithIds.put(R.id.advance_hostHead_iv, 5);
        sViewsWithIds.put(R.id.advance_hostName_tv, 6);
        sViewsWithIds.put(R.id.advance_attentionHost_tv, 7);
        sViewsWithIds.put(R.id.advance_close_iv, 8);
        sViewsWithIds.put(R.id.advance_hostCharm_tv, 9);
        sViewsWithIds.put(R.id.advance_hostIdTv, 10);
        sViewsWithIds.put(R.id.bottomcontent, 11);
        sViewsWithIds.put(R.id.statisticscontainer, 12);
        sViewsWithIds.put(R.id.tablayout, 13);
        sViewsWithIds.put(R.id.analysis, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
        sViewsWithIds.put(R.id.vs_guide, 16);
    }
    /**
     * Every bit is set at the start, so the binding counts as pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView advanceAttentionHostTv;
    @NonNull
    public final ImageView advanceCloseIv;
    @NonNull
    public final TextView advanceHostCharmTv;
    @NonNull
    public final ImageView advanceHostHeadIv;
    @NonNull
    public final TextView advanceHostIdTv;
    @NonNull
    public final TextView advanceHostNameTv;
    @NonNull
    public final RelativeLayout advanceMatchView;
    @NonNull
    public final Toolbar advanceToolbar;
    @NonNull
    public final ImageView analysis;
    @NonNull
    public final LinearLayout bottomContent;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout statisticsContainer;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final Toolbar toolbarActionbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Wraps the ViewStub from slot 16. The guide layout does not exist until the stub inflates, so
     * callers reach it through this proxy.
     */
    @NonNull
    public final ViewStubProxy vsGuide;
    // Names the match screen uses for the same views: the plain match header (toolbar_actionbar),
    // the live-room header (advance_toolbar) and its host views, the forecast button (analysis)
    // and the pager's container (bottomcontent).
    @NonNull
    public final Toolbar matchHeader;
    @NonNull
    public final Toolbar liveHeader;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView followButton;
    @NonNull
    public final TextView charmText;
    @NonNull
    public final TextView idText;
    @NonNull
    public final ImageView forecastButton;
    @NonNull
    public final LinearLayout contentLayout;

    public SockerBallMatchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.advanceAttentionHostTv = (TextView) bindings[7];
        this.advanceCloseIv = (ImageView) bindings[8];
        this.advanceHostCharmTv = (TextView) bindings[9];
        this.advanceHostHeadIv = (ImageView) bindings[5];
        this.advanceHostIdTv = (TextView) bindings[10];
        this.advanceHostNameTv = (TextView) bindings[6];
        this.advanceMatchView = (RelativeLayout) bindings[3];
        this.advanceToolbar = (Toolbar) bindings[4];
        this.analysis = (ImageView) bindings[14];
        this.bottomContent = (LinearLayout) bindings[11];
        // The root of this layout is a RelativeLayout, and the cast must match that type.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statisticsContainer = (FrameLayout) bindings[12];
        this.tabLayout = (TabLayout) bindings[13];
        this.toolbarActionbar = (Toolbar) bindings[1];
        this.treasureTitle = (TextView) bindings[2];
        this.viewPager = (ViewPager) bindings[15];
        // These lines copy references and create no new views. For example, matchHeader and
        // toolbarActionbar are the same Toolbar, so a change through either name affects the same
        // view.
        this.matchHeader = this.toolbarActionbar;
        this.liveHeader = this.advanceToolbar;
        this.nameText = this.advanceHostNameTv;
        this.avatarImage = this.advanceHostHeadIv;
        this.backButton = this.advanceCloseIv;
        this.followButton = this.advanceAttentionHostTv;
        this.charmText = this.advanceHostCharmTv;
        this.idText = this.advanceHostIdTv;
        this.forecastButton = this.analysis;
        this.contentLayout = this.bottomContent;
        // The proxy is built from the raw ViewStub in slot 16, not cast into a field like the
        // other slots.
        this.vsGuide = new ViewStubProxy((ViewStub) bindings[16]);
        // Gives the proxy this binding's component, which it uses when it creates a binding for
        // the inflated guide layout.
        this.vsGuide.setContainingBinding(this);
        setRootTag(root);
        // Requests the first pass. At this point the stub has not been inflated, so that pass only
        // clears the flags.
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) {
            // A single flag is enough, because nothing in this layout is bound to data.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public static SockerBallMatchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout, or the call throws with the actual tag in the
        // message.
        if (!"layout/activity_sockerballmatch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SockerBallMatchBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as set and nothing is kept.
        return true;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates a layout that has a binding. Only after
        // that is the child binding executed together with this one.
        if (vsGuide.getBinding() != null) {
            executeBindingsOn(vsGuide.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change is never handled here.
        return false;
    }
}
