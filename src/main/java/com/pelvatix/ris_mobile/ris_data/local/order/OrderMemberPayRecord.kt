/*
 * Room table of member card movements. Each row belongs to one order through orderNo, and one
 * order can have many rows. The order delete use cases remove these rows by that number.
 * uploadState records whether a row has been sent.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @Description: 会员支付记录表，一条记录对应一次会员卡/礼品卡/品诺卡的扣款或返还
 **/
@Entity(tableName = "tbl_ris_member_pay_record")
data class OrderMemberPayRecord(
    var groupID: Long,
    var groupName: String,
    var shopID: Long,
    var shopName: String,
    var orderNo: String,
    var memberMobile: String = "",//会员卡绑定手机号
    var memberName: String = "",
    var cardID: String = "",//会员卡ID
    var cardNO: String = "",//会员卡号
    @ColumnInfo(name = "cardLevelName", defaultValue = "0") var cardLevelName: String = "",
    @ColumnInfo(name = "cardLevelID", defaultValue = "0") var cardLevelID: String = "",//会员卡等级ID
    var cardTypeID: String = "",//会员卡类型ID
    var cardTypeName: String? = null,
    var transID: String = "",//流水编号
    var consumptionAmount: Double = 0.0,//该笔操作的金额
    var transAfterGiveBalance: Double = 0.0,//该笔交易完成后赠送余额
    var transBeforePointBalance: Double = 0.0,//交易前会员积分总额
    var transAfterMoneyBalance: Double = 0.0,//该笔交易完成后本金余额
    @ColumnInfo(name = "transAfterPointBalance", defaultValue = "0") var transAfterPointBalance: Double = 0.0,//交易后会员积分总额
    var deductionPointMoneyAmount: Double = 0.0,//积分抵扣金额
    var deductionMoneyAmount: Double = 0.0,//会员卡余额支付本金
    var giveBalancePay: Double = 0.0,//会员卡余额支付赠送抵扣金额
    var returnPointAmount: Double = 0.0,//交易生成积分并返回
    var reducePoint: Double = 0.0,
    var actionBy: String = "",//操作者
    var action: Int = 0,//0 扣款  1 返还  2 充值
    var actionTime: Long = 0L,
    var createTime: Long = 0L,
    var createBy: String = "",
    var uploadState: Int = 0,//0 没上传 1上传
    var uploadTime: Long = 0L
) {
    // Because it is declared outside the constructor, itemID is left out of equals, hashCode,
    // toString and copy, so two records with the same data compare equal. The default of 0 lets
    // Room assign the key on insert.
    @PrimaryKey(autoGenerate = true)
    var itemID: Long = 0
}
