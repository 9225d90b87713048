/*
 * A response value that holds a time string, with no format enforced here.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class ResultResponse(
    val timeStr:String
):IResponseValue
