/*
 * Concrete binding for the dealer page. A static table places four included layouts under the view
 * in slot 1 and maps eight more views by resource id, so mapBindings returns a 14-slot array that
 * the constructor passes to the base class by index. The page binds no variables of its own; its
 * job is to keep the four child bindings in step with it. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four children, and onFieldChange turns
 * a whole-object change in a child into one of four dirty bits.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldato.distribution.R;

public class ActivityMineDealerBindingImpl extends ActivityMineDealerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        // 14 is the total slot count: 0 and 1 are the tagged layouts, 2 to 5 the includes and 6 to
        // 13 the id-mapped views.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // The includes sit under the view in slot 1 and fill slots 2 to 5 in the listed order, so
        // the names, slots and layout ids must line up position by position; reordering one array
        // alone would make the constructor cast the wrong binding.
        includedLayouts.setIncludes(1, 
            new String[] {"layout_dealer_info", "include_activation_wait_person", "include_activation_wait_merchant_company", "include_activation_wait_merchant_store"},
            new int[] {2, 3, 4, 5},
            new int[] {com.teldato.distribution.R.layout.layout_dealer_info, com.teldato.distribution.R.layout.include_activation_wait_person, com.teldato.distribution.R.layout.include_activation_wait_merchant_company, com.teldato.distribution.R.layout.include_activation_wait_merchant_store});
        // Views found by resource id rather than by tag; each value is the array slot the
        // constructor reads back for that view.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.container, 6);
        viewIdMap.put(R.id.title_store_info, 7);
        viewIdMap.put(R.id.btn_confirm, 8);
        viewIdMap.put(R.id.tv_cancel, 9);
        viewIdMap.put(R.id.tv_confirm, 10);
        viewIdMap.put(R.id.title_person_info, 11);
        viewIdMap.put(R.id.tv_title, 12);
        viewIdMap.put(R.id.add_image, 13);
    }
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;

    public ActivityMineDealerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private ActivityMineDealerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are reserved, one for each id 0 to 3 handled in onFieldChange.
        super(bindingComponent, root, 4
            , (IncludeActivationWaitMerchantCompanyBinding) bindings[4]
            , (LayoutDealerInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (IncludeActivationWaitMerchantStoreBinding) bindings[5]
            , (IncludeActivationWaitPersonBinding) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Both tagged layouts are held only by this subclass; clearing a tag removes the marker
        // mapBindings used to find the view.
        this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        // invalidateAll comes last so that every field, including the four children, is set before
        // the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10, the flag with no variable behind it, is set here; the child bits 0x1
                // to 0x8 are raised only by the change handlers below.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh also reaches the included layouts
        // and not only this binding.
        dealerInfo.invalidateAll();
        personInfo.invalidateAll();
        companyInfo.invalidateAll();
        storeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked under the lock first, then each child in turn; the
        // first child with pending work ends the search.
        if (dealerInfo.hasPendingBindings()) {
            return true;
        }
        if (personInfo.hasPendingBindings()) {
            return true;
        }
        if (companyInfo.hasPendingBindings()) {
            return true;
        }
        if (storeInfo.hasPendingBindings()) {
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
        // Each include is given the same owner, so an owner set on the page also applies inside
        // all four children.
        dealerInfo.setLifecycleOwner(lifecycleOwner);
        personInfo.setLifecycleOwner(lifecycleOwner);
        companyInfo.setLifecycleOwner(lifecycleOwner);
        storeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 map to dealerInfo, storeInfo, personInfo and companyInfo; any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onDealerInfoChanged((LayoutDealerInfoBinding) object, fieldId);
            case 1 :
                return onStoreInfoChanged((IncludeActivationWaitMerchantStoreBinding) object, fieldId);
            case 2 :
                return onPersonInfoChanged((IncludeActivationWaitPersonBinding) object, fieldId);
            case 3 :
                return onCompanyInfoChanged((IncludeActivationWaitMerchantCompanyBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onDealerInfoChanged(LayoutDealerInfoBinding DealerInfo, int fieldId) {
        // Only a whole-object change (BR._all) sets the dealer bit; a change to any single
        // property returns false and sets nothing. The three handlers below follow the same rule,
        // each with its own bit.
        if (fieldId == com.teldato.distribution.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStoreInfoChanged(IncludeActivationWaitMerchantStoreBinding StoreInfo, int fieldId) {
        if (fieldId == com.teldato.distribution.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPersonInfoChanged(IncludeActivationWaitPersonBinding PersonInfo, int fieldId) {
        if (fieldId == com.teldato.distribution.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCompanyInfoChanged(IncludeActivationWaitMerchantCompanyBinding CompanyInfo, int fieldId) {
        if (fieldId == com.teldato.distribution.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a bit raised after this point schedules a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings in this fixed order, whichever bits were set.
        executeBindingsOn(dealerInfo);
        executeBindingsOn(personInfo);
        executeBindingsOn(companyInfo);
        executeBindingsOn(storeInfo);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dealerInfo
        flag 1 (0x2L): storeInfo
        flag 2 (0x4L): personInfo
        flag 3 (0x8L): companyInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
