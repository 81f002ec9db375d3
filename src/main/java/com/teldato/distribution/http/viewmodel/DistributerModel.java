/*
 * Works on one distributer member identified by memberCode: reads its details and its account,
 * edits one account field and sets its freeze flag. Each method puts memberCode into a string map,
 * adds addExtra's entries, posts through the distributer service and passes getData() to the
 * callback. A failure reaches onFail when a callback exists and always produces a short toast.
 * Each request keeps its subscription in its own field so that onCleared can dispose all four.
 */
package com.teldato.distribution.http.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.ui.RequestParamsViewModel;
import app.util.ToastUtils;
import common.text.EditTextUtils;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.distributer.DistributerBean;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;

public class DistributerModel extends RequestParamsViewModel {
    public Disposable updateDisposable;

    /**
     * agentMemberCode is sent under the key memberCode, as it is in the other three requests.
     */
    public void updateMemberAccount(final Context context, String agentMemberCode, String memberName,
                                 String memberMobile, String bindMobile, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", agentMemberCode);
        // At most one of the three optional values is sent: the first non-empty one in the order
        // memberName, memberMobile, bindMobile, where TextUtils.isEmpty treats null and "" alike.
        // For example, memberName "" with memberMobile "m1" and bindMobile "b1" sends only
        // memberMobile. If all three are empty, only memberCode and the extras go out.
        if (!TextUtils.isEmpty(memberName)) {
            params.put("memberName", memberName);
        } else if (!TextUtils.isEmpty(memberMobile)) {
            params.put("memberMobile", memberMobile);
        } else if (!TextUtils.isEmpty(bindMobile)) {
            params.put("bindMobile", bindMobile);
        }
        addExtra(params, context);
        updateDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getDistributerService().updateMemberAccount(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(throwable.getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, throwable.getMessage());
                });
    }

    public Disposable freezeDisposable;

    /**
     * isFreeze is sent as text under the key freeze, so 1 becomes "1". The value is not
     * range-checked here.
     */
    public void freezeAccount(final Context context, String agentMemberCode, int isFreeze, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", agentMemberCode);
        params.put("freeze", isFreeze + "");
        addExtra(params, context);
        freezeDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getDistributerService().freezeAccount(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(throwable.getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, throwable.getMessage());
                });
    }

    public Disposable distributerDisposable;

    /**
     * Reads one member's details. A null agentMemberCode is still put into the map, because
     * HashMap accepts null values.
     */
    public void getDistributer(final Context context, String agentMemberCode, final OkhttpCallback<DistributerBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", agentMemberCode);
        addExtra(params, context);
        distributerDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getDistributerService().getDistributer(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(throwable.getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, throwable.getMessage());
                });
    }

    public Disposable accountDisposable;

    /**
     * Returns the member's account as an ActivationWaitBean, the same type that
     * ActivationViewModel.getActivationWait yields.
     */
    public void getMemberAccount(final Context context, final String agentMemberCode, final OkhttpCallback<ActivationWaitBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("memberCode", agentMemberCode);
        addExtra(params, context);
        accountDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getDistributerService().getMemberAccount(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(throwable.getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, throwable.getMessage());
                });
    }

    @Override
    public void onCleared() {
        // Disposes the latest subscription of each of the four requests.
        RxDisposeManager.dispose(accountDisposable,updateDisposable,distributerDisposable,freezeDisposable);
    }
}
