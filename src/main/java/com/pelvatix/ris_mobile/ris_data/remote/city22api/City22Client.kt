/*
 * Builds the Retrofit service for the City22 API on an OkHttp client set up from HttpConfig. Each
 * call passes through InfoInterceptor, which adds the token, trace ID, group ID and client headers
 * and query parameters, and then through TimberInterceptor. Response JSON is parsed by lenient
 * Gson and returned as RxJava2 types. Base URL, timeouts and pool are fixed at construction, but
 * InfoInterceptor reads config on each request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api

import com.google.gson.GsonBuilder
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.util.City22DNS
import com.pelvatix.ris_mobile.ris_data.util.OkHttpUtils
import com.pelvatix.ris_mobile.ris_data.util.TraceIDUtils
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class City22Client(val config: HttpConfig) {
    val city22Service: City22Service
    init {

        // Interceptors run in the order they are added, so TimberInterceptor sees the request
        // after InfoInterceptor rewrites it. Timeouts are in seconds, and failed connections are
        // not retried.
        val client = OkHttpUtils.getOkhttpBuilder()
            .addInterceptor(InfoInterceptor(config))
            .addInterceptor(TimberInterceptor())
            .connectTimeout(config.connectTimeOut.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5L,TimeUnit.MINUTES))
            .readTimeout(config.readTimeOut.toLong(), TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeOut.toLong(), TimeUnit.SECONDS)
            .dns(City22DNS.INSTANCE)
            .retryOnConnectionFailure(false)
            .build()

        // Gson is built lenient rather than default Gson, so slightly malformed JSON from the server
        // still parses.
        city22Service = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(City22Service::class.java)
    }
    inner class InfoInterceptor(private val config: HttpConfig) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // A traceID header set by the caller is kept; otherwise TraceIDUtils.traceID is used.
            val traceID = chain.request().header("traceID") ?: TraceIDUtils.traceID

            // These calls append rather than replace, so /orders?a=1 becomes
            // /orders?a=1&plat=1&accessToken=token.
            val url = chain.request().url().newBuilder()
                .addQueryParameter("plat", "1")
                .addQueryParameter("accessToken", config.accessToken)
                .build()

            val request = chain.request().newBuilder()
                .addHeader("accessToken", config.accessToken)
                .removeHeader("traceID").addHeader("traceID", traceID)
                .addHeader("Host", config.baseUrl.replace("http://", ""))
                .removeHeader("groupID")
                .addHeader("groupID", config.groupID)
                .addHeader("Origin", "*")
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("cs", "pos")
                .addHeader("cv", config.clientVersion)
                .addHeader("source", "ris-pos")
                .url(url)
                .build()
            return chain.proceed(request)
        }
    }
}
