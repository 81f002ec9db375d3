/*
 * Start screen that waits 1.5 seconds and then either logs in again with stored credentials or
 * opens the login screen. onCreate obtains the LoginViewModel before scheduling the delayed task,
 * because that task calls autoLogin on it. The stored START_APP flag separates the two kinds of
 * launch. A first launch sets the flag and goes to login. Later launches read the saved user_info
 * JSON. routeByLoginStatus picks the next screen from a LoginEntity's channel level, member flag
 * and activation status, and routeAfterLogin is a static entry point to it.
 */
package com.teldato.distribution.module.start;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.login.callback.AutoLoginCallback;
import app.storage.MmkvStorage;
import com.google.gson.Gson;
import common.navigation.ActivityNavigator;

import com.teldato.distribution.R;
import com.teldato.distribution.base.BaseActivity;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.http.viewmodel.LoginViewModel;
import com.teldato.distribution.module.login.ActivationAccountActivity;
import com.teldato.distribution.module.login.MerchantUnactivationActivity;

public class StartActivity extends BaseActivity {


    public LoginViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    /**
     * 延时1.5秒跳转页面
     */
    public void scheduleAutoLogin() {
        new Handler().postDelayed(() -> {
            if (MmkvStorage.getInstance().mmkv.getBoolean("START_APP", false)) {
                String userInfo = MmkvStorage.getInstance().mmkv.getString("user_info", "");
                LoginEntity loginEntity = new Gson().fromJson(userInfo, LoginEntity.class);
                // Auto-login runs only when the saved JSON yields an entity; otherwise control
                // falls through to the login screen, as on a first launch. The early return skips
                // the login screen and leaves this activity open while autoLogin runs.
                if (loginEntity != null){
                    showProgress(false);
                    String phone = loginEntity.getAccount();
                    String password = loginEntity.getPassword();
                    viewModel.autoLogin(StartActivity.this, phone, password,new AutoLoginCallback(StartActivity.this,phone,loginEntity));
                    return;
                }
            }else {
                MmkvStorage.getInstance().mmkv.putBoolean("START_APP",true);
            }
            ActivityNavigator.openLogin(StartActivity.this);
            finish();
        }, 1500);
    }

    /**
     * Channel level 0 branches only on the member flag: if membership is not open the user goes to
     * MerchantUnactivationActivity, and if it is open the user goes home. Any other level branches
     * on activation status. Unactivated goes to ActivationAccountActivity, pending or banned goes
     * to the account status screen, and passed goes home. A null entity or an unmatched status
     * opens nothing, and this activity is not finished here.
     */
    public final void routeByLoginStatus(LoginEntity loginInfo) {
        if (loginInfo!= null) {
            if (loginInfo.getChannelLevel() == 0) {
                if (!loginInfo.isOpenMember()) {
                    Intent intent = new Intent();
                    intent.setClass(this, MerchantUnactivationActivity.class);
                    startActivity(intent);
                } else {
                    ActivityNavigator.openHome(this);
                }
            } else {
                if (loginInfo.getActivationStatus() == AccountStatusEnum.UN_ACTIVATED.getKey()) {
                    Intent intent = new Intent();
                    intent.setClass(this, ActivationAccountActivity.class);
                    startActivity(intent);

                } else if (loginInfo.getActivationStatus() == AccountStatusEnum.CHECK_PENDING.getKey() || loginInfo.getActivationStatus() == AccountStatusEnum.BAN.getKey()) {
                    ActivityNavigator.openAccountStatus(this,null, 0);
                } else if (loginInfo.getActivationStatus() == AccountStatusEnum.PASS.getKey()) {
                    ActivityNavigator.openHome(this);
                }
            }
        }

    }

    public static void routeAfterLogin(StartActivity activity, LoginEntity loginEntity) {
        activity.routeByLoginStatus(loginEntity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //首先判断是不是task的根activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        scheduleAutoLogin();
    }


}
