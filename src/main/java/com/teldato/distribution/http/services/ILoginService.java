/*
 * Retrofit interface for login, verification-code, password and bound-phone requests, obtained
 * from getLoginService. Every method posts the map as form-encoded fields. The "info/" paths sit
 * beside the "user/" paths under the same base URL.
 */
package com.teldato.distribution.http.services;

import io.reactivex.Observable;

import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.login.ForgetPsdStoreBean;
import com.teldato.distribution.entity.login.LoginEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILoginService {

    @FormUrlEncoded
    @POST("user/appLogin")
     Observable<MCHttpResult<LoginEntity>> postLogin(@FieldMap Map<String, String> map);

    /**
     * The body type is Object, so Gson maps whatever data comes back to generic maps, lists or
     * primitives.
     */
    @FormUrlEncoded
    @POST("user/getMobileVerifyCode")
     Observable<MCHttpResult<Object>> postVerifyCode(@FieldMap Map<String, String> map);

    /**
     * A verified code returns a list of ForgetPsdStoreBean entries rather than a single object.
     */
    @FormUrlEncoded
    @POST("user/checkMobileVerifyCode")
     Observable<MCHttpResult<List<ForgetPsdStoreBean>> > postCheckVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/retrievePwd")
     Observable<MCHttpResult<String>> postRetrievePsw(@FieldMap Map<String, String> map);

    /**
     * Both "info/" calls return only a string payload in MCHttpResult.
     */
    @FormUrlEncoded
    @POST("info/changePsw")
     Observable<MCHttpResult<String>> changePassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("info/changeBindMobile")
     Observable<MCHttpResult<String>> changeBindPhone(@FieldMap Map<String, String> map);


}
