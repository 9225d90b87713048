/*
 * Wraps WindowInsetsControllerCompat calls that hide or show a window's status and navigation
 * bars. Each function fetches the controller for the window's decor view and skips the work if it
 * is null. Hiding sets swipe-to-reveal behavior so a swipe brings the bars back for a while, and
 * hideSystemUI and showSystemUI also turn off decor fitting so content draws behind the bars.
 */
package com.alnovia.auto.account.helper

import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hides the system bars and the navigation bar.
 */
fun hideBar(window: Window) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController?.apply {
        hide(WindowInsetsCompat.Type.systemBars())
        hide(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Hides the system bars and the navigation bar.
 */
fun hideNavigationBar(window: Window) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController?.apply {
        hide(WindowInsetsCompat.Type.systemBars())
        hide(WindowInsetsCompat.Type.navigationBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Lays the content out behind the system bars and hides them.
 */
fun hideSystemUI(window: Window) {
    // With decor fitting off, the layout no longer gets padded for the bars, so views must handle
    // insets themselves.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController?.apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

fun showNavigationBar(window: Window) {
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Only the navigation bar is shown, and the swipe behavior is left as it was.
    windowInsetsController?.show(WindowInsetsCompat.Type.navigationBars())
}

/**
 * Displays the system bars.
 */
fun showSystemUI(window: Window) {
    // Fitting stays off here too, so content keeps drawing under the bars after they reappear.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController?.apply {
        show(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
