/*
 * Handles boot, head-unit boot, shutdown, usage-mode and account-verification broadcasts for the
 * account module. Boot broadcasts refresh the access token, check the network account status,
 * start account status tracking and the account manager service, and set a shared boot flag. A
 * verification broadcast polls the verification switch on an IO coroutine and, once it is on, logs
 * out the partner account. Failed logouts are retried by one fixed-delay task whose handle, like
 * the boot flag, lives in the companion object, while the retry counters and in-progress flag
 * belong to each receiver instance.
 */
package com.alnovia.auto.account.receiver

import android.content.Context
import android.content.Intent
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.LogHelper
import com.alnovia.auto.account.activity.personal.views.IMultiPlatformFuncViewer
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.helper.OnLogoutListener
import com.alnovia.auto.account.helper.PartnerUserHelper
import com.alnovia.auto.account.helper.logoutUser
import com.alnovia.auto.account.status.AccountStatusManager
import com.alnovia.auto.account.uitl.SettingProviderUtils
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.thread.ScheduledExecutor
import com.alnovia.auto.geely.di.UrlEntryPoint
import com.alnovia.auto.geely.repository.IAccountRepository
import com.alnovia.auto.geely.repository.IFlymeAccountRepository
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AccountBootReceiver : Hilt_AccountBootReceiver() {

    @Inject
    lateinit var flymeAccountRepository: IFlymeAccountRepository

    @Inject
    lateinit var accountRepository: IAccountRepository

    @Inject
    lateinit var multiPlatformFuncViewer: IMultiPlatformFuncViewer

    /**
     * Both counters start at 1 and are reset to 1 before each new round of polling or logout
     * attempts.
     */
    private var retryBinderLogoutTime = 1
    private var retryNetworkLogoutTime = 1
    /**
     * True while a logoutUser call is in flight; the scheduled retry task skips its attempt while
     * this is set, so two logouts do not overlap.
     */
    private var logouting = false


    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        intent?.let {
            GLog.i(TAG, "onReceive: action: " + it.action)
            if (Intent.ACTION_BOOT_COMPLETED == it.action && context != null) {
                flymeAccountRepository.checkNeedShowDialog(context)
            }
        }

        // This action cancels any pending logout retry task, so no retry is left scheduled.
        if (ACTION_IPO_ENTER == intent?.action) {
            GLog.i(TAG, "ACTION_IPO_ENTER")
            cancelScheduledFuture()
        }
        // Setting receiverBoot ends any running verification-switch poll in retryBinderLogout at
        // its next loop check.
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action || ACTION_BOOT_HU == intent?.action) {
            GLog.i(TAG, "refreshToken")
            refreshToken(context)
            PartnerUserHelper.checkNetworkAccountStatus(AccountCenterApplication.sContext, { _, _ -> })
            AccountStatusManager.start()
            startAccountManagerService(context)
            receiverBoot = true
        } else if (ACTION_USG_MODE_CHANGED == intent?.action) {
            GLog.i(TAG, "um refreshToken")
            refreshToken(context)
        } else {
            intent?.let {
                GLog.i(TAG, "onReceive: action: " + it.action)
                if (CHECK_ACCOUNT_VERIFY == it.action && context != null) {
                    // Clearing the boot flag lets the poll run, and cancelling the old task is
                    // needed because retryNetworkLogout returns early while a task handle is still
                    // set.
                    receiverBoot = false
                    cancelScheduledFuture()
                    LogHelper.log(
                        "onReceive: do logout ", receiverBoot,
                        TAG
                    )
                    val verificationSwitch = FlymeUserManager.getVerificationSwitch()
                    LogHelper.log(
                        "onReceive: verificationSwitch:", verificationSwitch,
                        TAG
                    )
                    // If the switch is already on, logout starts at once; otherwise the switch is
                    // polled until it turns on or the poll gives up.
                    if (verificationSwitch) {
                        retryNetworkLogoutTime = 1
                        doLogout(context)
                    } else {
                        retryBinderLogout(context)
                    }
                }
            }
        }
    }

    private fun cancelScheduledFuture() {
        GLog.i(TAG, "cancelScheduledFuture")
        mScheduledFuture?.cancel(true)
        mScheduledFuture = null
    }

    /**
     * The loop reads the switch again every 200 ms while the counter is below 10. Starting from 1,
     * it waits at most 9 times, about 1.8 s, and stops early if the switch turns on or a boot
     * broadcast arrives. Logout runs only if the last reading was on.
     */
    private fun retryBinderLogout(context: Context) {
        launchMain {
            GLog.i(TAG, "retryBinderLogout")
            launch(Dispatchers.IO) {
                var verificationSwitch = FlymeUserManager.getVerificationSwitch()
                GLog.i(TAG, "retryStart " + verificationSwitch + " retryBinderLogoutTime:" + retryBinderLogoutTime + " " + Thread.currentThread().name)
                while (!verificationSwitch && retryBinderLogoutTime < RETRY_BINDER_LOGOUT_TIME && !receiverBoot) {
                    delay(RETRY_BINDER_LOGOUT_DELAY)
                    retryBinderLogoutTime++
                    verificationSwitch = FlymeUserManager.getVerificationSwitch()
                }
                retryBinderLogoutTime = 1
                GLog.i(TAG, "retryEnd " + verificationSwitch + " retryBinderLogoutTime:" + retryBinderLogoutTime)
                if (verificationSwitch) {
                    retryNetworkLogoutTime = 1
                    doLogout(context)
                }
            }
        }
    }

    /**
     * Logs out only when a partner account is logged in. A failed logout hands off to the
     * scheduled retry. A successful one sets two global settings flags to 1 and cancels the retry
     * task.
     */
    private fun doLogout(context: Context) {
        launchMain {
            GLog.i(TAG, "doLogout")
            // Once the counter is past 9, the retry task is cancelled, but this call still tries
            // to log out once more.
            if (retryNetworkLogoutTime > RETRY_NETWORK_LOGOUT_TIME) {
                cancelScheduledFuture()
                GLog.i(TAG, "time cancel")
            }
            if (FlymeAccountManager.isLoggedInPartner()) {
                logouting = true
                logoutUser(context, onLogoutListener = object : OnLogoutListener {
                    override fun onLogout(success: Boolean) {
                        logouting = false
                        GLog.i(TAG, "onLogout: success:$success")
                        if (!success) {
                            retryNetworkLogout(context)
                        } else {
                            SettingProviderUtils.putGlobalInt("sp_key_logout_by_check", 1);
                            SettingProviderUtils.putGlobalInt("sp_key_close_door_first", 1);
                            cancelScheduledFuture()
                        }
                    }
                })
            } else {
                logouting = false
                GLog.i(TAG, "is login not to logout")
            }
        }
    }

    /**
     * Only one retry task runs at a time. Its first run comes at once, and later runs follow 10 s
     * after each one ends. The runs with the counter at 1 through 9 each try a logout unless one
     * is already in flight, then raise the counter. The run with the counter at 10 cancels the
     * task, as does any run during ignition mode.
     */
    private fun retryNetworkLogout(context: Context) {
        GLog.i(TAG, "retryNetworkLogout $retryNetworkLogoutTime")
        if (mScheduledFuture != null) {
            GLog.i(TAG, "mScheduledFuture not null ")
            return
        }
        mScheduledFuture =
            ScheduledExecutor.scheduleWithFixedDelay(
                0,
                RETRY_NETWORK_LOGOUT_DELAY, TimeUnit.MILLISECONDS
            ) {
                GLog.i(TAG, "scheduleWithFixedDelay:" + retryNetworkLogoutTime + " "+logouting)
                if (retryNetworkLogoutTime > RETRY_NETWORK_LOGOUT_TIME || FlymeUserManager.isIgnitionMode()) {
                    cancelScheduledFuture()
                } else {
                    if (retryNetworkLogoutTime <= RETRY_NETWORK_LOGOUT_TIME && !logouting) {
                        doLogout(context)
                    }
                    retryNetworkLogoutTime++
                }
            }
    }

    /**
     * Runs only with a non-null context; the entry point is looked up from the application context
     * before the partner access token is refreshed.
     */
    private fun refreshToken(context: Context?) {
        context?.let {
            launchMain {
                val applicationContext = it.applicationContext ?: return@launchMain
                GLog.i(TAG, "AccountBootReceiver:refreshToken")
                EntryPointAccessors.fromApplication(
                    applicationContext,
                    UrlEntryPoint::class.java
                ).urlRepository
                PartnerAccountManager.refreshAccessToken()
            }
        }
    }


    /**
     * The service is found by action, limited to this app's package, and any failure from
     * startService is logged rather than thrown.
     */
    private fun startAccountManagerService(context: Context?) {
        context?.let {
            runCatching {
                val serviceIntent = Intent()
                serviceIntent.action = "com.alnovia.auto.account.action.ACCOUNT_MANAGER_SERVICE"
                serviceIntent.setPackage(it.packageName)
                it.startService(serviceIntent)
            }.onFailure {
                GLog.e(TAG, "startAccountManagerService: ", it)
            }
        }
    }

    companion object {
        private val TAG = "AccountBootReceiver"

        // Each broadcast reaches a new receiver instance, so the retry schedule and the boot flag
        // that later broadcasts act on are kept here.
        private var mScheduledFuture: ScheduledFuture<*>? = null

        /**
         * Set by boot broadcasts and cleared by verification broadcasts; while true, it stops the
         * verification-switch polling loop.
         */
        private var receiverBoot = false
        /**
         * Polling bound: the binder counter runs from 1 to 10, with 200 ms between readings.
         */
        private val RETRY_BINDER_LOGOUT_TIME = 10
        private val RETRY_BINDER_LOGOUT_DELAY = 200L
        /**
         * Logout retries run while the counter is at most 9, 10 s apart.
         */
        private val RETRY_NETWORK_LOGOUT_TIME = 9
        private val RETRY_NETWORK_LOGOUT_DELAY = 10000L
        const val ACTION_BOOT_HU = "android.intent.action.ACTION_BOOT_HU"
        const val ACTION_IPO_ENTER = "android.intent.action.ACTION_SHUTDOWN_HU"

        private const val CHECK_ACCOUNT_VERIFY = "flyme.intent.action.CHECK_ACCOUNT_VERIFY"

        private const val ACTION_USG_MODE_CHANGED = "flyme.intent.action.USG_MODE_CHANGED"
    }
}
