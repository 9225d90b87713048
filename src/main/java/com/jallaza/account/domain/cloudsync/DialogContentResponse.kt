/*
 * Holds dialog text as a response value that a use case can emit.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class DialogContentResponse(val contentStr: String) : IResponseValue
