/*
 * Adapts Retrofit callbacks for printer requests to onSuccess or onError, judging success by the
 * body's resultcode rather than by an isSuccess flag. Only resultcode "000" counts as success.
 * "FP10005" and the other login-expiry code are both reported through onError and then passed to
 * MDBApp.handleLoginExpired. Any other code carries the server's resultmsg. Transport failures and
 * non-2xx statuses get fixed messages with code "001" or "500".
 */
package com.pelvatix.supplychain.mendianbao.http;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.model.HttpPrinterResult;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class PrinterCallback<E> implements Callback<HttpPrinterResult<E>> {

    public abstract void onSuccess(HttpPrinterResult<E> data);

    public abstract void onError(UseCaseException e);

    @Override
    public void onFailure(Call<HttpPrinterResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException useCaseException;
        // Connectivity is checked before the exception type, so a timeout that happens while
        // offline is reported as no network rather than as a timeout.
        if (!SystemUtils.isNetworkConnected()) {
            useCaseException = new UseCaseException("001", "无网络连接，请检查是否连接到网络", t);
        } else if (t instanceof SocketTimeoutException) {
            useCaseException = new UseCaseException("001", "服务超时，请稍后重试", t);
        } else if (t instanceof SocketException) {
            useCaseException = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
        } else {
            // A null t.getMessage() shows up here as the text "ERROR : null".
            useCaseException = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
        }
        onError(useCaseException.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<HttpPrinterResult<E>> call, Response<HttpPrinterResult<E>> response) {
        UseCaseException useCaseException;
        if (response.isSuccessful()) {
            // Calling equals on the literal means a null resultcode does not throw; it falls
            // through to the branches below.
            if ("000".equals(response.body().getResultcode())) {
                onSuccess(response.body());
                return;
            } else if (TextUtils.equals("FP10005", response.body().getResultcode())
                    || TextUtils.equals("0011111100000001", response.body().getResultcode())) {
                // Two different server codes lead to the same expiry handling, and the code that
                // arrived is kept in the exception.
                onError(new UseCaseException(response.body().getResultcode(), "登录过期，请重新登录")
                        .setUrl(call.request().url().encodedPath())
                        .setTag(response.body()));
                // token 过期
                MDBApp.handleLoginExpired();
                return;
            }
            // Any remaining resultcode reaches the caller unchanged, together with the server's
            // resultmsg.
            useCaseException = new UseCaseException(response.body().getResultcode(), response.body().getResultmsg());
        } else {
            try {
                LogUtil.log("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            if (response.code() >= 500) {
                // Unlike the payout and report callbacks, these two exceptions are built without
                // an explicit Level.
                useCaseException = new UseCaseException("500", "服务异常，请稍后重试");
            } else {
                useCaseException = new UseCaseException("001", "服务异常，请稍后重试");
            }
        }
        // For a non-2xx response Retrofit's body() is null, so the tag is null on that path.
        onError(useCaseException.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
