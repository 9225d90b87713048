package com.jallatec.xui.adaptapi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 值替换
 */
@Repeatable(PropValues.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PropValue {
    /**
     * @return 值为类的Class
     */
    Class<?> value();
}
