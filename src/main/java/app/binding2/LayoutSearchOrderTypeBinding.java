/*
 * Holds the root and three chip views of the distribution filter for a layout with no data
 * variables. The constructor gets the views from mapBindings, stores them in final fields and
 * calls invalidateAll. A later rebind only clears dirtyFlags, since no view is bound to data.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the distribution chips of the order filter (layout_search_order_type).
 */
public class LayoutSearchOrderTypeBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvAllDis, 1);
        sViewsWithIds.put(R.id.tvDirectDis, 2);
        sViewsWithIds.put(R.id.tvIndirectDis, 3);
    }
    // views
    @NonNull
    public final LinearLayout layoutDisFilter;
    @NonNull
    public final TextView tvAllDis;
    @NonNull
    public final TextView tvDirectDis;
    @NonNull
    public final TextView tvIndirectDis;
    /**
     * Starts with all bits set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces this with 0x1; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public LayoutSearchOrderTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers slots 0 to 3, and 3 is the highest slot set in sViewsWithIds; no
        // included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutSearchOrderTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutDisFilter = (LinearLayout) bindings[0];
        this.tvAllDis = (TextView) bindings[1];
        this.tvDirectDis = (TextView) bindings[2];
        this.tvIndirectDis = (TextView) bindings[3];
        // Clears the tags the views carried for lookup during mapping.
        this.layoutDisFilter.setTag(null);
        // Tags the root so the library can find this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and returns true, though no field stores the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock; there is no view expression to evaluate.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
