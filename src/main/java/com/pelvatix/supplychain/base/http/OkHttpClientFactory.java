/*
 * Builds OkHttp clients whose requests carry the app's trace, client and group headers and a
 * plat=1 query value, and retry unsuccessful replies within a budget of one. Each getInstance call
 * goes through create, which makes a fresh client with its own cookie jar and interceptor, so
 * cookies and retry counts are not shared between clients. A request passes MyInterceptor first
 * and then TimberInterceptor. The access_token cookie is added by the jar, using the own-host test
 * in RetrofitFactory.
 */
package com.pelvatix.supplychain.base.http;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.CountlyUtils;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.logevent.LogEvent;
import com.pelvatix.supplychain.mendianbao.logevent.LogEventHelper;
import com.pelvatix.supplychain.util.SystemUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理OkHttpClient,与Retrofit无关
 */

public class OkHttpClientFactory {

    /**
     * Timeout in seconds, used for connect, read and write when getInstance() is called with no
     * argument.
     */
    private static final int DEFAULT_TIMEOUT = 60;

    private static class CacheCookieJar implements CookieJar {
        /**
         * Keyed by host name only; saveFromResponse replaces the list for that host rather than
         * merging, so the latest response's cookies win.
         */
        private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            // A new list on each call, so adding the token cookie never changes the stored list.
            List<Cookie> cookies = new ArrayList<>();
            if (cookieStore.get(url.host()) != null) cookies.addAll(cookieStore.get(url.host()));
            // The access_token cookie is appended on every request to the app's own servers, even
            // when nothing is stored for that host.
            if (RetrofitFactory.CacheCookieJar.isOwnHost(url.host())) {
                cookies.add(Cookie.parse(url, "access_token=" + UserConfig.accessToken()));
            }
            return cookies;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            cookieStore.put(url.host(), cookies);
        }
    }

    private static class MyInterceptor implements Interceptor {

        /**
         * Upper bound for retryNum; create passes 1.
         */
        int maxRetry;
        private int retryNum = 0;

        MyInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        /**
         * Parses the three configured base URLs with java.net.URL and compares only their host
         * parts; a malformed configured URL throws MalformedURLException, which leaves intercept
         * as an IOException.
         */
        private boolean isAddOrigin(String host) throws MalformedURLException {
            String baseUrl = new URL(HttpConfig.getHost()).getHost();
            String tmsUrl = new URL(HttpConfig.getTmsHost()).getHost();
            String tmsPortalUrl = new URL(HttpConfig.getTmsPortalHost()).getHost();
            return host.equals(baseUrl) || host.equals(tmsUrl) || host.equals(tmsPortalUrl);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // A traceID set by the caller is kept, otherwise a new one is generated; the same
            // value goes into the header and into the log event.
            String traceId = chain.request().header("traceID");
            String traceID = traceId == null ? TraceIDUtils.getTraceID() : traceId;
            // addQueryParameter appends, so a URL that already holds plat gets a second plat=1.
            HttpUrl httpUrl = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("plat", "1")
                    .build();
            Request.Builder builder = chain.request().newBuilder();
            // removeHeader before addHeader leaves exactly one traceID; the other headers are
            // added without removing earlier values.
            builder.removeHeader("traceID")
                    .addHeader("traceID", traceID)
                    .addHeader("app_c", "android_shop")
                    .addHeader("app_v", SystemUtils.getVersionName(App.context))
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("groupID", String.valueOf(UserConfig.getGroupID()));
            // Origin is set only for the main, TMS and TMS portal hosts, and it replaces any
            // Origin the caller set.
            if (isAddOrigin(httpUrl.host())) {
                builder.removeHeader("Origin")
                        .addHeader("Origin", UserConfig.getGroupLabel().getOrigin());
            }
            Request build = builder.url(httpUrl)
                    .build();
            HttpUrl url = build.url();
            // Encoded path without the query, e.g. /api/order/list, used as the key for the log
            // event lookup.
            String routeUrl = url.encodedPath();
            Response response = chain.proceed(build);
            // Retry unsuccessful responses until the retry budget is used up
            while (!response.isSuccessful()) {
                // With maxRetry 1 and retryNum 0, a 500 reply is closed and the same request is
                // sent again; retryNum becomes 1, and the next reply is returned whatever its
                // status.
                if (retryNum >= maxRetry) {
                    break;
                }
                retryNum++;
                // The previous response has to be closed before proceeding again, or its
                // connection and body stay held.
                response.close();
                response = chain.proceed(build);
            }
            // Checked after the retries, so the success flag reflects the final response; the
            // sticky post keeps the latest event for subscribers that register later.
            if (LogEventHelper.containsEvent(routeUrl)) {
                LogEvent event = LogEventHelper.getEvent(routeUrl);
                EventBus.getDefault().postSticky(new com.pelvatix.supplychain.base.model.log.LogEvent(
                        event.getCategory(),
                        event.getAction(),
                        "",
                        response.isSuccessful(),
                        traceID
                ));
                CountlyUtils.recordEvent(event.getCategory());
            }
            return response;
        }

    }

    /**
     * ms is applied in seconds. Interceptors run in the order they are added, so TimberInterceptor
     * receives the request already rewritten by MyInterceptor.
     */
    private static OkHttpClient create(int ms) {
        return new OkHttpClient.Builder()
                .connectTimeout(ms, TimeUnit.SECONDS)
                .readTimeout(ms, TimeUnit.SECONDS)
                .writeTimeout(ms, TimeUnit.SECONDS)
                .cookieJar(new CacheCookieJar())
                .addInterceptor(new MyInterceptor(1))
                .addInterceptor(new TimberInterceptor())
                .build();
    }

    public static OkHttpClient getInstance() {
        return getInstance(DEFAULT_TIMEOUT);
    }

    /**
     * Builds a new client on every call; a caller that wants one connection pool and cookie jar
     * has to keep the returned instance.
     */
    public static OkHttpClient getInstance(int ms) {
        return create(ms);
    }
}
