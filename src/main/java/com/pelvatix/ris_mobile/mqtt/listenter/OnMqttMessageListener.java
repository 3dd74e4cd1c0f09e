/*
 * Receives message payloads as raw bytes, either with their topic or alone.
 */
package com.pelvatix.ris_mobile.mqtt.listenter;

import org.jetbrains.annotations.NotNull;

public interface OnMqttMessageListener {

  void onTopicMessage( @NotNull String topic,  @NotNull byte[] payload);

  void onMessage( @NotNull byte[] payload);

}
