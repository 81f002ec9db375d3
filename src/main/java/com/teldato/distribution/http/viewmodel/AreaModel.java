/*
 * Fetches the list of areas: getAreaInfo posts only addExtra's parameters, passes the response
 * data to the callback and shows a toast with any failure message. The single Disposable field
 * keeps the latest request so that onCleared can dispose it.
 */
package com.teldato.distribution.http.viewmodel;

import android.content.Context;
import android.widget.Toast;

import app.ui.RequestParamsViewModel;
import app.util.ToastUtils;
import common.text.EditTextUtils;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.login.AreaBean;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.List;

public class AreaModel extends RequestParamsViewModel {
    /**
     * Replaced on each getAreaInfo call, so onCleared disposes only the most recent request.
     */
    public Disposable disposable;

    public void getAreaInfo(final Context context, final OkhttpCallback<List<AreaBean>> callback) {
        HashMap<String, String> params = new HashMap<>();
        addExtra(params, context);
        disposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getAreaService().postArea(params))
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
