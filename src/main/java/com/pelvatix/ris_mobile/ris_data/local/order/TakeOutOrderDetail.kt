/*
 * Holds one takeout order line's food, packing box, price and SKU data, and resolves a single
 * numeric SKU id from its three id fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

data class TakeOutOrderDetail(
    /**打包盒名字*/
    val basketName: String,
    /**打包盒数量*/
    val boxNum: Double,
    /**打包盒价格*/
    val boxPrice: Double,
    /**优惠金额*/
    val discount: Double,
    val foodCode: String,
    val foodID: String,
    val foodName: String,
    val isSFDetail: Int,
    val isSetFood: Int,
    val platformOffsetSkuID: String,
    val price: Double,
    val quantity: Int,
    val sku_id: String,
    val specs: List<String>?,
    var unit: String?,
    var skuName: String,
    var skuId: String,
    //sku对应的productId
    var productID: Long?,
    /**第三方商品id*/
    val platformFoodID: String
) {
    /**
     * Tries skuId first, then productID, then sku_id, returning -1 when the chosen string is not a
     * valid Long.
     */
    fun getRealSkuId(): Long {
        //如果skuId存在（不为"0"）就使用skuId
        return if (skuId != "0") {
            // A non-"0" skuId that fails to parse, such as "12a", gives -1 with no fallback to
            // productID.
            skuId.toLongOrNull() ?: -1
        } else {
            // 如果productID不为空且不为0，使用productID，否则尝试使用sku_id
            val pid = productID
            // Null and 0 both count as absent here, so either leads on to sku_id.
            if (pid != null && pid != 0L) {
                pid
            } else {
                sku_id.toLongOrNull() ?: -1
            }
        }
    }
}
