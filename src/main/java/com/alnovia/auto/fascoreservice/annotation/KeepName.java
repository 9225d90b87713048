/*
 * Member-less marker for types, fields, methods and constructors; with no @Retention it has
 * class-file retention, so reflection cannot see it at run time.
 */
package com.alnovia.auto.fascoreservice.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeepName {
}
