/*
 * Turns each Retrofit callback for a payout request into one of two abstract outcomes: onSuccess
 * with the parsed HttpPayoutResult, or onError with a UseCaseException. Transport failures,
 * business error codes and non-2xx HTTP statuses all end in onError, and each exception is tagged
 * with the request's encoded path through setUrl. When the response carries the login-expiry code,
 * MDBApp.handleLoginExpired is also called, after onError has returned.
 */
package com.pelvatix.supplychain.mendianbao.http;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.model.payout.HttpPayoutResult;
import com.pelvatix.supplychain.util.LogUtil;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PayOutCallback<E> implements Callback<HttpPayoutResult<E>> {

    public abstract void onSuccess(HttpPayoutResult<E> data);

    public abstract void onError(UseCaseException e);

    @Override
    public void onFailure(Call<HttpPayoutResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException useCaseException;
        if (t instanceof SocketTimeoutException) {
            useCaseException = new UseCaseException("001", "服务超时，请稍后重试", t);
        } else if (t instanceof SocketException) {
            useCaseException = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
        } else {
            // If t.getMessage() is null, string concatenation produces "ERROR : null".
            useCaseException = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
        }
        onError(useCaseException.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<HttpPayoutResult<E>> call, Response<HttpPayoutResult<E>> response) {
        UseCaseException useCaseException;
        if (response.isSuccessful()) {
            // A 2xx body counts as success through its own isSuccess flag or through the code
            // "000". TextUtils.equals accepts a null code without throwing.
            if (response.body().isSuccess() || TextUtils.equals("000", response.body().getCode())) {
                onSuccess(response.body());
                return;
            } else if ("0011111100000001".equals(response.body().getCode())) {
                // The subclass receives onError before the app-wide expiry handling starts, and
                // the body is attached as the tag.
                onError(new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登陆")
                        .setUrl(call.request().url().encodedPath())
                        .setTag(response.body()));
                // token 过期
                MDBApp.handleLoginExpired();
                return;
            }
            useCaseException = new UseCaseException(response.body().getCode(), response.body().getMessage());
        } else {
            try {
                LogUtil.log("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // A status of 500 or above, such as 503, is reported as code "500". Anything lower,
            // such as 404 or 401, is reported as "001".
            if (response.code() >= 500) {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }
        // On the non-2xx path, Retrofit's body() is null, so the tag set here is null.
        onError(useCaseException.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
