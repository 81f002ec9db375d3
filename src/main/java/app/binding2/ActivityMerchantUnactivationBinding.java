/*
 * Abstract binding base for a layout that exposes no views or variables; the constructor only
 * forwards its three arguments to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityMerchantUnactivationBinding extends ViewDataBinding {

    public ActivityMerchantUnactivationBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
}
