package com.pelvatix.ris_mobile.ris_data.remote.scmapi.entity.goods

import com.pelvatix.ris_mobile.ris_data.local.good.GoodAttribute
import com.pelvatix.ris_mobile.ris_data.local.good.GoodBarcode
import com.pelvatix.ris_mobile.ris_data.local.good.GoodPos

/**
 * 增量同步商品基本信息
 */
data class SyncIncreaseGoodsBasicResp(
    val attributes: List<GoodAttribute>,
    val barcodes: List<GoodBarcode>,
    val goods: List<GoodPos>
)
