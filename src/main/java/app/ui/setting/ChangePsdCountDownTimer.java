package app.ui.setting;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.helper.EditTextUtils;

import app.binding2.ActivityChangePsdBinding;

import com.teldato.distribution.R;
import com.teldato.distribution.module.setting.ChangePsdActivity;

/**
 * Runs the resend-code countdown on the change-password screen.
 */
public class ChangePsdCountDownTimer extends CountDownTimer {
    
    public final ChangePsdCallback callback;

    public ChangePsdCountDownTimer(ChangePsdCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    /**
     * Each tick keeps the button disabled and gray, so a new code cannot be requested
     * mid-countdown.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder stringBuilderVerify = new StringBuilder();
        // Integer division drops the fraction: 59,400 ms left shows 已发送(59).
        stringBuilderVerify.append("已发送(").append(millisUntilFinished / 1000).append(")");
        ((ActivityChangePsdBinding) ChangePsdActivity.bindingForCountdownText(callback.activity)).tvGetCode.setText(stringBuilderVerify.toString());
        ((ActivityChangePsdBinding) ChangePsdActivity.bindingForCountdownDisable(callback.activity)).tvGetCode.setEnabled(false);
        TextView view = ((ActivityChangePsdBinding) ChangePsdActivity.bindingForCountdownColor(callback.activity)).tvGetCode;
        EditTextUtils.setTextColorRes(callback.activity, R.color.appGray, view);
    }

    /**
     * When the countdown ends, the button is enabled again and gets back its verifyCode text and
     * red colour.
     */
    @Override
    public void onFinish() {
        ((ActivityChangePsdBinding) ChangePsdActivity.bindingForResendEnable(callback.activity)).tvGetCode.setEnabled(true);
        TextView view = ((ActivityChangePsdBinding) ChangePsdActivity.bindingForResendText(callback.activity)).tvGetCode;
        EditTextUtils.setTextRes(callback.activity, R.string.verifyCode, view);
        TextView view2 = ((ActivityChangePsdBinding) ChangePsdActivity.bindingForResendColor(callback.activity)).tvGetCode;
        EditTextUtils.setTextColorRes(callback.activity, R.color.appRed, view2);
    }

}
