/*
 * Builds the ScmService implementation that Retrofit generates, on an OkHttp client where every
 * request is first rewritten by InfoInterceptor. The constructor takes its timeouts from
 * HttpConfig and adds a connection pool, Gson conversion and RxJava2 call adapters.
 * InfoInterceptor reads the access token and groupID from that same HttpConfig on each request.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi

import com.google.gson.Gson
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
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

class ScmClient(config: HttpConfig) {

    val scmService: ScmService

    init {
        // InfoInterceptor is added before TimberInterceptor, so OkHttp hands the rewritten request
        // on to it. The pool keeps up to 32 idle connections for 5 minutes, and the config
        // timeouts are read as seconds.
        val client = OkHttpUtils.getOkhttpBuilder()
                .addInterceptor(InfoInterceptor(config))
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

        scmService = retrofit.create(ScmService::class.java)
    }

    class InfoInterceptor(private val config: HttpConfig) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // A traceID header supplied by the caller wins; otherwise TraceIDUtils supplies one,
            // and either way it is sent back as a single header.
            val traceId = chain.request().header("traceID") ?: TraceIDUtils.traceID
            val newHttpUrl = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("plat", "1")
                    .addQueryParameter("accessToken", config.accessToken)
                    .build()
            // removeHeader before addHeader leaves exactly one traceID. Cookie, Origin and
            // Content-Type use addHeader, so they are appended beside any headers of the same
            // name.
            val request = chain.request().newBuilder()
                    .addHeader("Cookie", "access_token=${config.accessToken}")
                    .addHeader("Origin", "*")
                    .removeHeader("traceID")
                    .addHeader("traceID", traceId)
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
            // groupID is replaced only for a real group; with "0" or an empty groupID, any
            // existing groupID header stays untouched.
            if (config.groupID != "0" && config.groupID != "") {
                request.removeHeader("groupID")
                request.addHeader("groupID", config.groupID)
            }
            val build = request
                    .url(newHttpUrl)
                    .build()
            return chain.proceed(build)
        }
    }
}
