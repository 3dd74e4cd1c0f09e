/*
 * Carries a response whose shopCalList may be null as well as empty, so readers must check both.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class MarketActivityResp(
    val shopCalList: List<ShopCal>?
)
