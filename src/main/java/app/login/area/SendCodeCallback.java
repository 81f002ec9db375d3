/*
 * Runs after the server accepts a verification code request. It hides progress, shows a success
 * toast and starts a countdown that locks the send-code button.
 */
package app.login.area;

import android.widget.Toast;

import app.util.ToastUtils;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ForgetPasswordActivity;

public class SendCodeCallback implements OkhttpCallback<Object> {
    public final ForgetPasswordActivity activity;

    public SendCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object data) {
        activity.dismissProgress();
        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "获取验证码成功！");
        // The countdown lasts 60 * 1000 ms with a tick every 1000 ms, so it runs about sixty
        // one-second ticks. Each success starts a new timer.
        new SendCodeCountDown(this, 60 * 1000, 1000).start();
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
