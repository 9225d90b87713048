/*
 * Callback for a login result as a numeric code and message; onResult may throw RemoteException.
 */
package com.alnovia.auto.account.core

import android.os.RemoteException

interface ILoginListener {
    @Throws(RemoteException::class)
    fun onResult(code: Int, message: String)
}
