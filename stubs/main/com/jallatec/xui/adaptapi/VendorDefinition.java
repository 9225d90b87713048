/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * who defined an item of the API, when, and for which project and requirement.
 */
package com.jallatec.xui.adaptapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface VendorDefinition {
    String author() default "";

    String date() default "";

    String project() default "";

    String regid() default "";

    String requirement() default "";

    String notes() default "";
}
