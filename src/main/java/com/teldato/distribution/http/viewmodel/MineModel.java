/*
 * Handles the user's own profile: fetching it, logging out, and changing the head image URL. Each
 * call posts addExtra's parameters, plus headImgUrl for the image change, through the mine
 * service. It passes getData() or the failure message to the callback and shows a toast on
 * failure. The three methods share one Disposable field, which onCleared disposes.
 */
package com.teldato.distribution.http.viewmodel;

import android.content.Context;
import android.widget.Toast;

import app.ui.RequestParamsViewModel;
import app.util.ToastUtils;
import common.text.EditTextUtils;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.mine.MineEntity;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;

public class MineModel extends RequestParamsViewModel {
    /**
     * Overwritten by each of the three requests, so a quick second call leaves the first
     * subscription out of onCleared's reach.
     */
    public Disposable disposable;

    public void getMineInfo(final Context context, final OkhttpCallback<MineEntity> callback) {
        HashMap<String, String> params = new HashMap<>();
        addExtra(params, context);
        disposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getMineService().getMineInfo(params))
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
     * Sends only the extras; this class does nothing beyond the request and the callback.
     */
    public void loginOut(final Context context, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        addExtra(params, context);
        disposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getMineService().loginOut(params))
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

    public void changeMineLogo(final Context context, String headImgUrl, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        // headImgUrl is passed as given, and a null URL is stored in the map as a null value.
        params.put("headImgUrl", headImgUrl);
        addExtra(params, context);
        disposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getMineService().changeMineLogo(params))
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
        RxDisposeManager.dispose(disposable);
    }
}
