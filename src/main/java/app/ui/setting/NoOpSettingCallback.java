/*
 * Ignores both outcomes of a settings request; the constructor takes a SettingActivity but stores
 * nothing.
 */
package app.ui.setting;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.SettingActivity;

public class NoOpSettingCallback implements OkhttpCallback {

    public NoOpSettingCallback(SettingActivity activity) {
    }

    @Override
    public void onSuc(Object s) {
    }

    @Override
    public void onFail(String msg) {
    }

}
