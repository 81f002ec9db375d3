/*
 * Handles a request that changes the manager screen's frozen state. Progress is dismissed either
 * way; only a successful reply stores the new state on the activity and redraws the status view.
 */
package app.distributer.list;

import com.teldato.distribution.http.viewmodel.OkhttpCallback;
import com.teldato.distribution.module.distributer.DistributionManagerActivity;

/**
 * frozenState is fixed when the request is made and is applied only on success.
 */
public class DistributionManagerCallback implements OkhttpCallback<String> {

    public final DistributionManagerActivity activity;
    public final int frozenState;

    public DistributionManagerCallback(DistributionManagerActivity distributionManagerActivity, int frozenState) {
        activity = distributionManagerActivity;
        this.frozenState = frozenState;
    }

    @Override
    public void onSuc(String res) {
        activity.dismissProgress();
        DistributionManagerActivity.setFrozenState(activity, frozenState);
        // The status view is drawn from the value just stored on the activity, so the two agree.
        activity.updateStatusView(DistributionManagerActivity.getFrozenState(activity));
    }

    @Override
    public void onFail(String err) {
        activity.dismissProgress();
    }
}
