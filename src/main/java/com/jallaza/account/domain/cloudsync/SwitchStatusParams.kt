/*
 * A parameter value that carries the requested switch state for the set use case.
 */
package com.jallaza.account.domain.cloudsync

import com.jallaza.clean.mvi.domain.IParamValues

data class SwitchStatusParams(
    val open:Boolean
) : IParamValues
