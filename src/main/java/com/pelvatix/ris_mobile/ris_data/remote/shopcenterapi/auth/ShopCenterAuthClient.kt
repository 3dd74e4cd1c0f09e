/*
 * Builds the Retrofit service for the shop center auth API from an HttpConfig. Each request goes
 * first through InfoInterceptor, which adds the plat and accessToken query parameters and a JSON
 * content-type header, and then through TimberInterceptor. Both run on one OkHttp client whose
 * timeouts, in seconds, come from the config. The service is created once in init and exposed as a
 * read-only property.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.util.OkHttpUtils
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ShopCenterAuthClient constructor(config: HttpConfig) {
    val shopCenterAuthService: ShopCenterAuthService

    /**
     * The token is fixed when the client is constructed, so a changed access token needs a new
     * client.
     */
    class InfoInterceptor constructor(private val token: String) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {

            val originalRequest = chain.request()
            // The parameters are added on top of any the request URL already carries.
            val httpUrl = originalRequest.url().newBuilder()
                .addQueryParameter("plat", "1")
                .addQueryParameter("accessToken", token)
                .build()
            val requestBuilder = originalRequest.newBuilder()
                .addHeader("Content-Type", "application/json; charset=UTF-8")
                .url(httpUrl)
            val request = requestBuilder.build()

            return chain.proceed(request)
        }

    }

    init {

        // Interceptors run in the order they are added, so TimberInterceptor sees the request with
        // the token and header already set. The pool keeps up to 32 idle connections alive for 5
        // minutes.
        val client = OkHttpUtils.getOkhttpBuilder()
            .addInterceptor(InfoInterceptor(config.accessToken))
            .addInterceptor(TimberInterceptor())
            .connectTimeout(config.connectTimeOut.toLong(), TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
            .readTimeout(config.readTimeOut.toLong(), TimeUnit.SECONDS)
            .writeTimeout(config.writeTimeOut.toLong(), TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        shopCenterAuthService = retrofit.create<ShopCenterAuthService>(ShopCenterAuthService::class.java)
    }
}
