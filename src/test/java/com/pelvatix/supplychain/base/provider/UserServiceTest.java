/*
 * Runs UserService against a local com.sun HttpServer that answers in place of both the sign-in
 * host and the user host, using the real preferences and greenDAO session. setUp initialises App,
 * GlobalPreference, DaoSessionManager, ARouter and ElkLog. It clears static preference and DAO
 * session fields so nothing carries over from another test. It then puts the new service into
 * UserConfig's sUserService field, so UserConfig reads from it. Sign-in is login followed by
 * initUser. Each answer handler records the accessToken query parameter, showing which token a
 * request carried.
 */
package com.pelvatix.supplychain.base.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvatix.supplychain.App;
import com.pelvatix.supplychain.base.DaoSessionManager;
import com.pelvatix.supplychain.base.GlobalPreference;
import com.pelvatix.supplychain.base.bean.user.LoginToken;
import com.pelvatix.supplychain.base.config.HttpConfig;
import com.pelvatix.supplychain.base.config.UserConfig;
import com.pelvatix.supplychain.base.greendao.UserBean;
import com.pelvatix.supplychain.base.util.ElkLog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.observers.TestObserver;

/**
 * Signing in keeps the token and the user where UserConfig reads them, and clear signs out; a
 * sign-in against a host that does not answer fails to its caller and keeps no token.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    /**
     * The configured hosts are saved when the test is created, so tearDown can restore the static
     * values the tests overwrite.
     */
    private final String passportHost = HttpConfig.PASSPORTHOST;
    private final String host = HttpConfig.HOST;
    private UserService service;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        GlobalPreference.init(app);
        // Static fields live across tests in one JVM, so the preference handle and DAO session are
        // cleared, and the DAO session is opened again for this test's application.
        setStatic(GlobalPreference.class, "mSharedPreferences", null);
        setStatic(DaoSessionManager.class, "daoSession", null);
        DaoSessionManager.init(app);
        ARouter.init(app);
        // The request log that every answer passes through, as the application sets it up.
        ElkLog.INSTANCE.init(new ElkLog.Config());
        service = new UserService();
        // sUserService is an instance field of the UserConfig singleton; reflection sets it to
        // this test's service, so UserConfig's reads go through it.
        Field userService = UserConfig.class.getDeclaredField("sUserService");
        userService.setAccessible(true);
        userService.set(UserConfig.getInstance(), service);
    }

    @After
    public void tearDown() {
        // The hosts are static and shared, so they are restored after every test, pass or fail.
        // The server is stopped only if the test created one.
        HttpConfig.PASSPORTHOST = passportHost;
        HttpConfig.HOST = host;
        if (server != null) server.stop(0);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // field.set with a null target works here only because the fields are static.
        field.set(null, value);
    }

    @Test
    public void signedInUserIsReadBackUntilClear() throws Exception {
        // The sign-in and user servers of the settings, on this machine.
        Map<String, String> tokens = new HashMap<>();
        // Port 0 lets the system choose a free port, which is read back below to build the host
        // URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/login", "{\"code\":\"000\",\"data\":{\"access_token\":\"tk-1\",\"groupLabels\":\"x\",\"isGrayGroup\":true}}", tokens);
        answer("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":7,\"orgName\":\"一号店\",\"orgTypeID\":1}],"
                + "\"accountRight\":[{\"rightID\":1,\"rightCode\":\"mendianbao.caigou.check1\"}]}}", tokens);
        answer("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{\"paymentMethod\":1}}", tokens);
        server.start();
        // Both hosts point at this one local server, so sign-in and user requests all reach the
        // handlers above.
        HttpConfig.PASSPORTHOST = HttpConfig.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        assertFalse(UserConfig.isLogin());

        // initUser runs only after login has emitted, and blockingFirst waits for the user on the
        // test thread.
        UserBean user = service.login("u9", "pwd", "").flatMap(token -> service.initUser()).blockingFirst();

        // The user request carried the token from the sign-in answer, so login has stored it
        // before initUser runs.
        assertEquals("tk-1", tokens.get("/user/queryUserRight"));
        assertTrue(UserConfig.isLogin());
        assertEquals("tk-1", UserConfig.accessToken());
        assertTrue(service.isGrayGroup());
        assertEquals(9, user.getID());
        assertEquals("店长", UserConfig.getUserName());
        assertEquals(3, UserConfig.getGroupID());
        assertEquals(7, UserConfig.getShopID());
        // paymentMethod 1 in the parameters answer reads as true.
        assertTrue(UserConfig.isPaymentMethod());
        assertTrue(service.checkRight("mendianbao.caigou.check1"));
        // Only codes listed in accountRight pass checkRight.
        assertFalse(service.checkRight("mendianbao.caigou.check2"));
        // Kept in greenDAO and the preferences, not only in this instance.
        assertEquals("店长", new UserService().getUser().getUserName());

        service.clear();

        assertFalse(UserConfig.isLogin());
        assertEquals("", UserConfig.accessToken());
        assertNull(UserConfig.getUser());
        // A new service also finds no user, so clear removes the stored user, not just this
        // instance's copy.
        assertNull(new UserService().getUser());
    }

    @Test
    public void shopKeepsItsSettingWhenTheParametersLeaveItOut() throws Exception {
        Map<String, String> tokens = new HashMap<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/login", "{\"code\":\"000\",\"data\":{\"access_token\":\"tk-1\"}}", tokens);
        // Here the shop in shopList carries inventoryErrorCorrection 1, and the parameters answer
        // below does not mention it.
        answer("/user/queryUserRight", "{\"code\":\"000\",\"data\":{"
                + "\"userHolder\":{\"id\":9,\"userId\":\"u9\",\"userName\":\"店长\",\"groupId\":3,\"businessModel\":1},"
                + "\"shopList\":[{\"orgID\":5,\"shopID\":7,\"orgName\":\"一号店\",\"inventoryErrorCorrection\":1}]}}", tokens);
        answer("/org/getOrgParamsV3", "{\"code\":\"000\",\"data\":{\"paymentMethod\":1}}", tokens);
        server.start();
        HttpConfig.PASSPORTHOST = HttpConfig.HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/";

        service.login("u9", "pwd", "").flatMap(token -> service.initUser()).blockingFirst();

        // The value comes from the shop list, because the parameters answer has no such field.
        assertEquals(1, UserConfig.getShop().getInventoryErrorCorrection());
    }

    /**
     * Answers the path with the body and notes the token each request carried.
     */
    private void answer(String path, String body, Map<String, String> tokens) {
        // Each path gets its own handler. A later request to the same path overwrites the token
        // noted for it.
        server.createContext(path, exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // The pattern keeps just the value of the accessToken parameter. If the query has no
            // such parameter, the whole query is stored unchanged.
            tokens.put(path, query.replaceAll(".*accessToken=([^&]*).*", "$1"));
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // The length is given up front in UTF-8 bytes, not characters; each Chinese character
            // in the bodies takes three bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Closing the body stream ends the exchange.
                out.write(bytes);
            }
        });
    }

    @Test
    public void signInAgainstUnreachableHostFailsToCaller() {
        // Port 1 on the loopback host is expected to refuse the connection.
        HttpConfig.PASSPORTHOST = "http://127.0.0.1:1/";

        TestObserver<LoginToken> observer = service.login("u9", "pwd", "").test();

        // The failure reaches the observer's error callback as a ConnectException.
        observer.assertError(ConnectException.class);
        assertFalse(UserConfig.isLogin());
        // No token was stored; when signed out, accessToken reads as an empty string.
        assertEquals("", UserConfig.accessToken());
    }
}
