/*
 * Runs submitted Runnables on one process-wide fixed-size thread pool built in the static
 * initializer, so every DefaultExecutor instance shares the same threads and queue; rejected tasks
 * are only logged.
 */
package com.alnovia.auto.account.core.executor;

import android.util.Log;

import com.alnovia.auto.account.core.text.StringBuilderFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultExecutor implements TaskExecutor {
    private static final String TAG = "DefaultExecutor";

    public static final int MODE;

    private static final ThreadPoolExecutor threadPoolExecutor;

    static {
        MODE = 0;
        // One thread more than the processor count; for example, 8 processors give 9 threads, used
        // as both core and maximum size.
        int poolSize = Runtime.getRuntime().availableProcessors() + 1;
        ThreadFactory threadFactory = new ThreadFactory() {
            private final AtomicInteger threadCounter = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                // Wraps the name counter back to zero when it reaches Integer.MAX_VALUE instead of
                // letting it overflow; names read DefaultTask#0, DefaultTask#1, and so on.
                if (threadCounter.get() == Integer.MAX_VALUE) {
                    threadCounter.set(0);
                }
                return new Thread(runnable, StringBuilderFactory.create("DefaultTask#")
                        .append(threadCounter.getAndIncrement())
                        .toString());
            }
        };
        RejectedExecutionHandler handler = DefaultExecutor::onTaskRejected;
        // With an unbounded LinkedBlockingQueue, tasks beyond the pool size wait in the queue
        // instead of starting new threads.
        threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), threadFactory, handler);
    }

    public static final void onTaskRejected(Runnable runnable, ThreadPoolExecutor executor) {
        Log.e(TAG, "Exceeded ThreadPoolExecutor pool size");
    }

    @Override
    public void execute(Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }
}
