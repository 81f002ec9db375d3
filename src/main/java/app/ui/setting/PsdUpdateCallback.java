package app.ui.setting;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.setting.ChangePsdActivity;

/**
 * On success the password screen closes. On failure the progress is hidden and the screen stays
 * open.
 */
public class PsdUpdateCallback implements OkhttpCallback {

    public final ChangePsdActivity activity;

    public PsdUpdateCallback(ChangePsdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(Object s) {
        activity.dismissProgress();

        activity.finish();
    }

    @Override
    public void onFail(String msg) {
        activity.dismissProgress();
    }
}
