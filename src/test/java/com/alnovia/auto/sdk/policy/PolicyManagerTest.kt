/*
 * Runs the policy SDK end to end against a local HTTP server. PolicyRoutes installs its routes and
 * keeps each operation record the server receives in PolicyRoutes.records. setUp registers an app
 * id and secret with the server, points the SDK at it through a global setting, and initialises
 * the SDK with the same pair. Results arrive through callbacks, so await blocks on a latch while
 * waitFor keeps the main looper moving. agree clicks the positive button of a real policy dialog
 * and waits for a new server record.
 */
package com.alnovia.auto.sdk.policy

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import com.alnovia.auto.sdk.policy.bean.PolicySdkResultBean
import com.alnovia.auto.sdk.policy.network.ApiClient
import com.alnovia.auto.stubs.server.LocalServer
import com.alnovia.auto.stubs.server.PolicyRoutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PolicyManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        PolicyRoutes.install()
        PolicyRoutes.registerApp(APP_ID, SECRET)
        Settings.Global.putString(app.contentResolver, ApiClient.SERVER_URL_SETTING, LocalServer.baseUrl)
        PolicyAutoSdk.initSDK(app, APP_ID, SECRET, "1.0", "", hashMapOf("pp" to "file:///android_asset/pp_0.html"))
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun await(start: (PolicyAutoSdk.PolicySdkCallback) -> Unit): PolicySdkResultBean {
        val latch = CountDownLatch(1)
        var result: PolicySdkResultBean? = null
        // The callback stores the result and releases the latch; the latch lets the test wait for
        // a callback that may come from another thread.
        start { result = it; latch.countDown() }
        // Each round advances the looper 20 ms of fake time, then lets the latch wait 20 ms of
        // real time, so callbacks posted to either side get through.
        waitFor { latch.await(20, TimeUnit.MILLISECONDS) }
        return result!!
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 400 rounds, each advancing the looper's clock 20 ms and sleeping 20 ms, before the
        // test fails.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out")
    }

    private fun check(name: String) = await { PolicyAutoSdk.checkNewestPolicy(app, true, "zh_CN", name, it) }

    private fun agree(name: String) {
        // The record count before the click; a larger count afterwards means the server received
        // this agreement.
        val records = PolicyRoutes.records.size
        val dialog = PolicyAutoSdk.showCustomPolicyDialogBuilderRecord(
            activity, "title", null, "message", "no", "yes", arrayOf(name), "", null
        ).create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { PolicyRoutes.records.size > records }
    }

    @Test
    fun agreementIsAskedOnceThenRecordedOnTheServer() {
        val first = check("pp")
        assertFalse(first.policyNewest)
        // Before any agreement, the policy is not newest and regrant is flagged.
        assertTrue(first.policyRegrantFlag)
        agree("pp")
        val record = PolicyRoutes.records.last()
        // Agreement is sent as operation "1"; the withdrawal test expects "3".
        assertEquals("1", record.getString("operateId"))
        assertEquals("pp", record.getJSONArray("pid").getString(0))
        // The recorded version must be the one the first check reported.
        assertEquals(first.policyVersion, record.getJSONArray("versions").getLong(0))
        // Checked repeatedly instead of once, so the test does not depend on the check seeing the
        // new record immediately.
        waitFor { check("pp").policyNewest }
    }

    @Test
    fun newerVersionOnTheServerAsksAgain() {
        check("up")
        agree("up")
        waitFor { check("up").policyNewest }
        // publish returns the new version number, which the next check must report.
        val version = PolicyRoutes.publish("up", "User service agreement, second edition")
        val result = check("up")
        assertFalse(result.policyNewest)
        assertTrue(result.policyRegrantFlag)
        assertEquals(version, result.policyVersion)
    }

    @Test
    fun withdrawSendsItsRecordAndAsksAgain() {
        check("pp")
        agree("pp")
        waitFor { check("pp").policyNewest }
        val result = await { PolicyAutoSdk.withdrawalUploadRecord(app, arrayOf("pp"), "", it) }
        assertEquals(0, result.code)
        assertEquals("3", PolicyRoutes.records.last().getString("operateId"))
        assertFalse(check("pp").policyNewest)
    }

    @Test
    fun onlinePolicyOpensTheServersPage() {
        val result = await { PolicyAutoSdk.getOnlinePolicyMethod(activity, "zh_CN", "pp", "Privacy", false, it) }
        assertEquals(0, result.code)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(result.policyUrl, opened.dataString)
        // The page URL is built from the local server's base URL and the policy name.
        assertTrue(result.policyUrl.startsWith(LocalServer.baseUrl + "/policy/page?name=pp"))
    }

    @Test
    fun versionComparisonNeedsALocalVersionAtLeastTheServers() {
        // A null local version is never newest; local "1" against server 2 is older, while "2" and
        // "3" against 2 both count as newest.
        assertFalse(PolicyManager.isNewestVersion(null, 1))
        assertFalse(PolicyManager.isNewestVersion("1", 2))
        assertTrue(PolicyManager.isNewestVersion("2", 2))
        assertTrue(PolicyManager.isNewestVersion("3", 2))
    }

    @Test
    fun aRecordSignedWithAnotherSecretIsRefused() {
        val records = PolicyRoutes.records.size
        val request = PolicyManager.createRecordRequest(app, arrayOf("pp"), "", "1")
        // Signs the upload with "wrong" instead of SECRET; the server answers 401 and stores no
        // record.
        val result = await { cb -> PolicyManager.uploadPolicyOperateRecord(APP_ID, "wrong", "1.0", request) { cb.getResult(it) } }
        assertEquals(401, result.code)
        assertEquals(records, PolicyRoutes.records.size)
    }

    companion object {
        const val APP_ID = "policy-test-app"
        const val SECRET = "policy-test-secret"
    }
}
