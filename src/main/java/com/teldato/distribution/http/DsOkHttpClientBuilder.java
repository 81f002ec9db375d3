/*
 * Gives each buildDefault caller a newly built OkHttpClient with DsHeaderInterceptor attached.
 */
package com.teldato.distribution.http;

import okhttp3.OkHttpClient;

public enum  DsOkHttpClientBuilder {

     INSTANCE;

    public OkHttpClient buildDefault() {
        return new OkHttpClient.Builder()
                .addInterceptor(new DsHeaderInterceptor())
                .build();
    }
}
