/*
 * Checks that the service behind the AccountManager authenticator action answers a token request
 * with a login intent while no partner account is signed in, and with the partner access token
 * once one is. The test resolves the action to the service, builds and binds it through
 * Robolectric, and then uses only the IAccountAuthenticator binder, as the system account manager
 * would. Before the calls it grants ACCOUNT_MANAGER and registers a system-flagged package under
 * one uid, then passes that uid, a pid and the package name in the options bundle as the caller's
 * identity. Results and errors go into one list, so each assertion reads the newest entry.
 */
package com.alnovia.auto.account.core.authenticator

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.accounts.IAccountAuthenticator
import android.accounts.IAccountAuthenticatorResponse
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J21: the system's AccountManager binds the authenticator service and asks it for a token, as a head-unit app requests it.
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun boundAuthenticatorAsksForLoginThenHandsOutThePartnerToken() {
        val intent = Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app.packageName)
        // The !! makes the test fail at once if no service in this package declares the action.
        assertEquals(AccountAuthenticatorService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        val binder = Robolectric.buildService(AccountAuthenticatorService::class.java, intent).create().get().onBind(intent)
        val authenticator = IAccountAuthenticator.Stub.asInterface(binder)
        // the caller as AccountManagerService describes it: a system app asking for the partner token
        shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.sys"
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.sys"; flags = ApplicationInfo.FLAG_SYSTEM }
        })
        shadowOf(app.packageManager).setPackagesForUid(10050, "com.example.sys")
        val options = Bundle().apply {
            putInt("callerUid", 10050)
            putInt("callerPid", 1)
            putString("androidPackageName", "com.example.sys")
            putInt("token_brand", 2)
        }
        val results = mutableListOf<Bundle>()
        val response = object : IAccountAuthenticatorResponse.Stub() {
            override fun onResult(value: Bundle) { results += value }
            override fun onRequestContinued() {}
            // An error is stored as a Bundle holding only "error", so a failed call leaves a last
            // result without KEY_INTENT or KEY_AUTHTOKEN, and the following assertion sees null.
            override fun onError(errorCode: Int, errorMessage: String?) { results += Bundle().apply { putString("error", errorMessage) } }
        }
        val account = Account("partner-1", "com.alnovia.auto.account")

        authenticator.getAuthToken(response, account, "basic", options)
        // With no partner signed in, the reply carries an Intent under KEY_INTENT whose action
        // opens the app's login.
        assertEquals("com.alnovia.auto.account.action.APP_LOGIN", results.last().getParcelable<Intent>(AccountManager.KEY_INTENT)?.action)

        // Signing in with an account info that holds an access token changes the answer for the
        // same account, token type and options.
        FlymeAccountManager.login("partner-1", partnerAccountInfo = PartnerAccountBridge.createAccountInfo(accessToken = "partner-token", nickname = "Driver", userId = "u1"))
        authenticator.getAuthToken(response, account, "basic", options)
        assertEquals("partner-token", results.last().getString(AccountManager.KEY_AUTHTOKEN))
    }
}
