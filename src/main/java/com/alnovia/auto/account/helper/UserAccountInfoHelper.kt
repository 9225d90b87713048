package com.alnovia.auto.account.helper

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import com.alnovia.auto.account.AccountCenterApplication
import com.alnovia.auto.account.R
import com.alnovia.auto.account.cloud.PartnerAccountManager
import com.alnovia.auto.account.cloud.constant.RESULT_RESPONSE_ERROR
import com.alnovia.auto.account.core.FlymeAccountManager
import com.alnovia.auto.account.core.IQueryFlymeBindCallback
import com.alnovia.auto.account.core.IRefreshFlymeAccountInfoCallback
import com.alnovia.auto.account.systemui.updateStatusBarUserIcon
import com.alnovia.auto.account.uitl.networkAvailable
import com.alnovia.auto.common.bitmap.getCircleDrawable
import com.alnovia.auto.common.coroutine.launchMain
import com.alnovia.auto.common.system.getForegroundUserId
import com.alnovia.auto.common.system.getUserIcon
import com.alnovia.auto.common.system.isAdminUser
import com.alnovia.auto.common.system.isEphemeralUser
import com.alnovia.auto.user.sdk.FlymeUserManager

private const val TAG = "UserAccountInfoHelper"

/**
 * Get default icon bitmap
 *
 * @param context Context
 * @return default user icon bitmap
 */
fun getDefaultAccountIcon(context: Context): Bitmap? {
    val drawable = ContextCompat.getDrawable(context, R.drawable.ic_default_icon)
    if (drawable != null) {
        return drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

    return null
}

/**
 * Get user icon drawable
 *
 * @param context Context
 * @return user icon drawable
 */
fun getPartnerIcon(context: Context): RoundedBitmapDrawable? {
    // With multiuser support the icon comes from the foreground system user; otherwise it comes
    // from the partner account.
    var bitmap = if (AccountCenterApplication.isSupportMultiuser()) {
        getUserIcon(context, getForegroundUserId(context))
    } else {
        PartnerAccountManager.getAccountIcon()
    }
    // Falls back to the bundled default, so null is returned only when that drawable cannot be
    // loaded.
    if (bitmap == null) {
        bitmap = getDefaultAccountIcon(context)
    }
    return bitmap?.let { getCircleDrawable(context, it) }
}

/**
 * Current user is admin
 *
 * @param context Context
 * @return is admin user true or false
 */
fun isAdmin(context: Context): Boolean {
    return if (AccountCenterApplication.isSupportMultiuser()) {
        isAdminUser(context)
    } else {
        PartnerAccountManager.isAdminAccount()
    }
}

/**
 * Current user is ephemeral
 *
 * @param context
 * @return is ephemeral true or false
 */
fun isEphemeral(context: Context): Boolean {
    return if (AccountCenterApplication.isSupportMultiuser()) {
        isEphemeralUser(context)
    } else {
        PartnerAccountManager.isEphemeralAccount()
    }
}

/**
 * Current user isn't admin and ephemeral
 *
 * @param context
 * @return is not admin or ephemeral true or false
 */
fun isFamily(context: Context): Boolean {
    return if (AccountCenterApplication.isSupportMultiuser()) {
        // Family means neither admin nor ephemeral; a user who is both is not family.
        !(isAdminUser(context) || isEphemeralUser(context))
    } else {
        PartnerAccountManager.isFamilyAccount()
    }
}

/**
 * Refresh flyme account info
 * 
 * @param context
 * @param callback callback result
 */
fun refreshFlymeAccountInfo(
    context: Context,
    callback: IRefreshFlymeAccountInfoCallback
) {
    // 检查网络连接状态
    if (!networkAvailable(context)) {
        // Uses the same error code as a failed request, with "network error" appended to its
        // message, so callers can handle both alike.
        callback.onResult(RESULT_RESPONSE_ERROR.first, "${RESULT_RESPONSE_ERROR.second}network error")
        return
    }

    FlymeAccountManager.queryFlymeBind(
        PartnerAccountManager.getAccountAccessToken(),
        object : IQueryFlymeBindCallback {
            override fun onResult(
                code: Int,
                message: String,
                isBind: Boolean,
                flymeId: String?,
                flymeInfo: String?
            ) {
                // Only code 200 updates the bind state; any other code goes straight to the
                // callback and no refresh follows.
                if (code == 200) {
                    if (isBind) {
                        // A bound reply lacking flymeId or flymeInfo skips the local bind but still
                        // refreshes below; the refresh alone answers the callback.
                        if (!flymeId.isNullOrEmpty() && !flymeInfo.isNullOrEmpty()) {
                            FlymeAccountManager.executeBindFlyme(flymeId, flymeInfo)
                        }
                    } else {
                        FlymeAccountManager.executeUnbindFlyme()
                    }

                    // Runs after either bind or unbind, so the refresh sees the local state just
                    // written.
                    FlymeAccountManager.refreshFlymeAccountInfo(callback)
                } else {
                    callback.onResult(code, message)
                }
            }
        }
    )
}

/**
 * Refresh partner account info
 *
 * @param context Context
 */
suspend fun refreshPartnerAccountInfo(context: Context): Pair<Int, String?> {
    // 检查网络连接状态
    if (!networkAvailable(context)) {
        return Pair(RESULT_RESPONSE_ERROR.first, "${RESULT_RESPONSE_ERROR.second}network error")
    }

    val pairData = PartnerAccountManager.refreshAccountInfo(context)
    // Stops before touching the user name or icon unless the refresh returned 200.
    if (pairData.first != 200) {
        return pairData
    }

    val nickname = PartnerAccountManager.getAccountNickname()
    // An empty nickname leaves the stored user name unchanged.
    if (nickname.isNotEmpty()) {
        FlymeUserManager.setUserName(nickname)
    }

    val iconBitmap = PartnerAccountManager.getAccountIconAsync()
    iconBitmap?.let {
        FlymeUserManager.setUserIcon(BitmapHelper.compressBitmap(it))
    }

    // Reads back the stored icon rather than iconBitmap, so the status bar is still refreshed from
    // the previous icon when the fetch returns null; the update is posted to the main thread.
    FlymeUserManager.getUserIcon()?.let {
        launchMain { updateStatusBarUserIcon(context, it) }
    }
    return pairData
}
