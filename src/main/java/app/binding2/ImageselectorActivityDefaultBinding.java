/*
 * Binds a layout with no id-mapped views. mapBindings is asked for a single slot, the root, which
 * the constructor only untags before registering itself on it. mDirtyFlags is guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings swaps it
 * to zero.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds imageselector_activity_default: the container the image grid fragment is added to. No
 * variables.
 */
public class ImageselectorActivityDefaultBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The map stays empty, so only the tagged root is collected.
        viewIdMap = new android.util.SparseIntArray();
    }

    public ImageselectorActivityDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }
    private ImageselectorActivityDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags already ran once super returned, so this call
        // leaves the value at 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
