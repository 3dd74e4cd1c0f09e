/*
 * Sets up the log service once per client. It builds an OkHttp client with Timber logging,
 * timeouts and its own connection pool, then a Retrofit instance that uses Gson for bodies and
 * RxJava2 for call results. logService is ready as soon as the constructor returns.
 */
package com.pelvatix.ris_mobile.ris_data.remote.logapi

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.util.OkHttpUtils
import com.pelvatix.ris_mobile.ris_data.util.network.interceptor.TimberInterceptor
import okhttp3.ConnectionPool
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds its own OkHttp client and Retrofit instance per HttpConfig; the base URL comes from the
 * config (HostConfig.LOG), never from a fixed address.
 */
class LogClient(config: HttpConfig) {

    val logService: LogService

    init {
        // Timeouts are read in seconds from the config. The pool keeps up to 32 idle connections
        // for five minutes.
        val okHttpClient =
            OkHttpUtils.getOkhttpBuilder()
                .addInterceptor(TimberInterceptor())
                .connectTimeout(config.connectTimeOut, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(32, 5, TimeUnit.MINUTES))
                .readTimeout(config.readTimeOut, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeOut, TimeUnit.SECONDS)
                .build()

        // Retrofit rejects a base URL whose path does not end in a slash, so the config must
        // supply one that does.
        logService = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(LogService::class.java)
    }
}
