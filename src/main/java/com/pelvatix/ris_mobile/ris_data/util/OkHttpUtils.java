/*
 * Hands out fresh OkHttpClient builders that already have a NetworkMonitorFactory installed as the
 * event listener factory. Callers can add further settings to the builder before calling build().
 */
package com.pelvatix.ris_mobile.ris_data.util;

import com.pelvatix.ris_mobile.ris_data.util.network.monitor.NetworkMonitorFactory;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class OkHttpUtils {
    @NotNull
    public static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private OkHttpUtils() {
    }

    private static void networkMonitoring(OkHttpClient.Builder builder) {
        // OkHttp keeps one event listener factory per builder, so a later eventListenerFactory
        // call on it replaces this monitor.
        builder.eventListenerFactory(new NetworkMonitorFactory());
    }

    // Host names and certificate chains are verified by OkHttp's defaults.
    @NotNull
    public static OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        networkMonitoring(builder);
        return builder;
    }
}
