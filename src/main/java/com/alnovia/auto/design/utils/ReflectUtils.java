package com.alnovia.auto.design.utils;

import java.lang.reflect.Method;

/**
 * Reflection on a class: {@code from(target).method(name, types)} finds a method declared by the
 * class or one of its superclasses and makes it accessible.
 */
public final class ReflectUtils {
    private final Class<?> mClass;

    private ReflectUtils(Class<?> clazz) {
        mClass = clazz;
    }

    public static ReflectUtils from(Class<?> clazz) {
        return new ReflectUtils(clazz);
    }

    public static ReflectUtils from(Object object) {
        return new ReflectUtils(object.getClass());
    }

    public static ReflectUtils from(String className) throws ClassNotFoundException {
        return new ReflectUtils(Class.forName(className));
    }

    public Method method(String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        for (Class<?> c = mClass; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(mClass.getName() + "." + name);
    }
}
