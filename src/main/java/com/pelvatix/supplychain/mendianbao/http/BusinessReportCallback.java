/*
 * Adapts Retrofit's Callback for report endpoints whose body is a BusinessReportResult carrying
 * its own result code. Transport failures and non-2xx responses become UseCaseExceptions as in
 * BasicCallback, but a 2xx response is also checked. Only result code "000" reaches handleResult;
 * any other code goes to handleError with that code, and the session-expired codes also log the
 * user out. Every error carries the request's encoded path.
 */
package com.pelvatix.supplychain.mendianbao.http;

import android.text.TextUtils;

import com.pelvatix.supplychain.base.UseCaseException;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.model.BusinessReportResult;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BusinessReportCallback<E> implements Callback<BusinessReportResult<E>> {

    @Override
    public void onFailure(Call<BusinessReportResult<E>> call, Throwable throwable) {
        LogUtil.logError("HYC", call.request().url().toString(), throwable);
        UseCaseException e;
        // The connectivity check comes first, so while offline every failure, including a timeout,
        // reports no network rather than its exception type.
        if (!SystemUtils.isNetworkConnected()) {
            e = new UseCaseException("001", "无网络连接，请检查是否连接到网络", throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            e = new UseCaseException("001", "服务超时，请稍后重试", throwable);
        } else if (throwable instanceof SocketException) {
            e = new UseCaseException("001", "请求出错，请重试\n" + throwable.getMessage(), throwable);
        } else {
            e = new UseCaseException("001", "ERROR : " + throwable.getMessage(), throwable);
        }
        handleError(e.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<BusinessReportResult<E>> call, Response<BusinessReportResult<E>> response) {
        if (response.isSuccessful()) {
            // The result code is compared by calling equals on the literal, so a null code falls
            // through to the error branches instead of throwing.
            if ("000".equals(response.body().getResultCode())) {
                handleResult(response.body());
            } else {
                // These two result codes mean the session has expired. The error is reported
                // first, and then MDBApp.logout() runs.
                if (TextUtils.equals("FP10005", response.body().getResultCode()) || TextUtils
                        .equals("0011111100000001", response.body().getResultCode())) { // session 过期
                    handleError(new UseCaseException(response.body().getResultCode(), "登录过期，请重新登录")
                            .setUrl(call.request().url().encodedPath()).setTag(response.body()));
                    MDBApp.logout();
                } else {
                    // Any other code is passed on with the server's own result code and message,
                    // and the body is attached as the tag so handlers can read more of it.
                    handleError(new UseCaseException(response.body().getResultCode(), response.body()
                            .getResultMsg()).setUrl(call.request().url().encodedPath()).setTag(response.body()));
                }
            }
        } else {
            try {
                LogUtil.logMessage("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            UseCaseException e;
            // These errors are built without a Level argument; 500 and above map to "500", and
            // lower codes map to "001".
            if (response.code() >= 500) {
                e = new UseCaseException("500", "服务异常，请稍后重试");
            } else {
                e = new UseCaseException("001", "服务异常，请稍后重试");
            }
            handleError(e.setUrl(call.request().url().encodedPath()).setTag(response.body()));
        }
    }

    public abstract void handleResult(BusinessReportResult<E> data);

    public abstract void handleError(UseCaseException e);
}
