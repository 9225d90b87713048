/*
 * A response value that carries the switch state emitted by the set call.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class SetResponse(
    val open:Boolean
) :IResponseValue
