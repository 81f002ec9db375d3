/*
 * Handles the server reply for the area list on the person activation screen. It first hides
 * progress. A non-empty list is then stored on the activity, and the area picker is opened over
 * it.
 */
package app.login.area;

import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationPersonEditActivity;

import java.util.List;

public class PersonListCallback implements OkhttpCallback<List<AreaBean>> {
    public final ActivationPersonEditActivity activity;

    public PersonListCallback(ActivationPersonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(List<AreaBean> data) {
        activity.dismissProgress();

        // A null or empty list leaves the stored list as it was and opens no picker, so the picker
        // only opens over at least one area.
        if (data != null && data.size() > 0) {
            ActivationPersonEditActivity.setAreaList(activity, data);
            ActivationPersonEditActivity.openAreaPicker(activity);
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
