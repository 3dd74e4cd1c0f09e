/*
 * Notified with the new connection status and, when there is one, the Throwable behind it, which
 * may be null.
 */
package com.pelvatix.ris_mobile.mqtt.listenter;

import com.pelvatix.ris_mobile.mqtt.MqttConnectStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OnMqttStatusChangeListener {
  void onStatusChanged(@NotNull MqttConnectStatus status,@Nullable Throwable throwable);
}
