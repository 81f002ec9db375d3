/*
 * Handles the reply to a verification-code request on the change-password screen. Either outcome
 * dismisses progress. On success it shows a short toast and starts a 60-second countdown on the
 * get-code button: 60,000 ms, ticking every 1,000 ms.
 */
package app.ui.setting;

import android.widget.Toast;

import app.util.ToastUtils;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.ChangePsdActivity;

public class ChangePsdCallback implements OkhttpCallback<Object> {

    public final ChangePsdActivity activity;

    public ChangePsdCallback(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object s) {
        activity.dismissProgress();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "获取验证码成功！");
        new ChangePsdCountDownTimer(this, 1000 * 60, 1000).start();
    }

    @Override
    public void onFail(String msg) {
        activity.dismissProgress();
    }
}
