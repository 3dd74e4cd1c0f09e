/*
 * Thread pool with two core threads and up to four; extra threads idle out after five seconds, and
 * the task queue has two slots.
 */
package com.pelvatix.supplychain.push;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 专门用来管理请求调度的
 */

public class PushScheduler {
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 4, 5, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(2));
}
