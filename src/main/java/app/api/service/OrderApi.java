/*
 * Declares Retrofit POST endpoints for order export, order detail and a paged order list. Each
 * sends the caller's map as URL-encoded form fields and returns an RxJava Observable of an
 * MCHttpResult envelope.
 */
package app.api.service;

import io.reactivex.Observable;

import com.teldato.distribution.entity.BasePagingEntity;
import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.home.HomeListEntity;
import com.teldato.distribution.entity.order.ExportBillEntity;
import com.teldato.distribution.entity.order.OrderDetailEntity;
import com.teldato.distribution.entity.order.SearchOrderEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OrderApi {
    @FormUrlEncoded
    @POST("order/export")
    Observable<MCHttpResult<ExportBillEntity>> exportBill(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/orderDetail")
    Observable<MCHttpResult<OrderDetailEntity>> orderDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("order/orderList")
    Observable<MCHttpResult<BasePagingEntity<SearchOrderEntity>>> orderList(@FieldMap Map<String, String> map);

    /**
     * Declared with the same path, form encoding and result type as AccountApi.searchDistribution.
     */
    @FormUrlEncoded
    @POST("index/searchDistribution")
    Observable<MCHttpResult<BasePagingEntity<HomeListEntity>>> searchDistribution(@FieldMap Map<String, String> map);
}
