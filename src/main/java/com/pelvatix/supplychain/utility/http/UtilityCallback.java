/*
 * Turns Retrofit callbacks for HttpResult replies into one of two outcomes: onSuccess with the
 * body, or onError with a UseCaseException that carries a code and a user-facing message.
 * Subclasses implement only those two methods. Transport failures, non-2xx statuses, empty bodies
 * and unaccepted reply codes all end in onError. One specific reply code also sends the app to the
 * home screen.
 */
package com.pelvatix.supplychain.utility.http;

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

public abstract  class UtilityCallback<E> implements Callback<HttpResult<E>> {
    @Override
    public void onFailure(Call<HttpResult<E>> call, Throwable t) {
        LogUtil.logError("HYC", call.request().url().toString(),t);
        UseCaseException error;
        // Connectivity is checked before the exception type, so a timeout while offline is
        // reported as no network. Every transport failure uses code "001".
        if(!SystemUtils.isNetworkConnected()) {
            error = new UseCaseException("001", "无网络连接，请检查是否连接到网络",t);
        }else if (t instanceof SocketTimeoutException) {
            error = new UseCaseException("001", "服务超时，请稍后重试",t);
        }else if(t instanceof SocketException) {
            error = new UseCaseException("001", "请求出错，请重试\n"+t.getMessage(),t);
        }else {
            error = new UseCaseException("001", "ERROR : "+t.getMessage(),t);
        }
        onError(error);
    }

    @Override
    public void onResponse(Call<HttpResult<E>> call, Response<HttpResult<E>> response) {
        UseCaseException error;
        if(response.isSuccessful()) {
            // An empty 2xx body, such as a 204 response, is reported as a service error.
            if(response.body() == null){
                onError(new UseCaseException(UseCaseException.Level.ERROR,"001","服务异常，请稍后重试" ));
                return;
            }
            // A reply counts as success if isSuccess() is true or its code is "200" or "000". Any
            // other code falls through to the checks below.
            if(response.body().isSuccess() || TextUtils.equals("200",response.body().getCode())
                    || TextUtils.equals("000",response.body().getCode())){
                onSuccess(response.body());
                return;
            }
            // session expired: report it and send the user back to the home screen to log in again
            if("0011111100000001".equals(response.body().getCode())){
                error = new UseCaseException(UseCaseException.Level.ERROR,response.body().getCode(),"登录过期，请重新登录" );
                error.setTag(response.body());
                onError(error);
                ARouter.getInstance().build("/main/HomeActivity").withBoolean("logout",true).navigation();
                return;
            }
            // The msg field is preferred; if it is null or empty, the message field is used
            // instead.
            if(!TextUtils.isEmpty(response.body().getMsg())){
                error = new UseCaseException(response.body().getCode(),response.body().getMsg());
            }else {
                error = new UseCaseException(response.body().getCode(),response.body().getMessage());
            }

        } else {
            try {
                // The error body is read only for the log. An IOException here is logged, and the
                // error is still reported below.
                LogUtil.logMessage("okhttp", new String(response.errorBody().bytes()));
            } catch (IOException e) {
                LogUtil.logError("okhttp", "", e);
            }
            // The status picks the code: a 503 becomes "500", while a 404 or any other non-2xx
            // status below 500 becomes "001". Both get the same message.
            if(response.code()>=500){
                error = new UseCaseException(UseCaseException.Level.ERROR,"500","服务异常，请稍后重试" );
            }else {
                error = new UseCaseException(UseCaseException.Level.ERROR,"001","服务异常，请稍后重试" );
            }
        }
        // Retrofit leaves body() null for a non-2xx reply, so the tag is null on that path.
        error.setTag(response.body());
        onError(error);
    }

    public abstract void onSuccess(HttpResult<E> body);

    public abstract void onError(UseCaseException throwable);
}
