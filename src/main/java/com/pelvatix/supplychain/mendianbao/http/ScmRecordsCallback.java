/*
 * Maps Retrofit outcomes for HttpRecords calls onto onSuccess or a single UseCaseException. A 2xx
 * reply succeeds when the body reports success or its code is "000". The code that triggers
 * MDBApp.logout() is checked next, and after that the body's msg becomes the error text. Transport
 * failures and non-2xx replies get fixed messages with code "001" or "500", and each error is
 * tagged with the request's encoded path.
 */
package com.pelvatix.supplychain.mendianbao.http;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.model.HttpRecords;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ScmRecordsCallback<E> implements Callback<HttpRecords<E>> {
    public abstract void onSuccess(HttpRecords<E> response);

    public abstract void onError(UseCaseException exception);

    @Override
    public void onFailure(Call<HttpRecords<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException exception;
        // Offline state is checked before the throwable type, so it wins over a timeout.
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
    public void onResponse(Call<HttpRecords<E>> call, Response<HttpRecords<E>> response) {
        UseCaseException exception;
        if (response.isSuccessful()) {
            // Either the body's own flag or code "000" is enough; for example, isSuccess() false
            // with code "000" still succeeds.
            if (response.body().isSuccess() || TextUtils.equals("000", response.body().getCode())) {
                onSuccess(response.body());
                return;
            }
            // onError is delivered before MDBApp.logout() runs, and the return skips the shared
            // onError at the end.
            if ("0011111100000001".equals(response.body().getCode())) {
                exception = new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录").setUrl(call.request().url().encodedPath()).setTag(response.body());
                onError(exception);
                MDBApp.logout();
                return;
            }
            if (!TextUtils.isEmpty((response.body()).getMsg())) {
                exception = new UseCaseException(response.body().getCode(), response.body().getMsg());
            } else {
                exception = new UseCaseException(response.body().getCode(), response.body().getMsg());
            }
        } else {
            // The server's error body is only read and logged; the exception built below uses a
            // fixed message.
            try {
                String errStr = new String(response.errorBody().bytes());
                LogUtil.logMessage("okhttp", errStr);
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // Status 500 and above gives code "500"; for example, 403 gives "001".
            if (response.code() >= 500) {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                exception = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }
        // For non-2xx replies Retrofit leaves body() null, so the tag is null there.
        onError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
