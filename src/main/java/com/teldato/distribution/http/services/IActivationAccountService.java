/*
 * Retrofit interface for account activation endpoints, obtained from
 * DsHttpClient.getActivationService and resolved under the distribution base path. Every method
 * sends the given map as form-encoded POST fields and returns an Observable of MCHttpResult with
 * the typed body, and nothing is sent until it is subscribed. Composing a HttpTransformerHelper
 * transformer turns unsuccessful results into ApiException errors.
 */
package com.teldato.distribution.http.services;

import io.reactivex.Observable;

import com.teldato.distribution.entity.BaseEntity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.activation.UnActivationBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IActivationAccountService {

     /**
      * Retrofit requires FormUrlEncoded for FieldMap parameters and rejects a null map, null keys
      * or null values.
      */
     @FormUrlEncoded
    @POST("user/getAccountInfo")
    Observable<MCHttpResult<UnActivationBean>> postActivationAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/activationEnterprise")
    Observable<MCHttpResult<BaseEntity>> postActivationCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/activationPersonal")
    Observable<MCHttpResult<BaseEntity>> postActivationPerson(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/activationDirect")
    Observable<MCHttpResult<BaseEntity>> postActivationStore(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("user/waitReviewOrNotPass")
    Observable<MCHttpResult<ActivationWaitBean>> getActivationWait(@FieldMap Map<String, String> map);

}
