/*
 * Stand-in for the plug-in host API: marks a plug-in class with the host interface and the
 * version of it that the plug-in was built against.
 */
package com.alnovia.plugin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Requires {
    Class<?> target();

    int version();
}
