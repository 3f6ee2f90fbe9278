/*
 * Binds the views of a screen that holds a year label, a RadioGroup of four RadioButtons, a
 * divider view and a support ViewPager, offering each as a typed public field with no data
 * expressions. Construction is one pass: mapBindings fills a nine-slot array using the static
 * id-to-slot table, the constructor casts each slot, clears the root's layout tag, attaches itself
 * to the root and requests a rebind. dirtyFlags is shared under this object's lock by the three
 * flag methods. bind() accepts a root only if it carries this layout's tag.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;

public class FragmentWorldCupRankBinding extends ViewDataBinding
{

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eight ids mapped to slots 1 to 8, with slot 0 left to the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    @NonNull
    public final RadioButton scoreRb;
    @NonNull
    public final TextView selectYearTv;
    @NonNull
    public final RadioButton shootRb;
    @NonNull
    public final RadioGroup sortRg;
    @NonNull
    public final RadioButton teamRb;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View teamSpaceLine;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final RadioButton vsRb;
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentWorldCupRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Zero observable fields: this binding registers no listeners.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll() lowers it to 1.
        dirtyFlags = -1L;
        // 9 slots is the root plus eight ids; for example sortRg reads slot 2 and viewPager slot
        // 8.
        Object mapBindings[] = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout)mapBindings[0];
        // Clears the tag bind() checks, so binding this root a second time throws.
        rootLayout.setTag(null);
        scoreRb = (RadioButton)mapBindings[3];
        selectYearTv = (TextView)mapBindings[1];
        shootRb = (RadioButton)mapBindings[4];
        sortRg = (RadioGroup)mapBindings[2];
        teamRb = (RadioButton)mapBindings[5];
        teamSpaceLine = (View)mapBindings[6];
        viewPager = (ViewPager)mapBindings[8];
        vsRb = (RadioButton)mapBindings[7];
        // Lets library lookups on the root view return this binding.
        setRootTag(root);
        invalidateAll();
    }

    // Only clears the dirty flags; this layout binds no expressions
    @Override
    protected void executeBindings()
    {
        // One lock for all flag access, so a reset and an invalidate cannot interleave.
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
        // Runs outside the lock; the library then schedules executeBindings, which clears the
        // flags.
        requestRebind();
    }

    /**
     * Returns true for any id while storing nothing; there are no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        return true;
    }

    @NonNull
    public static FragmentWorldCupRankBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
    {
        // equals on the literal keeps a null tag from throwing NullPointerException; it throws
        // RuntimeException instead.
        if(!"layout/fragment_world_cup_rank_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new FragmentWorldCupRankBinding(component, view);
        }
    }

    static 
    {
        // Every slot number must match the cast at the same index in the constructor, or a
        // ClassCastException follows at construction.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectYearTv, 1);
        sViewsWithIds.put(R.id.sortRg, 2);
        sViewsWithIds.put(R.id.scoreRb, 3);
        sViewsWithIds.put(R.id.shootRb, 4);
        sViewsWithIds.put(R.id.teamRb, 5);
        sViewsWithIds.put(R.id.team_space_line, 6);
        sViewsWithIds.put(R.id.vsRb, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
    }

    /**
     * No observed fields exist, so this returns false for any change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
