package ui.order;

import app.callback.ResultCallback;
import app.util.ToastUtils;

import com.teldato.distribution.entity.order.OrderDetailEntity;
import com.teldato.distribution.module.order.OrderDetailActivity;

/**
 * Passes the order detail result to the activity. The progress indicator is dismissed on both the
 * success and error paths.
 */
public class OrderDetailCallback implements ResultCallback {
    public final OrderDetailActivity activity;

    public OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissProgress();
        ToastUtils.showToastDuration(activity, 0, e.getMessage());
    }

    @Override
    public void onSuccess(Object t) {
        // t must be an OrderDetailEntity, or this cast throws ClassCastException.
        OrderDetailEntity entity = (OrderDetailEntity) t;
        activity.dismissProgress();
        OrderDetailActivity.onDetailLoaded(activity, entity);
    }
}
