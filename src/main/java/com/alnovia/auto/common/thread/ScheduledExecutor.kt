/*
 * Shares one scheduler thread, so each repeating task waits behind the others.
 */
package com.alnovia.auto.common.thread

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs delayed and repeating work on one background thread.
 */
object ScheduledExecutor {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    /**
     * The delay counts from the end of one run to the start of the next; the returned future
     * cancels the task.
     */
    fun scheduleWithFixedDelay(
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit,
        block: () -> Unit
    ): ScheduledFuture<*> = executor.scheduleWithFixedDelay(block, initialDelay, delay, unit)
}
