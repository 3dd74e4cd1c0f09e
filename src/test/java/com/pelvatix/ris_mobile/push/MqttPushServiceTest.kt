package com.pelvatix.ris_mobile.push

import com.pelvatix.ris_mobile.App
import com.pelvatix.ris_mobile.RisApplication
import com.pelvatix.ris_mobile.RisServer
import com.pelvatix.ris_mobile.SaleScreen
import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPrice
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.netty.buffer.Unpooled
import io.netty.handler.codec.mqtt.MqttMessageBuilders
import io.netty.handler.codec.mqtt.MqttQoS
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Properties
import kotlin.concurrent.thread

/**
 * MQTT push: the push service connects through Paho's MqttService to the broker that HostConfig
 * names (served on this machine), subscribes to the group's topics, and a goodPrice push for this
 * shop syncs the prices into Room again, while one for another shop is left alone. Stopping the
 * service, as the sale screen's end does, disconnects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RisApplication::class)
class MqttPushServiceTest {

    @Test
    fun pricePushOfThisShopSyncsThePricesAgain() {
        // Broker threads add to this list while the test thread reads it, so both sides lock on
        // the list.
        val subscribed = mutableListOf<String>()
        val broker = Server()
        // Anonymous clients are allowed, persistence and telemetry are off, and epoll is off, so
        // the broker runs on plain NIO inside the test JVM.
        broker.startServer(MemoryConfig(Properties().apply {
            putAll(mapOf("host" to "127.0.0.1", "port" to "1883", "allow_anonymous" to "true",
                "persistence_enabled" to "false", "telemetry_enabled" to "false", "netty.epoll" to "false"))
        }), listOf(object : AbstractInterceptHandler() {
            // The same string is passed as the client id to internalPublish below.
            override fun getID() = "back office"
            override fun onSubscribe(msg: InterceptSubscribeMessage) {
                synchronized(subscribed) { subscribed.add(msg.topicFilter) }
            }
            // Errors in the session loop are swallowed here, so they do not propagate out of the
            // broker.
            override fun onSessionLoopError(error: Throwable) = Unit
        }))
        val prices = "/master/ris/basic/price/queryPriceByTimesForShopPage"
        // One price row, for goodsID 7 with salePrice 4.0. Its start and end times must bracket
        // the current time, because the lookup below passes System.currentTimeMillis().
        val server = RisServer(mapOf(prices to """{"code":"000","data":{"page":1,"size":15000,"total":1,"totalPage":1,""" +
            """"rows":[{"id":5,"goodsID":7,"salePrice":4.0,"memberPrice":3.8,"startTime":0,"endTime":4102444800000,""" +
            """"realendTime":4102444800000,"priceOrderNo":"","actionBy":"","createBy":""}]}}"""))
        val home = SaleScreen.open(server).get()

        // What the login does once the shop's licence is given: the group's topics, then the push.
        Constant.masterTopic = "master-topic_1"
        Constant.serviceTopicGroupId = "ris-service-topic_1"
        // Services are bound as the manifest declares them (Paho's MqttService).
        System.setProperty("robolectric.bindRealServices", "true")
        // startCommand passes flags 0 and startId 1, as the system would for a first start.
        val push = Robolectric.buildService(MqttPushService::class.java).create().startCommand(0, 1)
        // A QoS 1 message published to a topic nobody has subscribed to yet is not delivered, so
        // publishing waits until the master topic is subscribed.
        server.await { synchronized(subscribed) { "master-topic_1" in subscribed } }

        // This push names shop 3. Settling gives it time to be handled before the test checks that
        // no price request reached the server.
        publish(broker, """{"type":"goodPrice","shopID":3,"groupID":1}""")
        SaleScreen.settle()
        assertFalse(server.bodies.containsKey(prices))
        // This push names shop 2, the shop the price sync is expected to run for.
        publish(broker, """{"type":"goodPrice","shopID":2,"groupID":1}""")
        var price: List<GoodPrice>? = null
        server.await {
            // Room rejects queries on the main thread by default, so the DAO call runs on its own
            // thread and is joined inside each poll.
            thread { price = App.service.localDataStore.goodPriceDao.getGoodPriceList(arrayOf(7L), System.currentTimeMillis()) }.join()
            !price.isNullOrEmpty()
        }
        // A delta of 0.0 means the stored sale price must equal 4.0 exactly.
        assertEquals(4.0, price!!.single().salePrice, 0.0)

        push.destroy()
        home.finish()
        server.stop()
        broker.stopServer()
        System.clearProperty("robolectric.bindRealServices")
    }

    /**
     * internalPublish injects the message as if it came from the client "back office", with QoS 1,
     * on the same topic the service subscribed to.
     */
    private fun publish(broker: Server, json: String) {
        broker.internalPublish(MqttMessageBuilders.publish().topicName("master-topic_1").qos(MqttQoS.AT_LEAST_ONCE)
            .payload(Unpooled.copiedBuffer(json.toByteArray())).build(), "back office")
    }
}
