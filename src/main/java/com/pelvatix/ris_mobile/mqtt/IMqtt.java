/*
 * Defines the MQTT client contract: subscribing to topics with a QoS for each topic, and
 * registering listeners for incoming messages and for connection status changes.
 */
package com.pelvatix.ris_mobile.mqtt;

import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttActionListener;
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttMessageListener;
import com.pelvatix.ris_mobile.mqtt.listenter.OnMqttStatusChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMqtt {

  void subscribe(@NotNull String[] topics, @NotNull int[] qos, @Nullable OnMqttActionListener listener);

  void addOnMsgListener(@Nullable OnMqttMessageListener listener);

  void addOnStatusChangeListener(@Nullable OnMqttStatusChangeListener listener);

  public static final class DefaultImpls {
    /**
     * Fills in omitted arguments: bit 4 of mask marks the listener as omitted, which replaces it
     * with null before the call is delegated; any non-null handler throws.
     */
    public static void subscribe(IMqtt mqtt, String[] topics, int[] qos, OnMqttActionListener listener, int mask, Object handler) {
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribe");
      } else {
        if ((mask & 4) != 0) {
          listener = (OnMqttActionListener)null;
        }

        mqtt.subscribe(topics, qos, listener);
      }
    }
  }
}
