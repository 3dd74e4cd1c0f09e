package com.pelvatix.supplychain.mendianbao.http;

/**
 * Lifecycle hooks with empty defaults. Only onResult must be implemented.
 */
public abstract class HttpCallBack<T> {

    public abstract void onResult(T data);

    public void onStart() {
    }

    public void onSuccess5(T object) {

    }

    public void onFailure2(int errorCode, String errorMessage) {
    }

    public void onFinish() {
    }
}
