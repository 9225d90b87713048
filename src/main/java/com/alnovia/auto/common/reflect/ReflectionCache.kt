/*
 * Caches reflective lookups of classes, fields and methods in three hash maps keyed by strings
 * that begin with PREFIX, so repeated lookups skip the JVM search. Each cached lookup first reads
 * its map under that map's lock, and on a miss re-reads and loads inside a second synchronized
 * block, storing the result before returning it. Name-based overloads resolve the class through
 * forName first, so they share the class cache. Value readers make fields accessible and turn
 * exceptions into null, while the Field and Method lookups let reflection exceptions propagate to
 * the caller. clearCache empties all three maps, so later calls repeat the reflection.
 */
package com.alnovia.auto.common.reflect

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.HashMap

object ReflectionCache {
    private const val PREFIX: String = "ReflectionCache"
    /**
     * Each map is created on first access through lazy and also serves as its own lock, so
     * clearCache and the lookups serialize per map rather than across all three.
     */
    private val mClassMap: HashMap<String, Class<*>> by lazy { java.util.HashMap<String, Class<*>>() }
    private val mMethodMap: HashMap<String, Method> by lazy { java.util.HashMap<String, Method>() }
    private val mFieldMap: HashMap<String, Field> by lazy { java.util.HashMap<String, Field>() }

    fun clearCache() {
        synchronized(mClassMap) { mClassMap.clear() }
        synchronized(mMethodMap) { mMethodMap.clear() }
        synchronized(mFieldMap) { mFieldMap.clear() }
    }

    /**
     * The key is PREFIX joined to the class name, e.g. "ReflectionCache.java.lang.String". An
     * unknown name makes Class.forName throw ClassNotFoundException, and nothing is cached.
     */
    fun forName(className: String): Class<*> {
        val key =
            String.format("%s.%s", PREFIX, className)
        return synchronized(mClassMap) { mClassMap?.get(key) }
            ?: synchronized(mClassMap) {
                mClassMap?.get(key)
                    ?: run {
                        Class.forName(className).also { mClassMap?.put(key, it) }
                    }
            }
    }

    /**
     * A null objClass throws in getKey before any lookup. getDeclaredField sees only fields
     * declared on that exact class, not inherited ones.
     */
    fun getDeclaredField(objClass: Class<*>?, fieldName: String): Field {
        val key = getKey(objClass, fieldName)
        return synchronized(mFieldMap) { mFieldMap?.get(key) }
            ?: synchronized(mFieldMap) {
                mFieldMap?.get(key)
                    ?: run {
                        objClass!!.getDeclaredField(fieldName).also { mFieldMap?.put(key, it) }
                    }
            }
    }

    fun getDeclaredField(className: String, fieldName: String): Field {
        return getDeclaredField((forName(className)), fieldName)
    }

    fun getDeclaredMethod(
        objClassObj: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>?
    ): Method {
        // Parameter types are part of the key, so overloads such as foo(int) and foo(String) get
        // separate entries.
        val key = getKey(objClassObj, methodName, *parameterTypes)
        return synchronized(mMethodMap) { mMethodMap?.get(key) }
            ?: synchronized(mMethodMap) {
                mMethodMap?.get(key) ?: run {
                    objClassObj.getDeclaredMethod(methodName, *parameterTypes)
                        .also { mMethodMap?.put(key, it) }
                }
            }
    }

    /**
     * Any reflection failure, including a missing field, is printed and returned as null, which
     * getFieldStepwise takes as the signal to try the superclass.
     */
    fun getField(desObj: Any?, desClass: Class<*>?, fieldName: String?): Any? {
        var field: Field? = null
        if (desClass == null || fieldName == null)
            throw IllegalArgumentException("parameter can not be null!")
        val key: String = desClass.getName() + fieldName
        field = synchronized(mFieldMap) { mFieldMap?.get(key) }
        return try {
            if (field == null)
                field = desClass.getDeclaredField(fieldName)
            // setAccessible(true) lets private fields be read. desObj may be null only when the
            // field is static.
            field!!.setAccessible(true)
            field.get(desObj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The hierarchy walk starts at the object's runtime class, so fields declared privately in
     * superclasses are still reachable.
     */
    fun getField(desObj: Any?, fieldName: String?): Any? {
        if (desObj == null || fieldName == null)
            throw IllegalArgumentException("parameter can not be null!")
        return getFieldStepwise(desObj, desObj.javaClass, fieldName)
    }

    /**
     * Class.getField finds only public fields, including inherited ones. It uses mFieldMap and the
     * same getKey format as getDeclaredField, so both lookups for the same class and name read and
     * write one entry.
     */
    fun getField(objClass: Class<*>?, fieldName: String): Field {
        val key = getKey(objClass, fieldName)
        return synchronized(mFieldMap) { mFieldMap?.get(key) }
            ?: synchronized(mFieldMap) {
                mFieldMap?.get(key)
                    ?: run {
                        objClass!!.getField(fieldName).also { mFieldMap?.put(key, it) }
                    }
            }
    }

    fun getField(className: String, fieldName: String): Field {
        return getField((forName(className)), fieldName)
    }

    fun getMethod(
        objClassObj: Class<*>?,
        methodName: String,
        vararg parameterTypes: Class<*>?
    ): Method {
        val key = getKey(objClassObj, methodName, *parameterTypes)
        return synchronized(mMethodMap) { mMethodMap?.get(key) }
            ?: synchronized(mMethodMap) {
                mMethodMap?.get(key) ?: run {
                    objClassObj!!.getMethod(methodName, *parameterTypes).also {
                        mMethodMap?.put(key, it)
                    }
                }
            }
    }

    fun getMethod(className: String, methodName: String, vararg parameterTypes: Class<*>?): Method {
        return getMethod(forName(className), methodName, *parameterTypes)
    }

    /**
     * Field.get ignores its argument for static fields, so passing clazz works. Errors are printed
     * and null is returned, which looks the same as a field that holds null.
     */
    fun getStaticField(className: String, fieldName: String): Any? {
        var ret: Any? = null
        try {
            val clazz = forName(className)
            val field = getDeclaredField(clazz, fieldName)
            field.setAccessible(true)
            ret = field.get(clazz)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    // Walks up the class hierarchy until a non-null field value is found
    private fun getFieldStepwise(desObj: Any?, rootClass: Class<*>?, fieldName: String): Any? {
        var tmpClass: Class<*>? = rootClass
        var ret: Any? = null
        // The loop ends when a class yields a non-null value or when getSuperclass returns null
        // above Object. Example: a field declared in the parent of desObj's class gives null at
        // the child, because NoSuchFieldException is swallowed, and is found one step up. A field
        // that exists but holds null keeps the walk going to the top and returns null.
        while (tmpClass != null) {
            ret = getField(desObj, tmpClass, fieldName)
            if (ret != null) break
            try {
                tmpClass = tmpClass.getSuperclass()
            } catch (e: Exception) {
                break
            }
        }
        return ret
    }

    /**
     * Builds PREFIX.className.name plus ".type" for each parameter. For example, String's indexOf
     * with Int::class.java gives "ReflectionCache.java.lang.String.indexOf.int". A null parameter
     * type appends "null".
     */
    private fun getKey(objClass: Class<*>?, name: String, vararg parameterTypes: Class<*>?): String {
        val sb = StringBuilder(PREFIX)
        sb.append(".")
        sb.append(objClass!!.name)
        sb.append(".")
        sb.append(name)
        for (cls in parameterTypes) {
            sb.append(".").append(cls?.name)
        }
        return sb.toString()
    }
}
