/*
 * Drives the sign-in screen: two inputs gate the login button, a help icon opens an explanatory
 * dialog, and a label opens the password recovery flow. Pressing login sends the typed account and
 * password to LoginViewModel along with a LoginCallback. handleLoginResult then routes the
 * returned LoginEntity to the next screen. Routing first splits on channel level: level 0 depends
 * on whether membership is open, and any other level depends on the account's activation status.
 */
package com.teldato.distribution.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.areapicker.DetailDialog;
import app.binding2.ActivityLoginBinding;
import app.login.area.LoginCallback;
import app.login.area.PasswordTextWatcher;
import app.login.area.UsernameTextWatcher;

import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseActivity;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.http.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    public LoginViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    // The login button is only active while both inputs are filled in.
    public static void updateLoginButton(LoginActivity activity) {
        // Both texts are read fresh from the views on each call, so this can run after any edit to
        // either field. Disabling also removes the click listener, not only the clickable flag.
        if (!activity.binding.firstInput.getText().toString().isEmpty()
                && !activity.binding.secondInput.getText().toString().isEmpty()) {
            activity.binding.loginButton.setBackgroundResource(R.drawable.login_btn_enable);
            activity.binding.loginButton.setClickable(true);
            activity.binding.loginButton.setOnClickListener(activity::onLoginClick);
        } else {
            activity.binding.loginButton.setBackgroundResource(R.drawable.login_btn_disable);
            activity.binding.loginButton.setClickable(false);
            activity.binding.loginButton.setOnClickListener(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarPlaceholder(this, R.id.statusBarPlaceholder);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Shows the account input as plain text instead of masked characters.
        binding.firstInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        binding.firstInput.addTextChangedListener(new UsernameTextWatcher(this));
        binding.secondInput.addTextChangedListener(new PasswordTextWatcher(this));
        binding.icon.setOnClickListener(v -> {
            // Help dialog with only a confirm button, which simply dismisses it.
            DetailDialog dialog = new DetailDialog(getResources().getString(R.string.login_help_tip),
                    getResources().getString(R.string.btn_confirm), "", View.GONE, View.GONE);
            dialog.confirmListener = dialog::dismiss;
            dialog.show(getSupportFragmentManager(), "help");
        });
        binding.firstLabel.setOnClickListener(a -> {
            Intent intent = new Intent();
            intent.setClass(LoginActivity.this, ForgetPasswordActivity.class);
            startActivity(intent);
        });
    }

    public final void handleLoginResult(LoginEntity result) {
        // A null result means there is nothing to route, so the user stays on the login screen.
        if (result == null) {
            return;
        }
        // Example: channel level 0 with open member false opens the unactivated-merchant screen,
        // while open member true goes straight home.
        if (result.getChannelLevel() == 0) {
            if (!result.isOpenMember()) {
                Intent intent = new Intent();
                intent.setClass(this, MerchantUnactivationActivity.class);
                startActivity(intent);
            } else
                ActivityNavigator.openHome(this);
        } else {
            // For other channel levels, an activation status matching none of the four listed keys
            // leaves the user on this screen with no navigation.
            if (result.getActivationStatus() == AccountStatusEnum.UN_ACTIVATED.getKey()) {
                Intent intent = new Intent();
                intent.setClass(this, ActivationAccountActivity.class);
                startActivity(intent);
            } else if (result.getActivationStatus() == AccountStatusEnum.PASS.getKey()) {
                ActivityNavigator.openHome(this);
            } else if (result.getActivationStatus() == AccountStatusEnum.CHECK_PENDING.getKey() || result.getActivationStatus() == AccountStatusEnum.BAN.getKey()) {
                ActivityNavigator.openAccountStatus((Activity) LoginActivity.this, (String) null, 0);
            }
        }
    }

    public void onLoginClick(View view) {
        showLoading();
        String account = binding.firstInput.getText().toString();
        String password = binding.secondInput.getText().toString();
        // The same account and password strings go both to the request and into the callback.
        viewModel.login(this, account, password, new LoginCallback(this, account, password));
    }
}
