/*
 * Builds and caches Retrofit service proxies for the distribution API. Each public getter passes
 * one service interface and the same base URL (ApiConstants.apiBaseUrl plus BURY_DS_URL) to
 * create. create looks the proxy up in the map, keyed by URL and simple class name, and builds a
 * new Retrofit only when nothing is stored under that key. Each Retrofit uses RxJava2 call
 * adapters, Gson conversion and the OkHttp client from DsOkHttpClientBuilder, so every service
 * method returns an Observable of a Gson-parsed body sent through DsHeaderInterceptor.
 */
package com.teldato.distribution.http;

import androidx.annotation.NonNull;

import app.api.service.AccountApi;
import app.api.service.OrderApi;
import app.ui.ApiConstants;

import com.teldato.distribution.http.services.IActivationAccountService;
import com.teldato.distribution.http.services.IAreaService;
import com.teldato.distribution.http.services.IDistributerService;
import com.teldato.distribution.http.services.ILoginService;
import com.teldato.distribution.http.services.IMineService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 *请求用到的服务类
 */
public enum  DsHttpClient {

    INSTANCE;

    /**
     * Relative endpoint paths such as "user/appLogin" resolve under this segment; the trailing
     * slash is what makes Retrofit append them instead of replacing the last segment.
     */
    public static final String BURY_DS_URL = "/front/api/v1/distribution/";

    /**
     * Cache of built proxies, null until the first create call allocates it.
     */
    public Map<String, Object> map;

    /**
     * @return 获取build
     */
    @NonNull
    private Retrofit.Builder getBuilder(String url) {
        // A fresh builder per cache miss, so each new proxy also gets its own OkHttpClient from
        // buildDefault.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(DsOkHttpClientBuilder.INSTANCE.buildDefault());
    }

    @SuppressWarnings("unchecked")
    private <T> T create(@NonNull Class<T> clazz, @NonNull String url) {
        if (map == null) {
            map = new HashMap<>();
        }
        // Example key: apiBaseUrl + "/front/api/v1/distribution/_ILoginService"; the base URL is
        // read on every call, so a changed apiBaseUrl yields a new key and a new proxy.
        String key = url + "_" + clazz.getSimpleName();
        Object service = null;
        if (map.containsKey(key)) {
            service = map.get(key);
        }
        // Covers both a missing key and a key stored with a null value.
        if (service == null) {
            service = getBuilder(url).build().create(clazz);
            map.put(key, service);
        }

        // The cast holds because the key includes the class name the proxy was created for.
        return (T) service;
    }

     public IActivationAccountService getActivationService() {
        return create(IActivationAccountService.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }

     public IAreaService getAreaService() {
        return create(IAreaService.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }

    public IDistributerService getDistributerService() {
        return create(IDistributerService.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }


    public AccountApi getHomeService() {
        return create(AccountApi.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }


    public ILoginService getLoginService() {
        return create(ILoginService.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }

    public IMineService getMineService() {
        return create(IMineService.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }

    public OrderApi getSearchService() {
        return create(OrderApi.class, ApiConstants.apiBaseUrl + BURY_DS_URL);
    }

}
