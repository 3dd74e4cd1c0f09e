/*
 * Callback that reports whether an MQTT action such as subscribe succeeded or failed.
 */
package com.pelvatix.ris_mobile.mqtt.listenter;

public interface OnMqttActionListener {
  void onSuccess();

  void onFailure();
}
