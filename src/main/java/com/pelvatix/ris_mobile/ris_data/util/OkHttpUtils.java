package com.pelvatix.ris_mobile.ris_data.util;

import android.annotation.SuppressLint;

import com.pelvatix.ris_mobile.ris_data.util.network.monitor.NetworkMonitorFactory;

import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OkHttpUtils {
    @NotNull
    public static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private OkHttpUtils() {
    }

    // Accepts every host name and every certificate chain.
    private static void trustCerts(OkHttpClient.Builder builder) {
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public final boolean verify(String hostname, SSLSession session) {
                return true;
            }
        });
        @SuppressLint("CustomX509TrustManager")
        final X509TrustManager trustAllCerts = new X509TrustManager() {
            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkClientTrusted(@Nullable X509Certificate[] chain, @Nullable String authType) throws CertificateException {
            }

            @Override
            @SuppressLint("TrustAllX509TrustManager")
            public void checkServerTrusted(@Nullable X509Certificate[] chain, @Nullable String authType) throws CertificateException {
            }

            @Override
            @NotNull
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        try {
            SSLContext instance = SSLContext.getInstance("TLS");
            instance.init(null, new X509TrustManager[]{trustAllCerts}, new SecureRandom());
            builder.sslSocketFactory(instance.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void networkMonitoring(OkHttpClient.Builder builder) {
        builder.eventListenerFactory(new NetworkMonitorFactory());
    }

    @NotNull
    public static OkHttpClient.Builder getOkhttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        trustCerts(builder);
        networkMonitoring(builder);
        return builder;
    }
}
