/*
 * Holds an order row's product views, an image and three texts under a root layout, as public
 * final fields. The public constructor runs mapBindings over five slots, with the root found by
 * tag and the others by id, and the private constructor casts each into place. No variable is
 * bound, so the caller fills the views and each binding pass just clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the product of an order row (layout_search_order_goods).
 */
public class LayoutSearchOrderGoodsBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is the root, found by its tag; views are found by id in slots 1 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 are read by the same indexes in the private constructor.
        sViewsWithIds.put(R.id.ivProduct, 1);
        sViewsWithIds.put(R.id.tvProductName, 2);
        sViewsWithIds.put(R.id.tvSku, 3);
        sViewsWithIds.put(R.id.tvNumber, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvSku;
    @NonNull
    public final TextView tvNumber;
    /**
     * Starts fully dirty, so hasPendingBindings holds true before construction ends.
     */
    public long dirtyFlags = -1L;

    public LayoutSearchOrderGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutSearchOrderGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivProduct = (ImageView) bindings[1];
        this.tvProductName = (TextView) bindings[2];
        this.tvSku = (TextView) bindings[3];
        this.tvNumber = (TextView) bindings[4];
        // Clears the tags the views carried for lookup during mapping.
        this.rootLayout.setTag(null);
        // Links the root to this binding before the first pass is scheduled.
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
        // Any id is reported as set; the value is dropped.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write, so only the flag is reset.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because a local field count of 0 went to the superclass.
        return false;
    }
}
