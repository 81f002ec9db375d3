/*
 * Abstract base that holds nine views of the person include as final fields, set once by the
 * constructor: three emoji-aware text inputs, and three clickable rows with the text view each one
 * shows. A subclass finds the views and passes them up in the constructor's parameter order. super
 * receives the binding component, root and observed-field count unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldato.distribution.widget.ContainsEmojiEditText;

/**
 * Base of the person include: three inputs, and three clickable rows (gender, birthday, area) with
 * the text each shows.
 */
public abstract class IncludeActivationPersonTopEditBinding extends ViewDataBinding {
    @NonNull
    public final ContainsEmojiEditText etDetailAddress;
    @NonNull
    public final ContainsEmojiEditText etUserName;
    @NonNull
    public final LinearLayout layoutAddress;
    @NonNull
    public final LinearLayout layoutBirthday;
    @NonNull
    public final LinearLayout layoutGender;
    @NonNull
    public final ContainsEmojiEditText etUserPhone;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvGender;

    /**
     * Parameters are assigned by position, so a subclass that swaps two arguments of the same
     * type, such as tvBirthday and tvGender, compiles but wires the wrong views.
     */
    public IncludeActivationPersonTopEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ContainsEmojiEditText etDetailAddress
        , ContainsEmojiEditText etUserName
        , LinearLayout layoutAddress
        , LinearLayout layoutBirthday
        , LinearLayout layoutGender
        , ContainsEmojiEditText etUserPhone
        , TextView tvAddress
        , TextView tvBirthday
        , TextView tvGender
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDetailAddress = etDetailAddress;
        this.etUserName = etUserName;
        this.layoutAddress = layoutAddress;
        this.layoutBirthday = layoutBirthday;
        this.layoutGender = layoutGender;
        this.etUserPhone = etUserPhone;
        this.tvAddress = tvAddress;
        this.tvBirthday = tvBirthday;
        this.tvGender = tvGender;
    }
}
