/*
 * Builds the TLS settings for OkHttp clients as a socket factory together with the trust manager
 * it was made from. When server certificates are passed in, they are loaded into an empty
 * in-memory key store, which becomes the only source of trust; with no certificates, the trust
 * manager factory is given no store and so uses the platform's default trust. A client key from a
 * BKS store is added only when both the file and its password are present. Any failure is rethrown
 * as an IllegalStateException.
 */
package com.teldato.distribution.http;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the TLS settings of the OkHttp clients.
 */
public class OkHttpUtil {

    /**
     * Trusts the given server certificates, or the platform's when there are none, and presents
     * the client key from the BKS file when one is given.
     */
    public static HttpsUtils.SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = null;
            if (certificates != null) {
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store; entries cannot be set on a key store
                // until it has been loaded.
                trustStore.load(null, null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                for (int i = 0; i < certificates.length; i++) {
                    Certificate certificate = certificateFactory.generateCertificate(certificates[i]);
                    // The array index serves as the alias, e.g. "0", "1", so every certificate
                    // gets its own entry and none replaces another.
                    trustStore.setCertificateEntry(Integer.toString(i), certificate);
                    // Each stream is closed once it has been read, so the caller must not reuse
                    // it.
                    certificates[i].close();
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustStore);
            X509TrustManager trustManager = null;
            // If the factory returns more than one X509TrustManager, the last one wins.
            for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                }
            }

            KeyManager[] keyManagers = null;
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password opens the store and unlocks the private keys inside it.
                keyManagerFactory.init(clientStore, password.toCharArray());
                keyManagers = keyManagerFactory.getKeyManagers();
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use its default source of randomness.
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            HttpsUtils.SSLParams sslParams = new HttpsUtils.SSLParams();
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            // This is the same trust manager the context was built with, so OkHttp receives a
            // matching pair.
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
