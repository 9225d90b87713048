/*
 * Reacts to each change notification by reading the ACCOUNT_DEVICE_ID global setting through the
 * plugin's context and passing it to the analytics SDK as the user identity; mPluginContext must
 * already be set, or the assertion throws.
 */
package com.alnovia.auto.account.systemui

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.provider.Settings

import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

class AccountDeviceIdObserver(
    handler: Handler,
    private val plugin: AccountStatusBarPlugin,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean, uri: Uri?) {
        super.onChange(selfChange, uri)
        val id = Settings.Global.getString(
            plugin.mPluginContext!!.contentResolver,
            "ACCOUNT_DEVICE_ID"
        )
        GLog.d("AccountStatusBarPlugin", "initConfig_onChange:${id},${uri}")
        SensorsDataAPI.sharedInstance().identify(id)
    }
}
