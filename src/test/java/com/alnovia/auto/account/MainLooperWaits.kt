package com.alnovia.auto.account

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.alnovia.auto.design.dialog.AlertDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the main looper, its clock 50 ms a round, until [done] holds or 15 s of wall clock pass;
 * the app's requests and jobs run on other threads.
 */
fun waitFor(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(50)
    }
    return done()
}

/** Taps [view]; the app drops a tap that comes less than 300 ms (wall clock) after the one before. */
fun tap(view: View) {
    Thread.sleep(300)
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The showing dialog with a button reading [text]; the policy check may show its own dialog meanwhile. */
fun dialogWith(text: String): AlertDialog {
    val buttons = listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)
    val find = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { d -> d.isShowing && buttons.any { d.getButton(it)?.text == text } } }
    waitFor { find() != null }
    return find()!!
}
