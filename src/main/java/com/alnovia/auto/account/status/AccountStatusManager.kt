/*
 * Sends two remote account reports, a logout report and a sync report, and records locally that
 * each one has been sent so it is not repeated. Each report is an ApiRequestManager built from a
 * skip check, a request and a success handler. start launches a coroutine that waits briefly for a
 * plausible system clock, triggers logout only when PartnerUserHelper says the user must log in
 * again, then triggers sync. The logout record lives in the account shared-preferences file
 * through Storage. The sync record lives in Settings.Global as the last synced user ID.
 */
package com.alnovia.auto.account.status

import android.app.Application
import android.content.Context
import android.provider.Settings
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.network.base.Response
import com.alnovia.auto.account.network.geely.GeelyUCApi
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.getConfig
import com.alnovia.auto.common.sharedpreferences.removeConfig
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.common.system.isGuestUser
import com.jallaza.commonlib.util.GLog
import kotlinx.coroutines.delay
import java.util.Calendar

object AccountStatusManager {
    private const val TAG = "AccountStatusManager"

    /**
     * Resolved on first access, so AccountCenterApplication.sContext must be set before any member
     * here that uses context runs.
     */
    internal val context: Application by lazy { AccountCenterApplication.sContext }

    /**
     * 登出上报
     */
    internal val logoutManager: ApiRequestManager<Response<Any>> by lazy {
        // A missing refresh token or action is sent as an empty string. A successful response's
        // text becomes the logout flag, which makes shouldSkipLogout return true from then on.
        ApiRequestManager(
            requestType = "/Logout",
            shouldSkipCheck = { shouldSkipLogout() },
            executeRequest = {
                val action: String? = Storage.logoutAction
                val refreshToken: String = PartnerAccountManager.getRefreshToken() ?: ""
                GeelyUCApi.logout(refreshToken, action ?: "")
            },
            onSuccess = { _, response ->
                if (response.isSuccess) {
                    saveLogoutRecord(response.toString())
                }
            }
        )
    }

    /**
     * 同步上报
     */
    internal val syncManager: ApiRequestManager<Response<String>> by lazy {
        // On success, the returned data is stored as the synced flag. hasSyncRecord later counts
        // it as a match only when it equals the foreground user ID string.
        ApiRequestManager(
            requestType = "/Sync",
            shouldSkipCheck = { shouldSkipSync(context) },
            executeRequest = {
                val refreshToken: String = PartnerAccountManager.getRefreshToken() ?: ""
                val userId = getForegroundUserId(context).toString()
                GeelyUCApi.sync(refreshToken, userId)
            },
            onSuccess = { _, response ->
                if (response.isSuccess) {
                    saveSyncRecord(response.data)
                }
            }
        )
    }

    /**
     * 当前前台用户是否已上报过同步
     */
    private fun hasSyncRecord(context: Context): Boolean {
        // Settings.Global holds one value for the whole device, so only the last synced user
        // counts. Example: after user 10 syncs, user 11 in the foreground gives "11" != "10" and
        // syncs. Switching back to 10 then finds "11" stored and syncs again.
        val newUserId: String = getForegroundUserId(context).toString()
        val lastUserId: String? = Settings.Global.getString(
            this.context.contentResolver,
            Storage.SYNCED_FLAG
        )
        GLog.i(TAG, "hasSyncRecord, lastSyncedUserId: $lastUserId, newUserId: $newUserId")
        if (newUserId == lastUserId) {
            return true
        }
        return false
    }

    /**
     * 保存上报登出信息
     */
    internal fun saveLogoutRecord(data: String) {
        GLog.i(TAG, "saveLogoutRecord, data: $data")
        Storage.saveLogoutRecord(data)
    }

    /**
     * 保存上报同步的用户信息
     */
    internal fun saveSyncRecord(userId: String?) {
        GLog.i(TAG, "saveSyncRecord, data: $userId")
        // A null or empty result keeps the previous stored value, so the next check still compares
        // against the older user.
        if (!userId.isNullOrEmpty()) {
            Settings.Global.putString(
                context.contentResolver,
                Storage.SYNCED_FLAG,
                userId
            )
        } else {
            GLog.i(TAG, "saveSyncRecord, userId is null. block save.")
        }
    }

    /**
     * 是否跳过登出上报
     */
    internal fun shouldSkipLogout(): Boolean {
        if (Storage.hasLogoutRecord()) {
            GLog.w(TAG, "Logout already reported, skipping trigger")
            return true
        } else {
            return false
        }
    }

    /**
     * 是否跳过同步上报
     */
    internal fun shouldSkipSync(context: Context): Boolean {
        // Guests are checked first and never reach the record check, so no sync is sent for them.
        if (isGuestUser(context, getForegroundUserId(context))) {
            GLog.w(TAG, "Sync guest user, skipping trigger")
            return true
        } else if (hasSyncRecord(context)) {
            GLog.w(TAG, "Sync already reported, skipping trigger")
            return true
        } else {
            return false
        }
    }

    object Storage {
        private const val LOGOUT_FLAG = "key_partner_account_logout_flag"
        const val SYNCED_FLAG = "key_partner_account_synced_flag"
        private const val ACTION_TYPE_FLAG = "key_partner_account_status_action_type"

        fun hasLogoutRecord(): Boolean {
            // Returns false when the key is absent or stored empty.
            return getConfig(LOGOUT_FLAG)?.isNotEmpty() ?: false
        }

        /**
         * Read from the same preferences file as the logout flag.
         */
        val logoutAction: String?
            get() = getConfig(ACTION_TYPE_FLAG)

        fun saveLogoutRecord(data: String) {
            applyConfig(
                context,
                LOGOUT_FLAG, data,
                FILE_NAME
            )
        }

        fun clearLogoutRecord() {
            removeConfig(context, LOGOUT_FLAG, FILE_NAME)
        }

        fun getConfig(key: String): String? {
            return getConfig(context, key, null, FILE_NAME)
        }

        /**
         * Initialised when Storage is first used; a null name is passed on to the config helpers
         * unchanged.
         */
        private val FILE_NAME: String? = PartnerAccountManager.getAccountSharedPreferencesFileName()
    }

    /**
     * 清除登出标识缓存
     */
    fun clearLogoutRecord() {
        GLog.i(TAG, "clearLogoutRecord. ")
        // With the flag gone, the next start can report logout again.
        Storage.clearLogoutRecord()
        logoutManager.cancel()
    }

    /**
     * 执行登出、同步逻辑
     */
    fun start() {
        launchMain {
            GLog.i(TAG, "start...")
            // Checks at most five times, adding a 2-second delay after each failed check. That is
            // about 10 seconds at most, and the code continues whether or not the year has reached
            // 2023.
            var index = 1
            while (index < 6) {
                if (Calendar.getInstance()
                        .get(Calendar.YEAR) >= 2023
                ) { // 系统时间早于2023年时等待后重试
                    break
                }
                index += 1
                delay(2000)
            }

            // Logout is triggered before sync within this coroutine.
            if (PartnerUserHelper.needLoginInAgain(context)) {
                logoutManager.trigger(context)
            }

            syncManager.trigger(context)
        }
    }
}
