/*
 * Adapts a public FASApiCallback to the IFASApiCallback binder stub, forwarding each remote result
 * unchanged.
 */
package com.alnovia.auto.fascoreservice

import com.alnovia.auto.fascoreservice.entity.FASMessageRet

internal class FASApiCallbackWrapper(private val apiCallback: FASApiCallback) : IFASApiCallback.Stub() {
    override fun onFASApiCallResult(result: FASMessageRet?) {
        apiCallback.onFASApiResult(result)
    }
}
