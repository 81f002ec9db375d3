package app.login.area;

import android.os.CountDownTimer;

import app.support.view.text.EditTextUtils;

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
        String content = EditTextUtils.textBuilder("已发送(")
                .append(millisUntilFinished / 1000)
                .append(")")
                .toString();
        ForgetPasswordActivity.getBindingRef(owner.activity).sendCodeButton.setText(content);
        ForgetPasswordActivity.getBindingView(owner.activity).sendCodeButton.setEnabled(false);
        EditTextUtils.setTextColorRes(owner.activity, R.color.gray_3, ForgetPasswordActivity.getBindingContent(owner.activity).sendCodeButton);
    }

    @Override
    public void onFinish() {
        ForgetPasswordActivity.getBindingLayout(owner.activity).sendCodeButton.setEnabled(true);
        EditTextUtils.setTextRes(owner.activity, R.string.get_code, ForgetPasswordActivity.getBindingPanel(owner.activity).sendCodeButton);
        EditTextUtils.setTextColorRes(owner.activity, R.color.col_main, ForgetPasswordActivity.getBindingFooter(owner.activity).sendCodeButton);
    }
}
