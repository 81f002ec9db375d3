/*
 * Lets a logged-in user set a new password after confirming a code sent to the stored phone, and
 * closes at once when no phone is stored. The confirm button checks input in a fixed order: both
 * password fields filled, code filled, the two passwords equal, and a length of at least 6. It
 * stops with a toast at the first failure; otherwise it calls LoginViewModel.changePsd, whose
 * result goes to PsdUpdateCallback.
 */
package com.teldato.distribution.module.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityChangePsdBinding;
import app.ui.setting.ChangePsdCallback;
import app.ui.setting.PsdUpdateCallback;
import app.util.ToastUtils;
import app.storage.MmkvStorage;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.LoginViewModel;

public class ChangePsdActivity extends BaseToolBarActivity<ActivityChangePsdBinding> {

    public LoginViewModel loginViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.txt_setting_psd);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
        if (loginEntity == null || TextUtils.isEmpty(loginEntity.getPhone())) {
            ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "手机号码获取失败！");
            finish();
        } else {
            binding.phoneTip.setText(String.format(getString(R.string.txt_setting_code_tip), loginEntity.getPhone()));
            binding.tvGetCode.setOnClickListener(v -> {
                showLoading();
                // Requests a code for the stored phone, passing 1 where the phone-change screen
                // passes 3; the reply goes to ChangePsdCallback.
                loginViewModel.getVerifyCode(this, loginEntity.getPhone(), 1, new ChangePsdCallback(this));
            });
            binding.confirm.setOnClickListener(v -> {
                if (EditTextUtils.isEmpty(binding.newPsd) || EditTextUtils.isEmpty(binding.repeatPsd)) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "密码不能为空！");
                    return;
                }
                if (EditTextUtils.isEmpty(binding.verifyCode)) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "验证码不能为空！");
                    return;
                }
                if (!TextUtils.equals(binding.newPsd.getText().toString(), binding.repeatPsd.getText().toString())) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "新密码与重复输入的密码不一致");
                    return;
                }
                // Checking only newPsd is enough because equality was checked first: "abc12" typed
                // twice passes the match test and is then rejected here at length 5.
                if (binding.newPsd.getText().toString().length() < 6) {
                    ToastUtils.showToastRes(this, R.string.forget_psd_length_tip);
                    return;
                }
                showLoading();
                // The phone is read again from storage at click time; only the new password is
                // sent, not the repeat.
                loginViewModel.changePsd(this, MmkvStorage.getInstance().getLoginEntity().getPhone(),
                        binding.verifyCode.getText().toString(), binding.newPsd.getText().toString(), new PsdUpdateCallback(this));
            });
        }
    }

}
