/*
 * Android service that runs one MqttClient and forwards received topic messages to the rest of the
 * app as local broadcasts. On Android O and later, onCreate makes it a foreground service with its
 * own notification channel. Each onStartCommand builds a client for HostConfig.MQTT with a will,
 * registers this service as both listeners and connects. Every SUCCESS subscribes to testpos at
 * QoS 1, so the subscription is renewed after reconnects, and onDestroy disconnects.
 */
package com.pelvatix.ris_mobile.mqtt

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttMessageListener
import com.pelvatix.ris_mobile.ris_core.config.HostConfig
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttStatusChangeListener

class MqttDefaultService : Service(), OnMqttMessageListener, OnMqttStatusChangeListener {

    private lateinit var mqttClient: MqttClient

    companion object {
        /**
         * Shared by all instances of the service and used as the client id.
         */
        private var clientId = ""
    }

    private fun startMqttClient() {
        val options =
            MqttOptions(HostConfig.MQTT, "username@middle", "password", clientId, "willTopic", "offline")
        mqttClient = MqttClient(this, options)
        mqttClient.addOnMsgListener(this)
        mqttClient.addOnStatusChangeListener(this)
        // The constructor has already started connecting; this call reports SUCCESS if connected,
        // or else starts another attempt.
        mqttClient.connect()
    }

    override fun onStatusChanged(state: MqttConnectStatus, e: Throwable?) {
        if (state == MqttConnectStatus.SUCCESS) {
            mqttClient.subscribe(arrayOf("testpos"), intArrayOf(1), null)
        }
    }

    override fun onMessage(payload: ByteArray) {
    }

    override fun onTopicMessage(topic: String, payload: ByteArray) {
        if(payload.isEmpty()) return
        val intent = Intent()
        intent.action = "mqtt_payload"
        val bundle = Bundle()
        // Receivers register for the action mqtt_payload and read the raw bytes under the same
        // key.
        bundle.putByteArray("mqtt_payload", payload)
        intent.putExtras(bundle)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = application.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                packageName,
                packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            manager.createNotificationChannel(channel)
            val notification = Notification.Builder(applicationContext, packageName).build()
            // Notification id 1 keeps the service in the foreground with a visible notification.
            startForeground(1,notification)
        }
    }

    override fun onDestroy() {
        mqttClient.disconnect()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startMqttClient()
        return super.onStartCommand(intent, flags, startId)
    }
}
