/*
 * The constructor maps seventeen slots, with the root layout found by tag at 0 and sixteen views
 * found by resource id at 1 to 16, and passes those sixteen to the base class by index. Dirty
 * tracking uses one bit: invalidateAll sets it, and executeBindings clears it while writing
 * nothing to any view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_mine_card, with no variables and no expressions; it only exposes its views.
 */
public class IncludeMineCardBindingImpl extends IncludeMineCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Each id maps to a fixed slot in the array from mapBindings, and the constructor reads
        // the slots by these numbers; changing a value here without updating the matching cast
        // would hand the wrong view to the base class or fail with a ClassCastException.
        viewIdMap.put(R.id.icon, 1);
        viewIdMap.put(R.id.holder1, 2);
        viewIdMap.put(R.id.close_image, 3);
        viewIdMap.put(R.id.continue_image, 4);
        viewIdMap.put(R.id.continue_image_bg, 5);
        viewIdMap.put(R.id.continue_image_bg2, 6);
        viewIdMap.put(R.id.close_image_bg, 7);
        viewIdMap.put(R.id.header_binding, 8);
        viewIdMap.put(R.id.status_text, 9);
        viewIdMap.put(R.id.para_layout, 10);
        viewIdMap.put(R.id.parallel_btn, 11);
        viewIdMap.put(R.id.parallel_close_btn, 12);
        viewIdMap.put(R.id.line, 13);
        viewIdMap.put(R.id.footer_binding, 14);
        viewIdMap.put(R.id.h_line, 15);
        viewIdMap.put(R.id.v_line, 16);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public IncludeMineCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the tagged root at 0 plus the sixteen id-mapped views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    private IncludeMineCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes its parameters in a different order from the slots, so the indices
        // below jump around; each index must stay paired with its cast type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            );
        // The root is held only by this subclass and is the only view whose tag is cleared.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit with no variable behind it; it keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole binding pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
