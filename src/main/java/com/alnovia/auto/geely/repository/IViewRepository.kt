package com.alnovia.auto.geely.repository

import android.view.View
import com.jallatec.xui.adaptapi.DrawableRes

interface IViewRepository {
    val recyclerViewSpacing: Int
    fun inflateDigitalKeyBtnView(block: (layoutResId: Int) -> View)
    /**
     * block defaults to a no-op, so callers may pass only view and resId.
     */
    fun <T : View> adapter(
        view: T,
        @DrawableRes resId: Int,
        block: (view: T, resourceId: Int) -> Unit = { _, _ -> }
    )
}
