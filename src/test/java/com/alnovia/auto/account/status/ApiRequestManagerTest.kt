/*
 * Drives an ApiRequestManager whose request waits on a CompletableDeferred gate, so the test
 * decides when a running request ends. A call counter and a thread-safe results list, filled by
 * onSuccess, show how many requests started and finished, and waitFor polls until the asynchronous
 * result arrives.
 */
package com.alnovia.auto.account.status

import android.app.Application
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// The status reports' rule: one request at a time, none when skipped, a new one after the last ends.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls every 20 ms and gives up silently after 5 seconds, so a timeout shows up only in the
     * assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aRunningRequestIsNotStartedTwiceAndASkippedOneNever() {
        val calls = AtomicInteger()
        val results = CopyOnWriteArrayList<String>()
        var gate = CompletableDeferred<Unit>()
        var skip = false
        val manager = ApiRequestManager(
            requestType = "/Sync",
            shouldSkipCheck = { skip },
            executeRequest = { calls.incrementAndGet(); gate.await(); "done" },
            onSuccess = { _, r -> results += r }
        )
        manager.trigger(context)
        // The second trigger comes while the first request still waits on the gate, so the counter
        // staying at 1 shows it was dropped.
        manager.trigger(context)
        gate.complete(Unit)
        waitFor { results.size == 1 }
        assertEquals(1, calls.get())

        gate = CompletableDeferred()
        gate.complete(Unit)
        manager.trigger(context)
        waitFor { results.size == 2 }
        assertEquals(2, calls.get())

        skip = true
        manager.trigger(context)
        // There is no result to wait for when nothing should start, so the test pauses a fixed 200
        // ms before checking the counter.
        Thread.sleep(200)
        assertEquals(2, calls.get())
    }
}
