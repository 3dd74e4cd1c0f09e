package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * Request body for one goods line's coupon or discount record. It mixes var and val fields. The
 * defaulted reconciliatMoney and discountMoney sit before the required promotionType and
 * recordType, so callers that omit either default must pass the later arguments by name. detailID,
 * promotionID, promotionName, promotionType and recordType are the only nullable fields.
 */
data class OrderGoodCouponReq(
    /**
     * 集团id
     */
    var cGroupID: Long,
    /**
     * 集团名称
     */
    var cGroupName: String,
    /**
     * 门店id
     */
    var cShopID: Long,
    /**
     * 门店名称
     */
    var cShopName: String,
    /**
     * 子单号
     */
    var subBillNo: String,
    /**
     * 商品skuid
     */
    var productSpecID: Long,
    /**
     * 商品名
     */
    var productName: String,
    /**
     * 商品个数
     */
    var productNum: Double,
    /**
     * 摊货优惠的金额
     */
    var discountAmount: Double,
    /**
     * 商品的支付细项
     */
    var paySubjectCode: String,
    var paySubjectName: String,
    /**
     * 创建人id
     */
    var createBy: String,
    /**
     * 操作人id
     */
    var actionBy: String,
    /**
     *  操作类型   0.创建账单 1.设置优惠 8.修改销售额 12.修改服务费
     */
    var action: Int,
    /**
     * 操作时间  时间戳
     */
    var actionTime: Long,
    /**
     * 创建时间   时间戳
     */
    var createTime: Long,
    /**
     * 菜品明细id
     */
    val detailID: Long?,
    /**
     * 优惠券id
     */
    var promotionID: String?,
    /**
     * 优惠券名称
     */
    var promotionName: String?,
    /**
     * 营业额占比  是否参与平台优惠分摊  是：1 否：0
     */
    val isJoinReceived: Int,
    /**
     * 支付方式
     */
    val payID: Long,
    /**
     * 退菜时对账
     */
    val reconciliatMoney:Double=0.0,
      /**
     * 折扣金额
     */
    val discountMoney:Double=0.0,
    // 优惠券类型
    val promotionType: Int?,
    val recordType: Int?
)
