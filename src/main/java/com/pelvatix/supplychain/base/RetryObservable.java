/*
 * Decides, for each error inside retryWhen, whether to resubscribe. The timer's single emission
 * makes retryWhen subscribe to the source again, while an error Observable ends the stream.
 */
package com.pelvatix.supplychain.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: a RetryException resubscribes after its timer, as many times as it asks for;
 * any other error, or a RetryException past its count, ends the stream with that error.
 */
public class RetryObservable implements Function<Observable<Throwable>, ObservableSource<?>> {
    /**
     * Counts across every error this instance sees and is never reset.
     */
    private int retried;

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(error -> {
            if (error instanceof RetryException) {
                RetryException retry = (RetryException) error;
                // The increment comes after the test: with retryCount 2 the checks see 0 and 1 and
                // retry, then see 2 and fail, so the source runs three times in all.
                if (retried++ < retry.getRetryCount()) {
                    return Observable.timer(retry.getDelay(), retry.getUnit());
                }
            }
            return Observable.error(error);
        });
    }
}
