/*
 * A response value that pairs an upload success flag with a failure message.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IResponseValue

data class UploadResponse(
    val success:Boolean,
    val failMsg:String
) : IResponseValue
