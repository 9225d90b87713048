/*
 * Shared view repository whose adapter and digital-key button hooks never invoke their blocks, and
 * whose list spacing stays at zero because nothing in this class changes it.
 */
package com.alnovia.auto.geely.repository.impl

import android.view.View

import com.alnovia.auto.geely.repository.IViewRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewRepository @Inject constructor() : IViewRepository {
    private var SPACING = 0
    private val TAG = "ViewRepository"

    override fun <T : View> adapter(view: T, resId: Int, block: (T, Int) -> Unit) {
    }

    override fun getRecyclerViewSpacing(): Int {
        return SPACING
    }

    override fun inflateDigitalKeyBtnView(block: (Int) -> View?) {
    }
}
