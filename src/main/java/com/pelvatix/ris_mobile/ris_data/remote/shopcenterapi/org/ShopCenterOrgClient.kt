/*
 * Builds ShopCenterOrgService from an HttpConfig when an instance is constructed. It first makes
 * an OkHttp client with a Timber logging interceptor, the config's timeouts and a dedicated
 * connection pool. It then wraps that client in a Retrofit instance on config.baseUrl, with Gson
 * conversion and an RxJava2 call adapter.
 */
package com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.util.OkHttpUtils
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor
import okhttp3.ConnectionPool
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ShopCenterOrgClient(config: HttpConfig) {

    val shopCenterOrgService: ShopCenterOrgService

    init {
        val okHttpClient =
            OkHttpUtils.getOkhttpBuilder()
                .addInterceptor(TimberInterceptor())
                .connectTimeout(config.connectTimeOut, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
                .readTimeout(config.readTimeOut, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeOut, TimeUnit.SECONDS)
                .build()

        val shopCenterOrgRetrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        shopCenterOrgService = shopCenterOrgRetrofit.create(ShopCenterOrgService::class.java)
    }
}
