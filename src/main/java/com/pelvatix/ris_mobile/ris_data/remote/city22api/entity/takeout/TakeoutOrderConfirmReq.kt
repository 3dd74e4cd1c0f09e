/*
 * Holds the platform code, platform order ID and shop id that identify one takeout order to
 * confirm.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.takeout

data class TakeoutOrderConfirmReq(var platformCode: Int,
                                  var platformOrderID: String,
                                  var shopId: Long)
