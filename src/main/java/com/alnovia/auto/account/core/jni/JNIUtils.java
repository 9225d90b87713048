/*
 * Loads the native library at class initialization, before getAccountDataKey can run.
 */
package com.alnovia.auto.account.core.jni;

public class JNIUtils {

    static {
        System.loadLibrary("flyme_account");
    }

    public static native String getAccountDataKey();

}
