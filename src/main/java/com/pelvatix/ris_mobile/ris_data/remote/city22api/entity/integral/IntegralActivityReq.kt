/*
 * Carries card, group, shop and shop-path fields; eventName, giftID and giftName default to null,
 * so callers may omit them.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.integral

data class IntegralActivityReq(
        val cardLevelID: String,
        val cardTypeID: String,
        val groupID: Long,
        val shopID: Long,
        val eventName: String? = null,
        val giftID: String? = null,
        val giftName: String? = null,
        val shopPath: String
)
