/*
 * Stand-in for the vendor EAS framework SDK: a lazily created, process-wide instance.
 */
package com.jallatec.eas.framework.sdk;

public abstract class Singleton<T> {
    private T mInstance;

    public abstract T create();

    public final synchronized T get() {
        if (mInstance == null) {
            mInstance = create();
        }
        return mInstance;
    }
}
