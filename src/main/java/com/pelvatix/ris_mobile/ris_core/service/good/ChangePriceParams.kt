/*
 * Holds order detail lines plus an isSync flag passed as Int.
 */
package com.pelvatix.ris_mobile.ris_core.service.good

import com.pelvatix.ris_mobile.ris_core.model.order.OrderDetailModel

class ChangePriceParams(val list: List<OrderDetailModel>, val isSync: Int)
