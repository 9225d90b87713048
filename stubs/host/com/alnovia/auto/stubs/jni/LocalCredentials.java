package com.alnovia.auto.stubs.jni;

import java.util.UUID;

/**
 * Stand-in for the credentials that the product's native libraries (libflyme_account,
 * libauto_account) hide: local values only, never the product's. Each is the system property
 * "local.credential.NAME"; one that is not set is made up once (16 random hex digits) and stored
 * there, so the JNIUtils shadows and the local server read the same value.
 */
public final class LocalCredentials {
    private LocalCredentials() {
    }

    public static synchronized String get(String name) {
        String key = "local.credential." + name;
        String value = System.getProperty(key);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            System.setProperty(key, value);
        }
        return value;
    }
}
