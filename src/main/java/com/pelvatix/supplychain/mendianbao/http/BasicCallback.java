/*
 * Adapts Retrofit's Callback into two abstract hooks: subclasses get the parsed body through
 * handleResult and every failure as a UseCaseException through handleError. Transport failures and
 * non-2xx responses are logged, converted to an exception tagged with the request's encoded path,
 * and passed on. A successful response goes straight through without inspecting its body.
 */
package com.pelvatix.supplychain.mendianbao.http;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.util.LogUtil;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BasicCallback<T> implements Callback<T> {

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        LogUtil.logError("HYC", call.request().url().toString(), throwable);

        UseCaseException e;

        // All three failure cases use code "001" and differ only in message: the timeout message
        // omits the throwable's own text, while the other two append it.
        if (throwable instanceof SocketTimeoutException) {
            e = new UseCaseException("001", "服务超时，请稍后重试", throwable);
        } else if (throwable instanceof SocketException) {
            e = new UseCaseException("001", "请求出错，请重试\n" + throwable.getMessage(), throwable);
        } else {
            e = new UseCaseException("001", "ERROR : " + throwable.getMessage(), throwable);
        }

        handleError(e.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            handleResult(response.body());
        } else {
            try {
                LogUtil.logMessage("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }

            UseCaseException e;

            // Codes of 500 and above become "500", and anything lower, such as 404, becomes "001";
            // both carry the same user message.
            if (response.code() >= 500) {
                e = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                e = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }

            handleError(e.setUrl(call.request().url().encodedPath()).setTag(response.body()));
        }
    }

    public abstract void handleResult(T data);

    public abstract void handleError(UseCaseException e);
}
