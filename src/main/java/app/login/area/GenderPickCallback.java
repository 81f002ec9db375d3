/*
 * Applies a gender chosen in a selector dialog to the person activation screen. The picked label
 * is shown as given, and it is matched against localized strings to set a numeric gender code.
 */
package app.login.area;

import android.text.TextUtils;

import app.areapicker.SelectorDialog;

import com.teldato.distribution.R;
import com.teldato.distribution.module.login.ActivationPersonEditActivity;

public class GenderPickCallback implements SelectorDialog.OnItemPickedListener {
    public final ActivationPersonEditActivity activity;

    public GenderPickCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(String item) {
        ActivationPersonEditActivity.getBinding(activity).person.tvGender.setText(item);

        // Male sets 2, female sets 1 and other sets 0. A label that matches none of these still
        // updates the text but leaves the stored gender unchanged. Matching uses the current
        // locale's strings.
        if (TextUtils.equals(item, activity.getString(R.string.male))) {
            ActivationPersonEditActivity.getPerson(activity).setGender(2);
        } else if (TextUtils.equals(item, activity.getString(R.string.female))) {
            ActivationPersonEditActivity.getPerson(activity).setGender(1);
        } else if (TextUtils.equals(item, activity.getString(R.string.other))) {
            ActivationPersonEditActivity.getPerson(activity).setGender(0);
        }
    }
}
