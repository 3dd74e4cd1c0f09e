/*
 * Builds one Retrofit service per client, on its own OkHttpClient. The service's checkVersion
 * posts CheckVersionParams as Gson JSON and returns an unexecuted Call of BaseResp wrapping
 * CheckVersionResp.
 */
package com.pelvatix.upgrade.misapi

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.concurrent.TimeUnit

/**
 * The version service of the upgrade check, on the given base URL.
 */
class MisClient(baseUrl: String) {

    interface MisService {
        /**
         * 检查软件版本更新
         */
        @POST("sskf/client/checkVersionUpdate")
        fun checkVersion(@Body params: CheckVersionParams): Call<BaseResp<CheckVersionResp>>
    }

    /**
     * Retrofit rejects a base URL without a trailing slash, so one is added; the relative path
     * then lands under the last path segment instead of replacing it. Connect and read each time
     * out after 15 seconds.
     */
    val misService: MisService = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(MisService::class.java)
}
