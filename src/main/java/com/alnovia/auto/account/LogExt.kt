package com.alnovia.auto.account

import com.jallaza.commonlib.util.GLog

/**
 * Logs this prefix and [value] joined without a separator under [tag], at info level.
 */
fun String.log(value: Any?, tag: String) = GLog.i(tag, this + value)
