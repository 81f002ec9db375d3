package com.teldato.distribution.http;

/**
 * A failed request: the server's code and message, and its data when it sent any.
 */
public class ApiException extends RuntimeException {
    public final String code;
    public final Object data;

    public ApiException(String code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }
}
