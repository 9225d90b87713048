package com.alnovia.auto.stubs.jni;

import com.alnovia.auto.account.core.jni.JNIUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for libflyme_account behind core's JNIUtils: the library is not loaded, and the key it
 * hands out is a local one (LocalCredentials).
 */
@Implements(JNIUtils.class)
public class ShadowCoreJNIUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static String getAccountDataKey() {
        return LocalCredentials.get("accountDataKey");
    }
}
