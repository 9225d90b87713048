/*
 * Resolves a theme attribute, following references, and returns the resource id it ends on.
 */
package com.alnovia.auto.account.helper

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes

fun getColorByAttr(theme: Resources.Theme, @AttrRes attrRes: Int): Int {
    val tv = TypedValue()
    theme.resolveAttribute(attrRes, tv, true)
    return tv.resourceId
}
