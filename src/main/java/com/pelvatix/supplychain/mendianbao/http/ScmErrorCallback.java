/*
 * Reports each HttpResult call as onSuccess or one UseCaseException, with a stricter success rule
 * than ScmCallback: only code "000" counts, and the body's isSuccess flag is never consulted.
 * onFailure maps transport errors to code "001". onResponse tests, in order: an empty body, the
 * success code, the code that also calls MDBApp.logout(), then msg or message. Non-2xx statuses
 * map to "500" or "001".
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

public abstract class ScmErrorCallback<E> implements Callback<HttpResult<E>> {

    public abstract void onSuccess(HttpResult<E> response);

    public abstract void onError(UseCaseException exception);

    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException exception;
        // Network state is tested first, so being offline outranks a SocketTimeoutException.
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
            // An empty 2xx body, such as a 204 response, is reported as a service error.
            if (response.body() == null) {
                onError(new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试").setUrl(call.request().url().encodedPath()));
                return;
            }
            // Only the exact string "000" passes. A null or any other code falls through to the
            // error branches, even when the body's success flag is set.
            if ("000".equals(response.body().getCode())) {
                onSuccess(response.body());
                return;
            }
            // Tested before the message branches, so this code always gets the fixed text and the
            // logout, even if the server sent its own msg. onError runs before MDBApp.logout(),
            // and the return keeps the shared onError below from firing a second time.
            if ("0011111100000001".equals(response.body().getCode())) {
                exception = new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录").setUrl(call.request().url().encodedPath()).setTag(response.body());
                onError(exception);
                MDBApp.logout();
                return;
            }
            // Prefers msg and falls back to message when msg is null or empty. No trace ID is
            // attached.
            if (!TextUtils.isEmpty((response.body()).getMsg())) {
                exception = new UseCaseException(response.body().getCode(), response.body().getMsg());
            } else {
                exception = new UseCaseException(response.body().getCode(), response.body().getMessage());
            }
        } else {
            try {
                String errStr = new String(response.errorBody().bytes());
                LogUtil.logMessage("okhttp", errStr);
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // For example, status 502 gives code "500" and 404 gives "001"; the message text is
            // the same either way.
            if (response.code() >= 500) {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }
        // Reached only from the message branches and from non-2xx replies; for the latter body()
        // is null, so the tag is null.
        onError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
