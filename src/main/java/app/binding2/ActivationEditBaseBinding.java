package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the activation edit screens: it holds four included bindings and the plain views that
 * subclasses share.
 */
public abstract class ActivationEditBaseBinding extends ViewDataBinding {
    @NonNull
    public final ActivationCompanyEditBaseBinding dealerInfo;
    @NonNull
    public final WaitPersonBinding waitPerson;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final ActivationStoreBaseBinding storeInfo;
    @NonNull
    public final ActivationPersonBaseBinding personInfo;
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
     * Subclasses pass views cast from their own bindings array; the argument order decides which
     * slot feeds which field.
     */
    public ActivationEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActivationCompanyEditBaseBinding dealerInfo
        , WaitPersonBinding waitPerson
        , android.widget.ImageView icon
        , android.widget.LinearLayout container
        , ActivationStoreBaseBinding storeInfo
        , ActivationPersonBaseBinding personInfo
        , android.widget.TextView phoneText
        , android.widget.TextView birthdayText
        , android.widget.TextView emergencyNameText
        , android.widget.TextView emergencyPhoneText
        , android.widget.TextView extraText
        , android.widget.TextView addressText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.dealerInfo = dealerInfo;
        // Each included binding is registered as contained in this one; plain views are only
        // stored.
        setContainedBinding(this.dealerInfo);
        this.waitPerson = waitPerson;
        setContainedBinding(this.waitPerson);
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
