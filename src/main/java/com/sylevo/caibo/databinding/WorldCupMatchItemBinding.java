/*
 * Wraps an inflated row layout so two ImageViews and four TextViews can be set directly through
 * public fields; nothing is bound by expression. The constructor runs mapBindings once into a
 * seven-slot array using the static id table, casts each slot, clears the root's layout tag,
 * attaches itself to the root and requests a rebind. After construction dirtyFlags is used only
 * under this object's lock by the three flag methods. bind() checks the row's tag, which names a
 * layout other than the class name suggests.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class WorldCupMatchItemBinding extends ViewDataBinding
{

    /**
     * No included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids in slots 1 to 6; slot 0 is the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final ImageView guestLogo;
    @NonNull
    public final TextView guestName;
    @NonNull
    public final ImageView hostLogo;
    @NonNull
    public final TextView hostName;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final TextView timeTv;
    @NonNull
    private final LinearLayout rootLayout;

    public WorldCupMatchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // No observable fields, so no listeners are registered.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1.
        dirtyFlags = -1L;
        // 7 slots: root plus six ids, e.g. hostLogo at 3 and guestLogo at 4.
        Object mapBindings[] = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        guestLogo = (ImageView)mapBindings[4];
        guestName = (TextView)mapBindings[6];
        hostLogo = (ImageView)mapBindings[3];
        hostName = (TextView)mapBindings[5];
        rootLayout = (LinearLayout)mapBindings[0];
        // Clears the tag, so a second bind() on this row root throws.
        rootLayout.setTag(null);
        statusView = (TextView)mapBindings[2];
        timeTv = (TextView)mapBindings[1];
        // Stores this binding on the row's root view.
        setRootTag(root);
        // Comes last so the rebind request sees every field assigned.
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // One lock for every flag change, so this reset cannot interleave with invalidateAll.
        synchronized (this)
        {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    // Whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings()
    {
        boolean pending;
        synchronized (this)
        {
            pending = dirtyFlags != 0L;
        }
        return pending;
    }

    // Marks the whole layout dirty
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            dirtyFlags = 1L;
        }
        // Outside the lock; the library then schedules executeBindings, which lowers the flags to
        // 0.
        requestRebind();
    }

    /**
     * Keeps nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static WorldCupMatchItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // The expected tag comes from the layout the row was inflated from, not from this class's
        // name; any other or null tag throws.
        if(!"layout/fragment_worldcup_match_item_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new WorldCupMatchItemBinding(component, view);
        }
    }

    static 
    {
        // Each put must match a cast in the constructor, e.g. R.id.status at slot 2 becomes
        // statusView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.hostlogo, 3);
        sViewsWithIds.put(R.id.guestlogo, 4);
        sViewsWithIds.put(R.id.hostname, 5);
        sViewsWithIds.put(R.id.guestname, 6);
    }

    /**
     * No observed fields, so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
