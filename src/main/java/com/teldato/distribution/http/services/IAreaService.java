/*
 * Single endpoint returning a region list; the map goes into the URL query string, so this POST
 * carries an empty body.
 */
package com.teldato.distribution.http.services;

import io.reactivex.Observable;

import com.teldato.distribution.entity.MCHttpResult;
import com.teldato.distribution.entity.login.AreaBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IAreaService {


    @POST("user/findAllRegionAd")
    Observable<MCHttpResult<List<AreaBean>>> postArea(@QueryMap Map<String, String> map);

}
