/*
 * A MenuBuilder whose id and index lookups return items cast to FlymeMenuItem; the cast throws
 * when the item is missing or of another type.
 */
package com.alnovia.auto.design.menu

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder
import com.alnovia.auto.design.interf.IFlymeMenu

@SuppressLint("RestrictedApi")
class FlymeMenuBuilder(context: Context) : MenuBuilder(context), IFlymeMenu {

    override fun findFlymeMenuItem(id: Int): FlymeMenuItem {
        return super.findItem(id) as FlymeMenuItem
    }

    override fun getFlymeMenuItem(index: Int): FlymeMenuItem {
        return super.getItem(index) as FlymeMenuItem
    }
}
