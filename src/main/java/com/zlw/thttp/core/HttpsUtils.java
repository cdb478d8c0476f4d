/*
 * Builds the TLS socket factory and trust manager that an OkHttp client needs. The trust store
 * holds the given certificates, or the platform's default trust is used when no certificate is
 * given.
 */
package com.zlw.thttp.core;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * Trusts the given certificates, or the system's when none is given; the app gives no client
     * key (bksFile).
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null);
            // Counts the certificates across all streams and supplies their aliases "0", "1", and
            // so on, so a stream holding several certificates still gets a distinct entry for each
            // one.
            int index = 0;
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            for (InputStream certificate : certificates) {
                for (Certificate cert : certificateFactory.generateCertificates(certificate)) {
                    trustStore.setCertificateEntry(String.valueOf(index++), cert);
                }
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing null makes the factory fall back to the system's default trusted
            // certificates.
            trustManagerFactory.init(index == 0 ? null : trustStore);

            SSLParams params = new SSLParams();
            // The first trust manager is taken and cast to X509TrustManager, and the same object
            // is handed to the SSL context, so the client's trust manager and socket factory stay
            // consistent.
            params.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{params.trustManager}, null);
            params.sslSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            // Any failure, such as an unreadable certificate stream, reaches the caller as an
            // AssertionError instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
