package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.market

import java.math.BigDecimal

/**
 * 营销活动中商品相关内容
 *
 * @property goodsId //商品Id
 * @property goodsName //商品name
 * @property categoryName //商品类别名称
 * @property categoryId //商品类别Code
 * @property unitId //单位Id
 * @property unitName //单位名称
 * @property count //商品数量
 * @property price //商品原价
 * @property vipPrice //商品会员价
 * @property isSet //是否同套餐分组
 * @property isBatching //是否同批次号
 * @property isPreferential //是否优惠
 * @property preferentialAmount //优惠价格
 * @property goodsPreferentialHistory //优惠记录
 * @property extInfo //活动信息存放
 * @property afterUpgradeGoodsList //升单之后的商品
 * @property promotionPrice //彩票活动的额外收费
 * @property reduceAmount //前一活动优惠金额
 * @property sourceCode //营销skuCode(新)
 * @property categoryPath //商品分类名称路径
 * @property barcode //唯一map key
 * @property isSelect //是否被选中
 */
data class PromotionGoods(

    // 商品Id
    val goodsId: Long,
    // 商品name
    val goodsName: String,
    // 商品类别同名称
    val categoryName: String? = null,
    // 商品类别Code
    val categoryId: Long,
    // 单位Id
    val unitId: Long,
    // 单位名称
    val unitName: String,
    // 商品数量
    var count: BigDecimal = BigDecimal.ONE,
    // 商品原价
    var price: BigDecimal = BigDecimal.ZERO,
    // 商品会员价
    var vipPrice: BigDecimal? = BigDecimal.ZERO,
    // 是否同套餐分组
    val isSet: Int? = null,
    // 是否同批次号
    val isBatching: Int? = null,
    // 是否优惠
    val isPreferential: Int = 0,
    // 优惠价格
    var preferentialAmount: BigDecimal = BigDecimal.ZERO,
    // 优惠记录
    val goodsPreferentialHistory: List<GoodsPreferentialHistory>? = null,
    // 活动信息存放
    val extInfo: String? = null,
    val promotionNum: BigDecimal? = null,
    //升单之后的商品
    val afterUpgradeGoodsList: List<PromotionGoods>? = null,
    val beforeUpgradeGoods: PromotionGoods? = null,
    //彩票活动的额外收费
    val promotionPrice: BigDecimal? = null,
    //前一活动优惠金额
    val reduceAmount: BigDecimal? = null,
    //营销skuCode(新)
    val sourceCode: String? = null,
    //商品分类名称路径
    var categoryPath: String? = null,
    //是否优惠加菜
    val isPreferentialAdd: Int = 0,
    //---------------商品唯一map key---------------
    var barcode: String? = null,
    //是否被选中
    var isSelect: Boolean? = null,
    ) {
    /**
     * Display code for this goods entry: the non-empty sourceCode wins, otherwise barcode is used.
     * The result is null only when sourceCode is null or empty and barcode is also null.
     */
    val showCode: String?  //商品展示Code
        get() {
            // An empty sourceCode counts the same as a missing one, so "" never hides a set
            // barcode. Smart cast works here because sourceCode is a val of this class.
            if (sourceCode != null && sourceCode.isNotEmpty()) {
                return sourceCode
            }
            // Fallback that may itself be null. Since barcode is a var, showCode can change after
            // construction while sourceCode stays fixed.
            return barcode
        }
}
