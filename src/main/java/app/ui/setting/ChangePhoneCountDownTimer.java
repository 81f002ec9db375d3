/*
 * Runs a countdown on the change-phone screen's get-code button, reaching the views through the
 * callback's activity. Each tick shows the whole seconds left, disables the button and greys it.
 * On finish the button is enabled again and shows the verifyCode string in appRed.
 */
package app.ui.setting;

import android.os.CountDownTimer;

import common.text.EditTextUtils;

import app.binding2.ActivityChangePhoneBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.module.setting.ChangePhoneActivity;

public class ChangePhoneCountDownTimer extends CountDownTimer {

    public final ChangePhoneCallback callback;

    public ChangePhoneCountDownTimer(ChangePhoneCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder stringBuilderVerify = new StringBuilder();
        // Seconds come from integer division, so 42,700 ms left shows 42.
        stringBuilderVerify.append("已发送(").append(millisUntilFinished / 1000).append(")");
        callback.activity.binding.tvGetCode.setText(stringBuilderVerify.toString());
        callback.activity.binding.tvGetCode.setEnabled(false);
        EditTextUtils.setTextColor(callback.activity, R.color.appGray, callback.activity.binding.tvGetCode);
    }

    @Override
    public void onFinish() {
        callback.activity.binding.tvGetCode.setEnabled(true);
        EditTextUtils.setText(callback.activity, R.string.verifyCode, callback.activity.binding.tvGetCode);
        EditTextUtils.setTextColor(callback.activity, R.color.appRed, callback.activity.binding.tvGetCode);
    }

}
