package app.distributer.list;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.distributer.DistributionManagerActivity;

/**
 * pageIndex is fixed when the request is made and is applied only on success.
 */
public class DistributionManagerCallback implements OkhttpCallback<String> {

    public final DistributionManagerActivity activity;
    public final int pageIndex;

    public DistributionManagerCallback(DistributionManagerActivity distributionManagerActivity, int pageIndex) {
        activity = distributionManagerActivity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuc(String res) {
        activity.dismissProgress();
        // The state is written before updateStatus reads it back, so the new value is shown.
        DistributionManagerActivity.setFrozenState(activity, pageIndex);
        activity.updateStatusView(DistributionManagerActivity.getFrozenState(activity));
    }

    @Override
    public void onFail(String err) {
        // On failure the stored state is left unchanged.
        activity.dismissProgress();
    }
}
