/*
 * Turns any throwable into an ApiException: an ApiException passes through unchanged, anything
 * else becomes code "100001".
 */
package com.teldato.distribution.http;

public class ExceptionManager {

    public static ApiException dealException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else {

            return  new ApiException("100001", "请求服务器异常，请重试", "");
        }
    }
}
