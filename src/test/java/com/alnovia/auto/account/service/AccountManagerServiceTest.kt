/*
 * Binds the account service by its action and reads the account through the
 * IAccountManagerInterface binder, before and after a partner login. bind() resolves the action,
 * builds a new service and calls onBind directly, so each binding reflects the account state at
 * that moment. The account info given at login must come back unchanged: its nickname in the
 * accountInfo JSON, and its nickname and phone as name and phone in each allUser entry.
 */
package com.alnovia.auto.account.service

import android.content.Intent
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.manager.IAccountManagerInterface
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J16: a client binds the account service by its action and reads the account through the binder.
@RunWith(RobolectricTestRunner::class)
class AccountManagerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val intent = Intent("com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE").setPackage(app.packageName)

    private fun bind(): IAccountManagerInterface {
        // The action resolves to this service, as it does for the SystemUI plug-in and the app.
        assertEquals(AccountManagerService::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        // onBind is called on the created service directly, with no ServiceConnection involved.
        val binder = Robolectric.buildService(AccountManagerService::class.java, intent).create().get().onBind(intent)
        return IAccountManagerInterface.Stub.asInterface(binder)
    }

    @Test
    fun aBoundClientReadsTheLoggedInAccount() {
        // With no login the binder reports not logged in.
        assertFalse(bind().isLoggedIn)
        val info = PartnerAccountBridge.createAccountInfo(nickname = "Driver", phoneText = "138****0001", type = "1", userId = "u1")
        FlymeAccountManager.login("partner-1", partnerAccountInfo = info)

        val remote = bind()
        assertTrue(remote.isLoggedIn)
        assertEquals("Driver", JSONObject(remote.accountInfo).getString("nickname"))
        // allUser returns JSON strings, one per user; each is parsed to read its fields.
        val users = remote.allUser.map(::JSONObject)
        assertEquals(listOf("Driver"), users.map { it.getString("name") })
        // The phone comes back exactly as given at login, already masked.
        assertEquals("138****0001", users[0].getString("phone"))
    }
}
