/*
 * Receives either a request's data or its failure message text.
 */
package com.teldato.distribution.http.viewmodel;

public interface OkhttpCallback<T> {
    void onSuc(T t);

    void onFail(String failReason);
}
