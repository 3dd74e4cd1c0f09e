/*
 * Defines one takeout order row in a local Room database. A single data class holds the platform
 * order's amounts, timestamps, customer, delivery, invoice, shop and refund fields. The goods and
 * refund item lists are stored as a column value through TakeOutDetailConvert. When Gson parses
 * JSON into this class, the integer flags isBook and hasInvoiced are read through IntTypeAdapter.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.JsonAdapter
import com.pelvatix.ris_mobile.ris_data.util.IntTypeAdapter
import com.pelvatix.ris_mobile.ris_data.util.TakeOutDetailConvert

/**
 * Silences the Kotlin naming-style inspection warnings for this class's property names.
 */
@Suppress("PropertyName")
@Entity(
    tableName = "tbl_takeout_order",
    indices = [Index(value = arrayOf("platformOrderID"), unique = true)]
)
/**
 * Declared on the entity, so Room may use this converter for any field of the class. Fields such
 * as goodsDetail and refundDetail are lists, which SQLite cannot store directly.
 */
@TypeConverters(
    TakeOutDetailConvert::class
)
/**
 * The unique index lets table tbl_takeout_order keep at most one row per platformOrderID.
 * Inserting a second order with the same platform ID is a constraint conflict, resolved by the
 * conflict strategy of the DAO doing the insert. The id defaults to 0, which autoGenerate treats
 * as not yet set, so Room assigns a new key on insert. Fields declared val, such as groupName,
 * actionBy and createBy, can only be set through the constructor or copy.
 */
data class TakeOutOrder(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var platformName: String?,
    var platformCode: Int,
    var platformOrderID: String,
    var platformOrderSequence: String?,
    var platformOrderTotalPrice: Double,
    var platformOrderOriginalPrice: Double,
    var platformOrderIncome: Double,
    var platformOrderHongBao: Double,
    var orderActivityTotal: Double,
    var orderActivityShopPart: Double,
    var orderActivityPlatformPart: Double,
    var platformServiceRate: Double,
    var platformServiceFee: Double,
    var foodShareFee: Double,
    var allProductPrice: Double,
    var platformOrderDetail: String?,
    var platformOrderExtra: String?,
    var platformOrderRemark: String?,
    var platformOrderCreateTime: Long,
    var platformOrderUpdateTime: Long,
    var platformDeliveryStatusUpdateTime: Long,
    var orderCancelTime: Long,
    var cancelOrderReason: String?,
    var orderSendTime: Long,
    var orderConfirmTime: Long,
    var orderCompletedTime: Long,
    var orderSource: String?,
    @JsonAdapter(IntTypeAdapter::class)
    var isBook: Int,
    /**订单状态**/
    var status: Int,
    /**订单状态描述**/
    var statusMsg: String?,
    /**状态时间**/
    var statusChangeTime: Long,
    var customerName: String?,
    var customerPhone: String,
    var customerAddress: String?,
    var customerGeo: String?,
    var dinnersNumber: Int,
    /**城市ID**/
    var cityID: String?,
    /**包装费**/
    var packageFee: Double,
    /**配送费**/
    var deliverFee: Double,
    /**配送员手机**/
    var deliverPhone: String?,
    /**配送员名称**/
    var shipperName: String?,
    /**配送时间**/
    var deliverTime: Long,
    /**配送方式**/
    var deliverType: Int,
    /**配送状态**/
    var deliverStatus: Int,
    /**配送状态描述值**/
    var deliverStatusMsg: String?,
    var expectDeliverTime: Long,
    /**配送平台的名称**/
    var deliverPlatformName: String?,
    /**配送完成的时间**/
    var deliverCompleteTime: Long,
    /**配送取消原因**/
    var deliverCancelReason: String?,
    @JsonAdapter(IntTypeAdapter::class)
    var hasInvoiced: Int,
    /**发票抬头**/
    var invoiceTitle: String?,
    var brandID: Long,
    var groupID: Long,
    /**集团名称**/
    val groupName: String?,
    var shopID: Long,
    var shopName: String?,
    var shopPhone: String?,
    var shopAddress: String?,
    var orderKey: String?,
    var action: Int,
    val actionBy: String?,
    var actionTime: Long,
    val createBy: String?,
    var createTime: Long,
    var goodsDetail: List<TakeOutOrderDetail> = listOf(),
    var refundDetail: List<TakeOutOrderDetail>? = listOf(),
    /**退款申请状态**/
    var refundStatus: Int,
    var refundStatusMsg: String?,
    var partRefund: Int,
    /**退款原因**/
    var refundReason: String?,
    /**申请退款金额**/
    var applyRefundAmount: Double,
    /**外卖包装费**/
    var takeoutPackagingAmount: Double,
    /**退款物品详情**/
    val returnProductList: String?,
    var orderType: String?,
    var msgID: String,
    var businessType: Int,
    var platformOrderEvent: Int,
    var workdate: Long
)
