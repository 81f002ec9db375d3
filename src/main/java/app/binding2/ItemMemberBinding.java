/*
 * Binds a row layout that has no variables. It maps seven views into slots, keeps them as final
 * fields and tracks one dirty flag. The constructor asks mapBindings for seven slots, assigns each
 * by index, clears the root's lookup tag and calls invalidateAll, which sets the flag and requests
 * a rebind. executeBindings later just clears that flag. Row contents are set on the fields by
 * callers.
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
 * Binds a bound-member row (item_manager_list_item).
 */
public class ItemMemberBinding extends ViewDataBinding {

    /**
     * Null because this row has no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 6; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each index here is the slot the constructor reads for that id, so a changed index must
        // be matched by the cast below.
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.tvBindTime, 2);
        sViewsWithIds.put(R.id.tvBuyCount, 3);
        sViewsWithIds.put(R.id.tvConsumeAmount, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvPhone, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvBindTime;
    @NonNull
    public final TextView tvBuyCount;
    @NonNull
    public final TextView tvConsumeAmount;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    /**
     * Starts with all bits set (-1), so hasPendingBindings is true even before invalidateAll
     * resets it to 0x1.
     */
    public long dirtyFlags = -1L;

    public ItemMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, the root plus the six mapped ids, and it must exceed the highest
        // mapped index, 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.ivHead = (ImageView) bindings[1];
        this.tvBindTime = (TextView) bindings[2];
        this.tvBuyCount = (TextView) bindings[3];
        this.tvConsumeAmount = (TextView) bindings[4];
        this.tvName = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[6];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending until executeBindings clears the flag.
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
        // Returns true for any id, though nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock invalidateAll uses. With no expressions to evaluate,
        // there is nothing else to do here.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
