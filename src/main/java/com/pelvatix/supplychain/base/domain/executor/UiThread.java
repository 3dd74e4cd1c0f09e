/*
 * Hands out one shared ExecutionThread whose scheduler is RxAndroid's main-thread scheduler, so
 * use-case results can be observed on the UI thread.
 */
package com.pelvatix.supplychain.base.domain.executor;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers results on the Android main thread.
 */
public class UiThread implements ExecutionThread {
    private static final UiThread INSTANCE = new UiThread();

    private UiThread() {
    }

    public static UiThread getInstance() {
        return INSTANCE;
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
