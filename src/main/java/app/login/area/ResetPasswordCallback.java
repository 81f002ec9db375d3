/*
 * Handles the reply to setting a new password. On success it hides progress, shows a short success
 * toast, opens the login screen and closes the current one. On failure it only hides progress.
 */
package app.login.area;

import android.widget.Toast;

import common.navigation.ActivityNavigator;
import app.util.ToastUtils;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ForgetChangePsdActivity;

public class ResetPasswordCallback implements OkhttpCallback<String> {
    public final ForgetChangePsdActivity activity;

    public ResetPasswordCallback(ForgetChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(String data) {
        activity.dismissProgress();
        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "设置成功！");
        ActivityNavigator.openLogin(activity);
        activity.finish();
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
