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
import android.widget.CheckBox
import android.widget.EditText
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
import com.alnovia.auto.account.waitFor
import com.alnovia.auto.account.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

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

    private fun waitForStarted(className: String): Intent {
        var found: Intent? = null
        assertTrue(waitFor {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == className }
            found != null
        })
        return found!!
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
        signIn("13800000060", bound = true)
        // Another person switches in while the first account is still logged in.
        val request = signIn("13800000061", bound = false)
        assertEquals(RequestMobileNumberActivity::class.java.name, request.component?.className)
        val allow = Robolectric.buildActivity(RequestMobileNumberActivity::class.java, request).setup().get()
        assertEquals(request.getStringExtra("phone_text"), allow.findViewById<TextView>(R.id.tv_phone_text).text.toString())
        tap(allow.findViewById(R.id.btn_allow))
        var bindIntent: Intent? = null
        assertTrue(waitFor { nextStarted("com.alnovia.auto.account.action.BIND_FLYME")?.also { bindIntent = it } != null })
        // The screen waits for the bind screen and hands its OK result on to its own caller.
        assertFalse(allow.isFinishing)
        shadowOf(allow).receiveResult(bindIntent, Activity.RESULT_OK, Intent().putExtra("flyme_id", "f-61"))
        assertTrue(allow.isFinishing)
        assertEquals("f-61", shadowOf(allow).resultIntent.getStringExtra("flyme_id"))
        val bind = Robolectric.buildActivity(BindFlymeActivity::class.java, Intent(bindIntent).setClass(app, BindFlymeActivity::class.java)).setup().get()
        assertEquals("138****0061", bind.findViewById<TextView>(R.id.tv_phone_text).text.toString())
        bind.findViewById<TextView>(R.id.tv_send_login_code).performClick()
        assertTrue(waitFor { CoreRoutes.smsCode("13800000061") != null })
        // With the code the bind screen binds and answers its caller with the bound account.
        bind.findViewById<EditText>(R.id.et_login_code).setText(CoreRoutes.smsCode("13800000061"))
        bind.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        tap(bind.findViewById(R.id.btn_login))
        assertTrue(waitFor { bind.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        assertEquals(CoreRoutes.user("13800000061").userId.toString(), shadowOf(bind).resultIntent.getStringExtra("flyme_id"))

        val deny = Robolectric.buildActivity(RequestMobileNumberActivity::class.java, request).setup().get()
        tap(deny.findViewById(R.id.btn_deny))
        var denied: Intent? = null
        assertTrue(waitFor { nextStarted("com.alnovia.auto.account.action.BIND_FLYME")?.also { denied = it } != null })
        assertEquals("", denied!!.getStringExtra("phone"))
    }

    /** J8: a login that the head unit has no room for opens the notice; it closes on its button. */
    @Test
    fun storageLimitNoticeClosesOnItsButton() {
        UserServiceStandIn.maxUsers = 1
        // The notice may come before or after the screen the login opens.
        val intent = signIn("13800000081", bound = true).takeIf { it.component?.className == StorageLimitDialogActivity::class.java.name }
            ?: waitForStarted(StorageLimitDialogActivity::class.java.name)
        val activity = Robolectric.buildActivity(StorageLimitDialogActivity::class.java, intent).setup().get()
        assertEquals(app.getString(R.string.storage_limit_title), activity.findViewById<TextView>(R.id.tv_title).text.toString())
        val know = activity.findViewById<FlymeStateButton>(R.id.tv_know)
        assertEquals(app.getString(R.string.i_know), know.text)
        know.performClick()
        assertTrue(activity.isFinishing)
    }

    /** J9: an app without a grant gets the grant screen with its token type's scopes; authorizing it hands the app its token. */
    @Test
    fun authGrantShowsAppAndScopesAndAuthorizes() {
        signIn("13800000091", bound = true)
        val response = AccountAuthenticatorResponse(Parcel.obtain().apply { writeStrongBinder(null); setDataPosition(0) })
        val account = Account("partner", "com.alnovia.auto.account")
        val authenticator = AccountAuthenticator(app)
        for ((uid, type) in listOf(10077 to "basic", 10078 to "mobile")) {
            val pkg = "com.example.app$uid"
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "App $uid" }
            })
            shadowOf(app.packageManager).setPackagesForUid(uid, pkg)
            val options = Bundle().apply {
                putInt("callerUid", uid)
                putInt("callerPid", 1)
                putString("androidPackageName", pkg)
                putString("app_id", "app-$uid")
            }
            val grant = authenticator.getAuthToken(response, account, type, options)!!.getParcelable<Intent>(AccountManager.KEY_INTENT)!!

            val activity = Robolectric.buildActivity(AuthGrantActivity::class.java, grant).setup().get()
            assertEquals(app.getString(R.string.auth_permission_title, "App $uid"),
                activity.findViewById<TextView>(R.id.txt_auth_permission_title).text.toString())
            val scopes = activity.findViewById<TextView>(R.id.txt_auth_permissions)
            // The account server's text for the token type, a part a line.
            assertTrue(waitFor { scopes.text.toString() == CoreRoutes.scopeTexts.getValue(type).replace(" ", "\n") })
            tap(activity.findViewById(R.id.btn_auth))
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            val granted = authenticator.getAuthToken(response, account, type, options)!!
            assertTrue(granted.getString(AccountManager.KEY_AUTHTOKEN)!!.isNotEmpty())
        }
    }
}
