/*
 * Declares Retrofit endpoints for account actions, home-screen lists and counts, account
 * generation and software info. Each relative path is resolved against the base URL of the
 * Retrofit instance that builds the proxy. The caller's map becomes form fields for the eight POST
 * methods and query parameters for the two GET methods. Every call returns an RxJava Observable of
 * an MCHttpResult envelope, so the request runs only once it is subscribed.
 */
package app.api.service;

import io.reactivex.Observable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.activation.ActivationWaitBean;
import com.teldato.distribution.entity.home.HomeCountEntity;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.entity.home.HomeOrderEntity;
import com.teldato.distribution.entity.home.UpdateEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AccountApi {
    @FormUrlEncoded
    @POST("auditAccount")
    Observable<MCHttpResult<String>> auditAccount(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("createAccount")
    Observable<MCHttpResult<String>> createAccount(@FieldMap Map<String, String> map);

    /**
     * The Java name differs from the path: the request goes to delAccount.
     */
    @FormUrlEncoded
    @POST("delAccount")
    Observable<MCHttpResult<String>> deleteAccount(@FieldMap Map<String, String> map);

    @GET("getAccountInfo")
    Observable<MCHttpResult<ActivationWaitBean>> getAccountInfo(@QueryMap Map<String, String> map);

    /**
     * The reply is a paged list, the same BasePagingEntity of HomeListEntity shape that
     * searchDistribution returns.
     */
    @FormUrlEncoded
    @POST("index/getAuditList")
    Observable<MCHttpResult<BasePagingEntity<HomeListEntity>>> getAuditList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/distributorData")
    Observable<MCHttpResult<HomeCountEntity>> getDistributorData(@FieldMap Map<String, String> map);

    @GET("generateAcc")
    Observable<MCHttpResult<String>> generateAccount(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("software/getInfo")
    Observable<MCHttpResult<UpdateEntity>> getSoftwareInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/findOrderData")
    Observable<MCHttpResult<HomeOrderEntity>> findOrderData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("index/searchDistribution")
    Observable<MCHttpResult<BasePagingEntity<HomeListEntity>>> searchDistribution(@FieldMap Map<String, String> map);
}
