/*
 * Loads a member's list page by page, posting each page to members and each failure, as an
 * ApiException, to errors. The inherited PAGE_NOW counter is reset by a refresh, stepped by a
 * load-more and restored by pageFailed when a request fails. A retried load-more therefore asks
 * for the same page again.
 */
package viewmodel.mine;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.mine.MemberListEntity;
import com.teldato.distribution.http.ApiException;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.Map;

public class MemberListViewModel extends RequestParamsViewModel {

    /**
     * Receives the payload of each successful page. The inherited isRefresh flag records whether
     * the call was a refresh.
     */
    public MediatorLiveData<BasePagingEntity<MemberListEntity>> members = new MediatorLiveData<>();
    public MediatorLiveData<ApiException> errors = new MediatorLiveData<>();
    public Disposable disposable;

    public void loadMembers(Context context, String memberCode, boolean isRefresh) {
        // The flag is stored before the counter changes, so it belongs to this request.
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            PAGE_NOW = 1;
        } else {
            // The counter advances before the request is sent and goes back if that page fails.
            PAGE_NOW += 1;
        }
        Map<String, String> params = new HashMap<>();
        // The page sent is the value after stepping. A load-more from page 1 requests page 2.
        params.put("pageNow", String.valueOf(PAGE_NOW));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("memberCode", memberCode);
        addExtra(params, context);
        disposable = DsHttpClient.INSTANCE.getMineService().postMemberList(params).compose(new HttpTransformerHelper.ResultNormalToLogin<>()).subscribe(entityMCHttpResult ->
                members.postValue(entityMCHttpResult.getData()), throwable -> {
                    // The counter is rolled back before the error is posted, so an observer that
                    // retries at once gets the failed page again.
                    pageFailed();
                    errors.postValue(ExceptionManager.dealException(throwable));
                });
    }

    @Override
    public void onCleared() {
        // Disposes only the latest list request.
        RxDisposeManager.dispose(disposable);
    }
}
