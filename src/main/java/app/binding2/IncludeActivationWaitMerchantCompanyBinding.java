/*
 * Abstract base for the enterprise include that holds the document image, the root container and
 * nine text views as final fields, plus a nullable company that a subclass reads when it binds. A
 * subclass finds the views, passes them up in the constructor's parameter order, and implements
 * setCompany to store the bean and schedule the text update. Assigning the public field directly
 * does not by itself schedule a rebind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;

/**
 * Base of the enterprise include: the document image, the root and the text views that show the
 * bound company.
 */
public abstract class IncludeActivationWaitMerchantCompanyBinding extends ViewDataBinding {
    @NonNull
    public final ImageView documentImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView entCodeText;
    @NonNull
    public final TextView entNameText;
    @NonNull
    public final TextView creditCodeText;
    @NonNull
    public final TextView firstPrincipalText;
    @NonNull
    public final TextView firstPrincipalPhoneText;
    @NonNull
    public final TextView legalPersonNameText;
    @NonNull
    public final TextView secondPrincipalText;
    @NonNull
    public final TextView secondPrincipalPhoneText;
    @Nullable
    public ActivationCompanyEditBean company;

    /**
     * Views arrive by position, so a subclass must pass all eleven in exactly this order; nine
     * share the TextView type, so a swap would still compile.
     */
    public IncludeActivationWaitMerchantCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView documentImage
        , LinearLayout container
        , TextView addressText
        , TextView entCodeText
        , TextView entNameText
        , TextView creditCodeText
        , TextView firstPrincipalText
        , TextView firstPrincipalPhoneText
        , TextView legalPersonNameText
        , TextView secondPrincipalText
        , TextView secondPrincipalPhoneText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.documentImage = documentImage;
        this.container = container;
        this.addressText = addressText;
        this.entCodeText = entCodeText;
        this.entNameText = entNameText;
        this.creditCodeText = creditCodeText;
        this.firstPrincipalText = firstPrincipalText;
        this.firstPrincipalPhoneText = firstPrincipalPhoneText;
        this.legalPersonNameText = legalPersonNameText;
        this.secondPrincipalText = secondPrincipalText;
        this.secondPrincipalPhoneText = secondPrincipalPhoneText;
    }

    /**
     * Implementations take the bean, which may be null, for the views to show.
     */
    public abstract void setCompany(@Nullable ActivationCompanyEditBean company);
}
