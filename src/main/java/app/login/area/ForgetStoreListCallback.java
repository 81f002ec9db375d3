/*
 * Runs after the forgot-password lookup returns a list of stores. It hides progress, opens the
 * store chooser screen with that list and the phone number typed in the form, then closes the
 * current screen.
 */
package app.login.area;

import android.content.Intent;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ForgetPasswordActivity;
import com.teldato.distribution.module.login.ForgetPsdChooseStoreActivity;

import java.io.Serializable;
import java.util.List;

public class ForgetStoreListCallback implements OkhttpCallback {
    public final ForgetPasswordActivity activity;

    public ForgetStoreListCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object data) {
        // The untyped callback delivers an Object, which is cast to List here. It is cast again to
        // Serializable for the intent, so a list type that is not serializable throws at that
        // cast.
        List list = (List) data;
        activity.dismissProgress();

        // The phone is read from the form before finish(). The chooser screen must read the extras
        // under the keys STORE_LIST and PHONE.
        String phone = ForgetPasswordActivity.getBinding(activity).phoneEt.getText().toString();
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPsdChooseStoreActivity.class);
        intent.putExtra("STORE_LIST", (Serializable) list);
        intent.putExtra("PHONE", phone);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
