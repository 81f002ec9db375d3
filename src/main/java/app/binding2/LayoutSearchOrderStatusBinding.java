/*
 * Holds the five filter chips of the order search, each a TextView, and their container as public
 * final fields. The container is slot 0, found by its tag, and the chips are found by id in slots
 * 1 to 5 during one mapBindings walk. Nothing is bound, so selection state is left to the caller
 * and each binding pass just clears the dirty flag.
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
 * Binds the status chips of the order filter (layout_search_order_status).
 */
public class LayoutSearchOrderStatusBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Adding a chip means a new slot here, a field, a cast and a count above 6 in the public
        // constructor.
        sViewsWithIds.put(R.id.tvAllStatus, 1);
        sViewsWithIds.put(R.id.tvNoSign, 2);
        sViewsWithIds.put(R.id.tvSign, 3);
        sViewsWithIds.put(R.id.tvAfterSale, 4);
        sViewsWithIds.put(R.id.tvRefund, 5);
    }
    // views
    @NonNull
    public final LinearLayout layoutStatusFilter;
    @NonNull
    public final TextView tvAllStatus;
    @NonNull
    public final TextView tvNoSign;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvAfterSale;
    @NonNull
    public final TextView tvRefund;
    /**
     * -1 leaves every bit set until the first pass.
     */
    public long dirtyFlags = -1L;

    public LayoutSearchOrderStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutSearchOrderStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The container takes slot 0 here, and its tag is the one cleared below.
        this.layoutStatusFilter = (LinearLayout) bindings[0];
        this.tvAllStatus = (TextView) bindings[1];
        this.tvNoSign = (TextView) bindings[2];
        this.tvSign = (TextView) bindings[3];
        this.tvAfterSale = (TextView) bindings[4];
        this.tvRefund = (TextView) bindings[5];
        // Clears the tags the views carried for lookup during mapping.
        this.layoutStatusFilter.setTag(null);
        // Ties the binding to the root view, then invalidateAll schedules a pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id though nothing is kept.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; the chips are never written by a pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
