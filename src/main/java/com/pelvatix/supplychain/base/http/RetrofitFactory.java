/*
 * Builds Retrofit instances with Jackson conversion and RxJava2 call adapters, on OkHttp clients
 * that attach the app's access token, trace and client headers. ClientFactory provides three kinds
 * of client: a lazily created shared default client, a lazily created shared city22 client with
 * 10-second timeouts, and per-call clients with a chosen timeout. Each client has its own
 * CacheCookieJar. The jar's isOwnHost test also decides where InfoInterceptor adds the token, and
 * OkHttpClientFactory uses it too. The header interceptor runs before TimberInterceptor, so
 * TimberInterceptor sees the rewritten request.
 */
package com.pelvatix.supplychain.base.http;

import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.util.CountlyUtils;
import com.pelvatix.supplychain.base.util.TraceIDUtils;
import com.pelvatix.supplychain.mendianbao.logevent.LogEvent;
import com.pelvatix.supplychain.mendianbao.logevent.LogEventHelper;
import com.pelvatix.supplychain.util.JsonUtils;
import com.pelvatix.supplychain.util.LogUtil;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitFactory {

    private static final int DEFAULT_TIMEOUT = 60;

    /**
     * Package-visible so that OkHttpClientFactory can call isOwnHost; stores cookies per host and
     * replaces a host's list on each save.
     */
    static class CacheCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> cookieStore = new HashMap<>();

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            // Looked up by exact host, so cookies saved for a.example.com are not sent to
            // b.example.com.
            List<Cookie> stored = cookieStore.get(url.host());
            if (stored != null) cookies.addAll(stored);
            // This cookie is added on every load to the app's own servers even when no cookies are
            // stored for the host, so each of their requests carries the current token.
            if (isOwnHost(url.host())) {
                cookies.add(Cookie.parse(url, "access_token=" + UserConfig.accessToken()));
            }
            // Log only cookie names so token values stay out of the log
            List<String> cookieNames = new ArrayList<>();
            for (Cookie cookie : cookies) cookieNames.add(cookie.name());
            LogUtil.log("okhttp", cookieNames.toString());
            return cookies;
        }

        /**
         * The configured main host, or any host of its domain (the report, WMS and shop center
         * servers); other hosts, such as the weather service, get no token.
         */
        static boolean isOwnHost(String host) {
            for (String configured : new String[]{HttpConfig.HOST, HttpConfig.getHost()}) {
                HttpUrl parsed = configured == null ? null : HttpUrl.parse(configured);
                if (parsed == null) continue;
                // topPrivateDomain is null for IP addresses and single-label hosts, which leaves
                // only the exact host comparison.
                String domain = parsed.topPrivateDomain();
                // The leading dot in endsWith stops a host such as notexample.com from matching
                // example.com.
                if (host.equals(parsed.host()) || (domain != null && (host.equals(domain) || host.endsWith("." + domain)))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            cookieStore.put(url.host(), cookies);
        }
    }

    /**
     * Interceptor for the default and timed clients. It adds the token, trace, origin and client
     * values, then records a log event when the request path has one; an unsuccessful response is
     * returned without retry.
     */
    private static class InfoInterceptor implements Interceptor {

        private boolean isAddOrigin(String host) throws MalformedURLException {
            String baseUrl = new URL(HttpConfig.getHost()).getHost();
            String tmsUrl = new URL(HttpConfig.getTmsHost()).getHost();
            String tmsPortalUrl = new URL(HttpConfig.getTmsPortalHost()).getHost();
            return host.equals(baseUrl) || host.equals(tmsUrl) || host.equals(tmsPortalUrl);
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            String traceId = chain.request().header("traceID");
            // A traceID set by the caller is reused, otherwise a new one is made; the same value
            // goes into the header and into the log event.
            String traceID = traceId == null ? TraceIDUtils.getTraceID() : traceId;
            // For the app's own servers, the token goes both into the query as accessToken and into
            // a Cookie header, in addition to the cookie jar's access_token cookie.
            boolean configuredHost = CacheCookieJar.isOwnHost(chain.request().url().host());
            // plat=1 is appended even when the URL already has plat.
            HttpUrl.Builder urlBuilder = chain.request().url()
                    .newBuilder()
                    .addQueryParameter("plat", "1");
            if (configuredHost) {
                // addQueryParameter percent-encodes the token value.
                urlBuilder.addQueryParameter("accessToken", UserConfig.accessToken());
            }
            HttpUrl httpUrl = urlBuilder.build();
            Request.Builder builder = chain.request().newBuilder();
            // traceID and Origin are removed first so each appears once; unlike
            // OkHttpClientFactory, Origin is sent for every host, taken from the group label.
            builder.removeHeader("traceID")
                    .removeHeader("Origin")
                    .addHeader("traceID", traceID)
                    .addHeader("Origin", UserConfig.getGroupLabel().getOrigin())
                    .addHeader("app_c", "android_shop")
                    .addHeader("app_v", SystemUtils.getVersionName(App.context))
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("groupID", String.valueOf(UserConfig.getGroupID()));
            if (configuredHost) {
                builder.addHeader("Cookie", "access_token=" + UserConfig.accessToken());
            }
            // Hosts found in HttpConfig.THIRDPARTY_ODP_HOST also get a fixed token header.
            if (HttpConfig.THIRDPARTY_ODP_HOST.contains(httpUrl.host())) {
                builder.addHeader("token", "1111-2222-3333-4444");
            }
            Request build = builder.url(httpUrl)
                    .build();
            HttpUrl url = build.url();
            // Encoded path without the query, e.g. /api/order/list, is the key that LogEventHelper
            // is checked with.
            String routeUrl = url.encodedPath();
            Response response;
            try {
                response = chain.proceed(build);
            } catch (Exception e) {
                throw e;
            }
            // The success flag comes from the single response; the sticky post keeps the latest
            // event for subscribers that register later, and Countly records its category.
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
     * Used for the city22 client only. It adds none of the plat, accessToken, groupID or app_*
     * values, and it does not record log events. The client's cookie jar attaches the
     * access_token cookie only for the app's own servers.
     */
    private static class InfoInterceptorCity22 implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // traceID is still replaced by the caller's value or a new one; the other headers are
            // added without removing earlier ones, and the URL is left unchanged.
            String traceId = chain.request().header("traceID");
            String traceID = traceId == null ? TraceIDUtils.getTraceID() : traceId;
            Request.Builder builder = chain.request().newBuilder();
            builder
                    .removeHeader("traceID")
                    .addHeader("traceID", traceID)
                    .addHeader("cs", "pos")
                    .addHeader("cv", SystemUtils.getVersionName(App.context))
                    .addHeader("source", "ris-mdb")
                    .addHeader("Origin", "*")
            ;
            Request build = builder
                    .build();
            return chain.proceed(build);
        }

    }

    /**
     * The two static fields are filled on first use and then returned to every caller, so all
     * Retrofit instances from newInstance(host) share one client, cookie jar and connection pool.
     */
    static class ClientFactory {

        /**
         * Uses 10-second timeouts and InfoInterceptorCity22 in place of InfoInterceptor.
         */
        public static OkHttpClient city22Client(){
            if (s22cityClient == null) {
                s22cityClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .cookieJar(new CacheCookieJar())
                        .addInterceptor(new InfoInterceptorCity22())
                        .addInterceptor(new TimberInterceptor())
                        .build();
            }
            return s22cityClient;

        }
        private static OkHttpClient sDefaultClient = null;
        private static OkHttpClient s22cityClient = null;

        public static OkHttpClient getDefault() {
            if (sDefaultClient == null) {
                sDefaultClient = new OkHttpClient.Builder()
                        .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                        .cookieJar(new CacheCookieJar())
                        .addInterceptor(new InfoInterceptor())
                        .addInterceptor(new TimberInterceptor())
                        .build();
            }

            return sDefaultClient;
        }

        /**
         * Not cached: each call builds a client with its own cookie jar, and ms is applied in
         * seconds.
         */
        public static OkHttpClient newInstance(int ms) {
            return new OkHttpClient.Builder()
                    .connectTimeout(ms, TimeUnit.SECONDS)
                    .readTimeout(ms, TimeUnit.SECONDS)
                    .writeTimeout(ms, TimeUnit.SECONDS)
                    .cookieJar(new CacheCookieJar())
                    .addInterceptor(new InfoInterceptor())
                    .addInterceptor(new TimberInterceptor())
                    .build();
        }
    }

    public static Retrofit newInstance(String host) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(JacksonConverterFactory.create(JsonUtils.getMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.getDefault())
                .build();
    }

    /**
     * Each call gets its own client with the given timeout in seconds, and so its own cookie jar.
     */
    public static Retrofit newInstance(String host, int ms) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(JacksonConverterFactory.create(JsonUtils.getMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.newInstance(ms))
                .build();
    }
    /**
     * Uses the cached city22 client, which adds only the city22 headers.
     */
    public static Retrofit newInstanceCity22(String host) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .addConverterFactory(JacksonConverterFactory.create(JsonUtils.getMapper()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(ClientFactory.city22Client())
                .build();
    }
}
