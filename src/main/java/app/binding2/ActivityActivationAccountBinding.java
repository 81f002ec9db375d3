/*
 * Holds typed references to the ten views of the activation-account layout and runs a data-binding
 * cycle that has no expressions to evaluate. The public constructor has mapBindings walk the
 * inflated tree once and fill an eleven-slot array from viewIdMap, and the private constructor
 * casts each slot into its field. mDirtyFlags alone tracks pending work: invalidateAll sets a bit
 * and asks for a rebind, hasPendingBindings reads it under the lock, and executeBindings clears
 * it.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;

/**
 * Binds activity_activation_account: the account data shown before activation. No variables.
 */
public class ActivityActivationAccountBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // Each id maps to its slot in the array mapBindings returns; slots run from 1 to 10 and
        // slot 0 is the root, which is why the size passed to mapBindings is 11.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.deliver_to, 1);
        viewIdMap.put(R.id.order_contact, 2);
        viewIdMap.put(R.id.dealer_level, 3);
        viewIdMap.put(R.id.user, 4);
        viewIdMap.put(R.id.account_status, 5);
        viewIdMap.put(R.id.account_deliver_time, 6);
        viewIdMap.put(R.id.account_dealer_name, 7);
        viewIdMap.put(R.id.account_activate_time, 8);
        viewIdMap.put(R.id.confirm_distributor, 9);
        viewIdMap.put(R.id.next_extend, 10);
    }
    @NonNull
    public final android.widget.TextView accountActivateTime;
    @NonNull
    public final android.widget.TextView accountDealerName;
    @NonNull
    public final android.widget.TextView accountDeliverTime;
    @NonNull
    public final android.widget.TextView accountStatus;
    @NonNull
    public final android.widget.TextView confirmDistributor;
    @NonNull
    public final android.widget.TextView dealerLevel;
    @NonNull
    public final android.widget.TextView deliverTo;
    @NonNull
    public final android.view.View nextExtend;
    @NonNull
    public final android.widget.TextView orderContact;
    @NonNull
    public final android.widget.TextView user;

    public ActivityActivationAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }
    private ActivityActivationAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument is the number of observed local fields; it is zero here, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Each cast must match the view type declared in the layout at that id, or construction
        // throws ClassCastException.
        this.accountActivateTime = (android.widget.TextView) bindings[8];
        this.accountDealerName = (android.widget.TextView) bindings[7];
        this.accountDeliverTime = (android.widget.TextView) bindings[6];
        this.accountStatus = (android.widget.TextView) bindings[5];
        this.confirmDistributor = (android.widget.TextView) bindings[9];
        this.dealerLevel = (android.widget.TextView) bindings[3];
        this.deliverTo = (android.widget.TextView) bindings[1];
        this.nextExtend = (android.view.View) bindings[10];
        this.orderContact = (android.widget.TextView) bindings[2];
        this.user = (android.widget.TextView) bindings[4];
        // The views found by their tags give the tags back.
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, once every field is set, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this narrows it to the single invalidate-all
                // bit, 0x1, since there are no included bindings to take lower bits.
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
        // Accepts any variable id and ignores the value, since the layout declares no variables.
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
            // Reading and clearing under the same lock means an invalidateAll from another thread
            // either lands before the read or leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
