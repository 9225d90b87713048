/*
 * Supplies a coroutine Continuation whose context combines a default element with an executor
 * element carrying the given TaskExecutor, so coroutines started with it can find that executor;
 * completion results are discarded.
 */
package com.alnovia.auto.account.core.coroutine;

import com.alnovia.auto.account.core.executor.TaskExecutor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ContextContinuation implements Continuation<Object> {
    public final CoroutineContext context;

    public ContextContinuation(TaskExecutor executor) {
        context = new ContextElements.DefaultElement().plus(new ContextElements.ExecutorElement(executor));
    }

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object o) {
        // The result is ignored.
    }
}
