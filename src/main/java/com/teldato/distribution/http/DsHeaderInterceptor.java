/*
 * OkHttp interceptor that copies each request, sets its token header from UserManager and passes
 * it down the chain.
 */
package com.teldato.distribution.http;

import com.teldato.distribution.util.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the logged-in user's token with every request.
 */
public class DsHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any token already present. The token is read on every call, so a new
        // login takes effect at once.
        Request request = chain.request().newBuilder()
                .header("token", UserManager.INSTANCE.getToken())
                .build();
        return chain.proceed(request);
    }
}
