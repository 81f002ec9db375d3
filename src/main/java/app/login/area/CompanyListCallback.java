/*
 * Handles the server reply for the area list on the company activation screen. It first hides the
 * progress indicator. A non-empty list is then stored on the activity, and the area picker is
 * opened over it.
 */
package app.login.area;

import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.login.ActivationCompanyEditActivity;

import java.util.List;

public class CompanyListCallback implements OkhttpCallback<List<AreaBean>> {
    public final ActivationCompanyEditActivity activity;

    public CompanyListCallback(ActivationCompanyEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuc(List<AreaBean> data) {
        activity.dismissProgress();

        // A null or empty list leaves the stored list as it was and opens no picker, so the picker
        // only ever opens over at least one area.
        if (data != null && data.size() > 0) {
            ActivationCompanyEditActivity.setAreaList(activity, data);
            ActivationCompanyEditActivity.openAreaPicker(activity);
        }
    }

    @Override
    public void onFail(String message) {
        activity.dismissProgress();
    }
}
