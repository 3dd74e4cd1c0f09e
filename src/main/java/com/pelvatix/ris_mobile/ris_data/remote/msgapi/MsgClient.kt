/*
 * Builds the HTTP stack for the message API and exposes it as a Retrofit MsgService. All setup
 * happens once, in init. First an OkHttp client is built with an interceptor that adds the access
 * token and traceID, a TimberInterceptor, timeouts from the config and a custom DNS. Retrofit then
 * wraps that client with Gson conversion and an RxJava2 call adapter. The token string is read
 * from the config in init, so a changed token needs a new MsgClient.
 */
package com.pelvatix.ris_mobile.ris_data.remote.msgapi

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.util.City22DNS
import com.pelvatix.ris_mobile.ris_data.util.OkHttpUtils
import com.pelvatix.ris_mobile.ris_data.util.TraceIDUtils
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MsgClient(val config: HttpConfig) {
    /**
     * Applies the same query parameters and headers to every request that goes through this
     * client.
     */
    class InfoInterceptor(val token: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Keeps the caller's traceID header when the request has one, and otherwise falls back
            // to TraceIDUtils.traceID.
            val traceID = chain.request().header("traceID") ?: TraceIDUtils.traceID
            val token = this.token
            //增加公共参数到接口
            val url =
                chain.request().url().newBuilder().addQueryParameter("plat", "1")
                    .addQueryParameter("accessToken", token).build()
            // The traceID header is removed before it is added again, so the request carries one
            // value; addHeader on its own would append a second.
            val request =
                chain.request().newBuilder()
                    .addHeader("Cookie", "access_token=$token")
                    .addHeader("Origin", "*")
                    .removeHeader("traceID")
                    .addHeader("traceID", traceID)
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .url(url)
                    .build()
            return chain.proceed(request)
        }
    }

    /**
     * Retrofit proxy created in init and used for message API calls.
     */
    val msgService: MsgService

    init {
        // Interceptors run in the order they are added, so TimberInterceptor sees the request
        // after InfoInterceptor has changed it. The pool keeps up to 32 idle connections, each for
        // up to 5 minutes.
        val client: OkHttpClient = OkHttpUtils.getOkhttpBuilder()
            .addInterceptor(InfoInterceptor(config.accessToken))
            .addInterceptor(TimberInterceptor())
            // 超时设置
            .connectTimeout(config.connectTimeOut, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .readTimeout(config.readTimeOut, TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeOut, TimeUnit.SECONDS)
            // 使用DNS
            .dns(City22DNS.INSTANCE)
            .build()
        // Retrofit requires config.baseUrl to end with a slash, or build() throws.
        msgService = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(MsgService::class.java)
    }
}
