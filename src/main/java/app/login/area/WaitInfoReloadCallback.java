/*
 * Reloads the waiting details with the same steps as WaitInfoCallback. It hides progress, swaps in
 * the new activationWait record and calls fillWaitInfo. On failure it only hides progress.
 */
package app.login.area;

import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationWaitActivity;

public class WaitInfoReloadCallback implements OkhttpCallback<ActivationWaitBean> {
    public final ActivationWaitActivity activity;

    public WaitInfoReloadCallback(ActivationWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(ActivationWaitBean data) {
        activity.dismissProgress();

        // The assignment happens whatever the reply is, so a null reply also replaces the record.
        activity.activationWait = data;
        ActivationWaitActivity.fillWaitInfo(activity);
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
