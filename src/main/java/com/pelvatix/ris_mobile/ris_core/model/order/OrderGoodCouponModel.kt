package com.pelvatix.ris_mobile.ris_core.model.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.android.parcel.Parcelize

/**
 * 券明细表
 * @property useCount 优惠当前使用次数
 * @property giftItemNoLst string 赠送商品编号，服务端定义的无序列表，分隔符为逗号
 * @property isJoinReceived int 是否参数回款
 * @property refundAmount 累计退款金额
 * @property isIncludeScore int 是否包含积分
 * @property isBilling int  是否计费项
 * @property reconciliatMoney BigDecimal 对账方式
 * @property promotionType 优惠券类型
 * @property recordType Int? 类型  1 使用 0 返回
 */

@Parcelize
data class OrderGoodCouponModel(
    //主键id
    var id: Long = 0L,

    //订单编号
    var itemID: Long = 0L,

    //商品组编号
    var groupID: Long = 0L,

    //商品组名称
    var groupName: String = "",

    //店铺编号
    var shopID: Long = 0L,

    //店铺名称
    var shopName: String = "",

    //销售单号
    var orderNo: String = "",

    //商品编号
    var goodsID: Long = 0L,

    //商品名称
    var productName: String = "",

    //商品数量
    var goodsQty: BigDecimal = BigDecimal.ZERO,

    //实际收款（优惠金额）
    var discountAmt: BigDecimal = BigDecimal.ZERO,

    //支付类型
    var paySubjectCode: String = "",

    //支付类型名字
    var paySubjectName: String = "",

    //操作人
    var createBy: String = "",

    //操作人
    var actionBy: String = "",

    //操作类型 1：销售，2：退货，3：假退
    var action: Int = 0,

    var actionTime: Long = 0L,

    var createTime: Long = 0L,

    //详情主键id
    var detailID: Long? = 0L,

    //促销编号
    var promotionID: String? = "0",

    //促销名称
    var promotionName: String? = "",

    //单据生成号编号
    var ruleEngineId: String? = "0",

    //优惠方式 1=固定金额 2=减免金额 3=抵扣金额 4=折扣 5=固定价格
    val preferentialType: Int = 0,

    //优惠当前使用次数
    val useCount: Int = 0,

    //server端定义的无序列表，分隔符为逗号
    var giftItemNoLst: String = "",

    //消费类型 1，2，3，4，5，6.
    //(5)商品活动(使用服务端促销活动明细id)
    //(6)券活动(使用券面值)
    var type: Int = 0,

    //是否参与回款
    var isJoinReceived: Int = 0,

    //退款累计数，初始值为为0.0
    var refundAmount: BigDecimal = BigDecimal.ZERO,

    //是否包含积分：0不包含，1包含
    var isIncludeScore: Int = 0,

    //是否计费项
    var isBilling: Int = 0,

    //支付主表id
    var payID: Long = 0,

    //对账方式
    var reconciliatMoney: BigDecimal = BigDecimal.ZERO,

    var discountMoney: BigDecimal = BigDecimal.ZERO,

    //优惠券类型
    var promotionType: Int? = null,

    //类型  1使用 0返回
    var recordType: Int? = 1

) : Parcelable {

    //只按支付类型编码和名字判断是否相等
    override fun equals(other: Any?): Boolean {
        // Two records count as equal when their payment subject code and name match, whatever
        // their ids, amounts or goods. So contains, indexOf, remove and distinct treat all coupon
        // rows with the same payment subject as one item.
        if (this === other) return true
        // A null or any other type is never equal. Comparing runtime classes rather than using
        // "is" keeps the check symmetric.
        if (javaClass != other?.javaClass) return false

        // This cast cannot fail, because the class check above has already passed.
        other as OrderGoodCouponModel

        // Both strings default to "", so two freshly built records with no payment subject set are
        // equal.
        if (paySubjectCode != other.paySubjectCode) return false
        if (paySubjectName != other.paySubjectName) return false
        return true
    }

    /**
     * Only the payment subject code and name are folded in, the same properties that equals reads.
     */
    override fun hashCode(): Int {
        var result = paySubjectCode.hashCode()
        result = 31 * result + paySubjectName.hashCode()
        return result
    }

    /**
     * Prints every property in declaration order. It must be kept in step by hand when properties
     * are added, because this override replaces the generated data class version.
     */
    override fun toString(): String {
        return "OrderGoodCouponModel(id=$id, itemID=$itemID, groupID=$groupID, groupName=$groupName, shopID=$shopID, shopName=$shopName, orderNo=$orderNo, goodsID=$goodsID, productName=$productName, goodsQty=$goodsQty, discountAmt=$discountAmt, paySubjectCode=$paySubjectCode, paySubjectName=$paySubjectName, createBy=$createBy, actionBy=$actionBy, action=$action, actionTime=$actionTime, createTime=$createTime, detailID=$detailID, promotionID=$promotionID, promotionName=$promotionName, ruleEngineId=$ruleEngineId, preferentialType=$preferentialType, useCount=$useCount, giftItemNoLst=$giftItemNoLst, type=$type, isJoinReceived=$isJoinReceived, refundAmount=$refundAmount, isIncludeScore=$isIncludeScore, isBilling=$isBilling, payID=$payID, reconciliatMoney=$reconciliatMoney, discountMoney=$discountMoney, promotionType=$promotionType, recordType=$recordType)"
    }

}
