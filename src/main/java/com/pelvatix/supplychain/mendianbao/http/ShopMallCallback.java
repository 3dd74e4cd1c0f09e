/*
 * Turns Retrofit callbacks for HttpResult responses into two abstract hooks: handleSuccess
 * receives the parsed body, handleError receives a UseCaseException stamped with the request's
 * encoded path. Transport failures, non-2xx statuses, empty bodies and business error codes all
 * end in handleError, and each path calls exactly one hook once.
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

public abstract class ShopMallCallback<E> implements Callback<HttpResult<E>> {

  @Override
  public void onFailure(Call<HttpResult<E>> call, Throwable t) {
    LogUtil.logError("HYC", call.request().url().toString(), t);
    UseCaseException exception;
    // Connectivity is checked first, so when offline the no-network message wins even if t is a
    // timeout; every failure branch uses code 001.
    if (!SystemUtils.isNetworkAvailable()) {
      exception = new UseCaseException("001", "无网络连接，请检查是否连接到网络", t);
    } else if (t instanceof SocketTimeoutException) {
      exception = new UseCaseException("001", "服务超时，请稍后重试", t);
    } else if (t instanceof SocketException) {
      exception = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
    } else {
      exception = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
    }
    handleError(exception.setUrl(call.request().url().encodedPath()));
  }

  @Override
  public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
    UseCaseException exception;
    if (response.isSuccessful()) {
      // An empty 2xx body, such as a 204 response, is reported as a service error.
      if (response.body() == null) {
        handleError(new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试").setUrl(call.request().url().encodedPath()));
        return;
      }
      // Either the body's own success flag or code 000 counts as success, so a body with isSuccess
      // false but code 000 still reaches handleSuccess.
      if (response.body().isSuccess() || TextUtils.equals("000", response.body().getCode())) {
        handleSuccess(response.body());
      } else {
        // Session expired: report the error and let the app handle the expired login
        if ("0011111100000001".equals(response.body().getCode())) {
          exception = new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录");
          handleError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
          // handleError runs before the app-wide expiry handling, and the return stops the generic
          // server-message error below from also firing.
          MDBApp.onLoginExpired();
          return;
        }

        exception = new UseCaseException(response.body().getCode(), response.body().getMsg());
        handleError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));

      }
    } else {
      try {
        // The error body is read only for logging; the HTTP status alone then decides the reported
        // code.
        byte[] errorBytes = response.errorBody().bytes();
        LogUtil.log("okhttp", new String(errorBytes));
      } catch (IOException e) {
        LogUtil.logError("okhttp", "", e);
      }
      // For example, a 503 yields code 500 and a 404 yields 001, both with the same message.
      if (response.code() >= 500) {
        exception = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
      } else {
        exception = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
      }
      handleError(exception.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
  }

  public abstract void handleSuccess(HttpResult<E> data);

  public abstract void handleError(UseCaseException exception);
}
