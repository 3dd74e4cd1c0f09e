/*
 * The host is read from HttpConfig on every call, so a service created before a host change keeps
 * the old host.
 */
package com.pelvatix.supplychain.base.http;

import com.pelvatix.supplychain.base.config.HttpConfig;

/**
 * RetrofitServiceFactory under the name some service providers use: create(Service.class) builds
 * the service on the configured host, with RetrofitFactory's RxJava2 call adapter, as those
 * services return Observable.
 */
public class HttpFactory extends RetrofitServiceFactory {
    public static <T> T create(Class<T> service) {
        return RetrofitFactory.newInstance(HttpConfig.getHost()).create(service);
    }
}
