/*
 * Drives partner-account login and logout for the foreground user and keeps system state in step
 * with the result. The login entry point checks park gear, the account id and the temp-user count.
 * It then either calls the native user service directly when multiuser is supported, or first runs
 * FlymeAccountManager.login and chains into the native login from that result listener. Logout
 * mirrors this: logoutUser gates on a one-permit semaphore, gear and network, saves the current
 * account into top-level fields, and chains into logoutNativeUser, whose failure path uses those
 * saved fields to log the old account back in. Native replies arrive as JSON strings parsed by
 * analysisResult and drive a global admin flag, preference cleanup, status-bar icons and local
 * broadcasts.
 */
package com.alnovia.auto.account.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.RemoteException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.LogHelper as AccountLogHelper
import com.alnovia.auto.account.R
import com.alnovia.auto.account.activity.login.DebugLogHelper
import com.alnovia.auto.account.activity.login.LogHelper
import com.alnovia.auto.account.activity.login.StorageLimitDialogActivity
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.server.PartnerAccountBridge
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.receiver.UploadSettingsAndLogoutReceiver
import com.alnovia.auto.account.systemui.updateStatusBarUserIcon
import com.alnovia.auto.account.uitl.SettingProviderUtils
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.sharedpreferences.applyConfig
import com.alnovia.auto.common.sharedpreferences.removeConfig
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.alnovia.auto.design.widget.FlymeToast
import com.alnovia.auto.geely.di.BindGidEntryPoint
import com.alnovia.auto.geely.di.FuncViewerEntryPoint
import com.alnovia.auto.user.ILoginListener
import com.alnovia.auto.user.ILogoutListener
import com.alnovia.auto.user.sdk.FlymeUserManager
import com.alnovia.auto.user.sdk.constant.RESULT_NO_SWITCH_USER
import com.jallaza.commonlib.util.GLog
import dagger.hilt.android.EntryPointAccessors
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

private const val TAG = "UserAccountLoginHelper"

/**
 * Set just before FlymeAccountManager.login in loginUser and cleared by its listener, so that
 * listener forwards to loginNativeUser only once per set.
 */
val isLogin = AtomicReference(false)
/**
 * Same pattern for logout: set right before FlymeAccountManager.logout, and the logout listener
 * acts on the result only while it is still true.
 */
val isLogout = AtomicReference(false)
/**
 * One permit, so at most one logout runs at a time; logoutUser takes it with tryAcquire, its early
 * exits hand it back directly, and logoutNativeUser's callback releases it in its finally block.
 */
private val logoutSemaphore: Semaphore = Semaphore(1)
/**
 * Snapshot of the logged-in account taken by logoutUser before a non-multiuser logout and read by
 * logoutNativeUser when it logs the old account back in; the loginUser parameters of the same
 * names shadow these fields, so loginUser never writes them.
 */
var partnerAccountId: String = ""
var partnerAccountInfo: String = ""
var flymeAccountId: String = ""
var flymeAccountIcon: Bitmap? = null//防止登入失败时退出旧用户,恢复时使用

/**
 * Turns a native service reply into (code, message). Null or empty input yields (-1, "result is
 * null"), missing keys fall back to optInt's 0 and optString's empty string, and text that is not
 * a JSON object makes the JSONObject constructor throw. Example: {"code":200,"message":"ok"} gives
 * Pair(200, "ok").
 */
fun analysisResult(result: String?): Pair<Int, String> {
    if (result.isNullOrEmpty()) {
        return Pair(-1, "result is null")
    } else {
        val resultJsonObject = JSONObject(result)
        return Pair(
            resultJsonObject.optInt("code"),
            resultJsonObject.optString("message")
        )
    }
}

fun isLoggedIn(): Boolean {
    return FlymeAccountManager.isLoggedInPartner()
}

/**
 * Returns true only when the account id is not yet stored, the login type is not 1, and at least
 * 11 stored accounts have a non-empty info whose type is not 1. An empty stored list, an id
 * already present or a type-1 login all give false. Example: eleven stored type-2 accounts and a
 * new id logging in as type 2 returns true; with ten stored it returns false.
 */
private fun isTempUserFull(
    partnerAccountId: String,
    partnerAccountType: Int
): Boolean {
    var isNewUser = true
    if (!FlymeAccountManager.getAllPartnerAccountInfoList().isEmpty()) {
        val allPartnerAccountInfoList = FlymeAccountManager.getAllPartnerAccountInfoList()
        val roleList = mutableListOf<Int>()
        for (pair in allPartnerAccountInfoList) {
            // A match anywhere marks the account as returning; the loop still runs to the end, so
            // every stored role is counted.
            if (pair.first == partnerAccountId) {
                isNewUser = false
            }
            val partnerAccountInfo = pair.second
            // Entries with empty info or with type 1 are left out of the count, so type-1 accounts
            // never fill the limit.
            if (!partnerAccountInfo.isNullOrEmpty() && PartnerAccountManager.getAccountType(partnerAccountInfo) != 1) {
                roleList.add(PartnerAccountManager.getAccountType(partnerAccountInfo))
            }
        }
        if (isNewUser) {
            if (partnerAccountType == 1) {
                GLog.i(TAG, "login admin or change admin")
            } else {
                //未登入以前登入时人数已满不允许登入
                if (roleList.size >= 11) {
                    GLog.i(TAG, "temp user is full, need login admin to remove temp user")
                    return true
                }
                GLog.i(TAG, "temp user is not full, login new user")
            }
        }
    }
    return false
}

/**
 * Asks FlymeUserManager to log in the user with the type as a string, the nickname, the icon and
 * the JSON payload, and handles the reply asynchronously in onLogin. It is reached directly on
 * multiuser builds and from the FlymeAccountManager login listener otherwise. On non-multiuser
 * builds, therefore, updateSingleUserInfo in the success branch is what writes the nickname, info
 * and icon.
 */
@Throws(RemoteException::class)
fun loginNativeUser(
    partnerAccountType: Int,
    partnerAccountNickname: String,
    context: Context,
    userIcon: Bitmap?,
    jsonObject: JSONObject,
    accountId: String,
    accountInfo: String
) {
    GLog.i(TAG, "loginNativeUser")
    FlymeUserManager.loginUser(partnerAccountType.toString(), partnerAccountNickname,
        object : ILoginListener.Stub() {
            override fun onLogin(res: String) {
                val pairCode = analysisResult(res)
                val isSupportMultiuser = AccountCenterApplication.isSupportMultiuser()
                GLog.i(
                    TAG,
                    "loginNativeUser isSupportMultiuser:$isSupportMultiuser code:${pairCode.first} msg:${pairCode.second}"
                )
                // Set on every reply, whatever its code, before any branch returns.
                applyConfig(
                    context,
                    "sp_key_to_notify_login_status",
                    true,
                    "to_notify_login_status_file"
                )
                GLog.i(TAG, "onLogin: SP_KEY_TO_NOTIFY_LOGIN_STATUS finish")
                // The no-switch reply clears the stored partner status code and message, shows the
                // processing toast on the main thread and skips all other handling.
                if (pairCode.first == RESULT_NO_SWITCH_USER.first) {
                    removeConfig(
                        context,
                        "key_partner_account_status_code",
                        PartnerAccountManager.getAccountSharedPreferencesFileName()
                    )
                    removeConfig(
                        context,
                        "key_partner_account_status_message",
                        PartnerAccountManager.getAccountSharedPreferencesFileName()
                    )
                    CoroutineScope(Dispatchers.Main).launch {
                        FlymeToast.makeText(
                            context.applicationContext,
                            context.getString(R.string.system_processing),
                            1
                        ).show()
                    }
                    return
                }
                // Success path order: local user info, global admin flag (1 for type 1, else 0),
                // stored status cleanup, profile binding check with the payload id, background gid
                // binding, then the login and settings broadcasts and the icon refresh.
                if (pairCode.first == 200) {
                    updateSingleUserInfo(
                        partnerAccountNickname,
                        userIcon,
                        accountId,
                        accountInfo
                    )
                    SettingProviderUtils.putGlobalInt(
                        "ACCOUNT_ADMIN_IS_LOGIN",
                        if (partnerAccountType == 1) {
                            1
                        } else 0
                    )

                    //登入成功后，清理登入状态
                    removeConfig(
                        context,
                        "key_partner_account_status_code",
                        PartnerAccountManager.getAccountSharedPreferencesFileName()
                    )
                    removeConfig(
                        context,
                        "key_partner_account_status_message",
                        PartnerAccountManager.getAccountSharedPreferencesFileName()
                    )
                    val multiPlatformFuncViewer =
                        EntryPointAccessors.fromApplication(
                            context, FuncViewerEntryPoint::class.java
                        ).multiPlatformFuncViewer
                    // With loginUser as the caller, "id" always holds the partner account id; the
                    // empty default keeps a missing key from throwing.
                    val id = jsonObject.optString("id", "")
                    multiPlatformFuncViewer.checkBindProfile(id)
                    val bindApi =
                        EntryPointAccessors.fromApplication(
                            UserApiHelper.application, BindGidEntryPoint::class.java
                        ).bindRepository
                    // Gid binding runs on Dispatchers.Default in its own scope, so the broadcasts
                    // below do not wait for it, and its results are only logged.
                    CoroutineScope(Dispatchers.Default).launch {
                        GLog.d(TAG, "bindGid: ")
                        bindApi.bindGid(jsonObject).collect {
                            AccountLogHelper.log("onLogin: bindGid:result:", it, TAG)
                        }
                    }

                    sendLoginBroadcast(context)
                    sendLoadSettingsBroadcast(context)
                    // The account icon is fetched inside launchMain; a null icon leaves the
                    // current user icon untouched, and the status bar gets the uncompressed bitmap
                    // while the user service gets the compressed one.
                    launchMain {
                        GLog.i(TAG, "onLogin: update user icon")
                        PartnerAccountManager.getAccountIconAsync()?.let {
                            val compressedIcon =
                                BitmapHelper.compressBitmap(it)
                            FlymeUserManager.setUserIcon(compressedIcon)
                            updateStatusBarUserIcon(
                                context, it
                            )
                        }
                    }
                } else {
                    // Failure codes: 700004 shows the temp-full toast, 20012 opens
                    // StorageLimitDialogActivity, and any other code shows nothing; in every
                    // failure case a non-multiuser build then logs out of FlymeAccountManager and
                    // resets the status bar icon.
                    if (pairCode.first == 700004) {
                        launchMain {
                            FlymeToast.makeText(
                                context, context.getString(R.string.login_temp_full_fail_tip),
                                1
                            ).show()
                        }
                    } else if (pairCode.first == 20012) {
                        val intent = Intent(context, StorageLimitDialogActivity::class.java)
                        // NEW_TASK is needed because this context need not be an Activity, and
                        // starting an activity from a non-Activity context without it throws.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                    }
                    // On non-multiuser builds the FlymeAccountManager login already reported back
                    // before this call, so a native failure is undone by logging that account out
                    // again.
                    if (!AccountCenterApplication.isSupportMultiuser()) {
                        launchMain {
                            FlymeAccountManager.logout(false)
                        }
                        refreshStatusBarLogoutStatus(
                            context,
                            true
                        )
                    }
                }
            }
        }, userIcon, jsonObject.toString()
    )
}

/**
 * Entry point for logging in a partner account. The call is rejected when not in park gear, when
 * the id is empty, or when isTempUserFull says the temp slots are full (with a toast), and none of
 * these rejections is reported back to the caller. A null icon is replaced by the icon
 * PartnerAccountManager derives from the account info.
 */
fun loginUser(
    context: Context,
    partnerAccountType: Int,
    partnerAccountNickname: String,
    partnerAccountId: String,
    partnerAccountInfo: String,
    partnerAccountIcon: Bitmap? = null,
    flymeAccountId: String? = null,
    flymeAccountInfo: String? = null
) {
    DebugLogHelper.logDebug(
        "loginUser start, ",
        "partnerAccountType:$partnerAccountType, partnerAccountNickname:$partnerAccountNickname," +
                " partnerAccountId:$partnerAccountId, partnerAccountInfo:${PartnerAccountManager.getAccountInfoShowText(partnerAccountInfo)}," +
                " flymeAccountId:$flymeAccountId, flymeAccountInfo:$flymeAccountInfo",
        TAG
    )
    //检查当前是否可以进行帐号切换
    if (!FlymeUserManager.isParkGear()) {
        GLog.e(
            TAG,
            "loginUser fail, Account cannot be switched without non-park gear"
        )
        return
    }
    if (partnerAccountId.isEmpty()) {
        GLog.e(TAG, "loginUser fail, partnerAccountId is null")
        return
    }
    val isTempUserFull = isTempUserFull(partnerAccountId, partnerAccountType)
    if (isTempUserFull) {
        GLog.d(TAG, "loginUser: currentThread:${Thread.currentThread().name}")
        launchMain {
            FlymeToast.makeText(
                context, context.getString(R.string.login_temp_full_fail_tip),
                1
            ).show()
        }
        return
    }

    var icon: Bitmap? = null

    if (partnerAccountIcon == null) {
        GLog.w(TAG, "loginUser, partnerAccountIcon is null ,use default account icon")
        icon = PartnerAccountManager.getAccountIcon(partnerAccountInfo)
    } else {
        icon = partnerAccountIcon
    }

    // Both "id" and "partner_id" carry the partner account id; a null flyme id or info leaves its
    // key out, because JSONObject.put with a null value removes the mapping.
    val partnerAccountJson = JSONObject().apply {
        put("id", partnerAccountId)
        put("partner_id", partnerAccountId)
        put("partner_info", partnerAccountInfo)
        put("flyme_id", flymeAccountId)
        put("flyme_info", flymeAccountInfo)
    }
    // Multiuser builds go straight to the native login with the uncompressed icon; the other path
    // sets the compressed icon first and reaches the native login only after
    // FlymeAccountManager.login reports back.
    if (AccountCenterApplication.isSupportMultiuser()) {
        loginNativeUser(
            partnerAccountType,
            partnerAccountNickname,
            context,
            icon,
            partnerAccountJson,
            partnerAccountId,
            partnerAccountInfo
        )
    } else {
        icon?.let {
            val compressedIcon = BitmapHelper.compressBitmap(
                it
            )
            FlymeUserManager.setUserIcon(compressedIcon)
        }
        // Runs loginNativeUser on any result code, not only 200, as long as isLogin is still set,
        // then unregisters itself so later logins do not trigger it again.
        val loginListener = object : com.alnovia.auto.account.core.ILoginListener {
            @Throws(RemoteException::class)
            override fun onResult(code: Int, message: String) {
                GLog.i(
                    TAG, "login onResult code:$code message:$message"
                )
                if (isLogin.get()) {
                    isLogin.set(false)
                    loginNativeUser(
                        partnerAccountType,
                        partnerAccountNickname,
                        context,
                        icon,
                        partnerAccountJson,
                        partnerAccountId,
                        partnerAccountInfo
                    )
                }
                FlymeAccountManager.removeLoginListener(this)
            }
        }
        // The listener is added and isLogin is set before login is called, so a result delivered
        // right away is not missed.
        FlymeAccountManager.addLoginListener(loginListener)
        isLogin.set(true)
        FlymeAccountManager.login(
            partnerAccountId, partnerAccountInfo, flymeAccountId, flymeAccountInfo
        )
        GLog.d(TAG, "loginUser: login finish")
    }
}

/**
 * Logs in an existing user by account id through the native service and returns true only for code
 * 200. A failed park-gear check, the no-switch reply (which also shows the processing toast) and
 * any other code all return false. On success the global admin flag follows
 * isAdminUserByAccountId.
 */
fun loginUser(
    context: Context,
    accountId: String
): Boolean {
    GLog.e(TAG, "loginUser start, accountId:${accountId}")
    val isParkGear = FlymeUserManager.isParkGear()
    if (!isParkGear) {
        GLog.e(TAG, "loginUser fail, Account cannot be switched without non-park gear")
        return false
    }
    val pairCode = FlymeUserManager.loginUserAsAccount(accountId)
    if (pairCode.first == RESULT_NO_SWITCH_USER.first) {
        CoroutineScope(Dispatchers.Main).launch {
            FlymeToast.makeText(
                context.applicationContext,
                context.getString(R.string.system_processing),
                1
            ).show()
        }
        return false
    } else if (pairCode.first == 200) {
        SettingProviderUtils.putGlobalInt(
            "ACCOUNT_ADMIN_IS_LOGIN",
            if (FlymeUserManager.isAdminUserByAccountId(accountId)) {
                1
            } else 0
        )
        return true
    }
    return false
}

/**
 * Sends an explicit broadcast to UploadSettingsAndLogoutReceiver through the application context;
 * the passed context is used only to find the foreground user.
 */
fun sendLoadSettingsBroadcast(context: Context) {
    try {
        GLog.i(TAG, "sendLoadSettingsBroadcast loadSettings")
        val intent = Intent()
        intent.setClass(
            AccountCenterApplication.sContext, UploadSettingsAndLogoutReceiver::class.java
        )
        intent.setAction("com.alnovia.auto.account.action.TO_LOAD_SETTINGS")
        // With a known foreground user the broadcast is sent as that user, otherwise as the
        // calling user; any exception is logged and swallowed.
        val userHandleCurrent = getForegroundUserHandle(context)
        if (userHandleCurrent == null) {
            AccountCenterApplication.sContext.sendBroadcast(intent)
        } else {
            AccountCenterApplication.sContext.sendBroadcastAsUser(
                intent, userHandleCurrent
            )
        }
        GLog.i(TAG, "sendLoadSettingsBroadcast loadSettings intent:${intent}")
    } catch (e: Exception) {
        LogHelper.logError("sendLoadSettingsBroadcast error, ", e.message, TAG)
    }
}

/**
 * LocalBroadcastManager delivers only to receivers registered in this process; failures are
 * logged, not thrown.
 */
fun sendLoginBroadcast(context: Context) {
    try {
        GLog.i(TAG, "sendLoginBroadcast login")
        val intent = Intent("com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGIN")
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
        GLog.i(TAG, "sendLoginBroadcast login intent:${intent}")
    } catch (e: Exception) {
        LogHelper.logError("sendLoginBroadcast error, ", e.message, TAG)
    }
}

private fun sendLogoutBroadcast(context: Context) {
    try {
        GLog.i(TAG, "sendLoginBroadcast logout")
        val intent = Intent("com.alnovia.auto.account.action.LOCAL_BROADCAST_LOGOUT")
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(intent)
        GLog.i(TAG, "sendLoginBroadcast logout intent:${intent}")
    } catch (e: Exception) {
        LogHelper.logError("sendLogoutBroadcast error, ", e.message, TAG)
    }
}

/**
 * Logs out the current account and reports the outcome through onLogoutListener. It returns at
 * once, with no callback, while another logout holds the semaphore. When not in park gear or
 * without network, it releases the permit and calls onLogout(false).
 */
fun logoutUser(
    context: Context, removeUser: Boolean = false, onLogoutListener: OnLogoutListener? = null,
    logoutReason: Int = -1,
) {
    GLog.i(TAG, "logoutUser: logoutSemaphore:${logoutSemaphore.availablePermits()}")
    if (!logoutSemaphore.tryAcquire()) {
        GLog.i(TAG, "logoutUser: logout is running")
        return
    }
    //检查当前是否可以进行帐号切换
    if (!FlymeUserManager.isParkGear()) {
        GLog.e(
            TAG,
            "onLogout fail, Account cannot be switched without non-park gear"
        )
        logoutSemaphore.release()
        onLogoutListener?.let { it.onLogout(false) }
        return
    }
    DebugLogHelper.logDebug("logoutUser: accountid:", PartnerAccountManager.getAccountId(), TAG)
    GLog.d(TAG, "logoutUser: ephemeralAccount:${PartnerAccountManager.isEphemeralAccount()}")
    if (!networkAvailable(context)) {
        logoutSemaphore.release()
        GLog.d(TAG, "network error")
        launchMain {
            FlymeToast.makeText(
                context,
                R.string.logout_network_fail,
                1
            ).show()
        }
        onLogoutListener?.let { it.onLogout(false) }
        return
    }
    // Multiuser builds go straight to the native logout, whose callback releases the permit.
    if (AccountCenterApplication.isSupportMultiuser()) {
        logoutNativeUser(removeUser, context, onLogoutListener, logoutReason)
    } else {
        // Non-multiuser listener: a non-200 code releases the permit here, while on 200 the permit
        // stays held until the chained logoutNativeUser callback releases it.
        val logoutListener = object : com.alnovia.auto.account.core.ILogoutListener {
            override fun onResult(code: Int, message: String) {
                GLog.i(
                    TAG, "addLogoutListener onResult code:$code message:$message"
                )
                if (code != 200) {
                    logoutSemaphore.release()
                }
                if (isLogout.get()) {
                    isLogout.set(false)
                    if (code == 200) {
                        // With removeUser, the stored icon file of the current account id is
                        // deleted before the status bar is reset to the default icon.
                        if (removeUser) {
                            PartnerAccountManager.getAccountId()
                                ?.let {
                                    PartnerAccountBridge
                                        .accountInfoController.deleteIconFile(
                                            context, it
                                        )
                                }
                        }
                        refreshStatusBarLogoutStatus(context, true)
                        logoutNativeUser(removeUser, context, onLogoutListener, logoutReason)
                    } else {
                        // The failure toast is skipped when PartnerUserHelper.needLoginInAgain is
                        // true; the listener is told false either way.
                        if (!PartnerUserHelper.needLoginInAgain(UserApiHelper.application)) {
                            FlymeToast.makeText(
                                context,
                                context.getString(R.string.logout_fail),
                                1
                            ).show()
                        }
                        onLogoutListener?.let { it.onLogout(false) }
                    }
                }
                FlymeAccountManager.removeLogoutListener(this)
            }
        }

        FlymeAccountManager.addLogoutListener(logoutListener)
        isLogout.set(true)
        // Saves the current account before logging out, so that logoutNativeUser can log it back
        // in if the native logout fails; missing ids become empty strings.
        partnerAccountId = PartnerAccountManager.getAccountId() ?: ""
        partnerAccountInfo = PartnerAccountManager.getAccountInfo() ?: ""
        flymeAccountId = FlymeAccountManager.getFlymeAccountId() ?: ""
        flymeAccountIcon = FlymeUserManager.getUserIcon()
        DebugLogHelper.logDebug(
            "logout temp save ",
            "partnerAccountId:$partnerAccountId partnerAccountInfo:${PartnerAccountManager.getAccountInfoShowText(partnerAccountInfo)}" +
                    " flymeAccountId:$flymeAccountId flymeAccountIcon:$flymeAccountIcon",
            TAG
        )
        // FlymeAccountManager.logout is launched only after the listener, the flag and the
        // snapshot are in place.
        launchMain {
            FlymeAccountManager.logout(removeUser)
        }
    }
}

/**
 * Asks the native service to log out, optionally removing the user, and handles the reply in
 * onLogout. The no-switch reply shows the processing toast and does not call onLogoutListener; any
 * other reply calls it with true only for code 200.
 */
private fun logoutNativeUser(
    removeUser: Boolean,
    context: Context,
    onLogoutListener: OnLogoutListener?,
    logoutReason: Int = -1
) {
    GLog.i(TAG, "logoutNativeUser")
    FlymeUserManager.logoutUser(removeUser, logoutReason, object : ILogoutListener.Stub() {
        override fun onLogout(res: String) {
            try {
                val pairCode = analysisResult(res)
                val isSupportMultiuser = AccountCenterApplication.isSupportMultiuser()
                GLog.i(
                    TAG,
                    "logoutNativeUser isSupportMultiuser:$isSupportMultiuser code:${pairCode.first} msg:${pairCode.second}"
                )
                applyConfig(
                    context,
                    "sp_key_to_notify_login_status",
                    true,
                    "to_notify_login_status_file"
                )
                GLog.i(TAG, "onLogout: SP_KEY_TO_NOTIFY_LOGIN_STATUS finish")
                if (pairCode.first == RESULT_NO_SWITCH_USER.first) {
                    CoroutineScope(Dispatchers.Main).launch {
                        FlymeToast.makeText(
                            context.applicationContext,
                            context.getString(R.string.system_processing),
                            1
                        ).show()
                    }
                } else {
                    // A 200 reply resets the global admin flag to 0; any other code on a
                    // non-multiuser build logs the saved account back in through
                    // FlymeAccountManager with a null flyme info.
                    if (analysisResult(res).first == 200) {
                        SettingProviderUtils.putGlobalInt(
                            "ACCOUNT_ADMIN_IS_LOGIN",
                            0
                        )
                    } else {
                        if (!AccountCenterApplication.isSupportMultiuser()) {
                            GLog.i(
                                TAG,
                                "logout restore partnerAccountId:$partnerAccountId partnerAccountInfo:$partnerAccountInfo" +
                                        " flymeAccountId:$flymeAccountId flymeAccountIcon:$flymeAccountIcon"
                            )
                            val loginListener =
                                object : com.alnovia.auto.account.core.ILoginListener {
                                    override fun onResult(code: Int, message: String) {
                                        if (code == 200) {
                                            // On a successful restore the saved icon is compressed
                                            // and set again, then the status bar is refreshed from
                                            // what the user service now returns.
                                            flymeAccountIcon?.let {
                                                FlymeUserManager.setUserIcon(
                                                    BitmapHelper.compressBitmap(
                                                        it
                                                    )
                                                )
                                            }
                                            launchMain {
                                                FlymeUserManager.getUserIcon()?.let {
                                                    updateStatusBarUserIcon(
                                                        context, it
                                                    )
                                                }
                                            }
                                        }
                                        FlymeAccountManager.removeLoginListener(this)
                                    }
                                }
                            FlymeAccountManager.addLoginListener(loginListener)
                            FlymeAccountManager.login(
                                partnerAccountId,
                                partnerAccountInfo,
                                flymeAccountId,
                                null
                            )
                        }
                    }
                    onLogoutListener?.let { it.onLogout(analysisResult(res).first == 200) }
                }
            } catch (e: Exception) {
                GLog.e(TAG, "logoutNativeUser: onResult exception:$e")
            } finally {
                GLog.i(TAG, "logoutNativeUser logoutSemaphore release")
                logoutSemaphore.release()
            }
        }
    })
}

/**
 * With change true, the status bar gets the default account drawable, drawn square at the
 * account_x_44 size; with false, it gets the current user icon again. When the chosen bitmap is
 * null nothing happens, not even the logout broadcast.
 */
private fun refreshStatusBarLogoutStatus(context: Context, change: Boolean) {
    //刷新SystemUI登出入口Icon
    val bitmap =
        if (change) BitmapHelper.drawableToBitmap(
            context.resources.getDimensionPixelSize(R.dimen.account_x_44),
            context.resources.getDimensionPixelSize(R.dimen.account_x_44),
            context.getDrawable(R.drawable.ic_status_icon_account)
        ) else FlymeUserManager.getUserIcon()
    bitmap?.let {
        FlymeUserManager.setUserIcon(BitmapHelper.compressBitmap(it))
        launchMain {
            // The status bar is updated from the icon read back from the user service, that is,
            // the compressed copy.
            FlymeUserManager.getUserIcon()?.let {
                updateStatusBarUserIcon(
                    context, it
                )
            }
        }
        sendLogoutBroadcast(context)
    }
}

/**
 * Writes the account info, nickname and compressed icon only on builds without multiuser support;
 * an empty info, an empty nickname and a null icon are each skipped on their own.
 */
private fun updateSingleUserInfo(
    partnerAccountNickname: String,
    partnerAccountIcon: Bitmap?,
    partnerAccountId: String,
    partnerAccountInfo: String
) {
    //非多用户功能,再更改系统属性
    if (!AccountCenterApplication.isSupportMultiuser()) {
        if (partnerAccountInfo.count() > 0) {
            DebugLogHelper.logDebug(
                "updateAccountAllInfo : ",
                partnerAccountInfo, TAG
            )
            PartnerAccountManager.updateAccountAllInfo(
                partnerAccountId, partnerAccountInfo
            )
        }
        if (partnerAccountNickname.count() > 0) {
            DebugLogHelper.logDebug(
                "u p a n: ",
                partnerAccountNickname,
                TAG
            )
            FlymeUserManager.setUserName(partnerAccountNickname)
        }
        partnerAccountIcon?.let {
            FlymeUserManager.setUserIcon(BitmapHelper.compressBitmap(it))
        }
    }
}
