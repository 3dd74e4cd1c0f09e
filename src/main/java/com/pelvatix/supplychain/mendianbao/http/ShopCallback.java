/*
 * Maps Retrofit outcomes for ShopResult calls onto onSuccess or a UseCaseException. Success needs
 * a 2xx reply whose resultcode or code is "000". Any other 2xx body becomes an error built from
 * code and resultmsg, and there is no logout branch. Transport failures and non-2xx replies get
 * the same fixed texts as the Scm callbacks, but built without an explicit error level.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.model.ShopResult;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ShopCallback<E> implements Callback<ShopResult<E>> {
    public abstract void onSuccess(ShopResult<E> response);

    public abstract void onError(UseCaseException exception);

    @Override
    public void onFailure(Call<ShopResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException exception;
        // Connectivity is tested before the throwable type, so being offline outranks a
        // SocketTimeoutException.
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
    public void onResponse(Call<ShopResult<E>> call, Response<ShopResult<E>> response) {
        UseCaseException exception;
        if (response.isSuccessful()) {
            // Either field may carry the success code; for example, resultcode "000" succeeds
            // whatever code holds.
            if ("000".equals(response.body().getResultcode()) || "000".equals(response.body().getCode())) {
                onSuccess(response.body());
                return;
            } else {
                // The error code is read from code while the text is read from resultmsg.
                exception = new UseCaseException(response.body().getCode(), response.body().getResultmsg());
            }
        } else {
            try {
                String errStr = new String(response.errorBody().bytes());
                LogUtil.logMessage("okhttp", errStr);
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // Status 500 and above becomes code "500", anything lower "001"; both share one
            // message.
            if (response.code() >= 500) {
                exception = new UseCaseException("500", "服务异常，请稍后重试");
            } else {
                exception = new UseCaseException("001", "服务异常，请稍后重试");
            }
        }
        // Tags the error with the encoded path and the body, which is null for non-2xx replies.
        onError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
