package com.pelvatix.ris_mobile.mqtt

/**
 *
 * @param serverURI mqttserver 地址
 * @param userName 认证用户名
 * @param password 认证密码
 * @param clientId 客户端id
 * @param willTopic 离线通知
 * @param willMsg 离线通知信息
 * @param willQos 离线通知 Qos
 * @param retained 是否保留消息
 * @param isCleanSession 是否是一个干净的会话
 * @param reconnectInterval 客户端重连时间间隔
 * @param keepAliveInterval 发送心跳包的时间间隔
 * @param connectTimeOut 连接超时时间
 */
data class MqttOptions(
    val serverURI: String,
    val userName: String,
    val password: String,
    val clientId: String,
    val willTopic: String = "",
    val willMsg: String = "",
    val willQos: Int = 1,
    val retained: Boolean = false,
    val isCleanSession: Boolean = true,
    val reconnectInterval: Long = 1000,
    val keepAliveInterval: Int = 60,
    val connectTimeOut: Int = 10,
)
