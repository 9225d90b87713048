package com.alnovia.auto.account.ext

import com.google.gson.Gson

/**
 * [value] as JSON, for logs.
 */
fun toStr(value: Any?): String = Gson().toJson(value)
