/*
 * Callback with a required onResult and empty onStart, onFinish, onErrorResult and onFailure hooks
 * that subclasses may override.
 */
package com.pelvatix.supplychain.mendianbao.http;

public abstract class HttpCallBack<T> {

    public abstract void onResult(T data);

    public void onFinish() {
    }

    public void onErrorResult(T object) {

    }

    public void onFailure(int errorCode, String errorMessage) {
    }

    public void onStart() {
    }
}
