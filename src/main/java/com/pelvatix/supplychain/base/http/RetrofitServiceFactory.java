/*
 * Creates Retrofit service proxies on OkHttpClientFactory clients, with Jackson conversion and the
 * configured main host as the default base URL. No call adapter is added, so service methods need
 * Retrofit's built-in return types such as Call. Every create builds a new Retrofit and a new
 * client.
 */
package com.pelvatix.supplychain.base.http;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.util.JsonUtils;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitServiceFactory {
    public static <T> T create(Class<T> service) {
        return create(service, HttpConfig.getHost());
    }

    public static <T> T create(Class<T> service, int ms) {
        return create(service, HttpConfig.getHost(), ms);
    }

    public static <T> T create(Class<T> service, String host) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(OkHttpClientFactory.getInstance())
                .addConverterFactory(JacksonConverterFactory.create(JsonUtils.getMapper()))
                .build()
                .create(service);
    }

    /**
     * ms is passed on as the timeout, which the client applies in seconds.
     */
    public static <T> T create(Class<T> service, String host, int ms) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(OkHttpClientFactory.getInstance(ms))
                .addConverterFactory(JacksonConverterFactory.create(JsonUtils.getMapper()))
                .build()
                .create(service);
    }
}
