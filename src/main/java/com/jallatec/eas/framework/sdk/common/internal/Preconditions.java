/*
 * Static guards that either return the checked reference unchanged or throw: NullPointerException
 * for a null reference, with a fixed or caller-given message, and IllegalStateException when a
 * condition is false.
 */
package com.jallatec.eas.framework.sdk.common.internal;

import com.jallatec.eas.framework.sdk.common.annotation.NonNull;
import com.jallatec.eas.framework.sdk.common.annotation.Nullable;

final class Preconditions {

    public Preconditions() {}

    /**
     * Returning the reference lets a caller check and assign in one expression.
     */
    public static @NonNull <T> T checkNotNull(@Nullable T reference) {
        if(reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static @NonNull <T> T checkNotNull(T reference, String message) {
        if(reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression, String errorMessage) {
        if(!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
