package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member.UploadMemberInfoDto
import java.math.BigDecimal

/**
 * Order record with sub-bill, refund, delivery and payment fields. Equality, hashCode and copy
 * cover every constructor field, including the nested lists, so two records with the same id but
 * different payInfo are not equal. The var fields, such as subBillNo, platformName, the fees and
 * the amounts, can be changed on a shared instance after construction. Most money values are
 * Double, but reconciliatMoney and discountMoney are BigDecimal and start at BigDecimal.ZERO, so
 * sums that mix the two need an explicit conversion. The list fields except payInfo are nullable
 * even though they default to empty, so callers must handle both null and empty. moneyWipeZeroType
 * defaults to 0 when it is not passed. cashRegisterNo and bookkeepingDate default to an empty
 * string but may still hold null.
 */
data class Records(
    val id: Long, //主键id
    val cashier: String, //收银员
    val discountAmt: Double, //折扣金额
    val member: String, //会员卡信息
    val orderTime: Long, //订单时间时间戳形式，精确到毫秒
    val totalAmount: Double, //原始销售金额，实收合计-应收找零
    var subBillNo: String, //子账单号
    val refundBillNo: String, //撤销的子账单号
    val refundedAmount: Double, //已退货金额
    val orderType: Int, //订单账单类型
    val refundBillStatus: Int, //退货子账单状态。null(无有效退子账单)  1.退货开单  2.退货扎帐
    val subBillStatus: Int, //账单类型
    val subBillType: Int, //账单子类型
    val deliverType: Int, //1.立即       2.定时
    val userID: Long, //用户ID
    val refundBillType: Int,
    val refundMode: Int, //退款类型
    val relationOrderNo: String, //关联源订单
    val receiverName: String, //收货人名
    val receiverAddress: String, //收货人地址
    val receiverMobile: String, //收货人手机号
    val subBillExecuteDate: String, //执行开始日期
    val subBillExecuteEndDate: String, //执行结束日期
    var platformName: String?, //渠道信息
    var platformOrderID: String, //渠道单ID
    val groupRemark: String,
    val subBillRemark: String, //账单备注
    val platformOrderSequence: String, //渠道订单流水号
    var packageFee: Double, //餐盒费，并不一定存在
    var deliverFee: Double, //配送费，并不一定存在
    var deliverStatus: Int, //配送状态
    var subBillCreateTime: Long, //订单生成时间时间戳形式（毫秒）
    var longitude: String, //坐标经度
    var deliverPhone: String, //配送员电话
    var dinnersNumber: Int, //餐位数
    var shiperName: String,
    var shopID: Long, //门店id
    var cGroupID: Long, //收银组ID
    var actionTime: Long, //操作时间，时间戳形式，精确到毫秒
    var deliverPlatformName: String, //配送方
    var freight: Double, //运费
    var latitude: String, //坐标纬度
    var memberName: String,
    var shopName: String, //店铺名
    var refundVoucher: String,
    var refundfreight: Double,
    var goodsTotalQty: Double, //商品种类数量
    var total: Double,
    var amountPaid: Double, //实收金额
    var brandID: Long, //品牌ID
    var cancelReason: String, //取消原因
    var isPay: Int, //是否支付
    var thirdPay: Double,
    var cGroupName: String, //收银组名
    var oldGoodsTotalQty: Double,
    var actualPayAmt: Double, //实收金额,实收合计
    val businessType: Int, //1:正常 2：挂单 3:被撤单（不参与统计）
    val moneyWipeZeroType: Int = 0, //0舍去和1四舍五入
    val wipeZeroAmt: Double, //抹零金额
    val changeAmt: Double, //应收找零
    val cashRegisterNo: String? = "",
    val uploadTime: String?,
    val actualRecvAmt: Double, //应收合计
    val bookkeepingDate: String? = "",
    val assistantID: String?, //助手ID
    val assistantMobile: String?, //助手手机
    val assistantName: String?, //助手名称
    val refundExplain: String = "", //退货说明
    val refuseReason: String = "", //退货原因
    val isModified: Boolean = false, //是否已销账
    val invoiceMoney: Double, //开票金额
    val bargainUnRefund: Double, //议价已退金额（单位分）
    val billSource: Int, //账单来源，1bm传入，1收银传入
    val invoiceExt: String, //发票扩展信息
    val refundBillNos: List<String>? = arrayListOf(),
    val isRepair: Int, //是否挂帐订单，正常单：0，挂账：1
    var reconciliatMoney: BigDecimal = BigDecimal.ZERO,
    var discountMoney: BigDecimal = BigDecimal.ZERO,
    val productInfos: List<TakeoutProductDetail>? = emptyList(), //商品信息
    val payoutList: List<PayoutResp>? = emptyList(), //支出列表
    val payInfo: List<PayInfo> = arrayListOf(),
    val orderGiveList: List<OrderGiveListItem>? = arrayListOf(),
    val cardPayRecord: List<UploadMemberInfoDto>? = arrayListOf()
)
