package com.alnovia.auto.account

import android.provider.Settings
import com.alnovia.auto.stubs.cloud.CloudServiceStandIn
import com.alnovia.auto.stubs.server.CoreRoutes
import com.alnovia.auto.stubs.server.LocalServer
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.server.PolicyRoutes
import com.alnovia.auto.stubs.user.UserServiceStandIn

/**
 * The Robolectric host's part of the start, used by Robolectric in place of the manifest's
 * AccountCenterApplication: it registers the services that other processes serve on a head unit,
 * then runs the app's own onCreate.
 */
class TestAccountCenterApplication : AccountCenterApplication() {
    override fun onCreate() {
        UserServiceStandIn.register(this)
        CloudServiceStandIn.register(this)
        CoreRoutes.install(this)
        PartnerRoutes.install(this)
        PolicyRoutes.install()
        Settings.Global.putString(contentResolver, "com.alnovia.auto.sdk.policy.SERVER_URL", LocalServer.baseUrl + "/")
        Settings.Global.putString(contentResolver, "NET_CONFIG", "TEST")
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "local-device")
        super.onCreate()
    }
}
