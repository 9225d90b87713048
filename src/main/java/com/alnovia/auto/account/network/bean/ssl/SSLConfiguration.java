/*
 * Holds an SSL socket factory and the X.509 trust manager that goes with it as one immutable pair,
 * which SslUtils.getSSLConfiguration builds; equality, hashing and the text form all come from
 * both fields.
 */
package com.alnovia.auto.account.network.bean.ssl;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * @description SSL 配置类
 */
public class SSLConfiguration {

    /**
     * Built by an SSLContext that already uses the trust managers from the same default factory as
     * the manager below.
     */
    private final SSLSocketFactory sslSocketFactory;             // SSLSocketFactory 构造
    private final X509TrustManager x509TrustManager;             // 信任管理器

    /**
     * @description 自定义构造
     */
    public SSLConfiguration(SSLSocketFactory sslSocketFactory, X509TrustManager x509TrustManager) {
        // Both arguments must be non-null, because equals and hashCode call methods on them
        // directly.
        this.sslSocketFactory = sslSocketFactory;
        this.x509TrustManager = x509TrustManager;
    }

    /**
     * @param o 比较对象
     * @description 重写equals方法
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SSLConfiguration that = (SSLConfiguration) o;
        // Two configurations are equal only when both the factory and the trust manager compare
        // equal by their own equals.
        return sslSocketFactory.equals(that.sslSocketFactory)
                && x509TrustManager.equals(that.x509TrustManager);
    }

    /**
     * @return SSLSocketFactory 构造
     */
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    /**
     * @return X509TrustManager 信任管理器
     */
    public X509TrustManager getX509TrustManager() {
        return x509TrustManager;
    }

    /**
     * @description 系统Hash值
     */
    @Override
    public int hashCode() {
        int result = sslSocketFactory.hashCode();
        // The usual 31-multiplier mix: a factory hash of 2 and a manager hash of 5 give 31*2+5 =
        // 67.
        result = 31 * result + x509TrustManager.hashCode();
        return result;
    }

    /**
     * @description toString 内容
     */
    @Override
    public String toString() {
        return "SSLConfiguration{" +
                "sslSocketFactory=" + sslSocketFactory +
                ", x509TrustManager=" + x509TrustManager +
                '}';
    }
}
