/*
 * Binds a layout and fills two text views from an AboutMe value: versionText from getVersion() and
 * sidText from getSid(). setAboutMe() stores the value and sets bit 1, and invalidateAll() sets
 * bit 2. executeBindings() rewrites both texts when either bit is set, reading the value fresh on
 * each pass. The toolbar, title text, icon and WebView are only looked up by id and exposed for
 * the activity to use.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.AboutMe;

public class ActivityGameAboutMeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read only in executeBindings(), so a new value shows after the next pass, not at once.
     */
    @Nullable
    private AboutMe aboutMe;
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView aboutmeIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView versionText;
    /**
     * Private, so the text comes only from aboutMe through executeBindings().
     */
    @NonNull
    private final TextView sidText;
    @NonNull
    public final Toolbar toolbarActionbar;
    @NonNull
    public final TextView treasureTitle;
    @NonNull
    public final WebView webview;

    static {
        // Id-mapped views start at slot 3, because slots 1 and 2 are the two bound text views
        // found by their binding tags.
        sViewsWithIds.put(R.id.toolbar_actionbar, 3);
        sViewsWithIds.put(R.id.treasuretitle, 4);
        sViewsWithIds.put(R.id.aboutme_icon, 5);
        sViewsWithIds.put(R.id.webview, 6);
    }

    public ActivityGameAboutMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the tagged texts at 1 and 2, and the id-mapped views at 3 to
        // 6.
        Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutmeIcon = (ImageView) views[5];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.versionText = (TextView) views[1];
        this.versionText.setTag(null);
        this.sidText = (TextView) views[2];
        this.sidText.setTag(null);
        this.toolbarActionbar = (Toolbar) views[3];
        this.treasureTitle = (TextView) views[4];
        this.webview = (WebView) views[6];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ActivityGameAboutMeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/activity_gameaboutme_0".equals(view.getTag())) {
            return new ActivityGameAboutMeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Sets bit 1. executeBindings() tests bits 1 and 2 together through mask 3, so either this setter or invalidateAll()
     * rewrites both texts.
     */
    public void setAboutMe(@Nullable AboutMe aboutMe) {
        this.aboutMe = aboutMe;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 1 is handled; other ids return false. A value that is not an AboutMe throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setAboutMe((AboutMe) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AboutMe aboutMe = this.aboutMe;
        String aboutMeVersion = null;
        String aboutMeSid = null;
        // The getters run only when a bit in mask 3 is set and a value exists. For example, after
        // construction the flags are 2, and 2 & 3 = 2, so the first pass reads the value if one
        // was set. With aboutMe null, both strings stay null and both views are given null.
        if (!((dirtyFlags & 3) == 0 || aboutMe == null)) {
            aboutMeSid = aboutMe.getSid();
            aboutMeVersion = aboutMe.getVersion();
        }
        if ((dirtyFlags & 3) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, aboutMeVersion);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sidText, aboutMeSid);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets one of the two bits executeBindings() tests, so a full refresh rewrites both
            // texts from the current aboutMe.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change callback is ignored.
        return false;
    }
}
