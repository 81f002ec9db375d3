/*
 * Handles the reply to a phone number change. Either outcome dismisses progress. On success it
 * shows a toast, writes the new phone into the stored login entity and closes the screen.
 */
package app.ui.setting;

import android.widget.Toast;

import app.storage.MmkvStorage;
import app.util.ToastUtils;

import com.google.gson.Gson;

import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.ChangePhoneActivity;

import app.binding2.ActivityChangePhoneBinding;

public class PhoneUpdateCallback implements OkhttpCallback {

    public final ChangePhoneActivity activity;

    public PhoneUpdateCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object s) {
        activity.dismissProgress();

        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, "修改成功");
        // The stored phone is whatever newPhone holds when the reply arrives, not a value taken
        // when the request was sent.
        LoginEntity loginEntity = MmkvStorage.getInstance().getLoginEntity();
        loginEntity.setPhone(activity.binding.newPhone.getText().toString());
        // The whole entity is serialized with Gson and written under "user_info", replacing the
        // stored value.
        MmkvStorage.getInstance().mmkv.putString("user_info", new Gson().toJson(loginEntity));
        // The screen closes only after the updated entity has been written.
        activity.finish();
    }

    @Override
    public void onFail(String msg) {
        activity.dismissProgress();
    }
}
