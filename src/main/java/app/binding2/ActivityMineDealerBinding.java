/*
 * Abstract binding base for a page that combines four included bindings (dealer, person, company
 * and store) with an icon, a container layout and five text views. A concrete subclass hands each
 * view over once through the constructor, which stores it in a final field. Each included binding
 * is passed to setContainedBinding right after it is stored, making this binding the container
 * that its rebind requests go through.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the dealer's page (activity_mine_dealer): it holds four included bindings and the plain
 * views that subclasses share.
 */
public abstract class ActivityMineDealerBinding extends ViewDataBinding {
    @NonNull
    public final IncludeActivationWaitMerchantCompanyBinding companyInfo;
    @NonNull
    public final LayoutDealerInfoBinding dealerInfo;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final IncludeActivationWaitMerchantStoreBinding storeInfo;
    @NonNull
    public final IncludeActivationWaitPersonBinding personInfo;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView birthdayText;
    @NonNull
    public final android.widget.TextView emergencyNameText;
    @NonNull
    public final android.widget.TextView emergencyPhoneText;
    @NonNull
    public final android.widget.TextView addressText;

    /**
     * The parameter order differs from the field order, and several parameters share the TextView
     * type, so a subclass that passes two of them in swapped order still compiles but fills the
     * wrong fields.
     */
    public ActivityMineDealerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeActivationWaitMerchantCompanyBinding companyInfo
        , LayoutDealerInfoBinding dealerInfo
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , IncludeActivationWaitMerchantStoreBinding storeInfo
        , IncludeActivationWaitPersonBinding personInfo
        , android.widget.TextView phoneText
        , android.widget.TextView birthdayText
        , android.widget.TextView emergencyNameText
        , android.widget.TextView emergencyPhoneText
        , android.widget.TextView extraText
        , android.widget.TextView addressText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.companyInfo = companyInfo;
        // The four included bindings each get this call; a plain view, such as the icon, does not.
        setContainedBinding(this.companyInfo);
        this.dealerInfo = dealerInfo;
        setContainedBinding(this.dealerInfo);
        this.icon = icon;
        this.container = container;
        this.storeInfo = storeInfo;
        setContainedBinding(this.storeInfo);
        this.personInfo = personInfo;
        setContainedBinding(this.personInfo);
        this.phoneText = phoneText;
        this.birthdayText = birthdayText;
        this.emergencyNameText = emergencyNameText;
        this.emergencyPhoneText = emergencyPhoneText;
        this.addressText = addressText;
    }
}
