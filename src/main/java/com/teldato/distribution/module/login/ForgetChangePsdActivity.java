/*
 * Final step of a forgotten-password reset. It shows the store name and account passed in as
 * extras, and accepts the new password twice. When thirdLabel is tapped, both inputs must be
 * non-empty and equal. If they are, it shows loading and sends the phone, member code and new
 * password through LoginViewModel.findPsd, and ResetPasswordCallback handles the reply.
 */
package com.teldato.distribution.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityForgetChangePsdBinding;
import app.login.area.ResetPasswordCallback;
import app.util.ToastUtils;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.http.viewmodel.LoginViewModel;

/**
 * 忘记密码修改密码
 */

public class ForgetChangePsdActivity extends BaseToolBarActivity<ActivityForgetChangePsdBinding> {

    public LoginViewModel loginViewModel;

    /**
     * Both values come from the previous step's extras and are sent unchanged with the reset
     * request.
     */
    public String phone;
    public String memberCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_change_psd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.forget_pwd);

        String storeName = getIntent().getStringExtra("STORE_NAME");
        String account = getIntent().getStringExtra("STORE_ACCOUNT");
        memberCode = getIntent().getStringExtra("MEMBER_CODE");
        phone = getIntent().getStringExtra("PHONE");

        binding.secondLabel.setText(storeName);
        binding.firstLabel.setText(account);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);

        // thirdLabel works as the submit control. The empty check runs before the match check, so
        // two empty fields get the empty-input toast.
        binding.thirdLabel.setOnClickListener(v -> {
            if(EditTextUtils.isEmpty(binding.secondInput) || EditTextUtils.isEmpty(binding.firstInput)){
                ToastUtils.showToastDuration(ForgetChangePsdActivity.this, Toast.LENGTH_SHORT, "\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            if(!TextUtils.equals(binding.secondInput.getText().toString(), binding.firstInput.getText().toString())){
                ToastUtils.showToastDuration(ForgetChangePsdActivity.this, Toast.LENGTH_SHORT, "\u65b0\u5bc6\u7801\u4e0e\u91cd\u590d\u8f93\u5165\u7684\u5bc6\u7801\u4e0d\u4e00\u81f4");
                return;
            }
            showLoading();
            // Only secondInput's text is sent, which is safe because it was just confirmed to
            // equal firstInput.
            loginViewModel.findPsd(ForgetChangePsdActivity.this, phone, memberCode,
                    binding.secondInput.getText().toString(), new ResetPasswordCallback(ForgetChangePsdActivity.this));

        });
    }
}
