/*
 * Holds the message id, platform code, platform order ID and shop id that acknowledge one takeout
 * message.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

data class TakeoutMsgAckReq(var msgId: String,
                            var platformCode: Int,
                            var platformOrderID: String,
                            var shopId: Long)
