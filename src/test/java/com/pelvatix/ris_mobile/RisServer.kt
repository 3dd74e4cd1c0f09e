package com.pelvatix.ris_mobile

import com.pelvatix.ris_mobile.ris_core.CoreService
import com.pelvatix.ris_mobile.ris_core.config.CoreConfig
import com.pelvatix.ris_mobile.ris_core.model.store.StoreModel
import com.pelvatix.ris_mobile.ris_core.model.user.UserModel
import com.pelvatix.ris_mobile.ris_data.base.HttpConfig
import com.pelvatix.ris_mobile.ris_data.remote.CloudConfig
import com.pelvatix.ris_mobile.ris_data.remote.city22api.City22Client
import com.pelvatix.ris_mobile.ris_data.remote.logapi.LogClient
import com.pelvatix.ris_mobile.ris_data.remote.misapi.MisClient
import com.pelvatix.ris_mobile.ris_data.remote.msgapi.MsgClient
import com.pelvatix.ris_mobile.ris_data.remote.scmapi.ScmClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.auth.ShopCenterAuthClient
import com.pelvatix.ris_mobile.ris_data.remote.shopcenterapi.org.ShopCenterOrgClient
import com.sun.net.httpserver.HttpServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/**
 * The point-of-sale back ends on this machine: answers each request path with the JSON given for
 * it, keeps the request bodies, and points App.service's clients at itself (store 2 of group 1).
 * The calls sharing the apiRouter path differ by their pv header: an answer given for "path#pv"
 * takes that one call (its body is kept under the same key).
 */
class RisServer(private val answers: Map<String, String>) {
    /**
     * Holds the last body seen for each key. It is concurrent because the server handles requests
     * on its own threads while the test reads the map.
     */
    val bodies = ConcurrentHashMap<String, String>()
    /**
     * Port 0 lets the system pick a free port, which is read back later through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.let { path ->
                exchange.requestHeaders.getFirst("pv")?.let { "$path#$it" }?.takeIf { it in answers } ?: path
            }
            bodies[path] = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // Unknown keys still get HTTP 200, with a JSON code of "500", so the client sees a
            // failed answer rather than a broken connection.
            val body = (answers[path] ?: """{"code":"500","message":"unknown"}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length must equal the bytes written below.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        val http = HttpConfig(baseUrl = "http://127.0.0.1:${server.address.port}/")
        // The whole CoreService is replaced, so anything that still holds the previous App.service
        // keeps its old clients.
        App.service = CoreService(
            RuntimeEnvironment.getApplication(),
            CoreConfig(
                CloudConfig(
                    ShopCenterAuthClient(http), ShopCenterOrgClient(http), ScmClient(http), LogClient(http),
                    City22Client(http), MisClient(http), MsgClient(http)
                )
            )
        )
        // Group 1, shop 2 is the store the tests' canned data are written for.
        App.service.basicData.store = StoreModel(groupID = 1, shopID = 2, orgID = 2, shopName = "一号店", posCode = "07")
        App.service.basicData.user = UserModel(empName = "收银员", loginName = "cashier")
    }

    /**
     * Points App.service's clients at this server again: a screen's login points them at the hosts
     * of HostConfig (App.initShopInfo).
     */
    fun serve() = with(App.service.coreConfig.cloudConfig) {
        // Every client is rebuilt rather than edited, which undoes whatever base URL, token or
        // group a login put into them.
        val http = HttpConfig(baseUrl = "http://127.0.0.1:${server.address.port}/")
        shopCenterAuthClient = ShopCenterAuthClient(http)
        shopCenterOrgClient = ShopCenterOrgClient(http)
        scmClient = ScmClient(http)
        logClient = LogClient(http)
        city22Client = City22Client(http)
        misClient = MisClient(http)
        msgClient = MsgClient(http)
    }

    /** Runs the main looper until the condition holds (answers come back on other threads). */
    fun await(done: () -> Boolean) {
        // Runs at most 100 rounds of 50 ms, about five seconds. If the condition never holds it
        // returns quietly and leaves the test's own assertions to fail.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * A zero delay closes the server at once, without waiting for open exchanges.
     */
    fun stop() = server.stop(0)
}
