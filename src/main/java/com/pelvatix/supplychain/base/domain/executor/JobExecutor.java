/*
 * Runs use-case jobs on a thread pool whose threads are named by a counter and end after ten idle
 * seconds.
 */
package com.pelvatix.supplychain.base.domain.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs use-case work on a small pool of background threads.
 */
public class JobExecutor implements ThreadExecutor {
    /**
     * At most three jobs run at once: ThreadPoolExecutor starts threads beyond the core size only
     * when the queue refuses a task, and this queue is unbounded.
     */
    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_SECONDS = 10;

    private final ThreadPoolExecutor threadPoolExecutor;

    public JobExecutor() {
        threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new JobThreadFactory());
        // Lets even the core threads end after ten idle seconds, so an idle app keeps no pool
        // threads alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        threadPoolExecutor.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            // Threads are named android_0, android_1 and so on, in the order they are created.
            return new Thread(runnable, "android_" + counter++);
        }
    }
}
