/*
 * Binds an include that shows a store record. setItem stores an ActivationStoreEditBean, raises
 * dirty bit 0x1 and requests a rebind; executeBindings then reads eight strings from the bean and
 * writes them to eight text views. The address is shown as is, while the other seven values each
 * pass through a format string resource first. A null bean leaves every value null, so the labels
 * are formatted with a null argument and the address view is given null text.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.activation.ActivationStoreEditBean;

public class IncludeActivationWaitMerchantStoreBindingImpl extends IncludeActivationWaitMerchantStoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    public static final android.util.SparseIntArray viewIdMap = null;

    public IncludeActivationWaitMerchantStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root layout at 0 and eight text views at 1 to 8, all found by tag
        // because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private IncludeActivationWaitMerchantStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so a change to a property inside the bean does not trigger
        // a rebind; only a new setItem call does.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Every bound view has its tag cleared once mapBindings has located it.
        this.rootLayout.setTag(null);
        this.addressText.setTag(null);
        this.firstPrincipalText.setTag(null);
        this.firstPrincipalPhoneText.setTag(null);
        this.channelManagerText.setTag(null);
        this.channelNameText.setTag(null);
        this.channelPhoneText.setTag(null);
        this.secondPrincipalText.setTag(null);
        this.secondPrincipalPhoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; together with the item bit 0x1 it forms the 0x3
                // mask tested in executeBindings, so an invalidation refreshes every view even if
                // no item was ever set.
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
        // variable id 2 is the edited store bean
        if (2 == variableId) {
            setItem((ActivationStoreEditBean) variable);
        }
        else {
            // Any other id gets false back, telling the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ActivationStoreEditBean Item) {
        // The bean is stored before its bit is raised, so the rebind this triggers reads the new
        // value.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that property id 2 changed; super.requestRebind then
        // schedules executeBindings.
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
        // Copying and clearing the flags in one locked step means a setItem that arrives during
        // the pass raises a fresh bit and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter below uses the same bean even if setItem
        // replaces it meanwhile.
        ActivationStoreEditBean item = this.item;
        java.lang.String itemChannelManager = null;
        java.lang.String itemChannelPhone = null;
        java.lang.String itemSecondPrincipalPhone = null;
        java.lang.String itemFirstPrincipalPhone = null;
        java.lang.String itemFirstPrincipal = null;
        java.lang.String itemChannelName = null;
        java.lang.String itemSecondPrincipal = null;
        java.lang.String itemAddress = null;
        java.lang.String channelManagerString = null;
        java.lang.String channelPhoneString = null;
        java.lang.String secondPrincipalPhoneString = null;
        java.lang.String firstPrincipalPhoneString = null;
        java.lang.String firstPrincipalString = null;
        java.lang.String channelNameString = null;
        java.lang.String secondPrincipalString = null;

        // The 0x3 mask covers a new item (0x1) or a full invalidation (0x2). Example: after
        // setItem alone the flags are 0x1, 0x1 & 0x3 = 1, so the block runs; with flags 0 no
        // getter runs and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips every getter, leaving all eight values null.
                if (item != null) {
                    itemChannelManager = item.getChannelManager();
                    itemChannelPhone = item.getChannelPhone();
                    itemSecondPrincipalPhone = item.getSecondPrincipalPhone();
                    itemFirstPrincipalPhone = item.getFirstPrincipalPhone();
                    itemFirstPrincipal = item.getFirstPrincipal();
                    itemChannelName = item.getChannelName();
                    itemSecondPrincipal = item.getSecondPrincipal();
                    itemAddress = item.getAddress();
                }
            // labels formatted from string resources
            channelManagerString = channelManagerText.getResources().getString(R.string.fmt_channel_manager, itemChannelManager);
            channelPhoneString = channelPhoneText.getResources().getString(R.string.fmt_channel_phone, itemChannelPhone);
            // Both principal phone labels use the same fmt_principal_phone format and differ only
            // in the value passed.
            secondPrincipalPhoneString = secondPrincipalPhoneText.getResources().getString(R.string.fmt_principal_phone, itemSecondPrincipalPhone);
            firstPrincipalPhoneString = firstPrincipalPhoneText.getResources().getString(R.string.fmt_principal_phone, itemFirstPrincipalPhone);
            firstPrincipalString = firstPrincipalText.getResources().getString(R.string.fmt_first_principal, itemFirstPrincipal);
            channelNameString = channelNameText.getResources().getString(R.string.fmt_channel_name, itemChannelName);
            secondPrincipalString = secondPrincipalText.getResources().getString(R.string.fmt_second_principal, itemSecondPrincipal);
        }
        // Same mask as above, so values are computed and written in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The address alone reaches its view without a format resource;
            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, itemAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPrincipalText, firstPrincipalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstPrincipalPhoneText, firstPrincipalPhoneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelManagerText, channelManagerString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameText, channelNameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelPhoneText, channelPhoneString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPrincipalText, secondPrincipalString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondPrincipalPhoneText, secondPrincipalPhoneString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
