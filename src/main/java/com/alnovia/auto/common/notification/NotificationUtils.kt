/*
 * Posts, cancels and checks app notifications through the system NotificationManager, and moves a
 * Service into the foreground. A channel id must be registered, by createNotificationChannel or
 * inside startServiceForeground, before a notification built for that id is posted.
 * createNotification assembles one notification from its optional parts, posts it under notifyId
 * and passes the same id and notification to the analytics push helper. cleanNotification later
 * cancels by that id. isNotificationEnable asks the system notification service through reflection
 * and returns false whenever that lookup fails.
 */
package com.alnovia.auto.common.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.alnovia.auto.common.encrypt.ExceptionLogger
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

private const val TAG = "NotificationUtils"


fun createNotificationChannel(
    context: Context,
    channelId: String,
    channelName: String,
    importance: Int = NotificationManager.IMPORTANCE_DEFAULT
) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // The channel turns on green lights, a launcher badge and vibration, and the importance passed
    // in (IMPORTANCE_DEFAULT unless given) controls how intrusive its notifications are.
    val channel = NotificationChannel(channelId, channelName, importance)
    channel.enableLights(true)
    channel.lightColor = Color.GREEN
    channel.setShowBadge(true)
    channel.enableVibration(true)
    // Registering an id that already exists makes no second channel, and the user's own settings
    // for that channel are kept.
    notificationManager.createNotificationChannel(channel)
}

/**
 * These keys go into the built notification's extras, so code that reads a posted notification can
 * tell important ones and push-triggered ones apart.
 */
private const val EXTRA_NOTIFICATION_IMPORTANCE = "extra_notification_importance"

private const val EXTRA_PUSH_NOTIFICATION = "extra_push_notification"
private const val EXTRA_PUSH_APP_PACKAGE_NAME = "extra_push_app_package_name"

/**
 *
 * @param okTitle 确定按钮文案
 * @param cancelTitle 取消按钮文案
 * @param importance 是否是重要的通知
 * @param appPackageName 如果通知是推送触发,则需要填写推送服务app的包名
 */

fun createNotification(
    context: Context,
    channelId: String,
    notifyId: Int,
    title: String,
    content: String,
    smallIcon: IconCompat,
    @ColorInt smallIconColor: Int? = null,
    largeIcon: android.graphics.Bitmap? = null,
    okTitle: String? = null,
    cancelTitle: String? = null,
    okPendingIntent: PendingIntent? = null,
    cancelPendingIntent: PendingIntent? = null,
    contentPendingIntent: PendingIntent? = null,
    deletePendingIntent: PendingIntent? = null,
    importance: Boolean = false,
    appPackageName: String? = null
) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder = NotificationCompat.Builder(context, channelId)
    builder.setContentTitle(title)
    builder.setContentText(content)
    builder.setTicker(title)
    // Tapping the notification also dismisses it.
    builder.setAutoCancel(true)
    builder.setSmallIcon(smallIcon)
    // With null, the platform's default accent color stays.
    if (smallIconColor != null) {
        builder.color = smallIconColor
    }

    if (largeIcon != null) {
        builder.setLargeIcon(largeIcon)
        // The bitmap becomes the expanded picture, with no large icon beside it when expanded.
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(largeIcon).bigLargeIcon(null))
    }

    if (contentPendingIntent != null) {
        builder.setContentIntent(contentPendingIntent)
    }
    // A button is added only when both its intent and a non-empty title are given. The confirm
    // action is added before the cancel action, so it shows first in the action row.
    if (okPendingIntent != null && okTitle.isNullOrEmpty().not()) {
        builder.addAction(0, okTitle, okPendingIntent)
    }
    if (cancelPendingIntent != null && cancelTitle.isNullOrEmpty().not()) {
        builder.addAction(0, cancelTitle, cancelPendingIntent)
    }
    if (deletePendingIntent != null) {
        builder.setDeleteIntent(deletePendingIntent)
    }
    // With false no extra is written, so readers find no key at all rather than a 0.
    if (importance) {
        builder.extras.putInt(EXTRA_NOTIFICATION_IMPORTANCE, 1)
    }
    // Both push extras are written together and only for a non-empty package name, so the flag
    // never appears without the package name.
    if (!appPackageName.isNullOrEmpty()) {
        builder.extras.putBoolean(EXTRA_PUSH_NOTIFICATION, true)
        builder.extras.putString(EXTRA_PUSH_APP_PACKAGE_NAME, appPackageName)
    }

    val notification = builder.build()
    // Posting with an id that is already showing replaces that notification rather than adding a
    // second one.
    notificationManager.notify(notifyId, notification)
    PushAutoTrackHelper.onNotify(
        notificationManager,
        notifyId,
        notification
    )
    }

/**
 * 清除Notification
 */
fun cleanNotification(
    context: Context,
    notifyId: Int
) {
    // Any failure, including getting the manager, is printed and logged but never thrown.
    // Cancelling an id with nothing showing does nothing.
    try {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notifyId)
    } catch (e: Exception) {
        e.printStackTrace()
        ExceptionLogger.log(e, StringBuilder("cleanNotification error, "), TAG)
    }
}


/**
 * 检查通知是否已经开启
 */
@SuppressLint("DiscouragedPrivateApi")
fun isNotificationEnable(context: Context, packageName: String): Boolean {

    // This starts as false, so any exception below, such as an unknown package name in
    // getApplicationInfo, makes the function return false.
    var enabled:Boolean = false
    try{
        val packageInfo = context.packageManager.getApplicationInfo(packageName, 0)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getService is reached through getDeclaredMethod and made accessible before it is
        // invoked. areNotificationsEnabledForPackage on the returned service is handled the same
        // way.
        val method = notificationManager.javaClass.getDeclaredMethod("getService")
        method.isAccessible = true
        val _in = method.invoke(notificationManager)
        val canAction = _in.javaClass.getDeclaredMethod("areNotificationsEnabledForPackage", String::class.java,  Int::class.javaPrimitiveType)
        canAction.isAccessible = true
        // The service check takes the package name together with its uid, which is why the
        // ApplicationInfo is read first.
        enabled = canAction.invoke(_in,packageName,packageInfo.uid) as Boolean
    }catch (e:Exception){
        ExceptionLogger.log(e, StringBuilder("isNotificationEnable error, "), TAG)
    }
    return enabled
}

fun startServiceForeground(service: Service, channelId: String, channelName: String, foregroundId: Int) {
    val appContext = service.applicationContext
    val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // IMPORTANCE_MIN keeps the notification that the foreground service requires as unobtrusive as
    // the platform allows.
    val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_MIN)
    notificationManager.createNotificationChannel(channel)

    // The notification sets only the channel id, which refers to the channel registered just
    // above.
    service.startForeground(
        foregroundId, Notification.Builder(appContext, channelId)
            .build())
}
