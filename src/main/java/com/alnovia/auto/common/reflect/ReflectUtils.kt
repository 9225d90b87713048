/*
 * Reads and writes fields and calls constructors and methods through Java reflection, covering
 * both static members (target null) and instance members. Each public helper resolves a Class,
 * either directly or by name, and delegates to getField, setField, invokeConstructor, invokeMethod
 * or invokeMethod_2. Argument types for constructor and method lookup come from
 * paramsTypeTransform, which maps each argument value to the parameter class to search for.
 * Reflection failures inside the try blocks are logged and become a null result or a silent no-op,
 * so a caller cannot tell a failure from a real null.
 */
package com.alnovia.auto.common.reflect

import android.content.ContentResolver
import android.content.Context
import com.alnovia.auto.common.encrypt.ExceptionLogger

private const val TAG = "ReflectUtils"


/**
 * 类，静态变量调用
 */
fun <T> getStaticField(staticClass: Class<*>, fieldName: String):T? {
    return getField(staticClass, null, fieldName)
}

/**
 * 类，静态变量调用
 */
fun <T> getStaticField(className: String, fieldName: String): T? {
    // Class.forName runs outside any try, here and in every by-name helper below. An unknown class
    // name therefore throws to the caller instead of being logged.
    val clazz = Class.forName(className)
    return getField(clazz, null, fieldName)
}


/**
 * 类，成员变量调用
 */
fun <T> getObjectField(targetObject: Any, fieldName: String):T? {
    // getDeclaredField looks only at fields declared on the exact runtime class. A field inherited
    // from a superclass is not found, and null is returned.
    return getField(targetObject.javaClass, targetObject, fieldName)
}

/**
 * 类，变量调用通用方法，及静态变量，成员变量的调用
 */
private fun <T> getField(objClass: Class<*>, targetObject: Any?, fieldName: String):T? {
    var result:Any? = null
    try {
        val field = objClass.getDeclaredField(fieldName)
        field.isAccessible = true
        // With a null targetObject this reads a static field.
        result = field.get(targetObject)
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getField error, "), TAG)
    }
    // The cast to T is unchecked, so a value of the wrong type is not caught here but fails later,
    // where the caller uses it.
    return result as T
}


/**
 * 类，静态变量设置
 */
fun <T> setStaticField(staticClass: Class<*>, fieldName: String, param: T) {
    setField(staticClass, null, fieldName, param)
}

/**
 * 类，静态变量设置
 */
fun <T> setStaticField(className: String, fieldName: String, param: T) {
    val clazz = Class.forName(className)
    setField(clazz, null, fieldName, param)
}

/**
 * 类，成员变量设置
 */
fun <T> setObjectField(targetObject: Any, fieldName: String, param: T) {
    setField(targetObject.javaClass, targetObject, fieldName, param)
}

/**
 * 类，变量设置通用方法，及静态变量，成员变量的调用
 */
private fun <T> setField(objClass: Class<*>, targetObject: Any?, fieldName: String, param: T) {
    try {
        val field = objClass.getDeclaredField(fieldName)
        field.isAccessible = true
        // If param cannot be assigned to the field's type, set throws. The error is only logged,
        // and the field keeps its old value.
        field.set(targetObject, param)
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getField error, "), TAG)
    }
}

/**
 * 构造函数调用
 */
fun <T> invokeConstructor(className: String, vararg params: Any?): T? {
    val clazz = Class.forName(className)
    return invokeConstructor(clazz, *params)
}

/**
 * 构造函数调用
 */
fun <T> invokeConstructor(objClass: Class<*>, vararg params: Any?): T? {
    var result:Any? = null
    try {
        // With no arguments, the no-arg constructor is used. Otherwise the constructor is looked
        // up by exact parameter types. For example, arguments (5, "a") search for an (int, String)
        // constructor.
        if(params.isNullOrEmpty()){
            result = objClass.newInstance()
        }else{
            val paramsClass = arrayOfNulls<Class<*>>(params.size)
            // Boxed numbers and booleans map to primitive types, and any Context or
            // ContentResolver subclass maps to the base class. So an Activity argument matches a
            // Context parameter. Any other argument uses its exact runtime class.
            params.forEachIndexed { index, any ->
                paramsClass[index] = paramsTypeTransform(any)
            }
            result = objClass.getDeclaredConstructor(*paramsClass).newInstance(*params)
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("invokeConstructor error, "), TAG)
    }
    return result as T
}

/**
 * 成员方法调用
 */
fun <T> invokeObjectMethod(targetObject: Any, methodName: String, vararg params: Any?): T? {
    // getMethod also searches inherited public methods, so unlike the field helpers, a superclass
    // method is found here.
    return invokeMethod(targetObject.javaClass, targetObject, methodName, *params)
}

/**
 * 成员方法调用
 */
fun invokeObjectMethod_2(targetObject: Any, methodName: String, vararg params: Any?) {
    return invokeMethod_2(targetObject.javaClass, targetObject, methodName, *params)
}

/**
 * 静态方法调用
 */
fun <T> invokeStaticMethod(staticClass: Class<*>, methodName: String, vararg params: Any?): T? {
    return invokeMethod(staticClass, null, methodName, *params)
}

/**
 * 静态方法调用
 */
fun <T> invokeStaticMethod(className: String, methodName: String, vararg params: Any?): T? {
    val clazz = Class.forName(className)
    return invokeMethod(clazz, null, methodName, *params)
}

/**
 * 静态方法调用
 */
fun invokeStaticMethod_2(staticClass: Class<*>, methodName: String, vararg params: Any?) {
    return invokeMethod_2(staticClass, null, methodName, *params)
}

/**
 * 静态方法调用
 */
fun invokeStaticMethod_3(className: String, methodName: String, vararg params: Any?) {
    val clazz = Class.forName(className)
    return invokeMethod_2(clazz, null, methodName, *params)
}

/**
 * 方法调用，有返回参数
 * @param objClass  类
 * @param targetObject 要执行的方法的对象 静态方法：传null 成员方法
 * @param methodName 执行的方法名
 * @param params 方法的参数，每个参数必须是基类型+String+Context,除了String,Context其他有多个对象的时候可能出现问题
 */
fun <T> invokeMethod(objClass: Class<*>, targetObject: Any?, methodName: String, vararg params: Any?): T? {
    try {
        val result:Any?
        if (params.isNullOrEmpty()) {
            // getMethod finds only public methods, and only when the parameter types match
            // exactly.
            val method = objClass.getMethod(methodName)
            method.isAccessible = true
            result = method.invoke(targetObject)
        } else {
            val paramsClass = arrayOfNulls<Class<*>>(params.size)
            params.forEachIndexed { index, any ->
                paramsClass[index] = paramsTypeTransform(any)
            }
            // For example, passing 3 searches for f(int). A method declared as f(Integer) or
            // f(long) is not found, so the failure is logged and null returned.
            val method = objClass.getMethod(methodName, *paramsClass)
            method.isAccessible = true
            // An exception thrown inside the invoked method also lands in the catch below, so the
            // caller again gets null.
            result = method.invoke(targetObject, *params)
        }
        // For a void method, invoke yields null.
        return result as T
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getMethodInvoke error, "), TAG)
    }
    return null
}

/**
 * 方法调用
 * @param objClass  类
 * @param targetObject 要执行的方法的对象 静态方法：传null 成员方法
 * @param methodName 执行的方法名
 * @param params 方法的参数，每个参数必须是基类型+String+Context,除了String,Context其他有多个对象的时候可能出现问题
 */
fun invokeMethod_2(objClass: Class<*>, targetObject: Any?, methodName: String, vararg params: Any?) {
    try {
        if (params.isNullOrEmpty()) {
            val method = objClass.getMethod(methodName)
            method.isAccessible = true
            // The lookup rules match invokeMethod, but the return value is dropped, for calls made
            // only for their effect.
            method.invoke(targetObject)
        } else {
            val paramsClass = arrayOfNulls<Class<*>>(params.size)
            params.forEachIndexed { index, any ->
                paramsClass[index] = paramsTypeTransform(any)
            }
            val method = objClass.getMethod(methodName, *paramsClass)
            method.isAccessible = true
            method.invoke(targetObject, *params)
        }
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getMethodInvoke error, "), TAG)
    }
}


/**
 * 参数类型转换
 */
private fun paramsTypeTransform(params: Any?): Class<*>? {
    /**
     * getClass() 得出的类型和定义时使用的类型并不一定一致
     */
    return if (params is Int) Int::class.javaPrimitiveType
    else if (params is Byte) Byte::class.javaPrimitiveType
    else if (params is Long) Long::class.javaPrimitiveType
    else if (params is Float) Float::class.javaPrimitiveType
    else if (params is Double) Double::class.javaPrimitiveType
    else if (params is Boolean) Boolean::class.javaPrimitiveType
    else if (params is Short) Short::class.javaPrimitiveType
    else if (params is String) String::class.java
    else if (params is ContentResolver) ContentResolver::class.java
    else if (params is Context) Context::class.java
    else if (params?.javaClass?.name?.contains("ApplicationContentResolver") == true) ContentResolver::class.java
    // 其他类型可以通过getClass()获得类型
    else params?.javaClass
}
