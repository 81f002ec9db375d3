/*
 * Relays the result of an order detail request to OrderDetailActivity, closing its progress
 * indicator whichever way the request ends.
 */
package ui.order;

import android.widget.Toast;

import app.callback.ResultCallback;
import app.util.ToastUtils;

import com.teldato.distribution.entity.order.OrderDetailEntity;
import com.teldato.distribution.module.order.OrderDetailActivity;

public class OrderDetailCallback implements ResultCallback<OrderDetailEntity> {
    public final OrderDetailActivity activity;

    public OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissProgress();
        // The toast shows the throwable's own message and nothing else.
        ToastUtils.showToastDuration(activity, Toast.LENGTH_SHORT, e.getMessage());
    }

    @Override
    public void onSuccess(OrderDetailEntity entity) {
        activity.dismissProgress();
        // Uses the activity's static hook, passing the held activity together with the loaded
        // detail.
        OrderDetailActivity.onDetailLoaded(activity, entity);
    }
}
