/*
 * Receives the details of an unactivated account, hides progress and passes the data as received
 * to the activation account screen through onAccountLoaded. A failed request only hides progress.
 */
package app.login.area;

import com.teldato.distribution.entity.activation.UnActivationBean;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationAccountActivity;

public class UnActivatedCallback implements OkhttpCallback<UnActivationBean> {
    public final ActivationAccountActivity activity;

    public UnActivatedCallback(ActivationAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(UnActivationBean data) {
        activity.dismissProgress();
        ActivationAccountActivity.onAccountLoaded(activity, data);
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
