/*
 * Top-level helpers for a system UI account plugin. Three of them turn the flow of account service
 * handles from StatusAccountManager into flows of a face-login skip flag, the account info string
 * and a logged-out flag, keeping only handles whose binder is alive. Others check whether a
 * package is installed, start activities for the foreground user and show a toast. The avatar path
 * goes from refreshStatusBarUserIcon, which loads the user icon, to updateStatusBarUserIcon, which
 * posts a notification whose extras carry the bitmap.
 */
package com.alnovia.auto.account.systemui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Icon
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.alnovia.auto.account.R
import com.alnovia.auto.common.coroutine.launchDefault
import com.alnovia.auto.common.system.getForegroundUserHandle
import com.alnovia.auto.common.system.getUserIcon
import com.alnovia.auto.design.widget.FlymeToast
import com.jallaza.commonlib.util.GLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import androidx.core.app.NotificationCompat

private const val TAG = "UserStatusBarHelper"

/**
 * 检查是否需要跳过人脸登录
 */
fun checkSkipToFaceLogin(hostContext: Context, pluginContext: Context): Flow<Boolean> {
    // Handles whose binder is dead or fails pingBinder are dropped, so the flow emits nothing for
    // them instead of calling into a dead process.
    return StatusAccountManager.tryGetFlow(hostContext, pluginContext)
        .filter { it.asBinder()?.isBinderAlive == true && it.asBinder().pingBinder() }
        .map {
            GLog.i(TAG, "checkSkipFaceLogin:${it.checkSkipFaceLogin()}")
            it.checkSkipFaceLogin()
        }
}

/**
 * 获取登录用户信息
 */
fun getAccountInfo(hostContext: Context, pluginContext: Context): Flow<String> {
    return StatusAccountManager.tryGetFlow(hostContext, pluginContext)
        .filter { it.asBinder()?.isBinderAlive == true && it.asBinder().pingBinder() }
        .map { it.accountInfo }
}

/**
 * 检查指定包名的应用是否安装
 */
fun isAppInstalled(context: Context, packageName: String): Boolean {
    // 检查指定包名的应用是否安装
    return try {
        // Only the lookup's success matters, and flag 0 asks for no extra metadata. A
        // NameNotFoundException maps to false; other exceptions are not caught here.
        context.packageManager.getApplicationInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e(TAG, "isAppInstalled: error", e)
        false
    }
}

/**
 * 检查用户是否登录: emits true while nobody is logged in
 */
fun isLoggedOut(hostContext: Context, pluginContext: Context): Flow<Boolean> {
    // Inverts isLoggedIn, so a live handle that reports a logged-in user emits false.
    return StatusAccountManager.tryGetFlow(hostContext, pluginContext)
        .filter { it.asBinder()?.isBinderAlive == true && it.asBinder().pingBinder() }
        .map { it.isLoggedIn.not() }
}

/**
 * 启动 App
 */
fun launchApp(context: Context, packageName: String) {
    // 启动 App
    val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(packageName)
    try {
        // A package with no launch intent becomes an exception so that it falls into the catch
        // below, which logs it and starts nothing.
        val intent =
            launchIntentForPackage ?: throw IllegalStateException("launchIntentForPackage is null")
        intent.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addCategory(Intent.CATEGORY_DEFAULT)
            GLog.i(
                TAG,
                "launchApp:action: $action" + "categories:" + categories + "package:" + `package`
            )
            // The activity starts for the foreground user rather than the user this code runs as.
            context.startActivityAsUser(intent, getForegroundUserHandle(context))
        }
        GLog.i(TAG, "launchApp: success")
    } catch (e: Throwable) {
        // Catching Throwable keeps any launch failure inside this function, so callers never see
        // it.
        GLog.e(TAG, "launchApp: error", e)
    }
}

/**
 * 启动人车App
 */
fun launchPeopleCarApp(context: Context, packageName: String, activityName: String) {
    // 启动 App
    val intent = Intent()
    // The component is set explicitly, so no launch intent lookup happens, and a wrong class name
    // shows up only as the logged error.
    intent.setClassName(
        packageName, activityName
    )
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addCategory(Intent.CATEGORY_DEFAULT)
    try {
        context.startActivityAsUser(intent, getForegroundUserHandle(context))
        GLog.i(TAG, "launchPeopleCarApp: success")
    } catch (e: Throwable) {
        GLog.e(TAG, "launchPeopleCarApp: error", e)
    }

}

/**
 * 状态栏更新用户头像
 */
fun updateStatusBarUserIcon(context: Context, userIcon: Bitmap?) {
    // A null icon is ignored without logging, so the avatar already posted stays in place.
    if (userIcon == null) {
        return
    }
    onUpdateStatusBarUserIcon(context, userIcon)
}

/**
 * 更新状态区头像
 */
private fun onUpdateStatusBarUserIcon(context: Context, userIcon: Bitmap?) {
    val iconBitmap = userIcon
    if (iconBitmap == null) {
        GLog.e(TAG, "updateAccountStatusBarIcon error, getCircleBitmap return null")
        return
    }
    try {
        // With a fixed id, each post replaces the earlier avatar notification instead of adding
        // another one.
        val notificationIconId = 1001
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val name = context.getString(R.string.channel_name_status_bar_icon)
        val channel = NotificationChannel(
            "account_center_icon",
            name,
            NotificationManager.IMPORTANCE_LOW
        )
        // Creating a channel that already exists with this id does not add a second channel, so
        // this is allowed to run on every update.
        notificationManager.createNotificationChannel(channel)

        val notification: android.app.Notification =
            NotificationCompat.Builder(context, channel.id).apply {
                // A small icon is set because the platform rejects notifications that lack one.
                setSmallIcon(R.drawable.account_logo)
            }.build().apply {
                // The extras carry the avatar bitmap and its placement values under
                // flag_status_icon_ keys; the notification has no title or text.
                this.extras.putBoolean("flag_status_icon_notification", true)
                this.extras.putInt("flag_status_icon_id", 7)
                this.extras.putInt("flag_status_icon_space_x", 1)
                this.extras.putParcelable(
                    "flag_status_icon_icon",
                    Icon.createWithBitmap(iconBitmap)
                )
                this.extras.putInt("flag_status_icon_rank", 0)
            }
        notificationManager.notify(notificationIconId, notification)

        PushAutoTrackHelper.onNotify(notificationManager, notificationIconId, notification)
        GLog.d(TAG, "updateAccountStatusBarIcon success")
    } catch (ex: Exception) {
        GLog.e(TAG, "updateAccountStatusBarIcon error, ${ex.message}", ex)
    }
}

/**
 * 获取 userIcon 然后更新状态区头像
 */
suspend fun refreshStatusBarUserIcon(context: Context) {
    // Icon loading and posting run inside the block passed to launchDefault. A null icon is only
    // logged here, so this path passes only non-null bitmaps on.
    launchDefault() {
        GLog.d(TAG, "refreshStatusBarUserIcon")
        val userIcon = getUserIcon(context)
        if (userIcon != null) {
            updateStatusBarUserIcon(context, userIcon)
        } else {
            GLog.e(TAG, "refreshStatusBarUserIcon error, getUserIcon is null")
        }
    }
}

/**
 * 显示 Toast
 */
fun toastInSystemUI(context: Context?, msg: String) {
    if (context == null) {
        return
    }
    // If no ToastContext can be made, nothing is shown; the layout inflater still comes from the
    // caller's context.
    val toastContext = ToastContext.make(context)
    GLog.i(TAG, "toastInSystemUI: toastContext:$toastContext")
    if (toastContext == null) {
        return
    }
    // show toast
    val toast =
        FlymeToast.Builder(toastContext)
            .setLayoutInflater(LayoutInflater.from(context))
            .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            .setText(msg)
            .build()
    toast.apply {
        setDuration(Toast.LENGTH_LONG)
        // The bit is ORed into the existing private flags, so other bits stay set. When
        // windowParams is null, the value is computed from 0 and the assignment is skipped.
        val privateFlagsAfter =
            (windowParams?.privateFlags ?: 0) or 0x10
        windowParams?.privateFlags = privateFlagsAfter
        GLog.i(
            TAG, "initViewClickListener: privateFlagsAfter:${
                windowParams?.privateFlags
            }"
        )
        showImmediately()
    }
    GLog.i(TAG, "initViewClickListener: show")
}
