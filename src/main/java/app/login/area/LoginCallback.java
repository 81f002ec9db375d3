/*
 * Completes a login request. It hides progress; for a non-null result it records the account and
 * an encoded password on the entity, stores the entity as JSON under user_info, hands it to the
 * login screen and closes that screen.
 */
package app.login.area;

import app.codec.common.binary.util.CodeC;
import app.storage.MmkvStorage;
import com.google.gson.Gson;

import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.LoginActivity;

public class LoginCallback implements OkhttpCallback<LoginEntity> {
    public final LoginActivity activity;
    public final String account;
    public final String password;

    public LoginCallback(LoginActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onSuc(LoginEntity entity) {
        activity.dismissProgress();

        if (entity != null) {
            // save user info and dispatch result
            entity.setAccount(account);
            // The bytes come from the platform default charset before CodeC.encode, and the entity
            // carries only that encoded value.
            entity.setPassword(CodeC.encode(password.getBytes()));

            MmkvStorage storage = MmkvStorage.getInstance();
            Gson gson = new Gson();
            String jsonStr = gson.toJson(entity);
            // The record is written before handleLoginResult runs, so user_info is already saved
            // when the result is handled.
            storage.mmkv.putString("user_info", jsonStr);

            activity.handleLoginResult(entity);
            // A null entity skips storage and leaves the screen open, with only the progress
            // indicator removed.
            activity.finish();
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
