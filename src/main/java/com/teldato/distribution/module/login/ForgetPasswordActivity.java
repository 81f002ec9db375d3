/*
 * Phone verification step of a forgotten-password reset. The send-code button asks LoginViewModel
 * for a verification code for the entered phone, and SendCodeCallback handles the reply. The next
 * button needs both the phone and the code before calling checkVarify, and ForgetStoreListCallback
 * receives the outcome. Both requests pass the same type value, 1, which ties the code sent to the
 * code checked.
 */
package com.teldato.distribution.module.login;

import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import app.binding2.ActivityForgetBinding;
import app.login.area.ForgetStoreListCallback;
import app.login.area.SendCodeCallback;
import app.util.ToastUtils;
import common.text.EditTextUtils;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseToolBarActivity;
import com.teldato.distribution.http.viewmodel.LoginViewModel;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseToolBarActivity<ActivityForgetBinding> {

    public LoginViewModel loginViewModel;
    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.forget_pwd);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        //获取验证码
        binding.sendCodeButton.setOnClickListener(v -> {
            // An empty phone number only shows a toast, and no request or loading indicator
            // starts.
            if(EditTextUtils.isEmpty(binding.phoneEt)) {
                ToastUtils.showToastDuration(ForgetPasswordActivity.this, Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
            } else {
                showLoading();
                // The 1 here has to match the type passed to checkVarify below, so the code is
                // checked under the same type it was sent for.
                loginViewModel.getVerifyCode(ForgetPasswordActivity.this, binding.phoneEt.getText().toString(), 1,
                        new SendCodeCallback(ForgetPasswordActivity.this));
            }

        });

        //下一步
        binding.nextBtn.setOnClickListener(v -> {
            // The phone is checked before the code, so when both are empty only the phone toast
            // appears.
            if(EditTextUtils.isEmpty(binding.phoneEt)) {
                ToastUtils.showToastDuration(ForgetPasswordActivity.this, Toast.LENGTH_SHORT, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            if(EditTextUtils.isEmpty(binding.verifyCodeEt)) {
                ToastUtils.showToastDuration(ForgetPasswordActivity.this, Toast.LENGTH_SHORT, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                return;
            }
            showLoading();
            // The phone number is read again at this point, so editing it after requesting a code
            // checks the new number instead.
            loginViewModel.checkVarify(ForgetPasswordActivity.this,
                    binding.phoneEt.getText().toString(), binding.verifyCodeEt.getText().toString(), 1,
                    new ForgetStoreListCallback(ForgetPasswordActivity.this));
        });
    }

    /**
     * The typed accessor gives field access to this page's views. The others return the same
     * binding object typed as ViewDataBinding.
     */
    public static ActivityForgetBinding getBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding bindingOf(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding viewBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding layoutBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding dataBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding pageBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding screenBinding(ForgetPasswordActivity activity) {
        return activity.binding;
    }
}
