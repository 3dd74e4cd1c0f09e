/*
 * Supplies the RxJava Scheduler that implementations pick for running work.
 */
package com.pelvatix.supplychain.base.domain.executor;

import io.reactivex.Scheduler;

public interface ExecutionThread {
    Scheduler getScheduler();
}
