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

        if (ActivationWaitActivity.getBinding(activity).content.nameView == view) {
            activity.activationWait.setName(name);
            ActivationWaitActivity.getBindingRef(activity).content.nameView.setText(String.format(activity.getString(R.string.person_name), name));
        } else if (ActivationWaitActivity.getBindingView(activity).content.mobileView == view) {
            activity.activationWait.setMemberMobile(mobile);
            ActivationWaitActivity.getBindingContent(activity).content.mobileView.setText(String.format(activity.getString(R.string.user_mobile), mobile));
        } else if (ActivationWaitActivity.getBindingLayout(activity).content.bindMobileView == view) {
            activity.activationWait.setBindMobile(bindMobile);
            ActivationWaitActivity.getBindingRoot(activity).content.bindMobileView.setText(String.format(activity.getString(R.string.binding_mobile), bindMobile));
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
