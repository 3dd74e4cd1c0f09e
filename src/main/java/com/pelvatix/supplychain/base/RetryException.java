/*
 * Carries a retry policy for polling: the response seen so far, how many times to resubscribe, and
 * how long to wait before each attempt. RetryObservable reads these values from each thrown
 * exception, so every throw can carry its own policy.
 */
package com.pelvatix.supplychain.base;

import com.pelvatix.supplychain.base.http.BaseResp;

import java.util.concurrent.TimeUnit;

/**
 * Thrown while a polled result is not ready yet: RetryObservable resubscribes up to retryCount
 * times, waiting the timer in between. Once the retries are used up it reaches the observer, which
 * reports the response's own code when it carries one.
 */
public class RetryException extends RuntimeException {
    /**
     * Kept so the final error can report the server's response; it is null when the builder was
     * not given one.
     */
    private final BaseResp resp;
    private final int retryCount;
    private final long delay;
    private final TimeUnit unit;

    private RetryException(Builder builder) {
        // The message is always "retry"; the details are in resp.
        super("retry");
        this.resp = builder.resp;
        this.retryCount = builder.retryCount;
        this.delay = builder.delay;
        this.unit = builder.unit;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public BaseResp getResp() {
        return resp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public long getDelay() {
        return delay;
    }

    public TimeUnit getUnit() {
        return unit;
    }

    public static class Builder {
        private BaseResp resp;
        /**
         * One retry unless retryCount says otherwise.
         */
        private int retryCount = 1;
        /**
         * Zero unless timer is called, so the resubscription then happens with no wait.
         */
        private long delay;
        private TimeUnit unit = TimeUnit.SECONDS;

        public Builder resp(BaseResp resp) {
            this.resp = resp;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        /**
         * For example, timer(2, SECONDS) together with retryCount(3) allows up to three
         * resubscriptions two seconds apart, after which the error passes on.
         */
        public Builder timer(long delay, TimeUnit unit) {
            this.delay = delay;
            this.unit = unit;
            return this;
        }

        public RetryException create() {
            return new RetryException(this);
        }
    }
}
