/*
 * Sends an invite request for a member code through the mine service. The unwrapped result goes to
 * inviteResult and any failure, mapped by ExceptionManager to an ApiException, goes to
 * inviteError, and the UI observes both. Only the latest subscription is kept, and it is disposed
 * when the ViewModel is cleared.
 */
package viewmodel.mine;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.mine.InviteEntity;
import com.teldato.distribution.http.ApiException;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.Map;

public class InviteViewModel extends RequestParamsViewModel {

    /**
     * Observers get the invite payload here, and failures arrive separately on inviteError.
     */
    public MediatorLiveData<InviteEntity> inviteResult = new MediatorLiveData<>();
    public MediatorLiveData<ApiException> inviteError = new MediatorLiveData<>();
    public Disposable disposable;

    public void invite(Context context, String memberCode) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        addExtra(params, context);
        // postValue can be called from any thread, so delivery does not depend on which scheduler
        // the subscriber runs on.
        disposable = DsHttpClient.INSTANCE.getMineService().invite(params).compose(new HttpTransformerHelper.ResultNormalToLogin<>()).subscribe(entityMCHttpResult ->
                inviteResult.postValue(entityMCHttpResult.getData()), throwable -> inviteError.postValue(ExceptionManager.dealException(throwable)));
    }

    @Override
    public void onCleared() {
        // Disposing stops the subscriber, so no value is posted after clearing.
        RxDisposeManager.dispose(disposable);
    }

}
