package com.alnovia.auto.account.activity.login

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.personal.PersonalDetailsActivity
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IRefreshFlymeAccountInfoCallback
import com.alnovia.auto.account.helper.refreshFlymeAccountInfo
import com.alnovia.auto.account.zxing.QrCodeHelper
import com.alnovia.auto.stubs.server.CoreRoutes
import com.alnovia.auto.stubs.server.LocalServer
import com.alnovia.auto.stubs.server.PartnerRoutes
import com.alnovia.auto.stubs.user.UserServiceStandIn
import com.alnovia.auto.account.dialogWith
import com.alnovia.auto.account.waitFor
import com.alnovia.auto.account.tap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

// The login screens in the app, against the local account and partner servers.
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class LoginScreensTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        PartnerRoutes.install(app)
        CoreRoutes.install(app)
        // faceLoginWantsTheDriverDoorClosed changes this door value and then restores it.
        UserServiceStandIn.doorClose = true
        UserServiceStandIn.setParkGear(true)
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Both INTERNET and VALIDATED are set on the active network, so any connectivity check in
        // the screens sees a usable network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    /**
     * Passes the bitmap's ARGB pixels to ZXing. PURE_BARCODE tells the reader to expect a straight
     * code that fills the whole image, which matches the margin-free bitmaps QrCodeHelper draws.
     */
    private fun decode(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
    }

    private fun startQrLogin(): QRCodeLoginActivity {
        val intent = Intent("com.alnovia.auto.account.action.QR_LOGIN").setClass(app, QRCodeLoginActivity::class.java)
        val activity = Robolectric.buildActivity(QRCodeLoginActivity::class.java, intent).setup().get()
        // The code counts as shown once the image view holds a BitmapDrawable, because the view
        // stays empty until then, as it does after a timeout.
        assertTrue(waitFor { activity.findViewById<ImageView>(R.id.aiv_qr_code).drawable is BitmapDrawable })
        return activity
    }

    private fun title(activity: QRCodeLoginActivity) = activity.findViewById<TextView>(R.id.tv_title).text.toString()

    /** Shows the server's code, follows the phone's scan and the head unit's confirm, then opens [next]. */
    private fun loginByPhone(mobile: String, next: String) {
        // Drains every start recorded so far, so the later peek sees only what this login starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val activity = startQrLogin()
        val qr = (activity.findViewById<ImageView>(R.id.aiv_qr_code).drawable as BitmapDrawable).bitmap
        val uuid = PartnerRoutes.latestQrCode()!!
        assertEquals("${LocalServer.baseUrl}/partner/qr/$uuid", decode(qr))

        // scan marks the code as scanned by the partner user for this mobile number.
        PartnerRoutes.scan(uuid, PartnerRoutes.user(mobile))
        // The head unit confirms a scanned code itself while it polls, before it shows "scanned".
        assertTrue(waitFor { title(activity) == app.getString(R.string.qr_code_title_state_scanning_success) })
        // peek, rather than next, leaves the started intent in the queue, so allowAndOpenBind can
        // still take it afterwards.
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity()?.component?.className == next })
    }

    @Test
    fun qrLoginOfUnboundAccountOpensMobileNumberScreen() {
        // A null linked user means the partner account has no Flyme link, so the login ends on the
        // mobile-number request screen.
        CoreRoutes.linkedUserOf = { null }
        loginByPhone("13800138001", RequestMobileNumberActivity::class.java.name)
    }

    @Test
    fun qrLoginOfBoundAccountOpensPersonalDetailsWithItsAvatar() {
        // The Flyme user's id, as a string, is what the partner side then reports as the linked
        // user.
        val flymeUser = CoreRoutes.user("13900139002").userId.toString()
        CoreRoutes.linkedUserOf = { flymeUser }
        loginByPhone("13800138002", PersonalDetailsActivity::class.java.name)
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        // The header loads the account's avatar from the partner cloud's address.
        val icon = details.findViewById<ImageView>(R.id.iv_icon)
        assertTrue(waitFor { icon.drawable is BitmapDrawable })
        // Refreshing the bound account answers once.
        val answers = mutableListOf<Int>()
        refreshFlymeAccountInfo(app, object : IRefreshFlymeAccountInfoCallback {
            override fun onResult(code: Int, message: String) { synchronized(answers) { answers += code } }
        })
        assertTrue(waitFor { answers.isNotEmpty() })
        // Twenty rounds of 50 ms looper time and a 50 ms sleep give about one second of each, long
        // enough for a second onResult to arrive and break listOf(200).
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertEquals(listOf(200), answers)
    }

    @Test
    fun timedOutCodeIsRefreshedByTap() {
        val activity = startQrLogin()
        val first = PartnerRoutes.latestQrCode()
        // The timeout is forced directly instead of waiting for the code to expire; the screen
        // then clears the image and shows the timeout title.
        activity.updateQRCodeStateToTimeOut()
        val qrView = activity.findViewById<ImageView>(R.id.aiv_qr_code)
        assertEquals(app.getString(R.string.qr_code_title_state_timeout), title(activity))
        assertNull(qrView.drawable)

        // A plain performClick is enough here because this is the first click on the view.
        qrView.performClick()
        // The test waits for both a new uuid and a redrawn image, since either one can appear
        // before the other.
        assertTrue(waitFor { PartnerRoutes.latestQrCode() != first && qrView.drawable is BitmapDrawable })
        assertEquals(app.getString(R.string.qr_code_title_state_show), title(activity))
    }

    @Test
    fun faceLoginWantsTheDriverDoorClosed() {
        val activity = startQrLogin()
        // Face support is switched on directly, so the face button is usable in this test.
        activity.supportFaceStatus(true)
        val face = activity.findViewById<Button>(R.id.qr_code_login_face)
        while (shadowOf(app).nextStartedActivity != null) Unit

        UserServiceStandIn.doorClose = false
        face.performClick()
        // With the door open, the click starts nothing.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        UserServiceStandIn.doorClose = true
        // tap is used rather than performClick because this is the second click on the button,
        // straight after the first.
        tap(face)
        assertEquals(
            "com.alnovia.auto.account.action.FLYME_FACE_AUTHENTICATE",
            shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action
        )
    }

    @Test
    fun qrCodeHasNoQuietZoneAndDecodes() {
        val content = "http://127.0.0.1/partner/qr/abc"
        // The pixels are wrapped as a 360 by 360 bitmap, so the array must hold 360 × 360 = 129600
        // ints; the double bang fails the test if encodeNoPadding returns null.
        val pixels = QrCodeHelper.encodeNoPadding(content)!!
        val bitmap = Bitmap.createBitmap(pixels, 360, 360, Bitmap.Config.ARGB_8888)
        assertEquals(content, decode(bitmap))
        // A finder pattern sits in the top-left corner, with no white margin before it.
        assertEquals(0xFF000000.toInt(), pixels[0])
    }

    private fun startBind(): BindFlymeActivity {
        val intent = Intent("com.alnovia.auto.account.action.BIND_FLYME").setClass(app, BindFlymeActivity::class.java)
            .putExtra("access_token", "partner-token")
        return Robolectric.buildActivity(BindFlymeActivity::class.java, intent).setup().get()
    }

    @Test
    fun bindFormRefusesEmptyOrBadInput() {
        val activity = startBind()
        val phone = activity.findViewById<EditText>(R.id.et_phone)
        val code = activity.findViewById<EditText>(R.id.et_login_code)
        val login = activity.findViewById<Button>(R.id.btn_login)
        // With both fields empty, neither the login button nor the send-code link is enabled.
        assertFalse(login.isEnabled)
        assertFalse(activity.findViewById<TextView>(R.id.tv_send_login_code).isEnabled)

        // The phone check runs once focus moves from the phone field to the code field. The
        // seven-digit 1380013 gets phone_err, while the eleven-digit 13800138003 later passes.
        phone.requestFocus()
        phone.setText("1380013")
        code.requestFocus()
        assertEquals(app.getString(R.string.phone_err), activity.findViewById<TextView>(R.id.bind_flyme_phone_warn_tv).text.toString())
        assertFalse(login.isEnabled)

        phone.setText("13800138003")
        code.setText("123456")
        assertTrue(login.isEnabled)
        // The agreement is unticked only after the button is enabled, which shows that the tick is
        // checked on click and not when the button is enabled.
        activity.findViewById<CheckBox>(R.id.cb_agreement).isChecked = false
        login.performClick()
        // Unticked agreement: nothing is sent and the form stays editable.
        assertTrue(phone.isEnabled)
        assertEquals(app.getString(R.string.confirm_login), login.text.toString())
    }

    /** Allows the number on the screen that the QR login opened; returns the bind screen it opens then. */
    private fun allowAndOpenBind(): BindFlymeActivity {
        // This takes the intent that loginByPhone left in the queue, which opens
        // RequestMobileNumberActivity.
        val request = shadowOf(app).nextStartedActivity
        val allow = Robolectric.buildActivity(RequestMobileNumberActivity::class.java, request).setup().get()
        tap(allow.findViewById(R.id.btn_allow))
        assertTrue(waitFor { shadowOf(app).peekNextStartedActivity()?.action == "com.alnovia.auto.account.action.BIND_FLYME" })
        // setClass gives the action intent a concrete class, so Robolectric can build the bind
        // screen from it.
        val bind = shadowOf(app).nextStartedActivity.setClass(app, BindFlymeActivity::class.java)
        return Robolectric.buildActivity(BindFlymeActivity::class.java, bind).setup().get()
    }

    /**
     * J7: while a partner account without a link is logged in, another one switches in by QR and
     * binds a phone by SMS code; the partner cloud keeps the link on the account being bound.
     */
    @Test
    fun goodPhoneGetsCodeAndCountdownThenGoodCodeLinksTheAccountBeingBound() {
        // Numbers of their own each run: the stand-ins keep their state when surefire runs this again.
        val run = "%05d".format(System.nanoTime() / 1000 % 100_000)
        // run is five digits from the clock. For example, nanoTime/1000 = 123456789 gives 56789,
        // so first is 13605678901, which has eleven digits.
        val (first, second, flymePhone) = listOf("1360${run}01", "1360${run}02", "1370${run}03")
        // This is the first partner user's id; after the cancel, PartnerAccountManager must still
        // report it as the current user.
        val partner = PartnerRoutes.user(first)
        loginByPhone(first, RequestMobileNumberActivity::class.java.name)
        val cancelled = allowAndOpenBind()
        // Cancelling the bind must leave the first partner account logged in and unlinked.
        tap(cancelled.findViewById(R.id.btn_cancel))
        assertTrue(waitFor { cancelled.isFinishing && PartnerAccountManager.getAccountUserId() == partner })

        val other = PartnerRoutes.user(second)
        // A QR login while the first account is logged in switches to the second partner account.
        loginByPhone(second, RequestMobileNumberActivity::class.java.name)
        val activity = allowAndOpenBind()
        val send = activity.findViewById<TextView>(R.id.tv_send_login_code)
        val code = activity.findViewById<EditText>(R.id.et_login_code)
        val login = activity.findViewById<Button>(R.id.btn_login)
        activity.findViewById<EditText>(R.id.et_phone).setText(flymePhone)
        activity.findViewById<CheckBox>(R.id.cb_agreement).isChecked = true
        assertTrue(send.isEnabled)

        // No code was sent yet: the account server refuses any, its message shows and nothing is linked.
        code.setText("123456")
        tap(login)
        val warn = activity.findViewById<TextView>(R.id.bind_flyme_vcode_warn_tv)
        assertTrue(waitFor { warn.text.toString() == "wrong verification code" })
        assertTrue(code.isEnabled)
        assertTrue(PartnerRoutes.userById(other)!!.thirdAccounts.isEmpty())

        tap(send)
        shadowOf(Looper.getMainLooper()).idle()
        // Right after the send, the link reads reget_vcode formatted with 59 and is disabled.
        assertEquals(app.getString(R.string.reget_vcode, 59), send.text.toString())
        assertFalse(send.isEnabled)
        assertTrue(waitFor { CoreRoutes.smsCode(flymePhone) != null })

        // The countdown ticks once a second, then the link comes back. Screen frames move the test
        // clock on as well, so a tick may come a little late.
        val seconds = (1..120).firstOrNull {
            // Each step moves the looper clock on by 1 s. firstOrNull returns the first step at
            // which the get_vcode text is back, or null if it is still missing after 120 steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            send.text.toString() == app.getString(R.string.get_vcode)
        }
        // The countdown starts at 59, so it cannot end before 59 steps; the limit of 120 leaves
        // room for late ticks.
        assertTrue("back after $seconds s", seconds != null && seconds >= 59)

        code.setText(CoreRoutes.smsCode(flymePhone))
        tap(login)
        assertTrue(waitFor { activity.isFinishing })
        // The Flyme user's id sits under FA20 on the second partner user, the one being bound,
        // while the first partner user stays without links.
        assertEquals(CoreRoutes.user(flymePhone).userId.toString(), PartnerRoutes.userById(other)!!.thirdAccounts["FA20"])
        assertTrue(PartnerRoutes.userById(partner)!!.thirdAccounts.isEmpty())
        // Logging in by QR again, the bound account goes straight to personal details; unbinding there
        // unlinks it, also once the login's token has run out.
        loginByPhone(second, PersonalDetailsActivity::class.java.name)
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java).setup().get()
        assertTrue(waitFor { FlymeAccountManager.isLoggedInFlyme() })
        PartnerRoutes.expireAccessTokens()
        tap(details.findViewById(R.id.home_page_user_flyme_account_layout))
        // The confirm dialog is found by its button text, and its positive button is tapped.
        tap(dialogWith(app.getString(R.string.unbind_flyme_dialog_positive)).getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(waitFor { PartnerRoutes.userById(other)!!.thirdAccounts.isEmpty() })
        // The first account is not shown the second's Flyme account: it is asked to bind.
        loginByPhone(first, RequestMobileNumberActivity::class.java.name)
    }
}
