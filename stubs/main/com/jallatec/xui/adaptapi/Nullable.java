/*
 * Stand-in for the vendor adapter API (compile-time copy; the head unit supplies the real one):
 * marks a value that may be null.
 */
package com.jallatec.xui.adaptapi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
