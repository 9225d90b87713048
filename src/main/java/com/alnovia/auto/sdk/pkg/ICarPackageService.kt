/*
 * Installs an app from a file path or uninstalls it by package name. Neither call returns a
 * result; each outcome is reported through the given listener.
 */
package com.alnovia.auto.sdk.pkg

import com.alnovia.auto.sdk.base.CarService
import com.alnovia.auto.sdk.pkg.listener.PackageInstallListener
import com.alnovia.auto.sdk.pkg.listener.PackageUnInstallListener

interface ICarPackageService :CarService {
    fun install(filePath:String,listener: PackageInstallListener)

    fun unInstall(packageName:String,listener: PackageUnInstallListener)
}
