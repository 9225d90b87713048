/*
 * Reports uninstall success, or an error code with an optional message.
 */
package com.alnovia.auto.sdk.pkg.listener

interface PackageUnInstallListener {
    fun onUnInstallSuccess()

    fun onUnInstallError(errorCode:Int, errorMsg:String?)
}
