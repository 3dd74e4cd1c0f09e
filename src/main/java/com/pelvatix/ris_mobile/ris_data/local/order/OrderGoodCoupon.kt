package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 交易订单的团购表，里面的 goodsID，promotionID 都会在商品表和团购表找到对应的详情
 * goodsID 代表商品 ID
 * promotionID 代表团购券 ID，可能是团购套餐的 ID
 **/

@Entity(tableName = "tbl_ris_order_goods_coupons")
data class OrderGoodCoupon(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var itemID: Long,
    var groupID: Long,
    var groupName: String,
    var shopID: Long,
    var shopName: String,
    var orderNo: String,
    var goodsID: Long,
    var productName: String,
    var goodsQty: Double,
    var discountAmt: Double,
    var paySubjectCode: String,
    var paySubjectName: String,
    var createBy: String,
    var actionBy: String,
    var action: Int,
    var actionTime: Long,
    var createTime: Long,
    val detailID: Long?,
    var promotionID: String?,//代表团购券 ID，可能是团购套餐的 ID
    var promotionName: String?,
    @ColumnInfo(name = "isJoinReceived", defaultValue = "0") val isJoinReceived: Int,//是否参与收款对账
    @ColumnInfo(name = "isIncludeScore", defaultValue = "0") var isIncludeScore: Int,//是否计算业绩
    val payID: Long,//同一个订单中的团购记录共用一个payID
    @ColumnInfo(name = "reconciliatMoney", defaultValue = "0") var reconciliatMoney: Double = 0.0,//收款对账应收金额
    @ColumnInfo(name = "discountMoney", defaultValue = "0") var discountMoney: Double = 0.0,
    @ColumnInfo(name = "isBilling", defaultValue = "0") var isBilling: Int,//是否开票完成，0 未开票，1 已开票
    @ColumnInfo(name = "promotionType", defaultValue = "0") val promotionType: Int?,
    @ColumnInfo(name = "recordType", defaultValue = "1") val recordType: Int?//未开票的记录是否可以操作：0可操作，1不可操作
) {
}
