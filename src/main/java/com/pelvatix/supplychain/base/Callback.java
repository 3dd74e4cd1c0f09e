/*
 * Receives the result of a data source, either as data or as a UseCaseException.
 */
package com.pelvatix.supplychain.base;

/**
 * The answer of a data source: onLoaded with the data, or onError.
 */
public interface Callback<T> {
    void onLoaded(T data);

    void onError(UseCaseException e);
}
