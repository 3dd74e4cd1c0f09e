/*
 * Maps Retrofit callbacks for HttpResult requests onto onSuccess or onError. Success is decided by
 * the body's isSuccess flag or by a code of "200". A login-expiry code, any other business code, a
 * non-2xx status and a transport failure each produce a UseCaseException tagged with the request's
 * encoded path. The login-expiry branch also calls MDBApp.handleLoginExpired once onError returns,
 * and transport failures are first checked against device connectivity.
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

public abstract class ReportCallback<E> implements Callback<HttpResult<E>> {

    public abstract void onSuccess(HttpResult<E> data);

    public abstract void onError(UseCaseException e);

    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        // The full URL goes to the log, while the exception below keeps only the encoded path
        // without host or query.
        LogUtil.logError("HYC", call.request().url().toString(), t);
        UseCaseException useCaseException;
        // Because the offline check comes first, a timeout that happens with no network is
        // reported as a connectivity problem.
        if (!SystemUtils.isNetworkConnected()) {
            useCaseException = new UseCaseException("001", "无网络连接，请检查是否连接到网络", t);
        } else if (t instanceof SocketTimeoutException) {
            useCaseException = new UseCaseException("001", "服务超时，请稍后重试", t);
        } else if (t instanceof SocketException) {
            useCaseException = new UseCaseException("001", "请求出错，请重试\n" + t.getMessage(), t);
        } else {
            // String concatenation turns a null t.getMessage() into "ERROR : null".
            useCaseException = new UseCaseException("001", "ERROR : " + t.getMessage(), t);
        }
        onError(useCaseException.setUrl(call.request().url().encodedPath()));
    }

    @Override
    public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
        UseCaseException useCaseException;
        if (response.isSuccessful()) {
            // An empty 2xx body, such as a 204 response, is reported as a service error.
            if (response.body() == null) {
                onError(new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试").setUrl(call.request().url().encodedPath()));
                return;
            }
            // The success code checked here is "200", not the "000" used by the payout and printer
            // callbacks.
            if (response.body().isSuccess() || TextUtils.equals("200", response.body().getCode())) {
                onSuccess(response.body());
                return;
            } else if ("0011111100000001".equals(response.body().getCode())) {
                // The subclass gets onError before MDBApp.handleLoginExpired runs, with the body
                // attached as the tag.
                onError(new UseCaseException(UseCaseException.Level.ERROR, response.body().getCode(), "登录过期，请重新登录")
                        .setUrl(call.request().url().encodedPath())
                        .setTag(response.body()));
                // token 过期
                MDBApp.handleLoginExpired();
                return;
            }
            // The server's code and getMsg pass straight through, so a business failure reaches
            // the caller with the server's own wording.
            useCaseException = new UseCaseException(response.body().getCode(), response.body().getMsg());
        } else {
            try {
                // An OkHttp error body can be read only once. Its bytes are decoded here with the
                // platform default charset, just for logging.
                LogUtil.log("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // For example, a 502 becomes code "500" and a 403 becomes "001", both with the same
            // user-facing text.
            if (response.code() >= 500) {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "500", "服务异常，请稍后重试");
            } else {
                useCaseException = new UseCaseException(UseCaseException.Level.ERROR, "001", "服务异常，请稍后重试");
            }
        }
        // Retrofit's body() is null for non-2xx responses, so the tag is null on that path.
        onError(useCaseException.setUrl(call.request().url().encodedPath()).setTag(response.body()));
    }
}
