/*
 * Exposes the seven views of an included layout as typed final fields, found once at construction,
 * and binds no data. The public constructor has mapBindings fill an eight-slot array, with the
 * root in slot 0 and each id in viewIdMap in its own slot. The private constructor then casts each
 * slot into a field, clears the root's tag and marks the binding dirty. A later rebind only clears
 * the dirty flag, since there is nothing to write to the views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_activation_company_top_edit: the company fields and the area row. No variables.
 */
public class IncludeActivationCompanyTopEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Each value is a slot in the array from mapBindings, so slots must stay unique and below
        // the count 8 passed to it; for example area_text lands in slot 6 and becomes areaText.
        viewIdMap.put(R.id.ent_name, 1);
        viewIdMap.put(R.id.ent_code, 2);
        viewIdMap.put(R.id.credit_code, 3);
        viewIdMap.put(R.id.legal_person, 4);
        viewIdMap.put(R.id.area_picker, 5);
        viewIdMap.put(R.id.area_text, 6);
        viewIdMap.put(R.id.address, 7);
    }
    @NonNull
    public final android.widget.EditText address;
    @NonNull
    public final android.view.View areaPicker;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.EditText creditCode;
    @NonNull
    public final android.widget.EditText entCode;
    @NonNull
    public final android.widget.EditText entName;
    @NonNull
    public final android.widget.EditText legalPerson;

    public IncludeActivationCompanyTopEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private IncludeActivationCompanyTopEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.address = (android.widget.EditText) bindings[7];
        this.areaPicker = (android.view.View) bindings[5];
        this.areaText = (android.widget.TextView) bindings[6];
        this.creditCode = (android.widget.EditText) bindings[3];
        this.entCode = (android.widget.EditText) bindings[2];
        this.entName = (android.widget.EditText) bindings[1];
        this.legalPerson = (android.widget.EditText) bindings[4];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The initializer of mDirtyFlags runs after super returns and before these assignments, so
        // this call leaves the flags at 0x1 rather than all bits set.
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
        // Stores nothing and reports any variable id as handled.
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
            // Clearing the flags under the lock is the whole pass; hasPendingBindings then returns
            // false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
