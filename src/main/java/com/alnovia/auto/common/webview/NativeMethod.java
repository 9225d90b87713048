/*
 * Marker annotation for methods, kept at runtime and without members, so reflective code can only
 * test for its presence.
 */
package com.alnovia.auto.common.webview;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface NativeMethod {
}
