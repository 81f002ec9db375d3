/*
 * Holds the eleven views of an order info block as public final fields so a screen can fill them
 * directly. The public constructor lets mapBindings find the root by its tag and the ten text
 * views by id, then the private constructor casts each slot into its field. No data variable
 * exists here: invalidateAll marks a pass pending, and executeBindings only clears that flag
 * without writing any view.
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
 * Binds the order info block (layout_order_detail_info): buyer, status, code, times and amounts.
 */
public class LayoutOrderDetailInfoBinding extends ViewDataBinding {

    /**
     * Null because no included layout carries its own binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 10.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes read in the private constructor and stay below
        // the 11 passed to mapBindings.
        sViewsWithIds.put(R.id.tvBuyer, 1);
        sViewsWithIds.put(R.id.tvStatus, 2);
        sViewsWithIds.put(R.id.tvOrderCode, 3);
        sViewsWithIds.put(R.id.tvCreateTime, 4);
        sViewsWithIds.put(R.id.tvReceiveTime, 5);
        sViewsWithIds.put(R.id.tvRemark, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvNumber, 8);
        sViewsWithIds.put(R.id.tvTotalPrice, 9);
        sViewsWithIds.put(R.id.tvActuallyPaid, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBuyer;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvOrderCode;
    @NonNull
    public final TextView tvCreateTime;
    @NonNull
    public final TextView tvReceiveTime;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTotalPrice;
    @NonNull
    public final TextView tvActuallyPaid;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass clears it.
     */
    public long dirtyFlags = -1L;

    public LayoutOrderDetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private LayoutOrderDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvBuyer = (TextView) bindings[1];
        this.tvStatus = (TextView) bindings[2];
        this.tvOrderCode = (TextView) bindings[3];
        this.tvCreateTime = (TextView) bindings[4];
        this.tvReceiveTime = (TextView) bindings[5];
        this.tvRemark = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[7];
        this.tvNumber = (TextView) bindings[8];
        this.tvTotalPrice = (TextView) bindings[9];
        this.tvActuallyPaid = (TextView) bindings[10];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be recovered from the view later.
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
        // Reports any variable as set while storing none of them.
        return true;
    }

    @Override
    public void executeBindings() {
        // Only zeroes the flag, under the same lock as invalidateAll, so hasPendingBindings turns
        // false after each pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
