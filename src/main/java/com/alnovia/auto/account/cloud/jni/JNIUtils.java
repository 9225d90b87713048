/*
 * Exposes string values produced by the native auto_account library through static native methods,
 * some of which take a boolean flag. The static block loads the library when the class is
 * initialized, before any native call.
 */
package com.alnovia.auto.account.cloud.jni;

public class JNIUtils {
    public static native String getClientId(boolean z);

    public static native String getClientSecret(boolean z);

    public static native String getConsumerKey(boolean z);

    public static native String getConsumerSecret(boolean z);

    public static native String getPrivacyAppId();

    public static native String getPrivacyAppSecret();

    public static native String getUsageStatsKey();

    static {
        // If the library cannot be found or loaded, class initialization fails with an
        // UnsatisfiedLinkError, so none of the methods above can be called.
        System.loadLibrary("auto_account");
    }
}
