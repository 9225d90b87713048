package com.alnovia.auto.account

import com.jallaza.commonlib.util.GLog

/**
 * Logs a prefix and a value joined without a separator under tag; the name gives the level.
 */
object LogHelper {
    fun log(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logValue(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logWithFlag(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun v(prefix: String, value: Any?, tag: String) = GLog.d(tag, prefix + value)

    fun mkDebug(prefix: String, value: Any?, tag: String) = GLog.d(tag, prefix + value)

    fun e(prefix: String, value: Any?, tag: String) = GLog.e(tag, prefix + value)
}
