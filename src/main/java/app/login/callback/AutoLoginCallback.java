/*
 * Handles the reply to the automatic login made by the start screen. Success completes the
 * returned entity, saves it as JSON under user_info in MMKV, routes through
 * StartActivity.routeAfterLogin and closes the start screen. Failure opens the login screen
 * instead.
 */
package app.login.callback;

import app.storage.MmkvStorage;
import com.google.gson.Gson;
import common.navigation.ActivityNavigator;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.start.StartActivity;

public class AutoLoginCallback implements OkhttpCallback {
    public final StartActivity activity;
    public final String account;
    public final LoginEntity loginEntity;

    public AutoLoginCallback(StartActivity activity, String account, LoginEntity loginEntity) {
        this.activity = activity;
        this.account = account;
        this.loginEntity = loginEntity;
    }

    @Override
    public void onSuc(Object o) {
        LoginEntity entity = (LoginEntity) o;
        activity.dismissProgress();
        // A null entity dismisses the progress but navigates nowhere, so the start screen stays
        // open.
        if (entity != null) {
            entity.setAccount(account);
            // The password comes from the entity given at construction, not from the reply.
            entity.setPassword(loginEntity.getPassword());
            MmkvStorage storage = MmkvStorage.getInstance();
            String json = new Gson().toJson(entity);
            // Persist the logged-in user for later launches
            storage.mmkv.putString("user_info", json);
            StartActivity.routeAfterLogin(activity, entity);
            activity.finish();
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
        ActivityNavigator.openLogin(activity);
        activity.finish();
    }
}
