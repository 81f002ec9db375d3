/*
 * Ties the activation waiting screen together from five included bindings, for the review result,
 * the account data and the submitted store, company or person data, plus a remove-store view found
 * by id. mapBindings fills eight slots: the root at 0, the tagged parent of all includes at 1, the
 * includes at 2 to 6 and the id view at 7. The field assignment order differs from the slot order,
 * but invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all walk the
 * includes in slot order, from waitApproveLayout at slot 2 to personalLayout at slot 6.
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
 * Binds activity_activation_wait: review status, account data and the submitted store, company or
 * person data. No variables.
 */
public class ActivityActivationWaitBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Eight slots: root, include parent, five includes and the one id view; the number must
        // match the size passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // The arrays are parallel and read by position, so slot 2 gets include_activation_fail,
        // slot 3 include_account_info, and so on up to slot 6 for the person layout.
        includedLayouts.setIncludes(1,
            new String[] {"include_activation_fail", "include_account_info", "include_activation_wait_merchant_store", "include_activation_wait_merchant_company", "include_activation_wait_person"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.include_activation_fail, R.layout.include_account_info, R.layout.include_activation_wait_merchant_store, R.layout.include_activation_wait_merchant_company, R.layout.include_activation_wait_person});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.remove_store, 7);
    }
    @NonNull
    public final IncludeActivationWaitMerchantCompanyBinding companyLayout;
    @NonNull
    public final IncludeActivationWaitPersonBinding personalLayout;
    @NonNull
    public final android.view.View removeStore;
    @NonNull
    public final IncludeActivationWaitMerchantStoreBinding storeLayout;
    @NonNull
    public final IncludeActivationFailBinding waitApproveLayout;
    @NonNull
    public final IncludeAccountInfoBinding waitStatusLayout;

    public ActivityActivationWaitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ActivityActivationWaitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local-field slots are reserved, one per included binding; onFieldChange reports no
        // change for any of them.
        super(bindingComponent, root, 5);
        // Slots are taken by number, not by field order: companyLayout is slot 5 even though it is
        // assigned first.
        this.companyLayout = (IncludeActivationWaitMerchantCompanyBinding) bindings[5];
        setContainedBinding(this.companyLayout);
        this.personalLayout = (IncludeActivationWaitPersonBinding) bindings[6];
        setContainedBinding(this.personalLayout);
        this.removeStore = (android.view.View) bindings[7];
        this.storeLayout = (IncludeActivationWaitMerchantStoreBinding) bindings[4];
        setContainedBinding(this.storeLayout);
        this.waitApproveLayout = (IncludeActivationFailBinding) bindings[2];
        setContainedBinding(this.waitApproveLayout);
        this.waitStatusLayout = (IncludeAccountInfoBinding) bindings[3];
        setContainedBinding(this.waitStatusLayout);
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The five included bindings occupy bits 0x1 to 0x10, so invalidate-all is the
                // next bit, 1L << 5 = 0x20.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated separately because each keeps its own flags; one
        // requestRebind afterwards schedules a single pass for all of them.
        waitApproveLayout.invalidateAll();
        waitStatusLayout.invalidateAll();
        storeLayout.invalidateAll();
        companyLayout.invalidateAll();
        personalLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first source of pending work: own flags, then each include in slot order.
        if (waitApproveLayout.hasPendingBindings()) {
            return true;
        }
        if (waitStatusLayout.hasPendingBindings()) {
            return true;
        }
        if (storeLayout.hasPendingBindings()) {
            return true;
        }
        if (companyLayout.hasPendingBindings()) {
            return true;
        }
        if (personalLayout.hasPendingBindings()) {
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
        // All five includes get the same owner, so any LiveData they use follows the screen's
        // lifecycle.
        waitApproveLayout.setLifecycleOwner(lifecycleOwner);
        waitStatusLayout.setLifecycleOwner(lifecycleOwner);
        storeLayout.setLifecycleOwner(lifecycleOwner);
        companyLayout.setLifecycleOwner(lifecycleOwner);
        personalLayout.setLifecycleOwner(lifecycleOwner);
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
            // Cleared before the child passes run, so an invalidation raised during them survives
            // into the next pass.
            mDirtyFlags = 0;
        }
        // No expressions of its own; a pass only runs the included bindings.
        executeBindingsOn(waitApproveLayout);
        executeBindingsOn(waitStatusLayout);
        executeBindingsOn(storeLayout);
        executeBindingsOn(companyLayout);
        executeBindingsOn(personalLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
