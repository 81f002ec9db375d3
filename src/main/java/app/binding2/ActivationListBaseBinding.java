/*
 * Abstract data-binding base for a list-item layout: it exposes a header binding, a footer
 * binding, an icon and three text views as final fields, each set once by the constructor that a
 * concrete subclass calls. The header and footer are registered with setContainedBinding, so this
 * binding becomes their containing binding.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivationListBaseBinding extends ViewDataBinding {
    @NonNull
    public final HeaderBinding headerBinding;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final FooterBinding footerBinding;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView statusText;

    public ActivationListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderBinding headerBinding
        , android.widget.ImageView icon
        , FooterBinding footerBinding
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView statusText
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.headerBinding = headerBinding;
        // Registers the header as a child of this binding right after storing it; the footer gets
        // the same call once it is stored.
        setContainedBinding(this.headerBinding);
        this.icon = icon;
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }
}
