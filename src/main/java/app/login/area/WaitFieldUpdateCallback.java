/*
 * Applies one confirmed field edit on the activation waiting screen. The caller passes the edited
 * text view along with candidate name, mobile and bind-mobile values. On success the view is
 * matched by identity against three fields in the binding. Only the matching field updates both
 * the activity's activationWait record and its displayed text.
 */
package app.login.area;

import android.widget.TextView;

import com.teldato.distribution.R;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationWaitActivity;

public class WaitFieldUpdateCallback implements OkhttpCallback<String> {
    public final ActivationWaitActivity activity;
    public final TextView view;
    public final String name, mobile, bindMobile;

    public WaitFieldUpdateCallback(ActivationWaitActivity activity, TextView view, String name, String mobile, String bindMobile) {
        this.activity = activity;
        this.view = view;
        this.name = name;
        this.mobile = mobile;
        this.bindMobile = bindMobile;
    }

    @Override
    public void onSuc(String data) {
        activity.dismissProgress();

        // The == check compares object identity, so view must be the exact TextView instance from
        // the current binding. A view that matches none of the three changes nothing, and the
        // unused candidate values are ignored.
        if (ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountName == view) {
            activity.activationWait.setName(name);
            // String.format fills the placeholder in the person_name resource with the new name.
            // The other two branches do the same with user_mobile and binding_mobile.
            ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountName.setText(String.format(activity.getString(R.string.person_name), name));
        } else if (ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountTel == view) {
            activity.activationWait.setMemberMobile(mobile);
            ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountTel.setText(String.format(activity.getString(R.string.user_mobile), mobile));
        } else if (ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountPhone == view) {
            activity.activationWait.setBindMobile(bindMobile);
            ActivationWaitActivity.getBinding(activity).waitStatusLayout.accountPhone.setText(String.format(activity.getString(R.string.binding_mobile), bindMobile));
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
