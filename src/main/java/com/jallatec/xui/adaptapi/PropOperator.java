package com.jallatec.xui.adaptapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Operators a property supports in a given zone.
 */
@Repeatable(PropOperators.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropOperator {
    /** Zone the operators apply to. */
    int zone() default 0;

    /**
     * Supported operators in the zone.
     */
    int[] operators() default {0};
}
