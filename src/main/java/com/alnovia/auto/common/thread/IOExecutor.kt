package com.alnovia.auto.common.thread

import java.util.concurrent.Executors

/**
 * Runs blocking work (file and network IO) off the calling thread, one task at a time in order.
 */
object IOExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
