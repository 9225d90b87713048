/*
 * Stand-in for the vendor EAS framework SDK: marks what the SDK keeps for its callers.
 */
package com.jallatec.eas.framework.sdk.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepForSdk {
}
