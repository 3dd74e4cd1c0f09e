/*
 * Stores one row of table tbl_ris_order_subject in the local Room database, linking an order
 * number with a pay subject, its group, and the shop and group it belongs to. Each row also holds
 * received, gift, invoice, subsidy, discount and reconciliation amounts, plus member card and
 * promotion details. Room maps each constructor property to a column of the same name and builds
 * an instance from each row read back.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a row is inserted with id 0, Room generates the key. Columns with defaultValue "0" get a
 * SQL default of 0, used only when an insert leaves the column out. Room binds every property on
 * insert, so a null platformSubsidy, commercialSubsidy or promotionType is stored as NULL, not 0.
 * Data-class equality compares every field, including id.
 */
@Entity(tableName = "tbl_ris_order_subject")
data class OrderSubject(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var itemID: Long,
    var groupID: Long,
    var groupName: String,
    var shopID: Long,
    var shopName: String,
    var orderNo: String,
    var paySubjectKey: String,
    var paySubjectCode: String,
    var paySubjectName: String,
    var paySubjectGroupKey: String,
    var paySubjectGroupCode: String,
    var paySubjectGroupName: String,
    // 是否含积分
    var isIncludeScore: Int,
    var paySubjectReceivedAmount: Double,
    var debitAmountGiftTotal: Double,
    var giftItemNoLst: String,
    // 赠菜数量
    var giftItemCount: Int,
    // 会员卡ID
    var memberCardID: String,
    // 会员卡号
    var memberCardNO: String,
    var crmChannelID: Int,
    // 会员优惠ID
    var promotionID: String,
    // 会员优惠名
    var promotionName: String,
    // 备注
    var remarks: String? = "",
    var refundBy: String,
    var payRemark: String,
    var isJoinReceived: Int,
    // 是否抹零
    var isMoneyWipeZero: Int,
    var paySubjectRate: Double,
    var invoiceAmount: Double,
    var isPhysicalEvidence: Int,
    var createBy: String,
    var actionBy: String,
    var action: Int,
    var actionTime: Long,
    var createTime: Long,
    var orderPayKey: String,
    var payOrderNo: String,
    val isBilling: Int,
    @ColumnInfo(defaultValue = "0", name = "reconciliatMoney")
    var reconciliatMoney: Double = 0.0,
    @ColumnInfo(defaultValue = "0", name = "discountMoney")
    var discountMoney: Double = 0.0,
    @ColumnInfo(defaultValue = "0", name = "reconcileDiscountType")
    var reconcileDiscountType: Int = 0,
    @ColumnInfo(defaultValue = "0", name = "reconcileDiscountAmount")
    var reconcileDiscountAmount: Double = 0.0,
    @ColumnInfo(defaultValue = "0", name = "reconcileDiscountRate")
    var reconcileDiscountRate: Double = 0.0,
    val integral: Int,
    var paySuccessChannelTransNo: String? = "",
    // 平台补贴
    @ColumnInfo(defaultValue = "0", name = "platformSubsidy")
    var platformSubsidy: Double?,
    // 商户补贴
    @ColumnInfo(defaultValue = "0", name = "commercialSubsidy")
    var commercialSubsidy: Double?,
    @ColumnInfo(defaultValue = "0", name = "payID")
    val payID: Long = 0,
    // 优惠的子类型
    @ColumnInfo(defaultValue = "0", name = "promotionType")
    val promotionType: Int?,
    // 超额金额
    @ColumnInfo(defaultValue = "0", name = "overAmt")
    val overAmt: Double
)
