/*
 * A response value that carries only whether a load succeeded.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class LoadResponse(val success: Boolean)  : IResponseValue
