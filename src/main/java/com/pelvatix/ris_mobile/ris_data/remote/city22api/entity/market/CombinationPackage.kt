/*
 * Names a group of PromotionGoods with a name and a requirement, which stay mutable and nullable.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

data class CombinationPackage(
    var packageName: String? = "",
    var packageRequirement: String? = "",
    val goodsList: List<PromotionGoods>
)
