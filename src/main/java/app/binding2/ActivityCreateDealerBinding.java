/*
 * Holds the create-dealer form's root and ten bound views as final fields, so screen code can read
 * inputs and attach listeners without calling findViewById. Construction maps the inflated tree
 * into an eleven-slot array and casts each slot into its field by index. It then sets the only
 * dirty bit and requests a rebind. Because there is nothing to evaluate, a rebind only clears
 * dirtyFlags, which hasPendingBindings reads and invalidateAll sets, each under the instance lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds the create-dealer form; the layout has no variables.
 */
public class ActivityCreateDealerBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views are found by id in slots 1 to 10; slot 0 is the root, found by its tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.accountText, 1);
        sViewsWithIds.put(R.id.contactPhoneEdit, 2);
        sViewsWithIds.put(R.id.nameEdit, 3);
        sViewsWithIds.put(R.id.passwordEdit, 4);
        sViewsWithIds.put(R.id.phoneEdit, 5);
        sViewsWithIds.put(R.id.refreshView, 6);
        sViewsWithIds.put(R.id.submitButton, 7);
        // The three type buttons take slots 8, 9 and 10 in the order One, Three, Two. The
        // constructor casts them by those same numbers, so the field names, not the slot order,
        // say which button is which.
        sViewsWithIds.put(R.id.typeOneButton, 8);
        sViewsWithIds.put(R.id.typeThreeButton, 9);
        sViewsWithIds.put(R.id.typeTwoButton, 10);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final EditText contactPhoneEdit;
    @NonNull
    public final EditText nameEdit;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView refreshView;
    @NonNull
    public final TextView submitButton;
    @NonNull
    public final RadioButton typeOneButton;
    @NonNull
    public final RadioButton typeThreeButton;
    @NonNull
    public final RadioButton typeTwoButton;
    public long dirtyFlags = -1L;

    public ActivityCreateDealerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: slot 0 for the root plus the ten ids above, numbered 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityCreateDealerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.accountText = (TextView) bindings[1];
        this.contactPhoneEdit = (EditText) bindings[2];
        this.nameEdit = (EditText) bindings[3];
        this.passwordEdit = (EditText) bindings[4];
        this.phoneEdit = (EditText) bindings[5];
        this.refreshView = (TextView) bindings[6];
        // submitButton is typed as a TextView, so the submit view in the layout must be a TextView
        // or a subclass, or this cast throws during construction.
        this.submitButton = (TextView) bindings[7];
        this.typeOneButton = (RadioButton) bindings[8];
        this.typeThreeButton = (RadioButton) bindings[9];
        this.typeTwoButton = (RadioButton) bindings[10];
        // Clears the tag the root carried for lookup during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing and leaving dirtyFlags unchanged,
        // so no rebind follows.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset and no view is touched, so text typed into the form survives
            // any number of rebinds.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
