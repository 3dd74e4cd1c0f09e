/*
 * Sends HTTP calls asynchronously and turns the outcome into HttpCallBack events. One overload
 * takes a raw OkHttp call and passes the decoded body text. The other takes a Retrofit call
 * returning HttpResult and checks its business code. Each first calls onStart, then checks the
 * network with checkNetworkAvailable. If the network is down it calls onFinish and stops there.
 * After a response, onFinish runs along with exactly one of onResult, onErrorResult or onFailure.
 * Failure codes are -21 for a timeout, -22 for a socket exception, -23 for other errors and -1 for
 * an expired login.
 */
package com.pelvatix.supplychain.mendianbao.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.model.HttpResult;
import com.pelvatix.supplychain.mendianbao.MDBApp;
import com.pelvatix.supplychain.mendianbao.http.HttpCallBack;
import com.pelvatix.supplychain.mendianbao.util.encryption.Utils;
import com.pelvatix.supplychain.util.LogUtil;
import com.pelvatix.supplychain.util.SystemUtils;
import com.pelvatix.supplychain.util.ToastUtils;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@Deprecated
public class HttpUtils {

    /**
     * Only static members are used, so instances are blocked.
     */
    private HttpUtils() {
    }

    public static void sendRequest(Call call, @NonNull HttpCallBack<String> httpCallBack) {
        httpCallBack.onStart();
        // With no network, onFinish is still called so that callers end their loading state, but no
        // result or failure is reported.
        if (!checkNetworkAvailable()) {
            httpCallBack.onFinish();
            return;
        }
        // OkHttp runs these callbacks on its own worker thread, not the Android main thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // onFinish comes before onFailure here, so the loading state ends before the error
                // is shown.
                httpCallBack.onFinish();
                httpCallBack.onFailure(-23, "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                httpCallBack.onFinish();
                if (response.isSuccessful()) {
                    // The body stream is read once and passed through Utils.decodeResponse before
                    // reaching onResult.
                    String resultStr = Utils.decodeResponse(response.body().string());
                    httpCallBack.onResult(resultStr);
                } else {
                    // Only status codes above 500 get the busy message: 503 does, 500 gets the
                    // general retry message.
                    httpCallBack.onFailure(-23, response.code() > 500 ? "服务繁忙，请稍后重试" : "请求失败，请稍后重试");
                }
            }
        });
    }

    public static <T> void sendRequest(retrofit2.Call<HttpResult<T>> call, @NonNull HttpCallBack<HttpResult<T>> httpCallBack) {
        httpCallBack.onStart();
        if (!checkNetworkAvailable()) {
            httpCallBack.onFinish();
            return;
        }
        call.enqueue(new retrofit2.Callback<HttpResult<T>>() {
            @Override
            public void onResponse(retrofit2.Call<HttpResult<T>> call, retrofit2.Response<HttpResult<T>> response) {
                if (response.isSuccessful()) {//http 请求成功
                    // Success is either isSuccess() or the literal code "000". On this path
                    // onFinish runs after onResult, unlike the other paths.
                    if (response.body().isSuccess() || TextUtils.equals("000", response.body().getCode())) {//业务逻辑成功
                        httpCallBack.onResult(response.body());
                        httpCallBack.onFinish();
                    } else {//业务逻辑异常
                        httpCallBack.onFinish();
                        // This exact business code reports failure -1 and then calls
                        // MDBApp.onLoginExpired.
                        if ("0011111100000001".equals(response.body().getCode())) {//登录过期
                            httpCallBack.onFailure(-1, "登录过期，请重新登录");
                            MDBApp.onLoginExpired();
                        } else {
                            // Other business errors hand the whole body to onErrorResult so that
                            // callers can read its code and message.
                            httpCallBack.onErrorResult(response.body());
                        }
                    }
                    // Return here keeps the HTTP-error handling below from also firing for a 2xx
                    // response.
                    return;
                }

                httpCallBack.onFinish();

                // A failure to read the error body is only logged; the caller still gets onFailure
                // below.
                try {
                    LogUtil.log("okhttp", new String(response.errorBody().bytes()));
                } catch (IOException e) {
                    LogUtil.logError("okhttp", "", e);
                }

                //http 请求 错误
                httpCallBack.onFailure(-23, response.code() > 500 ? "服务繁忙，请稍后重试" : "请求失败，请稍后重试");
            }

            @Override
            public void onFailure(retrofit2.Call<HttpResult<T>> call, Throwable t) {
                // The request URL is logged with the throwable before any callback runs.
                LogUtil.logError("HYC", call.request().url().toString(), t);
                httpCallBack.onFinish();
                //超时
                if (t instanceof SocketTimeoutException) {
                    httpCallBack.onFailure(-21, "连接超时");
                    return;
                }

                //Canceled
                if (t instanceof SocketException) {
                    httpCallBack.onFailure(-22, "连接已取消");
                    return;
                }

                // Any other throwable is reported with its message after an ERROR prefix.
                httpCallBack.onFailure(-23, "ERROR : " + t.getMessage());
            }
        });
    }


    /**
     * Returns false only when SystemUtils reports no network, and shows a toast in that case. If
     * the check itself throws, it logs and returns true, so the request is still sent.
     */
    public static boolean checkNetworkAvailable() {
        try {
            if (!SystemUtils.isNetworkAvailable()) {
                ToastUtils.showToast(App.context, "无网络连接");
                return false;
            }
        } catch (Exception e) {
            LogUtil.log("HYC", "");
        }
        return true;
    }
}
