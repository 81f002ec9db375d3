/*
 * Ties the store activation form together: the store details and the principal details as included
 * bindings, plus a hint view and a submit button found by id. The principal section uses the same
 * included layout as the company edit form, and the slot layout matches it: root 0, include parent
 * 1, includes 2 and 3, id views 4 and 5. Each lifecycle and binding call on this class passes on
 * to channelInfo and then principalInfo.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldato.distribution.R;

/**
 * Binds activity_activation_store_edit: the store form (channelInfo), the principals
 * (principalInfo) and the submit button. No variables.
 */
public class ActivityActivationStoreEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Six slots in all, matching the size handed to mapBindings; a layout change that adds a
        // view needs both numbers raised together.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The view at slot 1 holds both includes; the three arrays are parallel, so index 0 in
        // each is the store form placed at slot 2.
        includedLayouts.setIncludes(1,
            new String[] {"include_activation_store_top_edit", "include_activation_merchant_info_edit"},
            new int[] {2, 3},
            new int[] {R.layout.include_activation_store_top_edit, R.layout.include_activation_merchant_info_edit});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.hint_view, 4);
        viewIdMap.put(R.id.action_button, 5);
    }
    @NonNull
    public final android.widget.TextView actionButton;
    @NonNull
    public final IncludeActivationStoreTopEditBinding channelInfo;
    @NonNull
    public final android.view.View hintView;
    @NonNull
    public final IncludeActivationMerchantInfoEditBinding principalInfo;

    public ActivityActivationStoreEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivityActivationStoreEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local-field slot is reserved per included binding, two in all.
        super(bindingComponent, root, 2);
        this.actionButton = (android.widget.TextView) bindings[5];
        this.channelInfo = (IncludeActivationStoreTopEditBinding) bindings[2];
        // Contained includes send their rebind requests up to this binding rather than scheduling
        // their own.
        setContainedBinding(this.channelInfo);
        this.hintView = (android.view.View) bindings[4];
        this.principalInfo = (IncludeActivationMerchantInfoEditBinding) bindings[3];
        setContainedBinding(this.principalInfo);
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The two included bindings take bits 0x1 and 0x2, so invalidate-all uses the next
                // bit, 1L << 2 = 0x4.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated as well, since they hold their own flags and would
        // otherwise stay clean.
        channelInfo.invalidateAll();
        principalInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits in order: own flags, channelInfo, then principalInfo.
        if (channelInfo.hasPendingBindings()) {
            return true;
        }
        if (principalInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so any LiveData they use follows the screen's lifecycle.
        channelInfo.setLifecycleOwner(lifecycleOwner);
        principalInfo.setLifecycleOwner(lifecycleOwner);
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
            // Flags are cleared before the child passes, so an invalidation raised during them
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; a pass only runs the included bindings.
        executeBindingsOn(channelInfo);
        executeBindingsOn(principalInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
