/*
 * Builds a circular, anti-aliased drawable from a user's icon bitmap, sized to the mIvIcon view,
 * and fetches that bitmap by user id from FlymeUserManager.
 */
package com.alnovia.auto.account.systemui

import android.graphics.Bitmap

import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory

import com.alnovia.auto.account.R
import com.alnovia.auto.account.helper.BitmapHelper
import com.alnovia.auto.user.sdk.FlymeUserManager

internal fun AccountStatusBarPlugin.createUserIconDrawable(icon: Bitmap): RoundedBitmapDrawable {
    val context = mPluginContext!!
    // Until the view is laid out its width is 0, so the account_x_72 dimension is used, or 72 px
    // if resources are null.
    var res = context.resources?.getDimensionPixelSize(R.dimen.account_x_72) ?: 72
    if (mIvIcon.width > 0) {
        res = mIvIcon.width
    }
    // For example, a view 96 px wide gives a bitmap resized to 192 by 192.
    val x = res
    // Scale to twice the view size so the rounded icon stays sharp
    val bm = BitmapHelper.resizeImage(icon, x * 2, x * 2)
    return RoundedBitmapDrawableFactory.create(mPluginContext!!.resources, bm).apply {
        paint.isAntiAlias = true
        invalidateSelf()
        isCircular = true
    }
}

internal fun userIconBitmap(userId: Int) =
    FlymeUserManager.getUserIcon(userId)
