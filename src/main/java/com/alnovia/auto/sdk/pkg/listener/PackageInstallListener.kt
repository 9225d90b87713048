/*
 * Reports install success, or an error code with an optional message.
 */
package com.alnovia.auto.sdk.pkg.listener

interface PackageInstallListener{
    fun onInstallSuccess()

    fun onInstallError(errorCode:Int, errorMsg:String?)
}
