package com.pelvatix.supplychain.base.http;

/**
 * RetrofitServiceFactory under the name some service providers use: create(Service.class) builds
 * the service on the configured host.
 */
public class HttpFactory extends RetrofitServiceFactory {
}
