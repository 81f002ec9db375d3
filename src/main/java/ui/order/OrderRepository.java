/*
 * Builds parameter maps for three order requests: the detail of one order item, a bill export and
 * a paged order list. Each request goes through the search service with the ResultNormalToLogin
 * transformer, and only the payload or the throwable reaches the caller's ResultCallback. Paging
 * state (PAGE_NOW, PAGE_SIZE, isRefresh) comes from RequestParamsViewModel, and only loadOrders
 * uses it here. Each request kind stores its subscription in its own field, so onCleared can
 * dispose the latest one of each.
 */
package ui.order;

import android.content.Context;

import app.callback.ResultCallback;
import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.R;
import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.order.ExportBillEntity;
import com.teldato.distribution.entity.order.OrderDetailEntity;
import com.teldato.distribution.entity.order.SearchOrderEntity;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.Map;

public class OrderRepository extends RequestParamsViewModel {

    /**
     * Each of these three fields holds the subscription from the most recent call of one request
     * kind, so onCleared can cancel it.
     */
    public Disposable pagingDisposable;
    public Disposable detailDisposable;
    public Disposable exportDisposable;

    /**
     * The two keys here are the same extras that SearchOrderAdapter puts on the intent that opens
     * the detail screen.
     */
    public void loadOrderDetail(Context context, String orderCode, String orderItemId, ResultCallback<OrderDetailEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderCode", orderCode);
        params.put("orderItemId", orderItemId);
        addExtra(params, context);
        detailDisposable = DsHttpClient.INSTANCE.getSearchService()
                .orderDetail(params).compose(new HttpTransformerHelper.ResultNormalToLogin<>()).subscribe(orderDetailEntityMCHttpResult -> {
                    // Only the payload from getData() is passed on, not the result wrapper.
                    callback.onSuccess(orderDetailEntityMCHttpResult.getData());
                }, throwable -> {
                    callback.onError(throwable);
                });
    }

    /**
     * orderType, startTime and endTime are dereferenced with equals, so they must be non-null.
     */
    public void exportBill(Context context, String orderStatus, String orderType, String startTime, String endTime, String memberCode, ResultCallback<ExportBillEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("orderStatus", orderStatus);
        // Map the displayed order level name to its code; anything else counts as "0".
        params.put("orderType", orderType.equals(context.getResources().getString(R.string.order_level1)) ? "1" : (orderType.equals(context.getResources().getString(R.string.order_level2)) ? "2" : "0"));
        // "0" marks an open bound, and the key is then left out. For example, startTime "0" with a
        // real endTime sends only endTime.
        if (!startTime.equals("0")) {
            params.put("startTime", startTime);
        }

        if (!endTime.equals("0")) {
            params.put("endTime", endTime);
        }

        params.put("memberCode", memberCode);

        // A page size of 1000000 with pageNow 1 asks for the whole filtered list in one response
        // for the export.
        params.put("pageSize", String.valueOf(1000000));
        params.put("pageNow", String.valueOf(1));
        addExtra(params, context);
        exportDisposable = DsHttpClient.INSTANCE.getSearchService().exportBill(params).compose(new HttpTransformerHelper.ResultNormalToLogin<>()).subscribe(result -> {
            callback.onSuccess(result.getData());
        }, throwable -> {
            callback.onError(throwable);
        });
    }

    /**
     * Paging works as in MemberListViewModel: a refresh resets to page 1, otherwise the page
     * advances before the request and goes back if that page fails, so a retry asks for it again.
     */
    public void loadOrders(Context context, boolean isRefresh, String orderStatus, int orderType, String memberCode, ResultCallback<BasePagingEntity<SearchOrderEntity>> callback) {
        // The inherited flag is set before the page counter changes, so it reflects this call.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            PAGE_NOW = 1;
        } else {
            PAGE_NOW += 1;
        }
        Map<String, String> requestParams = new HashMap<>();
        // The page sent is the value after stepping. If PAGE_NOW was 2 before a load-more, page 3
        // is requested.
        requestParams.put("pageNow", String.valueOf(PAGE_NOW));
        requestParams.put("pageSize", String.valueOf(PAGE_SIZE));
        requestParams.put("orderStatus", orderStatus);
        // Unlike exportBill, the order type arrives here as a number and is sent unchanged.
        requestParams.put("orderType", String.valueOf(orderType));
        requestParams.put("memberCode", memberCode);
        addExtra(requestParams, context);
        pagingDisposable = DsHttpClient.INSTANCE.getSearchService().orderList(requestParams).compose(new HttpTransformerHelper.ResultNormalToLogin<>()).subscribe(searchOrderEntityMCHttpResult -> {
            callback.onSuccess(searchOrderEntityMCHttpResult.getData());
        }, throwable -> {
            // pageFailed runs before onError, so the counter is already restored when the caller
            // reacts to the error.
            pageFailed();
            callback.onError(throwable);
        });
    }

    @Override
    public void onCleared() {
        // Disposing stops all three subscriptions, so no callback fires after the ViewModel is
        // cleared.
        RxDisposeManager.dispose(pagingDisposable, detailDisposable, exportDisposable);
    }
}
