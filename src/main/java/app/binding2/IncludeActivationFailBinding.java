/*
 * Exposes the two views of an included layout, ebLayout and ebReason, as typed final fields and
 * binds no data. mapBindings fills a three-slot array whose slot 0 is the root and whose slots 1
 * and 2 come from viewIdMap. The private constructor casts them, clears the root's tag and marks
 * the binding dirty, so one empty rebind pass runs.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_activation_fail: the rejection reason box. No variables.
 */
public class IncludeActivationFailBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.eb_layout, 1);
        viewIdMap.put(R.id.eb_reason, 2);
    }
    @NonNull
    public final android.view.View ebLayout;
    @NonNull
    public final android.widget.TextView ebReason;

    public IncludeActivationFailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must stay one above the largest slot in viewIdMap, which is 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private IncludeActivationFailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ebLayout = (android.view.View) bindings[1];
        this.ebReason = (android.widget.TextView) bindings[2];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets, rather than ORs, the single bit 0x1, replacing the all-ones value the
                // field starts with.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only clears the flags, since no view takes a bound value;
            // hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
