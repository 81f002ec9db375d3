/*
 * Sends home-screen requests through the shared HTTP client and publishes each result or error
 * through LiveData fields that fragments observe. Each fetch builds a string parameter map,
 * completes it with addExtra, subscribes, and keeps the Disposable so onCleared can dispose of it.
 * Failures from every request reach errorLiveData after ExceptionManager converts them, and list
 * paging also rolls the page back. Order lists are reversed before they are posted.
 */
package app.home.order.viewmodel;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import common.text.EditTextUtils;

import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.home.HomeCountEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.entity.home.HomeOrderEntity;
import com.teldato.distribution.entity.home.HomeOrderItemEntity;
import com.teldato.distribution.entity.home.UpdateEntity;
import com.teldato.distribution.http.ApiException;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页vm层
 */
public class HomeViewModel extends RequestParamsViewModel {

    public MediatorLiveData<BasePagingEntity<HomeListEntity>> listLiveData = new MediatorLiveData<>();
    public MediatorLiveData<HomeCountEntity> countLiveData = new MediatorLiveData<>();
    public MediatorLiveData<HomeOrderEntity> orderLiveData = new MediatorLiveData<>();
    public MediatorLiveData<UpdateEntity> updateLiveData = new MediatorLiveData<>();
    public MediatorLiveData<ApiException> errorLiveData = new MediatorLiveData<>();
    public Disposable listSubscription, countSubscription, orderSubscription, updateSubscription;
    /**
     * Both flags keep the value from the most recent call; observers read them when a result is
     * posted, for example to choose between replacing and appending bars.
     */
    public boolean isRefresh, replaceList;

    public void fetchList(Context context, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            // A refresh restarts at page 1. Any other call advances the page before the request is
            // sent, and goes back if that page fails.
            PAGE_NOW = 1;
        } else {
            PAGE_NOW++;
        }
        // The page number and size are sent as strings, like every parameter in this class.
        Map<String, String> params = new HashMap<>();
        params.put("pageNow", String.valueOf(PAGE_NOW));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        addExtra(params, context);
        listSubscription = DsHttpClient.INSTANCE.getHomeService().searchDistribution(params)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> listLiveData.postValue(result.getData()), throwable -> {
                    pageFailed();
                    errorLiveData.postValue(ExceptionManager.dealException(throwable));
                });
    }

    public void fetchCount(Context context, String memberCode) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        addExtra(params, context);
        countSubscription = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getHomeService().getDistributorData(params))
                .subscribe(result -> countLiveData.postValue(result.getData()), throwable -> errorLiveData.postValue(ExceptionManager.dealException(throwable)));
    }

    /**
     * dataType is sent under the key dateType, sortType carries the chart filter, and memberCode
     * selects the dealer.
     */
    public void fetchOrders(Context context, int dataType, long beforeDate, int sortType, String memberCode, boolean replaceList) {
        this.replaceList = replaceList;
        Map<String, String> params = new HashMap<>();
        params.put("sortType", String.valueOf(sortType));
        // A value of 0 omits beforeDate, which is how the fragments request the first or reloaded
        // page; paging passes a bar's begin time instead.
        if (beforeDate != 0L) {
            params.put("beforeDate", String.valueOf(beforeDate));
        }
        params.put("dateType", String.valueOf(dataType));
        params.put("memberCode", memberCode);
        addExtra(params, context);
        orderSubscription = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getHomeService().findOrderData(params))
                .subscribe(result -> {
                    HomeOrderEntity entity = result.getData();
                    // 使返回的排序正序
                    List<HomeOrderItemEntity> list = entity.getOrderList();
                    // Reverses the server list in place, so [a, b, c] becomes [c, b, a], and
                    // stores that same list back before posting.
                    Collections.reverse(list);
                    entity.setOrderList(list);
                    orderLiveData.postValue(entity);
                }, throwable -> errorLiveData.postValue(ExceptionManager.dealException(throwable)));
    }

    public void checkUpdate(Context context) {
        Map<String, String> params = new HashMap<>();
        // The platform is sent as a fixed value.
        params.put("type", "android");
        addExtra(params, context);
        updateSubscription = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getHomeService().getSoftwareInfo(params))
                .subscribe(result -> updateLiveData.postValue(result.getData()), throwable ->
                        errorLiveData.postValue(ExceptionManager.dealException(throwable)));
    }

    @Override
    public void onCleared() {
        // Disposes of the four last-stored subscriptions when the ViewModel is cleared, so their
        // responses are no longer posted.
        RxDisposeManager.dispose(listSubscription, countSubscription, orderSubscription, updateSubscription);
    }
}
