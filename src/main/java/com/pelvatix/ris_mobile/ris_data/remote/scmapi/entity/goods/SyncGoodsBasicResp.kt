/*
 * Bundles three lists typed directly as local entities: GoodAttribute values, GoodBarcode barcodes
 * and GoodPos goods. SyncIncreaseGoodsBasicResp holds the same three types under shorter field
 * names.
 */
package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttribute
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcode
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos

data class SyncGoodsBasicResp(
    val attributeValuePOList : List<GoodAttribute>,
    val barcodePOList : List<GoodBarcode>,
    val goodsList : List<GoodPos>
)
