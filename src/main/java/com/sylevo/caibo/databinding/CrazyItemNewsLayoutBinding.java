/*
 * Binds a news list item: a LinearLayout root with an image and three text views (title, name and
 * read count), all exposed as public final fields. The static table assigns slots 1 to 4, and the
 * constructor casts each slot to its field. bind rejects a root without this layout's tag. No
 * variables are bound. dirtyFlags, under the instance monitor, tracks only whether a rebind is
 * pending.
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

public class CrazyItemNewsLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table filled in by the static block and passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView newsImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView newsName;
    @NonNull
    public final TextView newsRead;
    @NonNull
    public final TextView newsTitle;
    /**
     * -1 leaves the binding pending until executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;
    
    public CrazyItemNewsLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Five slots: the root at 0 plus four ids.
        Object[] os = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.newsImage = (ImageView)os[1];
        this.rootLayout = (LinearLayout)os[0];
        // Slot 0 is the root. Its layout tag is cleared once bind has matched it.
        this.rootLayout.setTag(null);
        this.newsName = (TextView)os[3];
        this.newsRead = (TextView)os[4];
        // Title is slot 2, name is slot 3 and read is slot 4. The fields are assigned out of slot
        // order, but each cast follows the static table.
        this.newsTitle = (TextView)os[2];
        setRootTag(view);
        // Attaches the binding, then sets the dirty flag and requests the first rebind.
        invalidateAll();
    }
    
    @NonNull
    public static CrazyItemNewsLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // An untagged view, or one tagged for another layout, fails here and throws.
        if ("layout/crazy_item_news_layout_0".equals(view.getTag())) {
            return new CrazyItemNewsLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // True for any id, and nothing is kept.
        return true;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            // Clears the flags inside the lock. No view is written.
            this.dirtyFlags = 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Scheduled after the lock is released.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.crazy_item_news_read maps to 4, so os[4] is cast to TextView and stored in
        // newsRead. Each index must stay unique and agree with the constructor's casts.
        sViewsWithIds.put(R.id.crazy_item_news_iv, 1);
        sViewsWithIds.put(R.id.crazy_item_news_title, 2);
        sViewsWithIds.put(R.id.crazy_item_news_name, 3);
        sViewsWithIds.put(R.id.crazy_item_news_read, 4);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields exist to watch.
        return false;
    }
}
