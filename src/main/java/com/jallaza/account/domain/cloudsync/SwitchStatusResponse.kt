/*
 * A response value that carries a switch state as a single open flag.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class SwitchStatusResponse(
    val open:Boolean
): IResponseValue
