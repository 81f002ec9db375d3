/*
 * Exposes six views of an included layout as typed final fields: four text inputs, a document
 * image and its container. It binds no data. The public constructor has mapBindings fill a
 * seven-slot array, with the root in slot 0 and the ids in viewIdMap in slots 1 to 6. The private
 * constructor casts each slot into its field, clears the root's tag and calls invalidateAll, so
 * the dirty flag holds 0x1 until the first rebind clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_activation_merchant_info_edit: the two principals and the licence photo. No
 * variables.
 */
public class IncludeActivationMerchantInfoEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slots follow layout order, not field order; for example document_image is slot 6 and the
        // constructor reads it back as an ImageView, so moving an id means changing both places.
        viewIdMap.put(R.id.first_principal, 1);
        viewIdMap.put(R.id.first_principal_phone, 2);
        viewIdMap.put(R.id.second_principal, 3);
        viewIdMap.put(R.id.second_principal_phone, 4);
        viewIdMap.put(R.id.document_layout, 5);
        viewIdMap.put(R.id.document_image, 6);
    }
    @NonNull
    public final android.widget.ImageView documentImage;
    @NonNull
    public final android.view.View documentLayout;
    @NonNull
    public final android.widget.EditText firstPrincipal;
    @NonNull
    public final android.widget.EditText firstPrincipalPhone;
    @NonNull
    public final android.widget.EditText secondPrincipal;
    @NonNull
    public final android.widget.EditText secondPrincipalPhone;

    public IncludeActivationMerchantInfoEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length, one more than the largest slot 6; a new id needs this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private IncludeActivationMerchantInfoEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has work
        // and returns false.
        super(bindingComponent, root, 0);
        this.documentImage = (android.widget.ImageView) bindings[6];
        this.documentLayout = (android.view.View) bindings[5];
        this.firstPrincipal = (android.widget.EditText) bindings[1];
        this.firstPrincipalPhone = (android.widget.EditText) bindings[2];
        this.secondPrincipal = (android.widget.EditText) bindings[3];
        this.secondPrincipalPhone = (android.widget.EditText) bindings[4];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
