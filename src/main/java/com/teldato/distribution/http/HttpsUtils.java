package com.teldato.distribution.http;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for a client that uploads files.
 */
public class HttpsUtils {

    /**
     * A socket factory and the trust manager it was built with; OkHttp needs both.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }
}
