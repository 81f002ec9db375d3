/*
 * Drives the send-code button while the user waits after a code is sent. Each tick shows the
 * seconds left, disables the button and greys its text. When the time runs out, it re-enables the
 * button and restores its label and main colour.
 */
package app.login.area;

import android.os.CountDownTimer;

import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.module.login.ForgetPasswordActivity;

public class SendCodeCountDown extends CountDownTimer {
    public final SendCodeCallback owner;

    public SendCodeCountDown(SendCodeCallback owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The division truncates, so 59,400 ms shows 59 inside the parentheses.
        String content = EditTextUtils.newBuilder("已发送(")
                .append(millisUntilFinished / 1000)
                .append(")")
                .toString();
        ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton.setText(content);
        // The button is disabled again on every tick, not only once at the start.
        ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton.setEnabled(false);
        EditTextUtils.setTextColor(owner.activity, R.color.gray_3, ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton);
    }

    @Override
    public void onFinish() {
        // Within this class, this is the only place the button is enabled again.
        ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton.setEnabled(true);
        EditTextUtils.setText(owner.activity, R.string.get_code, ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton);
        EditTextUtils.setTextColor(owner.activity, R.color.col_main, ForgetPasswordActivity.getBinding(owner.activity).sendCodeButton);
    }
}
