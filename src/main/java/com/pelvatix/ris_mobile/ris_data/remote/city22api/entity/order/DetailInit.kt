/*
 * Holds one order line's refund figures, product and spec identifiers, prices and flags, and nests
 * further lines through goodsAssemblyList for combined products. Most fields default to zero,
 * empty strings or empty lists, but productName, isGift and productNoteAmount have no default and
 * must be passed.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy cover every constructor property; copy is shallow,
 * so a copied line shares its goodsAssemblyList and note list with the original. Several nullable
 * strings default to "" rather than null, so checks must handle both.
 */
data class DetailInit(
    val detailRemark: String = "",    // 商品备注
    val refundAmount: BigDecimal = BigDecimal.ZERO,
    val refundBillStatus: Int = 0,
    val refundNum: BigDecimal = BigDecimal.ZERO,
    val refundPrice: BigDecimal = BigDecimal.ZERO,
    val productPrice: BigDecimal = BigDecimal.ZERO,
    val productID: Long = 0,  //  products_id
    var productType: Int = 0,  // 商品类型
    val productCode: String = "",  // 商品编号
    val relationProductSpecID: String? = "", // 规格信息
    val relationProductCode: String? = "", // 规格编码
    val relationProductName: String? = "", //规格名称
    val relationPluCode: String? = "", // plu码
    var stockConvertRate: BigDecimal = BigDecimal.ZERO, // 规格使用比例
    val refundUnit: String = "", // 商品单位
    val relationDetailID: Long = 0,
    val subBillDate: String? = "",
    val userID: Int = 0, // 员工id
    val orderDiscountAmount: BigDecimal = BigDecimal.ZERO,  // 订单优惠金额  0
    val subtotalAmount: BigDecimal = BigDecimal.ZERO,   // 商品小计 0
    val barCode: String? = "", // 条形码
    val isWeigh: Int = 0, // 是否是称重商品

    val productName: String, // 产品商品名称
    val isGift: Int,

    var goodsAssemblyList: MutableList<DetailInit> = mutableListOf(), // 组合商品

    var orderDetailProductNotes: MutableList<OrderDetailProductNotes>? = mutableListOf(),

    var productNoteAmount: Double, // 销售做法价格
    var sourceCode: String? = null,
    var fifoID: String? = null,
    var barCodeInputType: Int? = 1,   // 条形码录入方式 默认是1
    var productDiscountType: String? = null
)
