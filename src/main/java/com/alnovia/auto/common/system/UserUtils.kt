/*
 * Answers questions about device users through the platform user services, with the foreground
 * user as the default userId of several helpers. Lookups go through one private UserManager query,
 * so a missing service or an unknown id gives null or false.
 */
package com.alnovia.auto.common.system

import android.app.ActivityManager
import android.content.Context
import android.content.pm.UserInfo
import android.graphics.Bitmap
import android.os.UserHandle
import android.os.UserManager
import com.alnovia.auto.common.encrypt.ExceptionLogger

private const val TAG = "UserUtils"

/**
 * The id of the user now in the foreground (the one the head unit shows).
 */
fun getForegroundUserId(context: Context): Int = ActivityManager.getCurrentUser()

fun getForegroundUserHandle(context: Context): UserHandle = UserHandle.of(getForegroundUserId(context))

fun getSystemUserHandle(): UserHandle = UserHandle.SYSTEM

/**
 * The system's record of [userId], or null when the system has none.
 */
private fun getUserInfo(context: Context, userId: Int): UserInfo? =
    context.getSystemService(UserManager::class.java)?.getUserInfo(userId)

fun getUserName(context: Context, userId: Int): String? = getUserInfo(context, userId)?.name

/**
 * Any exception from the icon lookup is logged under TAG and turns into null.
 */
fun getUserIcon(context: Context, userId: Int = getForegroundUserId(context)): Bitmap? {
    return try {
        context.getSystemService(UserManager::class.java)?.getUserIcon(userId)
    } catch (e: Exception) {
        ExceptionLogger.log(e, StringBuilder("getUserIcon error, "), TAG)
        null
    }
}

/**
 * A missing user record counts as not admin, since null == true is false; the two checks below
 * keep the same rule.
 */
fun isAdminUser(context: Context, userId: Int = getForegroundUserId(context)): Boolean =
    getUserInfo(context, userId)?.isAdmin == true

fun isEphemeralUser(context: Context, userId: Int = getForegroundUserId(context)): Boolean =
    getUserInfo(context, userId)?.isEphemeral == true

fun isGuestUser(context: Context, userId: Int): Boolean = getUserInfo(context, userId)?.isGuest == true
