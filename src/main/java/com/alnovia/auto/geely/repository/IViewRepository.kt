/*
 * View helpers for list spacing, for inflating a digital key button through a caller-supplied
 * inflater, and for applying a drawable resource to a view.
 */
package com.alnovia.auto.geely.repository

import android.view.View
import androidx.annotation.DrawableRes

interface IViewRepository {
    fun getRecyclerViewSpacing(): Int
    fun inflateDigitalKeyBtnView(block: (layoutResId: Int) -> View?)
    fun <T : View> adapter(
        view: T,
        @DrawableRes resId: Int,
        block: (view: T, resourceId: Int) -> Unit = { _, _ -> }
    )
}
