/*
 * Lets a logged-in user change the account's phone number. The current phone comes from the stored
 * login entity; without one the screen shows a toast and closes. A verification code is requested
 * for the current phone. The new phone and the code are then sent to LoginViewModel.changePhone,
 * and the outcome goes to the callbacks built with this activity.
 */
package com.teldato.distribution.module.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityChangePhoneBinding;
import app.ui.setting.ChangePhoneCallback;
import app.ui.setting.PhoneUpdateCallback;
import app.util.ToastUtils;
import app.storage.MmkvStorage;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.LoginViewModel;

public class ChangePhoneActivity extends BaseToolBarActivity<ActivityChangePhoneBinding> {

    public LoginViewModel loginViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.txt_setting_phone);
        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
        if (loginEntity == null || TextUtils.isEmpty(loginEntity.getPhone())) {
            ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "手机号码获取失败！");
            // finish does not leave onCreate; it is the else branch that keeps the listeners from
            // being wired when no phone is known.
            finish();
        } else {
            binding.phoneTip.setText(String.format(getString(R.string.txt_setting_code_tip), loginEntity.getPhone()));
            binding.tvGetCode.setOnClickListener(v -> {
                showLoading();
                // The code is sent to the current phone, not to the new one typed below.
                loginViewModel.getVerifyCode(this, loginEntity.getPhone(), 3, new ChangePhoneCallback(this));
            });
            binding.confirm.setOnClickListener(v -> {
                if (EditTextUtils.isEmpty(binding.newPhone)) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "手机号码不能为空！");
                    return;
                }
                if (EditTextUtils.isEmpty(binding.verifyCode)) {
                    ToastUtils.showToastDuration(this, Toast.LENGTH_SHORT, "验证码不能为空！");
                    return;
                }
                showLoading();
                // The current phone is read again from storage at click time rather than taken
                // from the entity captured above.
                loginViewModel.changePhone(this, MmkvStorage.getInstance().getLoginEntity().getPhone(),
                        binding.verifyCode.getText().toString(), binding.newPhone.getText().toString(), new PhoneUpdateCallback(this));
            });
        }
    }

}
