package com.alnovia.auto.account

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemProperties
import com.jallaza.lib.auto.analysis.AnalysisSdk
import com.alnovia.auto.stubs.cloud.CloudServiceStandIn
import com.alnovia.auto.stubs.server.CoreRoutes
import com.alnovia.auto.stubs.server.LocalServer
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.server.PolicyRoutes
import com.alnovia.auto.stubs.settings.SettingsBackupStandIn
import com.alnovia.auto.stubs.user.PreferenceProviderStandIn
import com.alnovia.auto.stubs.user.UserServiceStandIn

/**
 * The Robolectric host's part of the start, used by Robolectric in place of the manifest's
 * AccountCenterApplication: it registers the services that other processes serve on a head unit,
 * then runs the app's own onCreate.
 */
class TestAccountCenterApplication : AccountCenterApplication() {
    override fun onCreate() {
        // Robolectric starts the app again in the same JVM for each test; a head unit starts it in a
        // new process, so the analytics SDK's one-time init is cleared first.
        AnalysisSdk::class.java.getDeclaredField("trackSdk").apply { isAccessible = true }.set(null, null)
        UserServiceStandIn.register(this)
        PreferenceProviderStandIn.register(this)
        CloudServiceStandIn.register(this)
        SettingsBackupStandIn.register(this)
        CoreRoutes.install(this)
        PartnerRoutes.install(this)
        PolicyRoutes.install()
        Settings.Global.putString(contentResolver, "com.alnovia.auto.sdk.policy.SERVER_URL", LocalServer.baseUrl + "/")
        Settings.Global.putString(contentResolver, "NET_CONFIG", "TEST")
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "local-device")
        // The head unit's project code and operator, which the vendor's device service reports.
        ShadowSystemProperties.override("persist.jallatec.device.project_code", "DHU674G")
        ShadowSystemProperties.override("persist.jallatec.device.operator_name", "GEELYGALAXY")
        // The head unit is online: its network reaches the internet (the local server).
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        super.onCreate()
    }
}
