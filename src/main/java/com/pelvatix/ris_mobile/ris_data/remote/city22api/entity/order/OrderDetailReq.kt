package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * One order line as uploaded with the sales order (OrderReq.detailInits). Amounts are plain
 * Doubles; combo goods carry their parts in goodsAssemblyList and sale notes in
 * orderDetailProductNotes, both set after construction.
 */
data class OrderDetailReq(
    val id: Long = 0,
    val groupID: Long,
    val groupName: String,
    val orgID: Long,
    val orgName: String,
    val orderNO: String,
    val productID: Long,
    val productCode: String,
    val productName: String,
    val goodsID: Long,
    val categoryID: Long,
    val categoryName: String,
    val goodsQty: Double,
    val price: Double,
    val totalAmt: Double,
    val goodsTotalAmt: Double,
    val goodsSalePrice: Double,
    val goodsSaleAmt: Double,
    val goodsPayPrice: Double,
    val goodsPayAmt: Double,
    val discountAmt: Double,
    val saleUnit: String,
    val convertRate: Double,
    val standardUnit: String,
    val standardPrice: Double,
    val standardNum: Double,
    val workdate: Long,
    //退货时是否退优惠券金额
    val refundedDiscount: Int,
    val detailRemark: String?,
    val action: Int,
    val createBy: String,
    val actionBy: String,
    val createTime: Long,
    val actionTime: Long,
    val barcode: String?,
    val goodsPackage: Int,
    //0:非称重 1:称重
    val weigh: Int,
    //是否赠品 0:正常 1:单品赠品 2:订单赠品
    val gift: Int,
    val pluCode: String?,
    val relationProductID: Long?,
    val relationProductName: String?,
    val relationProductCode: String?,
    val relationProductSpecID: String?,
    val relationPluCode: String?,
    val stockConvertRate: Double?,
    val productType: Int?,
    val itemPrivilege: Int,
    val taxFreeflag: Int,
    val taxRevenueCode: String?,
    val outputTaxRate: Double,
    val deductionOfInventory: Int,
    val productImgPath: String,
    val sourceCode: String? = null,
    val fifoId: String? = null,
    //商品信息录入方式 1:手工录入,2:扫描器扫描
    val barCodeInputType: Int? = 1,
    val goodsDiscountType: String? = null,
    //收款对账金额
    val afterDiscountSubtotal: Double = 0.0,
    val discountRate: Double = 0.0,
    val setMenuDetails: String? = null,
    val setMenuNameDetails: String? = null,
    var orderNotes: String? = null,
    var productNoteAmount: Double? = 0.0,
    var goodsAssemblyList: List<OrderDetailReq> = emptyList(),
    var orderDetailProductNotes: List<ProductNotesReq>? = null
)
