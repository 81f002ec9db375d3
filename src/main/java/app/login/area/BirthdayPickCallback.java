/*
 * Binds a date-picker selection listener to the person activation editing screen by keeping a
 * reference to that activity.
 */
package app.login.area;

import com.teldato.distribution.module.login.ActivationPersonEditActivity;
import com.teldato.distribution.widget.CustomDatePicker;

public class BirthdayPickCallback implements CustomDatePicker.OnDateSelectedListener {
    public final ActivationPersonEditActivity activity;

    public BirthdayPickCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }
}
