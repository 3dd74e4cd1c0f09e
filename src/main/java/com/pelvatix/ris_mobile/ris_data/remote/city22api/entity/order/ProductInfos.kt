package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Only some fields have defaults, so the rest must be passed when constructing. The two lists
 * start empty but are nullable, so callers must still handle null. discountAmt, transactionAmount
 * and the last four fields are var. Since equals and hashCode cover every field, changing one
 * after storing the item in a hash set or map key breaks lookups. isGift uses 0 for no and 1 for
 * yes.
 */
data class ProductInfos(
    val barcode: String = "",
    val detailRemark: String,// -- 商品备注
    val id: Long = 0,// -- 订单详情商品ID
    val productID: Long = 0,// -- *商品ID
    var discountAmt: Double,// -- *实际折扣
    val productCode: String = "",// -- 商品编号
    val productName: String = "",// -- *商品名称
    val productNum: Double,// -- 商品数量
    val goodsPackage: Int,// -- 包装
    val saleUnitName: String = "",// -- 单位
    val subtotalAmount: Double,// --subtotalAmount(小计)  --原价小计
    var transactionAmount: Double,// -- *成交价
    val unitPrice: Double,// -- *售卖价--单价
    val goodsPayPrice: Double,// -- 商品支付单价
    val refundedAmount: Double,// -- 已退成交金额
    val refundedNum: Double,// -- * 已退商品数量
    val isWeigh: Int,// -- *是否称重商品
    val goodsID: Long,
    val productSpec: String = "",// -- 商品规格信息
    val pictureUrl: String = "",
    val isGift: Int,// -- 是否赠商品 0为否，1为是
    val pluCode: String,// --PLU编码
    val productType: Int,// -- 商品类型
    val relationPluCode: String,// --绑定PLU编码
    val relationProductName: String,// -- 关联商品名称
    val relationProductCode: String,// -- 关联商品code
    val relationProductID: Long,// --关联商品ID
    val stockConvertRate: Double,// -- 原材料转换比率
    val relationProductSpecID: String,// -- 关联商品规格ID
    val relationProductDetailID: String,// --组合商品时 组合商品的订单详情ID
    val detailPromotionlList: List<DetailPromotionItem>? = ArrayList(),  // --明细活动List
    val productNoteAmount: Double,// --商品加价-附加选项总金额
    val orderNotes: String?,// -- 冗余整个商品的规格备注信息
    val orderDetailProductNotes: List<OrderDetailProductNotes>? = ArrayList(),
    var sourceCode: String? = null,
    var fifoID: String? = null,//fifo码
    var barCodeInputType: Int? = 1,//条码提交方式
    var productDiscountType:String? = null
)
