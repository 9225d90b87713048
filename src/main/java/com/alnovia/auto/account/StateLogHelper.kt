package com.alnovia.auto.account

import com.jallaza.commonlib.util.GLog

/**
 * Logs a prefix and a state flag joined without a separator under tag, at info level.
 */
object StateLogHelper {
    fun logState(prefix: String, value: Boolean, tag: String) = GLog.i(tag, prefix + value)
}
