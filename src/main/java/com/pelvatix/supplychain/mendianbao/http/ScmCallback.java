/*
 * Turns each Retrofit outcome for an HttpResult call into either onSuccess or a UseCaseException
 * carrying a code, a message and the request path. Transport failures arrive through onFailure and
 * HTTP replies through onResponse. A 2xx reply still fails unless isResultSuccess accepts its
 * body. Subclasses supply onSuccess and onError and may override isResultSuccess to change what
 * counts as success.
 */
package com.pelvatix.supplychain.mendianbao.http;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for HttpResult responses. Every outcome ends in exactly one call to onSuccess
 * or onError, except an expired login, which also logs out.
 */
public abstract class ScmCallback<E> implements Callback<HttpResult<E>> {

    public abstract void onSuccess(HttpResult<E> response);

    public abstract void onError(UseCaseException exception);

    /**
     * A body passes when its own isSuccess flag is set or its code is exactly "000". For example,
     * isSuccess() false with code "000" still reaches onSuccess. onResponse checks for a null body
     * first, so this method never sees null from there.
     */
    public boolean isResultSuccess(HttpResult<E> body) {
        return body.isSuccess() || TextUtils.equals("000", body.getCode());
    }

    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        // Logs the full URL, while the exception built below records only the encoded path.
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException exception;
        // Connectivity is tested before the throwable type, so a SocketTimeoutException raised
        // while offline takes the not-connected branch. Every branch uses code "001".
        if (!SystemUtils.isNetworkConnected()) {
            exception = new UseCaseException("001", "无网络连接，请检查是否连接到网络", t);
        } else if (t instanceof SocketTimeoutException) {
            exception = new UseCaseException("001", "服务超时，请稍后重试", t);
        } else if (t instanceof SocketException) {
            exception = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
        } else {
            exception = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
        }
        onError(exception.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
        UseCaseException exception;
        if (response.isSuccessful()) {
            if (response.body() == null || !isResultSuccess(response.body())) {
                // The session-expired code is tested before the generic message, so it gets a
                // fixed text. onError runs before MDBApp.logout(), so the caller sees the error
                // first.
                if (response.body() == null) {
                    exception = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
                } else if ("0011111100000001".equals(response.body().getCode())) {
                    exception = new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录").setUrl(call.request().url().encodedPath()).setTag(response.body());
                    onError(exception);
                    // Returns here so the shared onError at the end is not called a second time.
                    MDBApp.logout();
                    return;
                } else if (!TextUtils.isEmpty((response.body()).getMsg())) {
                    // Only this branch attaches the server's trace ID; the getMessage fallback
                    // below carries just code and text.
                    exception = new UseCaseException(response.body().getCode(), response.body().getMsg()).setTraceID(response.body().getTraceID());
                } else {
                    exception = new UseCaseException(response.body().getCode(), response.body().getMessage());
                }
            } else {
                onSuccess(response.body());
                return;
            }
        } else {
            // For a non-2xx reply Retrofit fills errorBody rather than body. The server's text is
            // read and logged here only; the exception gets a fixed message.
            try {
                String errStr = new String(response.errorBody().bytes());
                LogUtil.logMessage("okhttp", errStr);
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // Status 500 and above maps to code "500", and anything lower, such as 404 or 401,
            // maps to "001".
            if (response.code() >= 500) {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }
        // For non-2xx replies body() is null, so the tag is null. For a rejected 2xx reply the tag
        // is the body itself.
        onError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
