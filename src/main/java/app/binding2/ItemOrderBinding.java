/*
 * Binds an order row that nests two included layouts beside its own views. Construction maps ten
 * slots, and slots 8 and 9 hold the child bindings built from the include table. Each child is
 * registered with setContainedBinding, so its rebind requests go through this row. invalidateAll,
 * hasPendingBindings and executeBindings each forward to both children. So a pending change in
 * either child makes the row report pending, and a rebind of the row also runs the children's
 * bindings.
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
 * Binds one order row (item_search_order): header, product, amount, channel and buyer.
 */
public class ItemOrderBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 2 to 7; slot 1 by tag
     * (binding_N); the included layouts take slots 8 to 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sized 10 to match the slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 1 is the slot of the view holding both includes, layoutContent. The tag names pair
        // in order with slots 8 and 9 and with the two layout ids, so the first include fills
        // orderHeader and the second fills orderProduct.
        sIncludes.setIncludes(1,
            new String[] {"layout_search_order_account", "layout_search_order_goods"},
            new int[] {8, 9},
            new int[] {R.layout.layout_search_order_account, R.layout.layout_search_order_goods});
        // Ids fill slots 2 to 7, between tagged slot 1 and include slots 8 and 9, so no two
        // sources write the same slot.
        sViewsWithIds.put(R.id.tvPaid, 2);
        sViewsWithIds.put(R.id.layoutChannel, 3);
        sViewsWithIds.put(R.id.tvChannelName, 4);
        sViewsWithIds.put(R.id.tvChannelDesc, 5);
        sViewsWithIds.put(R.id.tvMemberName, 6);
        sViewsWithIds.put(R.id.tvMemberMobile, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TextView tvPaid;
    @NonNull
    public final LinearLayout layoutChannel;
    @NonNull
    public final TextView tvChannelName;
    @NonNull
    public final TextView tvChannelDesc;
    @NonNull
    public final TextView tvMemberName;
    @NonNull
    public final TextView tvMemberMobile;
    @NonNull
    public final LayoutSearchOrderAccountBinding orderHeader;
    @NonNull
    public final LayoutSearchOrderGoodsBinding orderProduct;
    /**
     * All bits set at start, so the row counts as pending until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ItemOrderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers the root, the seven views and the two include slots; a smaller count would
        // leave indexes 8 and 9 outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.layoutContent = (LinearLayout) bindings[1];
        this.tvPaid = (TextView) bindings[2];
        this.layoutChannel = (LinearLayout) bindings[3];
        this.tvChannelName = (TextView) bindings[4];
        this.tvChannelDesc = (TextView) bindings[5];
        this.tvMemberName = (TextView) bindings[6];
        this.tvMemberMobile = (TextView) bindings[7];
        this.orderHeader = (LayoutSearchOrderAccountBinding) bindings[8];
        // Without this, the header child would schedule its own rebinds apart from the row.
        setContainedBinding(this.orderHeader);
        this.orderProduct = (LayoutSearchOrderGoodsBinding) bindings[9];
        setContainedBinding(this.orderProduct);
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Children are invalidated too, so a full refresh of the row also redraws the header and
        // product sections.
        orderHeader.invalidateAll();
        orderProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when the row's own flag is clear, and a pending child alone makes the row
        // report true.
        if (orderHeader.hasPendingBindings()) {
            return true;
        }
        if (orderProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id reports success, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs after the row's own flag is cleared; executeBindingsOn lets each child bind within
        // this same pass, header first, then product.
        executeBindingsOn(orderHeader);
        executeBindingsOn(orderProduct);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
