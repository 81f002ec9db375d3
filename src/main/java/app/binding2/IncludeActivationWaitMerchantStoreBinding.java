/*
 * Holds the store include's views as final fields, plus the bound store bean, and leaves the
 * binding logic to a subclass. The subclass constructor maps the inflated views into slots and
 * passes them here in parameter order. Its setItem stores the bean in item, flags it dirty and
 * requests a rebind. Its executeBindings then reads item to fill the text views.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.entity.activation.ActivationStoreEditBean;

/**
 * Base of the direct-store include: the root and the text views that show the bound store.
 */
public abstract class IncludeActivationWaitMerchantStoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView firstPrincipalText;
    @NonNull
    public final TextView firstPrincipalPhoneText;
    @NonNull
    public final TextView channelManagerText;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final TextView channelPhoneText;
    @NonNull
    public final TextView secondPrincipalText;
    @NonNull
    public final TextView secondPrincipalPhoneText;
    /**
     * Written through setItem. Until the first call it is null, and reading it directly gives the
     * last bean passed there.
     */
    @Nullable
    public ActivationStoreEditBean item;

    /**
     * Takes the views in this fixed order, and the subclass casts its slot array to match, so the
     * parameter order and those casts must change together. The subclass passes _localFieldCount
     * as 0 because it observes no fields.
     */
    public IncludeActivationWaitMerchantStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , TextView addressText
        , TextView firstPrincipalText
        , TextView firstPrincipalPhoneText
        , TextView channelManagerText
        , TextView channelNameText
        , TextView channelPhoneText
        , TextView secondPrincipalText
        , TextView secondPrincipalPhoneText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.firstPrincipalText = firstPrincipalText;
        this.firstPrincipalPhoneText = firstPrincipalPhoneText;
        this.channelManagerText = channelManagerText;
        this.channelNameText = channelNameText;
        this.channelPhoneText = channelPhoneText;
        this.secondPrincipalText = secondPrincipalText;
        this.secondPrincipalPhoneText = secondPrincipalPhoneText;
    }

    /**
     * Implementations store the bean and also set the item dirty bit and request a rebind, as the
     * subclass does; storing alone would leave the views showing the old values.
     */
    public abstract void setItem(@Nullable ActivationStoreEditBean item);
}
