/*
 * Holds the dealer screens' network requests. Each method builds a string parameter map, passes it
 * through addExtra with the context, and subscribes to one endpoint of the home service. List,
 * member and home results, and their errors, go out through MediatorLiveData that screens observe.
 * Audit, activation and registration results go straight to the ResultCallback they are given.
 * Every subscription is stored in its own Disposable field, and onCleared disposes them all.
 */
package app.dealer.viewmodel;

import android.content.Context;

import androidx.lifecycle.MediatorLiveData;

import app.callback.ResultCallback;
import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.enums.AccountStatusEnum;
import com.teldato.distribution.http.ApiException;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.http.HttpTransformerHelper;
import com.teldato.distribution.http.RxDisposeManager;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DealerViewModel extends RequestParamsViewModel {

    /**
     * Receives one page of audit-list entries per loadDealerList call.
     */
    public MediatorLiveData<BasePagingEntity<HomeListEntity>> pageLiveData;
    /**
     * Although named for members, this field carries the generateAccount result posted by
     * loadHomeList.
     */
    public MediatorLiveData<MCHttpResult<String>> memberLiveData;
    /**
     * Carries the getAccountInfo result posted by loadMember.
     */
    public MediatorLiveData<MCHttpResult<ActivationWaitBean>> activationLiveData;
    /**
     * Shared by the LiveData-based requests. Each failure is converted by
     * ExceptionManager.dealException before it is posted.
     */
    public MediatorLiveData<ApiException> errorLiveData;

    /**
     * Each field keeps the subscription of the most recent call to its method, which onCleared
     * disposes.
     */
    public Disposable homeDisposable;
    public Disposable listDisposable;
    public Disposable auditDisposable;
    public Disposable registerDisposable;
    public Disposable memberDisposable;
    public Disposable activationDisposable;

    public DealerViewModel() {
        this.pageLiveData = new MediatorLiveData<>();
        this.memberLiveData = new MediatorLiveData<>();
        this.activationLiveData = new MediatorLiveData<>();
        this.errorLiveData = new MediatorLiveData<>();
    }

    public void loadHomeList(Context context) {
        Map<String, String> map = new HashMap<>();
        addExtra(map, context);

        // postValue lets the result be delivered from whatever thread the subscription runs on.
        homeDisposable = DsHttpClient.INSTANCE.getHomeService()
                .generateAccount(map)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> memberLiveData.postValue(result),
                        e -> errorLiveData.postValue(ExceptionManager.dealException(e)));
    }

    public void loadMember(Context context, String memberCode) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        addExtra(map, context);

        memberDisposable = DsHttpClient.INSTANCE.getHomeService()
                .getAccountInfo(map)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> activationLiveData.postValue(result),
                        e -> errorLiveData.postValue(ExceptionManager.dealException(e)));
    }

    public void auditDealer(Context context, String memberCode, int auditStatus, String auditMsg, ResultCallback<MCHttpResult> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("auditStatus", String.valueOf(auditStatus));
        // A ban message is sent only when the status equals the BAN key. Any other status leaves
        // auditMsg out even if a message was passed.
        if (auditStatus == AccountStatusEnum.BAN.key) {
            map.put("auditMsg", auditMsg);
        }
        addExtra(map, context);

        auditDisposable = DsHttpClient.INSTANCE.getHomeService()
                .auditAccount(map)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> callback.onSuccess(result),
                        e -> callback.onError(e));
    }

    public void activateDealer(Context context, String memberCode, ResultCallback<MCHttpResult> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        addExtra(map, context);

        // The request is sent to the deleteAccount endpoint with only the member code and the
        // extra parameters.
        activationDisposable = DsHttpClient.INSTANCE.getHomeService()
                .deleteAccount(map)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> callback.onSuccess(result),
                        e -> callback.onError(e));
    }

    /**
     * loginPassword must not be null, since isEmpty is called on it.
     */
    public void registerDealer(Context context, String loginAccount, String loginPassword, int channelAttr, String memberName, String memberMobile, String bindMobile, ResultCallback<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("loginAccount", loginAccount);
        // An empty password gets a random one of 8 digits; the dealer's page copies it with the account.
        map.put("loginPassword", loginPassword.isEmpty() ? String.format(Locale.ROOT, "%08d", new SecureRandom().nextInt(100000000)) : loginPassword);
        map.put("channelAttr", String.valueOf(channelAttr));
        map.put("memberName", memberName);
        map.put("memberMobile", memberMobile);
        map.put("bindMobile", bindMobile);
        addExtra(map, context);

        registerDisposable = DsHttpClient.INSTANCE.getHomeService()
                .createAccount(map).compose(new HttpTransformerHelper.ResultNormal<>())
                .subscribe(result -> callback.onSuccess(result.getData()),
                        e -> callback.onError(e));
    }

    /**
     * Refresh restarts at page 1. Otherwise the page number is raised before the request and
     * lowered again if that page fails. For example, a refresh followed by two more loads requests
     * pages 1, 2 and 3.
     */
    public void loadDealerList(Context context, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (this.isRefresh) {
            PAGE_NOW = 1;
        } else {
            PAGE_NOW++;
        }

        Map<String, String> map = new HashMap<>();
        map.put("pageNow", String.valueOf(PAGE_NOW));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        addExtra(map, context);

        // A successful page is posted without its wrapper, as result.getData().
        listDisposable = DsHttpClient.INSTANCE.getHomeService()
                .getAuditList(map)
                .compose(new HttpTransformerHelper.ResultNormalToLogin<>())
                .subscribe(result -> pageLiveData.postValue(result.getData()),
                        e -> {
                            // The page counter is rolled back before the error is posted, so
                            // observers reacting to the error already see the restored page
                            // number.
                            pageFailed();
                            errorLiveData.postValue(ExceptionManager.dealException(e));
                        });
    }

    @Override
    public void onCleared() {
        // All six fields go to one call. A request that was never started leaves its field null,
        // and that null is passed along too.
        RxDisposeManager.dispose(listDisposable, homeDisposable, auditDisposable, registerDisposable,
                memberDisposable, activationDisposable);
    }
}
