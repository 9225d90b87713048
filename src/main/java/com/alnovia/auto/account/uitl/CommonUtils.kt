package com.alnovia.auto.account.uitl

import android.content.Context
import android.view.WindowManager

/**
 * Screen sizes: getScreenHeightTwo is the height the app's display metrics report (system bars
 * left out), getRealScreenHeight the whole display's height.
 */
object CommonUtils {

    fun getScreenHeightTwo(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    fun getRealScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.maximumWindowMetrics.bounds.height()
    }
}
