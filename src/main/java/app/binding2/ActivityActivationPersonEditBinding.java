/*
 * Ties the person activation screen together: the person form and the ID-document section as
 * included bindings, plus a company-name view and a next button found by id. mapBindings fills six
 * slots, with the root at 0, the tagged parent of both includes at 1, the includes at 2 and 3 and
 * the id views at 4 and 5. Invalidation, the pending check, the lifecycle owner and each binding
 * pass go to this binding first and then to person and personDocs, in that order.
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
 * Binds activity_activation_person_edit: the person form (person), the emergency contact and ID
 * photos (personDocs) and the next button. No variables.
 */
public class ActivityActivationPersonEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // The size 6 counts every slot, from the root at 0 to the next button at 5, and has to
        // match the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // Both layouts are included inside the view at slot 1; the arrays are read by position, so
        // the first name, slot 2 and the first layout id all belong to the person form.
        includedLayouts.setIncludes(1,
            new String[] {"include_activation_person_top_edit", "include_activation_person_info_edit"},
            new int[] {2, 3},
            new int[] {R.layout.include_activation_person_top_edit, R.layout.include_activation_person_info_edit});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.tv_company_name, 4);
        viewIdMap.put(R.id.btnNext, 5);
    }
    @NonNull
    public final android.widget.TextView btnNext;
    @NonNull
    public final IncludeActivationPersonTopEditBinding person;
    @NonNull
    public final IncludeActivationPersonInfoEditBinding personDocs;
    @NonNull
    public final android.view.View tvCompanyName;

    public ActivityActivationPersonEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }
    private ActivityActivationPersonEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves one local-field slot per included binding.
        super(bindingComponent, root, 2);
        this.btnNext = (android.widget.TextView) bindings[5];
        this.person = (IncludeActivationPersonTopEditBinding) bindings[2];
        // Registering the include as contained makes its rebind requests run through this binding.
        setContainedBinding(this.person);
        this.personDocs = (IncludeActivationPersonInfoEditBinding) bindings[3];
        setContainedBinding(this.personDocs);
        this.tvCompanyName = (android.view.View) bindings[4];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With two included bindings on bits 0x1 and 0x2, invalidate-all is 1L << 2 = 0x4.
                mDirtyFlags = 0x4L;
        }
        // Each include is invalidated too, since its flags are separate from this binding's.
        person.invalidateAll();
        personDocs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for the whole screen, even when this
        // binding's own flags are zero.
        if (person.hasPendingBindings()) {
            return true;
        }
        if (personDocs.hasPendingBindings()) {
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
        // Keeps both includes on the same lifecycle owner as the screen binding.
        person.setLifecycleOwner(lifecycleOwner);
        personDocs.setLifecycleOwner(lifecycleOwner);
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
            // Taking and zeroing the flags under the lock comes before the child passes, so
            // anything invalidated during them is not lost.
            mDirtyFlags = 0;
        }
        // No expressions of its own; a pass only runs the included bindings.
        executeBindingsOn(person);
        executeBindingsOn(personDocs);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
