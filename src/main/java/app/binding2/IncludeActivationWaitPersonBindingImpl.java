/*
 * Binds an include that shows a person record from an ActivationPersonEditBean. setItem stores the
 * bean, raises bit 0x1 and requests a rebind; executeBindings then reads six strings and writes
 * them to six text views, five through format string resources and the address as is. Three more
 * views are located by resource id and passed to the base class, but none of them gets a bound
 * value here.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.activation.ActivationPersonEditBean;

public class IncludeActivationWaitPersonBindingImpl extends IncludeActivationWaitPersonBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These views are found by resource id instead of by tag; each value is their slot in the
        // mapped array, 7 to 9, after the tagged views at 0 to 6.
        viewIdMap.put(R.id.person_avatar, 7);
        viewIdMap.put(R.id.id_province, 8);
        viewIdMap.put(R.id.id_city, 9);
    }

    public IncludeActivationWaitPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: seven tagged views at 0 to 6 plus the three id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private IncludeActivationWaitPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags are cleared only on the seven views that were mapped by tag.
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.birthdayText.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.emergencyContactText.setTag(null);
        this.emergencyContactPhoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and falls inside the 0x3 mask below, so every text
                // is recomputed even when no item was ever set.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // variable id 2 is the edited person bean
        if (2 == variableId) {
            setItem((ActivationPersonEditBean) variable);
        }
        else {
            // False signals that the id is not a variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActivationPersonEditBean Item) {
        // The field is assigned before the bit is raised and before property id 2 is announced, so
        // anything reacting to either sees the new bean.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means any bit set after this point
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivationPersonEditBean item = this.item;
        java.lang.String itemEmergencyContact = null;
        java.lang.String itemPhone = null;
        java.lang.String itemBirthday = null;
        java.lang.String itemEmergencyContactPhone = null;
        java.lang.String itemAddress = null;
        java.lang.String itemName = null;
        java.lang.String emergencyContactString = null;
        java.lang.String phoneString = null;
        java.lang.String birthdayString = null;
        java.lang.String emergencyContactPhoneString = null;
        java.lang.String nameString = null;

        // Example: a new binding's flags are set to 0x2 by the constructor's invalidateAll; 0x2 &
        // 0x3 is nonzero, so the first pass formats the labels even with no item set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean all six values stay null and are still passed to the format
                // strings and the views.
                if (item != null) {
                    itemEmergencyContact = item.getEmergencyContact();
                    itemPhone = item.getPhone();
                    itemBirthday = item.getBirthday();
                    itemEmergencyContactPhone = item.getEmergencyContactPhone();
                    itemAddress = item.getAddress();
                    itemName = item.getName();
                }
            // labels formatted from string resources
            emergencyContactString = emergencyContactText.getResources().getString(R.string.fmt_urgent_contact, itemEmergencyContact);
            // Phone and name use the fmt_real_* formats, while the two emergency-contact fields
            // use the fmt_urgent_* ones.
            phoneString = phoneText.getResources().getString(R.string.fmt_real_phone, itemPhone);
            birthdayString = birthdayText.getResources().getString(R.string.fmt_birthday, itemBirthday);
            emergencyContactPhoneString = emergencyContactPhoneText.getResources().getString(R.string.fmt_urgent_contact_phone, itemEmergencyContactPhone);
            nameString = nameText.getResources().getString(R.string.fmt_real_name, itemName);
        }
        // Views are written only when the same mask matched, so a pass with neither bit set leaves
        // them as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            // The address goes straight to its view without a format resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthdayText, birthdayString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, nameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, phoneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyContactText, emergencyContactString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyContactPhoneText, emergencyContactPhoneString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
