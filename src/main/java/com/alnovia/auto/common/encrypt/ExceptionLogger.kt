package com.alnovia.auto.common.encrypt

import com.alnovia.auto.common.log.LogUtils

/**
 * Logs a caught exception as the caller's prefix followed by the exception's message.
 */
object ExceptionLogger {
    fun log(e: Throwable, prefix: StringBuilder, tag: String) {
        LogUtils.e(tag, prefix.append(e.message).toString())
    }
}
