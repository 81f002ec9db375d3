/*
 * Closes the person activation form once the server accepts the submission. It hides progress,
 * opens the account status screen with the activity's pageFrom value, reports RESULT_OK and
 * finishes the form.
 */
package app.login.area;

import android.app.Activity;

import common.navigation.ActivityNavigator;

import com.teldato.distribution.entity.BaseEntity;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationPersonEditActivity;

public class PersonSubmitCallback implements OkhttpCallback<BaseEntity> {
    public final ActivationPersonEditActivity activity;

    public PersonSubmitCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(BaseEntity data) {
        activity.dismissProgress();
        ActivityNavigator.openAccountStatus(activity, null, activity.pageFrom);
        // The result has to be set before finish(), or the calling screen does not receive
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(String message) {
        // On failure only the progress indicator goes away, and the form stays open.
        activity.dismissProgress();
    }
}
