package com.alnovia.auto.account.activity.login

import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.oauth.AuthGrantActivity
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.authenticator.AccountAuthenticator
import com.alnovia.auto.account.core.helper.FlymeAccountHelper
import com.alnovia.auto.design.widget.FlymeStateButton
import com.alnovia.auto.stubs.server.CoreRoutes
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.user.UserServiceStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

// J4, J5, J6, J8, J9: the other login screens, started as their callers start them, against the stand-ins.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MoreLoginScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        UserServiceStandIn.reset()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Taps [view]; the app drops a tap that comes less than 300 ms (wall clock) after the one before. */
    private fun tap(view: View) {
        Thread.sleep(300)
        view.performClick()
    }

    private fun nextStarted(action: String): Intent? {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: return null
            if (next.action == action) return next
        }
    }

    /** Signs the partner in on the QR login screen: the phone scans the code. Returns the screen it opens then. */
    private fun signIn(mobile: String, bound: Boolean): Intent {
        val userId = PartnerRoutes.user(mobile)
        val flymeUser = CoreRoutes.user(mobile).userId.toString()
        CoreRoutes.linkedUserOf = { if (bound) flymeUser else null }
        val intent = Intent("com.alnovia.auto.account.action.QR_LOGIN").setClass(app, QRCodeLoginActivity::class.java)
        Robolectric.buildActivity(QRCodeLoginActivity::class.java, intent).setup()
        assertTrue(waitFor { PartnerRoutes.latestQrCode() != null })
        PartnerRoutes.scan(PartnerRoutes.latestQrCode()!!, userId)
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity() != null })
        return shadowOf(app).nextStartedActivity
    }

    private fun startSystemLogin(): SystemLoginActivity {
        val intent = Intent("com.alnovia.auto.account.action.SYS_LOGIN").setPackage(app.packageName)
        val activity = Robolectric.buildActivity(SystemLoginActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.findViewById<ImageView>(R.id.aiv_qr_code)?.drawable is BitmapDrawable })
        return activity
    }

    /** J4: the full-screen card logs in by QR code; closing it later logs the partner out. */
    @Test
    fun systemEntryLogsInByQrCodeAndCloseLogsOut() {
        val userId = PartnerRoutes.user("13800000041")
        val card = startSystemLogin()
        PartnerRoutes.scan(PartnerRoutes.latestQrCode()!!, userId)
        assertTrue(waitFor { card.isFinishing && FlymeAccountManager.isLoggedInPartner() })

        val again = startSystemLogin()
        tap(again.findViewById(R.id.iv_close))
        assertTrue(waitFor { again.isFinishing && !FlymeAccountManager.isLoggedInPartner() })
    }

    /** J5: the login intent handed to other apps opens the QR login and closes itself. */
    @Test
    fun loginDialogForwardsToQrLogin() {
        val intent = FlymeAccountHelper.partnerDependent.getLoginIntent()!!
        val activity = Robolectric.buildActivity(LoginDialogActivity::class.java, intent).setup().get()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(QRCodeLoginActivity::class.java.name, next.component?.className)
        assertEquals("com.alnovia.auto.account.action.QR_LOGIN", next.action)
        assertTrue(activity.isFinishing)
    }

    /** J6: allowing hands the account's phone on to the bind screen; denying opens it with none. */
    @Test
    fun mobileNumberAllowOrDenyOpensTheBindScreen() {
        val request = signIn("13800000061", bound = false)
        assertEquals(RequestMobileNumberActivity::class.java.name, request.component?.className)
        val allow = Robolectric.buildActivity(RequestMobileNumberActivity::class.java, request).setup().get()
        assertEquals(request.getStringExtra("phone_text"), allow.findViewById<TextView>(R.id.tv_phone_text).text.toString())
        tap(allow.findViewById(R.id.btn_allow))
        assertTrue(waitFor { allow.isFinishing })
        assertEquals("138****0061", nextStarted("com.alnovia.auto.account.action.BIND_FLYME")!!.getStringExtra("phone"))

        val deny = Robolectric.buildActivity(RequestMobileNumberActivity::class.java, request).setup().get()
        tap(deny.findViewById(R.id.btn_deny))
        assertTrue(waitFor { deny.isFinishing })
        assertEquals("", nextStarted("com.alnovia.auto.account.action.BIND_FLYME")!!.getStringExtra("phone"))
    }

    /** J8: the notice says the storage is full and closes on its button. */
    @Test
    fun storageLimitNoticeClosesOnItsButton() {
        val intent = Intent(app, StorageLimitDialogActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(StorageLimitDialogActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.storage_limit_title), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val know = activity.findViewById<FlymeStateButton>(R.id.tv_know)
        assertEquals(app.getString(R.string.i_know), know.text)
        know.performClick()
        assertTrue(activity.isFinishing)
    }

    /** J9: an app without a grant gets the grant screen; authorizing it hands the app its token. */
    @Test
    fun authGrantShowsAppAndScopesAndAuthorizes() {
        signIn("13800000091", bound = true)
        val pkg = "com.example.maps"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Maps" }
        })
        shadowOf(app.packageManager).setPackagesForUid(10077, pkg)
        val options = Bundle().apply {
            putInt("callerUid", 10077)
            putInt("callerPid", 1)
            putString("androidPackageName", pkg)
            putString("app_id", "maps-1")
        }
        val response = AccountAuthenticatorResponse(Parcel.obtain().apply { writeStrongBinder(null); setDataPosition(0) })
        val account = Account("partner", "com.alnovia.auto.account")
        val authenticator = AccountAuthenticator(app)
        val grant = authenticator.getAuthToken(response, account, "basic", options)!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!

        val activity = Robolectric.buildActivity(AuthGrantActivity::class.java, grant).setup().get()
        assertEquals(app.getString(R.string.auth_permission_title, "Maps"),
            activity.findViewById<TextView>(R.id.txt_auth_permission_title).text.toString())
        val scopes = activity.findViewById<TextView>(R.id.txt_auth_permissions)
        // No scope is stored for the app yet: the basic one shows, a word a line as scopes are listed.
        assertTrue(waitFor { scopes.text.toString() == app.getString(R.string.available_scope_basic).replace(" ", "\n") })
        tap(activity.findViewById(R.id.btn_auth))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val granted = authenticator.getAuthToken(response, account, "basic", options)!!
        assertTrue(granted.getString(AccountManager.KEY_AUTHTOKEN)!!.isNotEmpty())
    }
}
