/*
 * Starts a local HTTP server on a free port and points the app at it in two ways. A proxy
 * IUserService is swapped into UserConfig by reflection, and a Retrofit client is set into the
 * MallService that ARouter hands out. Tests create it, drive screens, call await so that replies
 * reach the main looper, and read what was sent through bodiesOf. They must then call stop, which
 * puts the earlier user service back.
 */
package com.pelvatix.mdb_mall

import com.alibaba.android.arouter.launcher.ARouter
import com.pelvatix.mdb_mall.http.MallAPIService
import com.pelvatix.mdb_mall.provider.MallService
import com.pelvatix.supplychain.base.config.UserConfig
import com.pelvatix.supplychain.base.greendao.ShopBean
import com.pelvatix.supplychain.base.greendao.UserBean
import com.pelvatix.supplychain.base.http.RetrofitFactory
import com.pelvatix.supplychain.base.provider.IUserService
import com.sun.net.httpserver.HttpServer
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The mall back end on this machine for the mall tests: answers each operation (the "pv" header)
 * with the JSON given for it and keeps the request bodies. Signs in a user of group 3, shop 5,
 * and points the app's mall service at this server.
 */
class MallServer(private val answers: Map<String, String>) {
    /**
     * Written on the server's handler thread and read on the test thread, hence the copy-on-write
     * list; entries stay in arrival order.
     */
    val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Port 0 lets the system pick a free port; the real port is read back from the server address
     * when the client is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val userService = UserConfig::class.java.getDeclaredField("sUserService").apply { isAccessible = true }
    private val held: Any?

    init {
        server.createContext("/") { exchange ->
            val pv = exchange.requestHeaders.getFirst("pv") ?: ""
            requests.add(pv to exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            // An operation with no answer still gets HTTP 200, with code 500 in the body, so the
            // app sees a failed reply and not a network error.
            val body = (answers[pv] ?: """{"code":"500","msg":"unknown"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()

        val user = UserBean().apply {
            groupID = 3
            setID(9L)
            setUserName("店长")
            setGroupShortName("测试集团")
            shop = ShopBean().apply { orgID = 5; shopID = 5 }
        }
        // Every user-service call is answered by this proxy: getUser gives the user above, any
        // method returning a primitive boolean gives false, and everything else gives null.
        val users = Proxy.newProxyInstance(IUserService::class.java.classLoader, arrayOf(IUserService::class.java)) { _, method, _ ->
            when {
                method.name == "getUser" -> user
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as IUserService
        // The previous service is kept before it is replaced, so that stop can restore it for
        // later tests in the same JVM.
        held = userService.get(UserConfig.getInstance())
        userService.set(UserConfig.getInstance(), users)

        val mall = ARouter.getInstance().build("/mall/mall").navigation() as MallService
        val api = RetrofitFactory.newInstanceCity22("http://127.0.0.1:${server.address.port}/").create(MallAPIService::class.java)
        // The service's private mallApi field is overwritten so that its calls go to this server's
        // port.
        MallService::class.java.getDeclaredField("mallApi").apply { isAccessible = true }.set(mall, api)
    }

    fun bodiesOf(pv: String) = requests.filter { it.first == pv }.map { it.second }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    fun await(condition: () -> Boolean) {
        // Polls every 20 ms and gives up without an error after five seconds. Each caller
        // therefore checks the condition again afterwards, so that a failure carries a message.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs callbacks posted to the main looper, which is where replies from other threads
            // are delivered.
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    fun stop() {
        server.stop(0)
        userService.set(UserConfig.getInstance(), held)
    }
}
