/*
 * Holds the person include's views as final fields, plus the bound person bean, and leaves the
 * binding logic to a subclass. The subclass constructor fills ten slots, some by binding tag and
 * some by view id, and passes them here in parameter order. Its setItem stores the bean in item,
 * flags it dirty and requests a rebind. Its executeBindings then reads item to write the six bound
 * text views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.entity.activation.ActivationPersonEditBean;

/**
 * Base of the personal-info include: the document images, the root and the text views that show
 * the bound person.
 */
public abstract class IncludeActivationWaitPersonBinding extends ViewDataBinding {
    /**
     * The two image views and sexText are only exposed to callers; the subclass's executeBindings
     * never writes them.
     */
    @NonNull
    public final ImageView frontImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView sexText;
    @NonNull
    public final TextView emergencyContactText;
    @NonNull
    public final TextView emergencyContactPhoneText;
    /**
     * Null until setItem runs; after that it holds the last bean given to setItem, which may
     * itself be null.
     */
    @Nullable
    public ActivationPersonEditBean item;

    /**
     * The subclass casts each slot to the type at the same position here, so swapping two
     * parameters of different view types fails with a ClassCastException at construction.
     */
    public IncludeActivationWaitPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView frontImage
        , ImageView backImage
        , LinearLayout rootLayout
        , TextView addressText
        , TextView birthdayText
        , TextView nameText
        , TextView phoneText
        , TextView sexText
        , TextView emergencyContactText
        , TextView emergencyContactPhoneText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontImage = frontImage;
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.addressText = addressText;
        this.birthdayText = birthdayText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.sexText = sexText;
        this.emergencyContactText = emergencyContactText;
        this.emergencyContactPhoneText = emergencyContactPhoneText;
    }

    /**
     * An implementation is expected to store the bean, set its dirty bit and request a rebind, as
     * the subclass does.
     */
    public abstract void setItem(@Nullable ActivationPersonEditBean item);
}
