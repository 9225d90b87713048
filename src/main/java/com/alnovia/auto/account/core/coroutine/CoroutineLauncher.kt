package com.alnovia.auto.account.core.coroutine

import com.alnovia.auto.account.core.executor.DefaultExecutor
import kotlinx.coroutines.withContext
import kotlin.coroutines.startCoroutine

/**
 * Starts the account core's work on the shared DefaultExecutor pool.
 */
object CoroutineLauncher {
    private val executor = DefaultExecutor()

    /**
     * Fire and forget: the block runs on the pool, and its result or failure is dropped.
     */
    fun launch(block: suspend () -> Unit) {
        block.startCoroutine(ContextContinuation(executor))
    }

    /**
     * Runs the block on the pool and resumes the caller with its value.
     */
    suspend fun <T> runSuspend(block: suspend () -> T): T =
        withContext(ContextElements.DefaultElement() + ContextElements.ExecutorElement(executor)) { block() }
}
