package com.alnovia.auto.account

import com.jallaza.commonlib.util.GLog

/**
 * Logs a prefix and a flag joined without a separator under tag, at info level.
 */
object AccountLog {
    fun log(prefix: String, value: Boolean, tag: String) = GLog.i(tag, prefix + value)
}
