/*
 * A parameter value whose userClick flag is passed unchanged to the repository upload.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IParamValues

data class UploadParams(
    val userClick: Boolean
) : IParamValues
