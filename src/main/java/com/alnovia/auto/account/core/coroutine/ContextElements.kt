package com.alnovia.auto.account.core.coroutine

import com.alnovia.auto.account.core.executor.TaskExecutor
import kotlinx.coroutines.CoroutineDispatcher
import java.lang.Runnable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The context elements of the coroutines CoroutineLauncher starts.
 */
object ContextElements {

    /**
     * Marks a coroutine as one of the account core's.
     */
    class DefaultElement : AbstractCoroutineContextElement(DefaultElement) {
        companion object Key : CoroutineContext.Key<DefaultElement>
    }

    /**
     * Runs every step of the coroutine on the executor.
     */
    class ExecutorElement(private val executor: TaskExecutor) : CoroutineDispatcher() {
        override fun dispatch(context: CoroutineContext, block: Runnable) {
            executor.execute(block)
        }
    }
}
