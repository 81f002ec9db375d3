/*
 * Sends the account-activation requests and reports each result to an OkhttpCallback. Two fetch
 * methods post only the parameters that addExtra adds. Three save methods first copy the fields of
 * an edit bean into a string map under fixed keys. Every method wraps its service call with
 * EditTextUtils.applySchedulers, subscribes, and keeps the returned Disposable in its own field,
 * and onCleared passes all five fields to RxDisposeManager.dispose. On failure, onFail runs when a
 * callback is given, and a short toast shows the message even when there is no callback.
 */
package com.teldato.distribution.http.viewmodel;

import android.content.Context;
import android.widget.Toast;

import app.http.callback.HttpSuccessConsumer;
import app.util.ToastUtils;
import common.text.EditTextUtils;
import app.ui.RequestParamsViewModel;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.BaseEntity;
import com.teldato.distribution.entity.activation.ActivationCompanyEditBean;
import com.teldato.distribution.entity.activation.ActivationPersonEditBean;
import com.teldato.distribution.entity.activation.ActivationStoreEditBean;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.activation.UnActivationBean;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;

public class ActivationViewModel extends RequestParamsViewModel {
    /**
     * Holds the subscription from getActivationAccount. A second call replaces it, so onCleared
     * can only reach the newest one.
     */
    public Disposable activationAccountDisposable;

    /**
     * Posts a map that holds only addExtra's entries and passes the response's getData() to onSuc.
     * With a null callback a success has no visible effect, but a failure still shows its toast.
     */
    public void getActivationAccount(final Context context, final OkhttpCallback<UnActivationBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        addExtra(params, context);
        activationAccountDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getActivationService().postActivationAccount(params))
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

    /**
     * Subscription of getActivationWait, replaced on each call.
     */
    public Disposable activationDisposable;

    /**
     * Same flow as getActivationAccount, but through getActivationWait, and it yields an
     * ActivationWaitBean.
     */
    public void getActivationWait(final Context context, final OkhttpCallback<ActivationWaitBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        addExtra(params, context);
        activationDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getActivationService().getActivationWait(params))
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
        // Disposes every subscription this class stores. Any request that was never started leaves
        // its field null when the field is passed here.
        RxDisposeManager.dispose(activationDisposable, activationAccountDisposable, activationCompanyDisposable,
                activationPersonDisposable, activationStoreDisposable);
    }
    /**
     * Subscription of saveActivationCompany. Java lets onCleared, declared above it, refer to this
     * field.
     */
    public Disposable activationCompanyDisposable;

    /**
     * Copies the company fields from baseEditBean into the map under fixed keys. baseEditBean must
     * not be null, because a getter is called on it before anything is sent.
     */
    public void saveActivationCompany(final Context context, ActivationCompanyEditBean baseEditBean,
                                      final OkhttpCallback<BaseEntity> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("entName", baseEditBean.getEntName());
        params.put("entCode", baseEditBean.getEntCode());
        params.put("creditCode", baseEditBean.getCreditCode());
        params.put("legalPersonName",baseEditBean.getLegalPersonName());
        params.put("address", baseEditBean.getAddress());
        // Province, city and area become text by concatenation with an empty string, so a value of
        // 12 is sent as "12".
        params.put("province", baseEditBean.getProvince() + "");
        params.put("city", baseEditBean.getCity() + "");
        params.put("area", baseEditBean.getArea() + "");
        params.put("firstPrincipal", baseEditBean.getFirstPrincipal());
        params.put("firstPrincipalPhone", baseEditBean.getFirstPrincipalPhone());
        params.put("secondPrincipal", baseEditBean.getSecondPrincipal());
        params.put("secondPrincipalPhone", baseEditBean.getSecondPrincipalPhone());
        params.put("document", baseEditBean.getDocument());
        // addExtra runs after the bean fields. If it puts a key that was already used above, the
        // HashMap keeps addExtra's value.
        addExtra(params, context);
        // Success is handed to HttpSuccessConsumer instead of calling onSuc directly. Failures
        // take the same onFail-plus-toast path as the other requests.
        activationCompanyDisposable = EditTextUtils.applySchedulers(
                DsHttpClient.INSTANCE.getActivationService().postActivationCompany(params))
                .subscribe(
                        new HttpSuccessConsumer(callback),
                        throwable -> {
                            // Only this error path checks for a null callback; on success the
                            // callback goes to HttpSuccessConsumer without that check.
                            if (null != callback) {
                                callback.onFail(throwable.getMessage());
                            }
                            ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT,
                                    throwable.getMessage());
                        });

    }

    /**
     * Subscription of saveActivationPerson, replaced on each call.
     */
    public Disposable activationPersonDisposable;

    /**
     * Builds the person request in the same way as the company one and posts it through
     * postActivationPerson.
     */
    public void saveActivationPerson(final Context context,ActivationPersonEditBean baseEditBean,
                                      final OkhttpCallback<BaseEntity> callback) {
         HashMap<String, String> params = new HashMap<>();
        params.put("name", baseEditBean.getName());
        // Gender and birthday are also turned into strings with + "", so a gender of 1 is sent as
        // "1".
        params.put("gender", baseEditBean.getGender() + "");
        params.put("birthday", baseEditBean.getBirthday() + "");
        params.put("phone", baseEditBean.getPhone());
        params.put("address", baseEditBean.getAddress());
        params.put("province", baseEditBean.getProvince() + "");
        params.put("city", baseEditBean.getCity() + "");
        params.put("area", baseEditBean.getArea() + "");
        params.put("emergencyContact", baseEditBean.getEmergencyContact());
        params.put("emergencyContactPhone", baseEditBean.getEmergencyContactPhone());
        params.put("document", baseEditBean.getDocument());
        addExtra(params, context);
        activationPersonDisposable = EditTextUtils.applySchedulers(
                DsHttpClient.INSTANCE.getActivationService().postActivationPerson(params))
                .subscribe(
                        new HttpSuccessConsumer(callback),
                        throwable -> {
                            if (null != callback) {
                                callback.onFail(throwable.getMessage());
                            }
                            ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT,
                                    throwable.getMessage());
                        });
    }

    /**
     * Subscription of saveActivationStore, replaced on each call.
     */
    public Disposable activationStoreDisposable;

    /**
     * Store variant. No document entry is sent, and success goes through HttpSuccessConsumer.
     */
    public void saveActivationStore(final Context context,ActivationStoreEditBean baseEditBean,
                                     final OkhttpCallback<BaseEntity> callback) {
         HashMap<String, String> params = new HashMap<>();
        // Channel name, manager and phone take the place of the company name and codes, while the
        // address, region and both principal pairs use the same keys as the company request.
        params.put("channelName", baseEditBean.getChannelName());
        params.put("channelManager", baseEditBean.getChannelManager());
        params.put("channelPhone", baseEditBean.getChannelPhone());
        params.put("address", baseEditBean.getAddress());
        params.put("province", baseEditBean.getProvince() + "");
        params.put("city", baseEditBean.getCity() + "");
        params.put("area", baseEditBean.getArea() + "");
        params.put("firstPrincipal", baseEditBean.getFirstPrincipal());
        params.put("firstPrincipalPhone", baseEditBean.getFirstPrincipalPhone());
        params.put("secondPrincipal", baseEditBean.getSecondPrincipal());
        params.put("secondPrincipalPhone", baseEditBean.getSecondPrincipalPhone());
        addExtra(params, context);
        activationStoreDisposable = EditTextUtils.applySchedulers(
                DsHttpClient.INSTANCE.getActivationService().postActivationStore(params))
                .subscribe(
                        new HttpSuccessConsumer(callback),
                        throwable -> {
                            if (null != callback) {
                                callback.onFail(throwable.getMessage());
                            }
                            ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT,
                                    throwable.getMessage());
                        });
    }
}
