/*
 * Lists the connection outcomes reported to status-change listeners: success, failure or lost.
 */
package com.pelvatix.ris_mobile.mqtt;

public enum MqttConnectStatus {
  SUCCESS,
  FAILURE,
  LOST;

}
