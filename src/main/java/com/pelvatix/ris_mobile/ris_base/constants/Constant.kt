/*
 * Shared string keys and topic names kept in a companion object; all but risPos are var, so code
 * can reassign them at runtime.
 */
package com.pelvatix.ris_mobile.ris_base.constants

class Constant {

    companion object {
         val risPos: String = "ris-pos"

        /**
         * 总主题名字
         */
         var masterTopic: String = "master-topic"

        /**
         * 子主题本地存储groupID的key
         */
         var serviceTopicGroupId: String = "ris-service-topic_groupID"

        /**
         * mqtt扫码支付设备id
         */
         var scanPayDeviceId: String="ris-scanpay-deviceID"
    }
}
