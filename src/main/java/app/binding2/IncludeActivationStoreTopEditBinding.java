/*
 * Exposes six views of an included layout as typed final fields: three store text inputs, an area
 * picker row with its text, and an address input. It binds no data. The public constructor has
 * mapBindings fill a seven-slot array, with the root in slot 0 and each viewIdMap id in its own
 * slot. The private constructor then casts each slot into a field, clears the root's tag and sets
 * one dirty bit, so a single rebind runs and clears it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_activation_store_top_edit: the store fields and the area row. No variables.
 */
public class IncludeActivationStoreTopEditBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Slot numbers are the contract with the constructor: area_picker is slot 4 and is read
        // back as a plain View, while area_text is slot 5 and is read back as a TextView.
        viewIdMap.put(R.id.channel_name, 1);
        viewIdMap.put(R.id.channel_manager, 2);
        viewIdMap.put(R.id.channel_phone, 3);
        viewIdMap.put(R.id.area_picker, 4);
        viewIdMap.put(R.id.area_text, 5);
        viewIdMap.put(R.id.address, 6);
    }
    @NonNull
    public final android.widget.EditText address;
    @NonNull
    public final android.view.View areaPicker;
    @NonNull
    public final android.widget.TextView areaText;
    @NonNull
    public final android.widget.EditText channelManager;
    @NonNull
    public final android.widget.EditText channelName;
    @NonNull
    public final android.widget.EditText channelPhone;

    public IncludeActivationStoreTopEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven covers the root in slot 0 and the six mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private IncludeActivationStoreTopEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.address = (android.widget.EditText) bindings[6];
        this.areaPicker = (android.view.View) bindings[4];
        this.areaText = (android.widget.TextView) bindings[5];
        this.channelManager = (android.widget.EditText) bindings[2];
        this.channelName = (android.widget.EditText) bindings[1];
        this.channelPhone = (android.widget.EditText) bindings[3];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no value and returns true for any id, as the layout declares no variables.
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
            // Zeroing under the lock is all the pass does, since none of the six views takes a
            // bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
