/*
 * Binds the expert-guide layout: it pulls the root layout, five option text views and a toolbar
 * out of the inflated tree, and routes taps on the options to one GuideActions listener. The
 * constructor builds five click wrappers, each tagged with a source id, then calls
 * invalidateAll(). Because bit 2 is then set, the first executeBindings() attaches the wrappers to
 * the options. A tap goes from its wrapper to _internalCallbackOnClick, which reads the listener
 * field at that moment. Every method reads and changes dirtyFlags under the instance lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.activity.ExpertGuideActivity;

/**
 * Holds the five option text views and the toolbar. Clicks on the options go through _internalCallbackOnClick(int, View)
 * to whatever GuideActions listener is set at that moment.
 */
public class ActivityExpertGuideBinding extends ViewDataBinding implements OnClickListener.Listener
{
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. Only views looked up by id rather
     * than by a binding tag appear here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    private ExpertGuideActivity.GuideActions listener;
    /**
     * Starts at -1L, with every bit set, so hasPendingBindings() reports pending work until the first executeBindings() clears
     * it. Bit 1 marks a listener change and bit 2 marks that click listeners need attaching.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final TextView option3;
    @NonNull
    public final TextView option4;
    @NonNull
    public final TextView option5;
    @NonNull
    public final TextView option1;
    @NonNull
    public final TextView option2;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private final View.OnClickListener option1Listener;
    @Nullable
    private final View.OnClickListener option2Listener;
    @Nullable
    private final View.OnClickListener option5Listener;
    @Nullable
    private final View.OnClickListener option3Listener;
    @Nullable
    private final View.OnClickListener option4Listener;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The toolbar is looked up by id into slot 6. It carries no binding tag, so the
        // constructor leaves its tag alone.
        sViewsWithIds.put(R.id.toolbar_actionbar, 6);
    }

    public ActivityExpertGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and fills 7 slots: 0 is the root, 1 to 5 are the options found by
        // their binding tags, and 6 is the toolbar from sViewsWithIds.
        Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.option3 = (TextView) views[3];
        // Clears the binding tag used for the lookup; the same is done for each tagged option and
        // for the root.
        this.option3.setTag(null);
        this.option4 = (TextView) views[4];
        this.option4.setTag(null);
        this.option5 = (TextView) views[5];
        this.option5.setTag(null);
        this.option1 = (TextView) views[1];
        this.option1.setTag(null);
        this.option2 = (TextView) views[2];
        this.option2.setTag(null);
        this.toolbar = (Toolbar) views[6];
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Each wrapper carries the source id that _internalCallbackOnClick(int, View) switches on: 1 to 5 match option1
        // to option5. They are created before invalidateAll() so the bit it sets finds them ready.
        this.option1Listener = new OnClickListener(this, 1);
        this.option2Listener = new OnClickListener(this, 2);
        this.option5Listener = new OnClickListener(this, 5);
        this.option3Listener = new OnClickListener(this, 3);
        this.option4Listener = new OnClickListener(this, 4);
        // Comes last so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @NonNull
    public static ActivityExpertGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws, with a message such as "view tag isn't correct on view:null".
        if ("layout/activity_expertguide_0".equals(view.getTag())) {
            return new ActivityExpertGuideBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean listenerListenerOnPublishClickJavaLangObjectNullListenerNull = false;
        ExpertGuideActivity.GuideActions listener;
        switch(sourceId) {
            case 1:
                // Read into a local once so the null check and the call use the same reference,
                // even if setListener runs on another thread in between.
                listener = this.listener;
                listenerListenerOnPublishClickJavaLangObjectNullListenerNull = listener == null ? false : true;
                if (listenerListenerOnPublishClickJavaLangObjectNullListenerNull) {
                    listener.onPublishClick();
                }
                break;
            case 2:
                listener = this.listener;
                listenerListenerOnPublishClickJavaLangObjectNullListenerNull = listener == null ? false : true;
                if (listenerListenerOnPublishClickJavaLangObjectNullListenerNull) {
                    listener.onReleasedClick();
                }
                break;
            case 3:
                listener = this.listener;
                listenerListenerOnPublishClickJavaLangObjectNullListenerNull = listener == null ? false : true;
                if (listenerListenerOnPublishClickJavaLangObjectNullListenerNull) {
                    listener.onBoughtClick();
                }
                break;
            case 4:
                listener = this.listener;
                listenerListenerOnPublishClickJavaLangObjectNullListenerNull = listener == null ? false : true;
                if (listenerListenerOnPublishClickJavaLangObjectNullListenerNull) {
                    listener.onAttentionClick();
                }
                break;
            case 5:
                listener = this.listener;
                listenerListenerOnPublishClickJavaLangObjectNullListenerNull = listener == null ? false : true;
                if (listenerListenerOnPublishClickJavaLangObjectNullListenerNull) {
                    listener.onSaleNumClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only bit 1 is set, and executeBindings() never tests it. The click wrappers look the listener up at click
     * time, so swapping it needs no re-attachment.
     */
    public void setListener(@Nullable ExpertGuideActivity.GuideActions listener) {
        this.listener = listener;
        synchronized(this) {
            this.dirtyFlags |= 1;
        }
        // 21 is the same variable id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 21 is handled; any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        if (21 == variableId) {
            setListener((ExpertGuideActivity.GuideActions) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setListener or
            // invalidateAll arriving during the pass sets fresh bits for the next pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpertGuideActivity.GuideActions temp = this.listener;
        // Bit 2 comes only from invalidateAll() or the initial -1L, so setListener alone never re-attaches the
        // click listeners.
        if ((dirtyFlags & 2) != 0) {
            this.option3.setOnClickListener(this.option3Listener);
            this.option4.setOnClickListener(this.option4Listener);
            this.option5.setOnClickListener(this.option5Listener);
            this.option1.setOnClickListener(this.option1Listener);
            this.option2.setOnClickListener(this.option2Listener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced; this loses no work, since
            // bit 1 drives none.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that setListener, invalidateAll() and executeBindings() use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is no field change to react to.
        return false;
    }
}
