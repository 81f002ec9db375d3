/*
 * Exposes the emergency contact inputs and the front and back ID images of an included layout as
 * typed final fields, and binds no data. mapBindings fills a five-slot array, with the root in
 * slot 0 and the four ids of viewIdMap in slots 1 to 4. The private constructor casts each slot
 * into its field, clears the root's tag and leaves one dirty bit set for a single empty rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_activation_person_info_edit: the emergency contact and the two ID photos. No
 * variables.
 */
public class IncludeActivationPersonInfoEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.et_emergency_name, 1);
        viewIdMap.put(R.id.et_emergency_phone, 2);
        // imageFront takes slot 3 and imageBack slot 4; the constructor reads them by these
        // numbers, so the map and the constructor must be changed together.
        viewIdMap.put(R.id.imageFront, 3);
        viewIdMap.put(R.id.imageBack, 4);
    }
    @NonNull
    public final android.widget.EditText etEmergencyName;
    @NonNull
    public final android.widget.EditText etEmergencyPhone;
    @NonNull
    public final android.widget.ImageView imageBack;
    @NonNull
    public final android.widget.ImageView imageFront;

    public IncludeActivationPersonInfoEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is slot 0 for the root plus the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private IncludeActivationPersonInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.etEmergencyName = (android.widget.EditText) bindings[1];
        this.etEmergencyPhone = (android.widget.EditText) bindings[2];
        this.imageBack = (android.widget.ImageView) bindings[4];
        this.imageFront = (android.widget.ImageView) bindings[3];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier flag value is overwritten, and requestRebind then asks the library
                // to schedule executeBindings.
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
            // The snapshot is taken and the field zeroed in one locked step, so hasPendingBindings
            // never sees a half-finished clear.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
