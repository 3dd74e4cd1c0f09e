/*
 * Stands in as the back end for tests. The constructor starts an HTTP server on a free loopback
 * port and switches the app's hosts to one environment. It routes http requests through the server
 * as their proxy and puts a signed-in user service and Retrofit's Android platform into static
 * fields. The handler answers each path with a fixed JSON string and logs the path and body in
 * requests. Call stop before the test ends: it puts back the environment, proxy properties, user
 * services and platform saved here.
 */
package com.pelvatix.supplychain.mendianbao;

import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.ShopBean;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.provider.IUserService;
import com.pelvatix.supplychain.base.util.RightUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLooper;

import sun.misc.Unsafe;

/**
 * The store back end on this machine: the app keeps its hosts from the settings (an http
 * environment is chosen), and every request reaches this server as their proxy, which answers
 * each path with the JSON given for it and keeps the request bodies. Signs in a user of group 3,
 * shop 5 with its own token and the rights it asks for.
 */
public class StoreServer {

    /**
     * A copy-on-write list, because the server thread adds entries while the test thread reads
     * them.
     */
    public final List<String[]> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    /**
     * Read before initHost changes it, so stop can restore it.
     */
    private final String env = HttpConfig.sEnv;
    private final Object[] users;
    private final Object platform;

    public StoreServer(Map<String, String> answers) throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back for the proxy port
        // below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(new String[]{path, read(exchange.getRequestBody())});
            // A path with no answer still gets HTTP 200, with a code 500 JSON body, so the app
            // sees its own error code rather than a transport failure.
            byte[] body = answers.getOrDefault(path, "{\"code\":\"500\",\"msg\":\"unknown\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // With the proxy properties set next, requests for the environment's hosts reach this
        // server whatever their host name.
        HttpConfig.initHost(HttpConfig.ENV.VIP);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

        UserBean user = new UserBean();
        user.setID(9L);
        user.setGroupID(3);
        ShopBean shop = new ShopBean();
        shop.setOrgID(5);
        shop.setShopID(5);
        user.setShop(shop);
        // A dynamic proxy implementing IUserService. getUser returns the user built above,
        // getToken a fixed token, and isLogin and checkRight true; other boolean methods return
        // false and everything else returns null.
        IUserService signedIn = (IUserService) Proxy.newProxyInstance(IUserService.class.getClassLoader(),
                new Class[]{IUserService.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getUser": return user;
                        case "getToken": return "tk-1";
                        case "isLogin":
                        case "checkRight": return true;
                        default: return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }
                });
        // The services held before are kept for stop.
        users = swapUserService(signedIn);
        // Retrofit answers on the main thread on a phone (its Android platform); on this JVM it
        // would answer on OkHttp's threads, where no toast or dialog can be shown.
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        platform = swapPlatform(android.newInstance());
    }

    private static Object swapPlatform(Object platform) throws Exception {
        // Reads the Unsafe instance, then reads and writes the static PLATFORM field at its base
        // and offset. The value held before is returned for stop to restore.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field field = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        Object base = unsafe.staticFieldBase(field);
        long offset = unsafe.staticFieldOffset(field);
        Object held = unsafe.getObject(base, offset);
        unsafe.putObject(base, offset, platform);
        return held;
    }

    /** Puts the user service where UserConfig and RightUtils read it and returns the ones they held. */
    private static Object[] swapUserService(Object... services) throws Exception {
        Field config = UserConfig.class.getDeclaredField("sUserService");
        Field rights = RightUtils.class.getDeclaredField("mUserService");
        config.setAccessible(true);
        rights.setAccessible(true);
        // Both old values are read before either is written, so neither is lost.
        Object[] held = {config.get(UserConfig.getInstance()), rights.get(RightUtils.getInstance())};
        config.set(UserConfig.getInstance(), services[0]);
        // One argument fills both fields. stop passes the two-element held array, so each field
        // gets back its own value.
        rights.set(RightUtils.getInstance(), services[services.length - 1]);
        return held;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies until read returns no more bytes, then decodes the whole body as UTF-8.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }

    public List<String> bodiesOf(String path) {
        // Bodies come back in arrival order, for exact path matches only.
        return requests.stream().filter(r -> r[0].equals(path)).map(r -> r[1]).collect(Collectors.toList());
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    public void await(BooleanSupplier condition) throws InterruptedException {
        // A five-second deadline with 20 ms sleeps. A timeout returns with no error, so the caller
        // must assert the condition itself.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
    }

    public void stop() throws Exception {
        // Stops at once without waiting for exchanges in progress, then undoes each change the
        // constructor made.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        HttpConfig.initHost(env);
        swapUserService(users);
        swapPlatform(platform);
    }
}
