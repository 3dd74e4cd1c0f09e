/*
 * Holds one mall sub-order and turns its raw status codes into display text for the list and
 * detail screens. The data class is parcelable so it can be passed as one object, and only
 * integralAmount, integralAmountRefund, productInfos and countDownTime can change.
 * convertProductInfos rebuilds productInfos as top-level items with nested childProducts. The
 * product-based helpers read productInfos as it stands at the time of the call. The refund helpers
 * total the lines the user selected, using each product's isSelected and refundNumEdit.
 */
package com.pelvatix.supplychain.base.model.mall

import android.os.Parcelable
import com.pelvatix.supplychain.util.CalendarUtils
import com.pelvatix.supplychain.util.CommonUitls
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderResp(
        val orderType: Int = 0, //子单类型 0:默认正常子单，1:变更子单
        val subBillType: Int = 0, //子单类型
        val discountAmt: Double = 0.0, //订单商品总折扣
        val userID: Long = 0L, //用户id
        val shopName: String = "", //门店名称
        val subBillNo: String = "", //子单号
        val receiverAddress: String = "", //收货人详细地址
        val totalAmount: Double = 0.0, //付款金额
        var integralAmount: Int = 0, //付款积分
        var integralAmountRefund: Int = 0, //子单退款所使用积分
        val subBillStatus: Int = 0, //子账单状态 1待接单 2备货中 3待核销 4待结算 5已结算 6已完成 7已取消 8已拒收 9已删除
        val member: String = "", //关联会员
        val memberName: String = "", //会员名称
        val subBillExecuteDate: String = "", //订单预计执行时间(开始时间)用于展示
        val subBillExecuteEndDate: String = "", //订单预计执行时间(结束时间)用于展示
        val oldGoodsTotalQty: Double = 0.0, //原商品总数量
        val orderTime: String = "", //下单时间
        var productInfos: List<ProductResp> = listOf(),
        val refundedAmount: Double = 0.0, //已退款金额
        val goodsTotalQty: Double = 0.0, //商品总数量
        val amountPaid: Double = 0.0, //已付金额
        val isModified: Boolean = true, //是否可以修改订单
        val modified: Boolean = true, //是否可以申请退款
        val brandID: Long = 0L,
        val refundBillNo: String = "", //退款单号
        val refundBillStatus: Int = 0, //退款单状态 1待审核 2已审核 5已完成 6已驳回 7已取消
        val refundReasonText: String = "", //退款原因
        val refuseReason: String = "", //驳回原因
        val payInfo: List<PayInfoItem> = listOf(), //原付款方式，使用金额等信息
        val payNewInfo: List<PayInfoItem> = listOf(), //变更后付款方式，使用金额等信息
        val deliverType: Int = 0, //配送方式 2自提 5外卖
        val subBillRemark: String = "", //子单备注
        val deliverStatus: Int = 0, //配送状态 1待接单 2待取货 3配送中 4已送达 5其他重试 6其他取消
        val deliverCancelReason: String = "", //取消原因
        val orderRemark: String = "", //订单备注
        val refundBillType: Int = 0, //退款类型 1仅退款 2验货差异处理 3退货退款
        val receiverName: String = "", //收货人
        val receiverMobile: String = "", //收货人手机号
        val isVarianceSheet: Boolean = false, //是否是验货差异小单
        val refundExplain: String = "", //退款说明
        val refundVoucher: String = "", //退款凭证
        val freight: Double = 0.0, //配送费
        val refundfreight: Int = 0, //配送费退款金额
        val thirdPay: Int = 0, //是否使用第三方支付
        val relationOrderNo: String = "", //父单单号
        val cancelReason: String = "", //订单取消原因
        val deliverPhone: String = "", //配送员电话
        val shiperName: String = "", //配送员姓名
        val actionTime: String = "", //订单状态更新时间
        var countDownTime: Long = 0L,
        val refundMode: Int = 1 //退款模式
) : Parcelable {

    /**
     * 骑手配送状态文案
     */
    fun deliverStatusText() = when (deliverStatus) {
        2 -> "骑手已接单"
        3 -> "骑手已取货"
        4 -> "骑手已送达"
        else -> ""
    }

    /**
     * 订单是否可以去接单
     */
    fun canDispatchOrder() = deliverStatus == 0 || deliverStatus == 1 || deliverStatus == 5

    // Groups products by relationProductDetailID, and those with 0 become the top level. Each
    // top-level item then takes as childProducts the group keyed by its own id. productInfos is
    // replaced by the top level only, so items whose parent is not top-level are dropped, and if
    // none has 0 the list becomes empty. Example: ids 1, 2, 3 with relations 0, 1, 1 leave one
    // item, id 1, with children 2 and 3. Mutates this object and returns it for chaining.
    fun convertProductInfos(): OrderResp {
        if (productInfos.isNotEmpty()) {
            val map = productInfos.groupBy(ProductResp::relationProductDetailID)
            val values = map[0] ?: listOf()
            for (value in values) {
                if (map.containsKey(value.id)) {
                    value.childProducts = map[value.id] ?: listOf()
                }
            }
            productInfos = values
        }
        return this
    }

    // Unlike deliverStatusText this covers the waiting statuses 1 to 3, with a leading slash so it
    // can be appended after the order status.
    fun deliverStatusTxt(): String {
        return when (deliverStatus) {
            1 -> "/待骑手接单"
            2 -> "/待骑手取货"
            3 -> "/骑手正在送货"
            else -> ""
        }
    }

    // Same as deliverStatusTxt, except the abnormal statuses 5 and 6 yield a bare slash instead of
    // nothing.
    fun deliverStatusTxtList() = when (deliverStatus) {
        1 -> "/待骑手接单"
        2 -> "/待骑手取货"
        3 -> "/骑手正在送货"
        5, 6 -> "/"
        else -> ""
    }

    // The start shows month.day(weekday) hour:minute and the end adds only "-hour:minute", so the
    // range reads as a single day even if the end date differs.
    fun executeDate(): String {
        val start = CalendarUtils.parseDate(subBillExecuteDate)
        val end = CalendarUtils.parseDate(subBillExecuteEndDate)
        return CalendarUtils.formatDate(start, "MM.dd(EE) HH:mm") + CalendarUtils.formatDate(end, "-HH:mm")
    }

    fun executeEndDate(): String = CalendarUtils.formatDate(CalendarUtils.parseDate(subBillExecuteEndDate), "MM.dd(EE) HH:mm")

    //是否选择了可退商品
    fun hasRefundSelect() = productInfos.any { it.isSelected && it.refundNumEdit > 0 }

    //配送是否异常
    fun isDeliverAbnormal() = deliverStatus == 5 || deliverStatus == 6

    // Statuses 2 to 4 mean a rider has taken the order.
    fun hasDeliverInfo() = deliverStatus == 2 || deliverStatus == 3 || deliverStatus == 4

    // Narrower than hasDeliverInfo: only 2 and 3, while the rider is still on the way.
    fun hasDeliverLatLng() = deliverStatus == 2 || deliverStatus == 3

    // Needs subBillType 1, and statusText repeats this same test inline for status 3.
    fun isDeliverOrder() = subBillType == 1 && deliverType == 5

    fun receiverName() = if (receiverName.isEmpty()) "— —" else receiverName

    fun receiverMobile() = if (receiverMobile.isEmpty()) "— —" else receiverMobile

    fun statusText() = when (subBillStatus) {
        1 -> "待接单"
        2 -> "备货中"
        // Delivery orders wait for receipt rather than write-off at status 3.
        3 -> if (subBillType == 1 && deliverType == 5) "待收货" else "待核销"
        4 -> "待结算"
        5 -> "已结算"
        6 -> "已完成"
        7 -> "已取消"
        8 -> "已拒收"
        9 -> "已删除"
        else -> "状态错误"
    }

    // Branches are checked in order: type 1 pickup, then type 1 delivery, and every other
    // combination, including other subBillType values, shows as store.
    fun flagText() = when {
        subBillType == 1 && deliverType == 2 -> "自提"
        isDeliverOrder() -> "外卖"
        else -> "门店"
    }

    // Adds each selected line's whole discountAmt, not a share scaled by the refund quantity.
    fun refundOrderDiscount() = refundProduct().map { it.discountAmt }.sum()

    fun refundProduct() = productInfos.filter { it.isSelected && it.refundNumEdit > 0 }

    fun refundQty() = refundProduct().map { it.refundNumEdit }.sum()

    // Uses the same filter as refundProduct, and each line adds quantity times unit price, e.g. 2
    // × 3.5 = 7.0.
    fun refundAmount() = productInfos.filter { it.isSelected && it.refundNumEdit > 0 }
            .map { it.refundNumEdit * it.returnablePrice }
            .sum()

    // Any unlisted code, including the default 0, reads as processing.
    fun refundStatusText() = when (refundBillStatus) {
        1 -> "待审核"
        2 -> "已审核"
        6 -> "已驳回"
        5 -> "已完成"
        7 -> "已取消"
        else -> "处理中"
    }

    fun refundStatusDesc() =
            when (refundBillStatus) {
                1 -> "退款原因：$refundReasonText"
                2 -> "退款金额预计1-7个工作日返回到商家账户"
                5 -> "退款成功：¥ ${CommonUitls.formatCurrency(totalAmount)}"
                6 -> "驳回原因：$refuseReason"
                else -> ""
            }

    fun refundType() =
            when (refundBillType) {
                1 -> "仅退款"
                2 -> "验货差异处理"
                3 -> "退货退款"
                else -> ""
            }

    // Sums over productInfos as it is now, so after convertProductInfos child products are not
    // counted.
    fun leftReturnableNum() = productInfos.map(ProductResp::returnableNum).sum()

}
