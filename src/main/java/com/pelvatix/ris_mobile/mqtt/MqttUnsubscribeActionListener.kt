/*
 * Adapts Paho unsubscribe callbacks to OnMqttActionListener and drops the token and error; with a
 * null listener both outcomes are ignored.
 */
package com.pelvatix.ris_mobile.mqtt

import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttUnsubscribeActionListener(val listener: OnMqttActionListener?) :
    IMqttActionListener {
    override fun onSuccess(token: IMqttToken?) {
        listener?.onSuccess()
    }

    override fun onFailure(token: IMqttToken?, e: Throwable?) {
        listener?.onFailure()
    }
}
