package com.alnovia.auto.account

import com.jallaza.commonlib.util.GLog

/**
 * Logs a prefix and a value joined without a separator under tag, at info level.
 */
object AccountLogHelper {
    fun log(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logi(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logInfo(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logBoolean(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)

    fun logWithValue(prefix: String, value: Any?, tag: String) = GLog.i(tag, prefix + value)
}
