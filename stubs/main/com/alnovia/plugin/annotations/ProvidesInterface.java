/*
 * Stand-in for the plug-in host API: marks a host interface with the intent action under which
 * plug-ins for it are found and the version the host offers.
 */
package com.alnovia.plugin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProvidesInterface {
    String action();

    int version();
}
