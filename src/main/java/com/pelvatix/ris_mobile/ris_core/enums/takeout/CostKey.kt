/*
 * Enumerates the takeout cost entries by their string keys; the companion converter is built from
 * a map of each key to its constant.
 */
package com.pelvatix.ris_mobile.ris_core.enums.takeout

import com.pelvatix.ris_mobile.ris_base.util.EnumConverter
import com.pelvatix.ris_mobile.ris_base.util.HasValue

enum class CostKey(override val value: String) : HasValue<String> {
    PACKAGEFEE("packageFee"),
    DELIVERFEE("deliverFee"),
    PROCESSFEE("processFee"),
    PLATFORMSERVICEFEE("platformServiceFee");

    companion object : EnumConverter<String, CostKey>(values().associateBy(CostKey::value))
}
