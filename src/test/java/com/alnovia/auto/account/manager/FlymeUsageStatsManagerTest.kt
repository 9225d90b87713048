/*
 * Checks that the login and bind helpers and page tracking record events in the analytics SDK with
 * the expected properties. Recorded events are read from the shared instance's trackedEvents, and
 * lastEvent takes the newest one with the given name, so earlier events of the same name in the
 * run don't matter.
 */
package com.alnovia.auto.account.manager

import android.os.Build
import com.alnovia.auto.account.helper.onBindFlymeAccount
import com.alnovia.auto.account.helper.onScanLoginSuccessEven
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlymeUsageStatsManagerTest {
    // The app's start has initialised the analytics SDK.
    private fun lastEvent(name: String) = SensorsDataAPI.sharedInstance().trackedEvents.last { it.name == name }

    @Test
    fun aLoginReachesTheAnalyticsStandInWithItsProperties() {
        onScanLoginSuccessEven()
        val login = lastEvent("uc_LoginSuccess_ev")
        // "\$model" escapes the Kotlin template so the key is literally $model; it must carry
        // Build.MODEL.
        assertEquals(Build.MODEL, login.properties.getString("\$model"))
        assertEquals("1", login.properties.getString("is_main_driving_screen"))

        onBindFlymeAccount(false, "timeout")
        val bind = lastEvent("agree_bind_flyme")
        // A false result becomes is_success false, and the reason given is stored under
        // false_reason.
        assertFalse(bind.properties.getBoolean("is_success"))
        assertEquals("timeout", bind.properties.getString("false_reason"))
    }

    @Test
    fun aPageViewIsTrackedUnderThePageName() {
        // The page name itself becomes the event name, and the event carries Build.ID under
        // $os_version.
        FlymeUsageStatsManager.onPageStart("personal_details")
        assertEquals(Build.ID, lastEvent("personal_details").properties.getString("\$os_version"))
    }
}
