/*
 * Request body that joins an AdjustPO header, AdjustDetails lines and one AdjustShop with the
 * audit and brandID values.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

data class AdjustGoodsPriceReq(
 val groupID: Long,
 val deviceType: Int,
 val createBy: String,
 val adjustPO: AdjustPO,
 val details: List<AdjustDetails>,
 val shops: AdjustShop,
 val audit: Boolean,
 val brandID: Long

)
