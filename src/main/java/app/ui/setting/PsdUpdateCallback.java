/*
 * Handles the reply to a password change. Either outcome dismisses progress. On success the new
 * password is written into the stored login entity and the screen closes, with no toast shown.
 */
package app.ui.setting;

import app.codec.common.binary.util.CodeC;
import app.storage.MmkvStorage;

import com.google.gson.Gson;

import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.ChangePsdActivity;

public class PsdUpdateCallback implements OkhttpCallback {

    public final ChangePsdActivity activity;

    public PsdUpdateCallback(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object s) {
        activity.dismissProgress();

        // The stored login gets the new password, encoded as at login, so auto-login uses it.
        LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
        // getBytes uses the platform default charset before the bytes are encoded.
        loginEntity.setPassword(CodeC.encode(activity.binding.newPsd.getText().toString().getBytes()));
        // The entity is saved as Gson JSON under "user_info", replacing the stored value.
        MmkvStorage.getInstance().mmkv.putString("user_info", new Gson().toJson(loginEntity));
        activity.finish();
    }

    @Override
    public void onFail(String msg) {
        activity.dismissProgress();
    }
}
