/*
 * Supplies a transformer that runs an Observable's subscription work on a scheduler backed by a
 * JobExecutor and delivers its results on the UI-thread scheduler. A new JobExecutor is created
 * each time it is applied.
 */
package com.pelvatix.supplychain.base.domain;

import com.pelvatix.supplychain.base.domain.executor.JobExecutor;
import com.pelvatix.supplychain.base.domain.executor.UiThread;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

public class ApiScheduler {
    public static <T> ObservableTransformer<T, T> getObservableScheduler() {
        return observable -> observable
                .subscribeOn(Schedulers.from(new JobExecutor()))
                .observeOn(UiThread.getInstance().getScheduler());
    }
}
