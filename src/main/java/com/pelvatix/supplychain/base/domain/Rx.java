/*
 * Posts a Runnable to the UI-thread scheduler, optionally after a delay in milliseconds.
 */
package com.pelvatix.supplychain.base.domain;

import android.annotation.SuppressLint;

import com.pelvatix.supplychain.base.domain.executor.UiThread;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class Rx {
    /**
     * The delay runs on RxJava's default timer scheduler before switching to the UI thread. The
     * subscription is not kept, so a scheduled call cannot be cancelled.
     */
    @SuppressLint("CheckResult")
    public static void runOnUiThread(int mills, Runnable runnable) {
        Observable.just(runnable)
                .delay(mills, TimeUnit.MILLISECONDS)
                .observeOn(UiThread.getInstance().getScheduler())
                .subscribe(Runnable::run);
    }

    @SuppressLint("CheckResult")
    public static void runOnUiThread(Runnable runnable) {
        Observable.just(runnable)
                .observeOn(UiThread.getInstance().getScheduler())
                .subscribe(Runnable::run);
    }
}
