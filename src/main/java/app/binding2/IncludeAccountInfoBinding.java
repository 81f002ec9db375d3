/*
 * Collects eleven views of an included layout into final fields, eight typed as TextView and three
 * as plain View. mapBindings fills twelve slots from the id map. The private constructor reads
 * them in field-name order, each one from the slot its id was given. Pending-rebind state is the
 * lock-guarded mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it and binds no data.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds include_account_info: the account rows of the review page and the edit links of the
 * three editable rows. No variables.
 */
public class IncludeAccountInfoBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Each number here must equal the index the constructor casts; for example, account_phone
        // at 5 becomes accountPhone through bindings[5].
        viewIdMap.put(R.id.account_name, 1);
        viewIdMap.put(R.id.anxiuID, 2);
        viewIdMap.put(R.id.account_tel, 3);
        viewIdMap.put(R.id.check_account, 4);
        viewIdMap.put(R.id.account_phone, 5);
        viewIdMap.put(R.id.edit_tel, 6);
        viewIdMap.put(R.id.user_type, 7);
        viewIdMap.put(R.id.activation_type, 8);
        viewIdMap.put(R.id.accountID, 9);
        viewIdMap.put(R.id.account_status, 10);
        viewIdMap.put(R.id.account_store, 11);
    }
    @NonNull
    public final android.widget.TextView accountID;
    @NonNull
    public final android.widget.TextView accountName;
    @NonNull
    public final android.widget.TextView accountPhone;
    @NonNull
    public final android.widget.TextView accountStatus;
    @NonNull
    public final android.widget.TextView accountStore;
    @NonNull
    public final android.widget.TextView accountTel;
    @NonNull
    public final android.widget.TextView activationType;
    @NonNull
    public final android.view.View anxiuID;
    /**
     * Held as a plain View, so the cast accepts whatever view class carries the check_account id.
     */
    @NonNull
    public final android.view.View checkAccountRelativeLayout;
    @NonNull
    public final android.view.View editTelRelativeLayout;
    @NonNull
    public final android.widget.TextView userType;

    public IncludeAccountInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root slot plus eleven id slots, so an id added at slot 12 needs the count
        // raised to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    private IncludeAccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.accountID = (android.widget.TextView) bindings[9];
        this.accountName = (android.widget.TextView) bindings[1];
        this.accountPhone = (android.widget.TextView) bindings[5];
        this.accountStatus = (android.widget.TextView) bindings[10];
        this.accountStore = (android.widget.TextView) bindings[11];
        this.accountTel = (android.widget.TextView) bindings[3];
        this.activationType = (android.widget.TextView) bindings[8];
        this.anxiuID = (android.view.View) bindings[2];
        // Here the field names differ from the ids: check_account in slot 4 feeds
        // checkAccountRelativeLayout, and edit_tel in slot 6 feeds editTelRelativeLayout.
        this.checkAccountRelativeLayout = (android.view.View) bindings[4];
        this.editTelRelativeLayout = (android.view.View) bindings[6];
        this.userType = (android.widget.TextView) bindings[7];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags runs before this constructor body, even though
        // the field is declared last, so construction ends with the value 0x1.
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
        // Reads and zeroes the flags in one locked step. An invalidateAll racing with this pass is
        // either consumed here or left pending for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
