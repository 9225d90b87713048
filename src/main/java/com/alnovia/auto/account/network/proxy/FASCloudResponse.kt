/*
 * Wraps a cloud reply's code, message and optional body; code 10000 means success.
 */
package com.alnovia.auto.account.network.proxy

import com.alnovia.auto.account.network.base.Response

data class FASCloudResponse<T>(
    val code: Int,
    val msg: String,
    val body: Response<T>?,
) {
    val isSuccess: Boolean get() = code == 10000
}
