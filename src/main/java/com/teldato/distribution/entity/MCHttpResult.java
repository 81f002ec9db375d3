package com.teldato.distribution.entity;

/**
 * Response envelope: code, message and the payload.
 */
public class MCHttpResult<T> extends BaseEntity {
    public T data;

    public T getData() {
        return data;
    }
}
