/*
 * Turns Retrofit results for `HttpResult` replies into two callbacks a subclass implements:
 * `onSuccess` with the unwrapped `HttpResult`, or `onError` with a `UseCaseException`. Transport
 * failures are sorted into user messages by network state and exception type. HTTP replies are
 * judged first by status code and then by the success flag and code inside the body. An expired
 * login also sends the app to the home screen with a logout flag.
 */
package com.pelvatix.supplychain.report.http;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ReportCallback<E> implements Callback<HttpResult<E>> {

    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException exception;
        // Network state is checked first, so a timeout while offline still gets the no-connection
        // message; every failure branch uses code `001`.
        if (!SystemUtils.isNetworkConnected()) {
            exception = new UseCaseException("001", "无网络连接，请检查是否连接到网络", t);
        } else if (t instanceof SocketTimeoutException) {
            exception = new UseCaseException("001", "服务超时，请稍后重试", t);
        } else if (t instanceof SocketException) {
            exception = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
        } else {
            // String concatenation turns a null exception message into the text `null`.
            exception = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
        }
        onError(exception);
    }

    @Override
    public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
        UseCaseException useCaseException;
        // Only HTTP 2xx reaches this branch. body() can be null here, for example with an empty
        // 204 response, and then it is reported through onError.
        if (response.isSuccessful()) {
            if (response.body() == null) {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            //isSuccess 为真或 code 为 200、000 时视为请求成功
            } else if (response.body().isSuccess() || TextUtils.equals("200", response.body().getCode()) || TextUtils.equals("000", response.body().getCode())) {
                onSuccess(response.body());
                return;
            } else if ("0011111100000001".equals(response.body().getCode())) {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录").setTag(response.body());
                onError(useCaseException);
                ARouter.getInstance().build("/main/HomeActivity").withBoolean("logout", true).navigation();
                return;
            } else if (!TextUtils.isEmpty(response.body().getMsg())) {
                useCaseException = new UseCaseException(response.body().getCode(), response.body().getMsg());
            } else {
                useCaseException = new UseCaseException(response.body().getCode(), response.body().getMessage());
            }
        } else {
            try {
                // For a non-2xx reply Retrofit keeps the raw error body. Reading it here consumes
                // it, and a read failure is only logged.
                LogUtil.logMessage("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // For example, a 503 status maps to code `500` and a 404 maps to code `001`, both with
            // the same service-error text.
            if(response.code() >= 500) {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }

        // For non-2xx replies `body()` is null, so the tag is null there; for 2xx replies the tag
        // carries the parsed `HttpResult`.
        onError(useCaseException.setTag(response.body()));
    }

    public abstract void onSuccess(HttpResult<E> next);

    public abstract void onError(UseCaseException e);
}
