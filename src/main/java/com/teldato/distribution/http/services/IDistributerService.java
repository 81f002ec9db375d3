/*
 * Retrofit interface from getDistributerService; every method sends its map as URL query
 * parameters. The account paths have no "user/" or "index/" prefix, so they resolve directly under
 * the distribution base path.
 */
package com.teldato.distribution.http.services;

import io.reactivex.Observable;

import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.distributer.DistributerBean;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IDistributerService {

    @POST("index/findLowerDistIndex")
    Observable<MCHttpResult<DistributerBean>> getDistributer(@QueryMap Map<String, String> map);


    /**
     * The only GET in this interface, so the same query map works for it.
     */
    @GET("getAccountInfo")
    Observable<MCHttpResult<ActivationWaitBean>> getMemberAccount(@QueryMap Map<String, String> map);

    @POST("updateSimpleAccount")
    Observable<MCHttpResult<String>> updateMemberAccount(@QueryMap Map<String, String> map);

    @POST("freezeAccount")
    Observable<MCHttpResult<String>> freezeAccount(@QueryMap Map<String, String> map);


}
