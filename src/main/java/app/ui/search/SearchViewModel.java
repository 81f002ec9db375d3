/*
 * Runs a paged search request and hands the page to a callback. search sets the page counter
 * inherited from RequestParamsViewModel, builds the request map with addExtra and subscribes,
 * keeping the subscription in disposable. onCleared disposes that subscription when the view model
 * goes away.
 */
package app.ui.search;

import android.content.Context;

import app.ui.RequestParamsViewModel;
import app.callback.ResultCallback;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.Map;

public class SearchViewModel extends RequestParamsViewModel {

    /**
     * Each search call overwrites this field, so onCleared disposes only the latest subscription.
     */
    public Disposable disposable;

    /**
     * A refresh resets PAGE_NOW to 1. Otherwise the page advances before the request, so after
     * pages 1 and 2 the next call asks for 3; a page that fails is asked for again next time.
     */
    public void search(Context context, String keyword, String memberCode, boolean isRefresh, ResultCallback<BasePagingEntity<HomeListEntity>> callback) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            PAGE_NOW = 1;
        } else {
            PAGE_NOW++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("pageNow", String.valueOf(PAGE_NOW));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("keyword", keyword);
        params.put("memberCode", memberCode);

        // addExtra from the base class receives the map after the four search keys are already in
        // it.
        addExtra(params, context);

        disposable = DsHttpClient.INSTANCE.getSearchService().searchDistribution(params)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> callback.onSuccess(result.getData()),
                        throwable -> {
                            // pageFailed runs before onError, so the callback already sees the
                            // page state that pageFailed leaves.
                            pageFailed();
                            callback.onError(throwable);
                        });
    }

    @Override
    public void onCleared() {
        RxDisposeManager.dispose(disposable);
    }

}
