/*
 * Builds a client TLS configuration from a certificate and private key held in the Android key
 * store. getSSLConfiguration picks the first present alias out of three candidates and checks that
 * a certificate and key exist for it. It then sets up a TLSv1.2 SSLContext with a
 * PKIX509KeyManager over that store and the platform's default trust managers. The socket factory
 * is returned paired with the first default trust manager, and null comes back whenever no alias,
 * key or factory is found or any step throws.
 */
package com.alnovia.auto.account.network.bean.ssl;

import android.util.Log;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @description Ssl签名配置工具
 */
public final class SslUtils {

    private static final String TAG = "AutoAccount-Network-SslUtils";

    /**
     * Lazy holder idiom: the instance is created when SslUtilsHolder is first loaded, and JVM
     * class initialisation makes that creation thread-safe.
     */
    public static SslUtils getInstance() {
        return SslUtilsHolder.instance;
    }

    // Certificate aliases in the Android key store, checked in this order
    private static final String CERTIFICATE_ALIAS_V1 = "GEELY_DHU";
    private static final String CERTIFICATE_ALIAS_V2 = "GEELY_IHU";
    private static final String CERTIFICATE_ALIAS_V3 = "JALLATEC_IHU";
    // TLS protocol type
    private static final String PROTOCOL_TYPE = "TLSv1.2";

    /**
     * @description SslUtilsHolder
     */
    public static final class SslUtilsHolder {
        static final SslUtils instance = new SslUtils(0);

        private SslUtilsHolder() {
        }
    }

    private SslUtils() {
    }

    public SslUtils(int i) {
        this();
    }

    /**
     * @description getSSLConfiguration
     */
    public SSLConfiguration getSSLConfiguration() {
        // Starts from the lowest-priority alias, which is kept only when neither of the first two
        // exists and it exists itself.
        String certificateAlias = CERTIFICATE_ALIAS_V3;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A null load parameter is how the Android key store is opened, since it takes no
            // stream or password.
            keyStore.load(null);
            Log.i(TAG, "getSSLCertification size = " + keyStore.size());

            // Priority order is V1, then V2, then V3; with none of them present there is no client
            // key to offer, so the method gives up.
            if (keyStore.containsAlias(CERTIFICATE_ALIAS_V1)) {
                certificateAlias = CERTIFICATE_ALIAS_V1;
            } else if (keyStore.containsAlias(CERTIFICATE_ALIAS_V2)) {
                certificateAlias = CERTIFICATE_ALIAS_V2;
            } else if (!keyStore.containsAlias(CERTIFICATE_ALIAS_V3)) {
                Log.i(TAG, "getSSLCertification, no available pki");
                return null;
            }

            Certificate certificate = keyStore.getCertificate(certificateAlias);
            PublicKey publicKey = certificate.getPublicKey();
            // Entries are read with a null password, as Android key store keys have none.
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(certificateAlias, null);
            Log.i(TAG, "getSSLCertification: certificate = " + certificate + ", publicKey = "
                    + publicKey + ", privateKey present = " + (privateKey != null));
            if (null == privateKey || null == certificate) {
                Log.e(TAG, "getSSLCertification: privateKey == null || certificate == null");
                return null;
            }

            KeyManagerFactory keyManagerFactoryJallaTec = KeyManagerFactory
                    .getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactoryJallaTec.init(keyStore, null);
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The cast relies on the first default trust manager being X.509; if it were not, the
            // ClassCastException would be caught below and null returned.
            X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext;
            sslContext = SSLContext.getInstance(PROTOCOL_TYPE);
            // The key manager gets the whole key store rather than the chosen alias, so which key
            // is offered is up to PKIX509KeyManager.
            sslContext.init(new KeyManager[]{new PKIX509KeyManager(keyStore, null)},
                    trustManagerFactory.getTrustManagers(),
                    new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            if (sslSocketFactory == null || x509TrustManager == null) {
                Log.e(TAG, "getSSLConfiguration, x509TrustManager = " + x509TrustManager
                        + ", sslSocketFactory = " + sslSocketFactory);
                return null;
            }
            return new SSLConfiguration(sslSocketFactory, x509TrustManager);
        } catch (Exception e) {
            // Every failure here is only logged, and the method then falls through to return null.
            Log.e(TAG, "getSSLConfiguration error, " + e.getMessage());
        }
        return null;
    }
}
