/*
 * Runs the login-related requests: sending and checking verification codes, changing the phone
 * number or password, recovering the password, and logging in. Each method builds a string map,
 * adds addExtra's entries, posts through the login service and passes getData() to an optional
 * callback, with a toast showing the failure text. All seven methods share loginDisposable, so
 * starting one request drops the reference to the previous one and onCleared disposes only the
 * latest. changePsd, findPsd and login pass the password bytes through CodeC.encode before
 * sending, while autoLogin sends its password unchanged.
 */
package com.teldato.distribution.http.viewmodel;

import android.content.Context;
import android.widget.Toast;

import app.ui.RequestParamsViewModel;
import app.util.ToastUtils;
import common.text.EditTextUtils;
import app.codec.common.binary.util.CodeC;

import io.reactivex.disposables.Disposable;

import com.teldato.distribution.entity.login.ForgetPsdStoreBean;
import com.teldato.distribution.entity.login.LoginEntity;
import com.teldato.distribution.http.DsHttpClient;
import com.teldato.distribution.http.ExceptionManager;
import com.teldato.distribution.http.RxDisposeManager;

import java.util.HashMap;
import java.util.List;

public class LoginViewModel extends RequestParamsViewModel {
    /**
     * Shared by every request in this class; each assignment overwrites the previous reference.
     */
    public Disposable loginDisposable;

    public void getVerifyCode(final Context context, String mobile, int type, final OkhttpCallback<Object> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // type is converted with String.valueOf, so 2 is sent as "2".
        params.put("type", String.valueOf(type));
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().postVerifyCode(params))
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

    //验证手机号
    public void checkVarify(final Context context, String mobile, String registerCode, int type,
                            final OkhttpCallback<List<ForgetPsdStoreBean>> callback) {
        // Checks a code for a mobile number and returns a list of ForgetPsdStoreBean. Unlike
        // getVerifyCode, it takes its error text from ExceptionManager.dealException.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("registerCode", registerCode);
        params.put("type", type + "");
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().postCheckVerify(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        // dealException is called separately for the callback and for the toast,
                        // once for each use.
                        callback.onFail(ExceptionManager.dealException(throwable).getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, ExceptionManager.dealException(throwable).getMessage());
                });
    }

    //修改手机号
    public void changePhone(final Context context, String oldMobile, String validCode, String newMobile, final OkhttpCallback<String> callback) {
        // Sends the old number, the validation code and the new number together; none of them is
        // checked locally.
        HashMap<String, String> params = new HashMap<>();
        params.put("oldMobile", oldMobile);
        params.put("validCode", validCode);
        params.put("newMobile", newMobile);
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().changeBindPhone(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(ExceptionManager.dealException(throwable).getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, ExceptionManager.dealException(throwable).getMessage());
                });
    }

    //修改密码
    public void changePsd(final Context context, String mobile, String validCode, String newPsw, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("validCode", validCode);
        // newPsw.getBytes() uses the platform default charset, and a null password throws
        // NullPointerException before any request is made.
        params.put("newPsw", CodeC.encode(newPsw.getBytes()));
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().changePassword(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(ExceptionManager.dealException(throwable).getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, ExceptionManager.dealException(throwable).getMessage());
                });
    }

    //找回密码
    public void findPsd(final Context context, String mobile, String memberCode, String loginPwdNew, final OkhttpCallback<String> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("memberCode", memberCode);
        // The new login password is encoded in the same way as in changePsd and sent under the key
        // loginPwdNew, together with memberCode.
        params.put("loginPwdNew", CodeC.encode(loginPwdNew.getBytes()));
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().postRetrievePsw(params))
                .subscribe(result -> {
                    if (null != callback) {
                        callback.onSuc(result.getData());
                    }
                }, throwable -> {
                    if (null != callback) {
                        callback.onFail(ExceptionManager.dealException(throwable).getMessage());
                    }
                    ToastUtils.showToastDuration(context.getApplicationContext(), Toast.LENGTH_SHORT, ExceptionManager.dealException(throwable).getMessage());
                });
    }

    /**
     * Posts to the same endpoint as login but sends password without CodeC.encode, and reports
     * errors with the raw throwable message.
     */
    public void autoLogin(final Context context, String loginName, String password, final OkhttpCallback<LoginEntity> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        params.put("loginPwd", password);
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().postLogin(params))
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

    public void login(final Context context, String loginName, String password, final OkhttpCallback<LoginEntity> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        // A null password throws from getBytes() here, before the map is sent.
        params.put("loginPwd", CodeC.encode(password.getBytes()));
        addExtra(params, context);
        loginDisposable = EditTextUtils.applySchedulers(DsHttpClient.INSTANCE.getLoginService().postLogin(params))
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
        // Only the newest of the shared login subscriptions is still referenced at this point.
        RxDisposeManager.dispose(loginDisposable);
    }
}
