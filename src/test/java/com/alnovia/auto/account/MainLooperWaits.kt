package com.alnovia.auto.account

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf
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
