/*
 * Reads and writes android.os.SystemProperties values by reflection, looking up the class and each
 * overload through ReflectionCache. Every typed getter passes the caller's default to the matching
 * platform overload. Each one also falls back to that default itself when reflection fails or the
 * result is not of the expected type. set reports success as a Boolean instead of throwing.
 */
package com.alnovia.auto.common.system

import com.alnovia.auto.common.reflect.ReflectionCache

object SystemPropertiesProxy {

    /**
     * Returns the property's string value, or null when the class or method cannot be found, the
     * call throws, or the result is not a String.
     */
    fun get(key: String): String? {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            val getMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "get",
                String::class.java
            )
            // The method is static, so reflection ignores the class passed as the receiver; a null
            // Method from the lookup makes value null.
            val value = getMethod?.invoke(systemPropertiesClass, key)
            if (value is String) {
                return value
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Unlike the typed getters, this returns defaultValue only when reflection throws. A lookup
     * that yields no method, or a result that is not a String, returns null instead.
     */
    @Throws(IllegalArgumentException::class)
    fun get(key: String, defaultValue: String?): String? {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            val getMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "get",
                String::class.java,
                String::class.java
            )
            val value = getMethod?.invoke(systemPropertiesClass, key, defaultValue)
            if (value is String) {
                return value
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return defaultValue
    }

    @Throws(IllegalArgumentException::class)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            // In Kotlin, Boolean::class.java is the primitive boolean type, which selects the
            // getBoolean(String, boolean) overload; Int and Long below work the same way for
            // getInt and getLong.
            val getMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "getBoolean",
                String::class.java,
                Boolean::class.java
            )
            val result: Any? = getMethod?.invoke(systemPropertiesClass, key, defaultValue)
            // A null method or a result that is not a Boolean drops through to return
            // defaultValue.
            if (result is Boolean) {
                return result as Boolean
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }

    @Throws(IllegalArgumentException::class)
    fun getInt(key: String, defaultValue: Int): Int {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            val getMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "getInt",
                String::class.java,
                Int::class.java
            )
            val result: Any? = getMethod?.invoke(systemPropertiesClass, key, defaultValue)
            if (result is Int) {
                return result as Int
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }

    @Throws(IllegalArgumentException::class)
    fun getLong(key: String, defaultValue: Long): Long {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            val getMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "getLong",
                String::class.java,
                Long::class.java
            )
            val result: Any? = getMethod?.invoke(systemPropertiesClass, key, defaultValue)
            if (result is Long) {
                return result as Long
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defaultValue
    }

    /**
     * Returns true once the call completes without an exception, including when no set method was
     * found and the invoke is skipped; defaultValue is the value written for key.
     */
    @Throws(IllegalArgumentException::class)
    fun set(key: String, defaultValue: String): Boolean {
        try {
            val systemPropertiesClass = ReflectionCache.forName("android.os.SystemProperties")
            val setMethod = ReflectionCache.getMethod(
                systemPropertiesClass, "set",
                String::class.java,
                String::class.java
            )
            setMethod?.invoke(systemPropertiesClass, key, defaultValue)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
