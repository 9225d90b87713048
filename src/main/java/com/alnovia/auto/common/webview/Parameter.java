/*
 * Annotation for method parameters, kept at runtime so reflection can read the one string it
 * carries.
 */
package com.alnovia.auto.common.webview;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Parameter {
    // Has no default, so each use must supply a string.
    String value();
}
