/*
 * Wraps a Paho MqttAndroidClient so that it starts connecting as soon as it is built, reports
 * every change in connection status, and keeps retrying until it is connected. The constructor
 * builds the connect options, sets a will when one is given, installs a callback and calls
 * connect(). Every connect result and every lost connection goes through onStatusChanged. That
 * method records the status, tells the status listener and, unless the status is SUCCESS,
 * schedules ConnectRunner on a main-thread handler. Incoming messages pass a repeat filter before
 * they reach the message listener. disconnect() clears the listeners and pending retries and drops
 * the client.
 */
package com.pelvatix.ris_mobile.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttActionListener
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttMessageListener
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttStatusChangeListener
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import kotlin.math.max

/**
 * Building an instance already starts connecting, but listeners can only be attached afterwards,
 * so a FAILURE thrown synchronously inside the constructor reaches no listener.
 */
class MqttClient(private val context: Context, private val options: MqttOptions) : IMqtt {


    private var messageListener: OnMqttMessageListener? = null

    private var statusChangeListener: OnMqttStatusChangeListener? = null

    /**
     * Created on the first status other than SUCCESS and reused for every later retry schedule.
     */
    private var connectRunner: ConnectRunner? = null

    /**
     * Starts as FAILURE, so connect() on an already connected client still reports one SUCCESS.
     */
    private var status: MqttConnectStatus = MqttConnectStatus.FAILURE

    /**
     * Built on first access and reused for every connect attempt, so the will set in init applies
     * to reconnects too.
     */
    private val connectOptions by lazy {
        MqttConnectOptions().apply {
            isAutomaticReconnect = true     // 设置被动断开后自动重连
            isCleanSession = options.isCleanSession
            connectionTimeout = options.connectTimeOut
            keepAliveInterval = options.keepAliveInterval
            userName = options.userName
            password = options.password.toCharArray()
        }
    }

    private var androidClient: MqttAndroidClient? = null

    private var handler: Handler? = null

    init {
        // A will is set only for a non-blank topic without the wildcards # or +, because a will is
        // published to one concrete topic; for example "status/+" gets no will.
        if (options.willTopic.isNotEmpty() && options.willTopic.isNotBlank() && !options.willTopic.contains("#") && !options.willTopic.contains(
                "+"
            )
        ) {
            // The final false makes the will non-retained.
            connectOptions.setWill(options.willTopic, options.willMsg.toByteArray(), options.willQos, false)
        }

        // Uses the application context, so the client does not hold on to the caller's context.
        androidClient = MqttAndroidClient(context.applicationContext, options.serverURI, options.clientId).apply {
            setCallback(object : MqttCallbackExtended {

                // The last message passed on, kept only to drop a message equal to it.
                private var lastMessage: MqttMessage? = null

                override fun messageArrived(topic: String?, message: MqttMessage?) {
                    // Ignore empty notice
                    if (topic.isNullOrEmpty() || message == null) return
                    // repeat message filter
                    if (message != lastMessage && message.payload != null) {
                        // Only consecutive repeats are dropped: with A, B, A all three pass,
                        // because lastMessage is replaced each time.
                        lastMessage = message
                        messageListener?.onTopicMessage(topic, message.payload)
                    }
                }

                override fun connectionLost(cause: Throwable?) {
                    onStatusChanged(MqttConnectStatus.LOST, cause)
                }

                // Fires for messages this client published, and their payload goes to onMessage
                // rather than onTopicMessage.
                override fun deliveryComplete(token: IMqttDeliveryToken?) {
                    val payload = token?.message?.payload
                    if (payload != null) {
                        messageListener?.onMessage(payload)
                    }
                }

                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // The first connect is reported by connect()'s onSuccess, so only automatic
                    // reconnects are reported here, which avoids a duplicate SUCCESS.
                    if (reconnect) {
                        onStatusChanged(MqttConnectStatus.SUCCESS, null)
                    }
                }

            })
        }
        // Must be set before connect() below, because a failure there posts a retry through it.
        handler = Handler(Looper.getMainLooper())
        connect()
    }

    /**
     * Example: FAILURE with reconnectInterval 1000 posts ConnectRunner after 1000 ms, and it
     * re-posts itself every 1000 ms until a SUCCESS clears the handler; a negative interval is
     * clamped to 0.
     */
    private fun onStatusChanged(newStatus: MqttConnectStatus, e: Throwable?) {
        status = newStatus

        statusChangeListener?.onStatusChanged(status, e)

        // Reconnect right away when the connection is lost
        if (status == MqttConnectStatus.LOST) {
            connect()
        }

        // Drops any pending retry before scheduling again, so at most one ConnectRunner chain is
        // queued.
        handler?.removeCallbacksAndMessages(null)

        if (status != MqttConnectStatus.SUCCESS) {
            if (connectRunner == null) {
                connectRunner = ConnectRunner()
            }
            handler?.postDelayed(connectRunner!!, max(0, options.reconnectInterval))
        }
    }


    /**
     * Returns without waiting. A connected client is only reported as SUCCESS when the status
     * differs; otherwise the asynchronous result, or a synchronous MqttException as FAILURE, goes
     * to onStatusChanged.
     */
    fun connect() {
        try {
            if (androidClient?.isConnected == true) {
                // The link is already up, so queued retries are cancelled.
                handler?.removeCallbacksAndMessages(null)
                if (status != MqttConnectStatus.SUCCESS) {
                    onStatusChanged(MqttConnectStatus.SUCCESS, null)
                }
            } else {
                androidClient?.connect(connectOptions, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        // Applied after each successful connect: while offline, up to 100
                        // published messages are buffered in memory only, not persisted.
                        androidClient?.setBufferOpts(DisconnectedBufferOptions().apply {
                            isBufferEnabled = true
                            bufferSize = 100
                            isPersistBuffer = false
                            isDeleteOldestMessages = false
                        })
                        onStatusChanged(MqttConnectStatus.SUCCESS, null)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        onStatusChanged(MqttConnectStatus.FAILURE, exception)
                    }
                })
            }
        } catch (e: MqttException) {
            onStatusChanged(MqttConnectStatus.FAILURE, e)
        }
    }

    /**
     * qos pairs with topics by index. If subscribe throws MqttException, the stack trace is
     * printed and the listener is not called.
     */
    override fun subscribe(topics: Array<String>, qos: IntArray, listener: OnMqttActionListener?) {
        try {
            androidClient?.subscribe(topics, qos, null, object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken?) {
                    listener?.onSuccess()
                }

                override fun onFailure(token: IMqttToken?, e: Throwable?) {
                    listener?.onFailure()
                }

            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the previous listener; null removes it.
     */
    override fun addOnMsgListener(listener: OnMqttMessageListener?) {
        this.messageListener = listener
    }

    override fun addOnStatusChangeListener(listener: OnMqttStatusChangeListener?) {
        this.statusChangeListener = listener
    }

    /**
     * After this, connect() does nothing because androidClient is null, and cleared listeners and
     * callbacks keep teardown from being reported or retried.
     */
    fun disconnect() {
        messageListener = null
        statusChangeListener = null
        handler?.removeCallbacksAndMessages(null)
        androidClient?.apply {
            // The service forgets a client's handle once it has disconnected it, so only a client
            // that never connected is closed.
            if (isConnected) {
                disconnect()
            } else {
                close()
            }
            setCallback(null)
        }
        androidClient = null
    }

    /**
     * Each run tries to connect and re-posts itself, so retries go on until onStatusChanged or
     * connect() clears the handler.
     */
    private inner class ConnectRunner : Runnable {
        override fun run() {
            connect()
            handler?.postDelayed(this, max(0, options.reconnectInterval))
        }

    }
}
