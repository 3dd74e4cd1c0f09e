/*
 * Turns every outcome of an Observable into one of two callbacks: onSuccess for a non-null item,
 * and onFailure with a UseCaseException otherwise. Errors that are already a UseCaseException pass
 * through unchanged. Every error is logged first, and any other throwable is then mapped to a
 * numeric code and a user-facing message, with the original throwable kept attached.
 */
package com.pelvatix.supplychain.base.domain;

import android.net.ParseException;

import com.fasterxml.jackson.core.JsonParseException;
import com.pelvatix.supplychain.base.RetryException;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import io.reactivex.observers.DisposableObserver;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    protected abstract void onFailure(UseCaseException exception);

    protected abstract void onSuccess(T data);

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.logError("okhttp", "default observer", e);
        UseCaseException exception;
        if (e instanceof UseCaseException) {
            exception = (UseCaseException) e;
        } else {
            UseCaseException.Builder builder = UseCaseException
                    .newBuilder()
                    .setThrowable(e);
            // The connectivity check comes first, so while offline every error that is not a
            // UseCaseException becomes code 999, even a parse or timeout error.
            if (!SystemUtils.isNetworkConnected()) {
                builder.setCode("999").setMsg("无网络连接，请检查是否连接到网络");
            } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof NotSerializableException || e instanceof ParseException) {
                builder.setCode("1001").setMsg("返回信息解析错误");
            } else if (e instanceof ClassCastException) {
                builder.setCode("1002").setMsg("类型转换错误");
            } else if (e instanceof ConnectException) {
                builder.setCode("1003").setMsg("网络连接失败");
            } else if (e instanceof SSLHandshakeException) {
                builder.setCode("1004").setMsg("证书验证失败");
            } else if (e instanceof SocketTimeoutException) {
                builder.setCode("1005").setMsg("连接超时");
            } else if (e instanceof UnknownHostException) {
                builder.setCode("1006").setMsg("无法解析该域名");
            } else if (e instanceof RetryException) {
                RetryException retryException = (RetryException) e;
                if (retryException.getResp() == null) {
                    builder.setCode("1007").setMsg("查询执行结果超时，请稍后检查执行结果");
                } else {
                    builder.setTag(retryException.getResp())
                            .setCode(retryException.getResp().getRealCode())
                            .setMsg(retryException.getResp().getRealMsg());
                }
            } else {
                // Anything not matched above gets code 1000, with the exception's own message
                // appended.
                builder.setCode("1000").setMsg("程序异常：" + e.getMessage());
            }
            exception = builder.create();
        }
        onFailure(exception);
    }

    @Override
    public void onNext(T t) {
        // A null item is reported as a failure instead of reaching onSuccess.
        if (t != null)
            onSuccess(t);
        else onFailure(new UseCaseException("提示", "服务异常，请稍后重试"));
    }
}
