/*
 * Holds one barcode-payment request as a data class: order and payment keys, authorization code,
 * store, seller, staff, terminal and goods list. Money amounts are kept as strings, and sellerCode
 * is a Long. Defaults fill nonce, subject and topicName, so callers may leave them out.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.subject

import com.pelvatix.ris_mobile.ris_base.constants.Constant
import com.pelvatix.ris_mobile.ris_data.util.MathUtil

/**
 * When no nonce argument is given, construction calls MathUtil.getRandomString(32), while copy()
 * keeps the existing nonce unless a new one is passed. operator, posNo, shopID, foodList and
 * orgCode are val and stay fixed after construction, and every other field can be reassigned.
 */
data class ScanPaymentReq(
    /**
     * 附加字段
     */
    var attach:String,

    /**
     * 支付授权码
     */
    var authCode:String,

    /**
     * 分店ID
     */
    var companyID:String,

    /**
     * 分店名称
     */
    var companyName:String,

    /**
     * 员工
     */
    var empInfo:String,

    /**
     * 随机字符串
     */
    var nonce: String = MathUtil.getRandomString(32),

    /**
     * 订单编号
     */
    var orderKey:String,

    /**
     * 订单支付编号
     */
    var orderPayKey:String,

    /**
     * 订单总金额
     */
    var orderTotal:String,

    /**
     * 支付方式
     */
    var payWayType:String,

    /**
     * 备注
     */
    var remark:String? ="",

    /**
     * 商户
     */
    var sellerCode:Long,

    /**
     * 商户名称
     */
    var sellerName:String,

    /**
     * 主题
      */
    var subject:String = "条码支付-示例商户",

    /**
     * 终端IP
     */
    var terminalIp:String,

    /**
     * 主题名称 固定
     */
    var topicName:String = Constant.scanPayDeviceId,

    /**
     * 营业员
     */
    val `operator`:String,

    /**
     * 台号
     */
    val posNo:String,
    /**
     * 分店id
     */
    val shopID:String,

    /**
     * 商品列表
     */
    val foodList:List<Goods>,

    /**
     * 组织
     */
    val orgCode:String,

    /**
     * 不参与优惠金额
     */
    var unDiscountAmount:String,
    /**
     * 存储订单支付信息（支付方式，实收金额）
     */
    var invoiceEntry:String,

    /**
     * 其他支付金额
     */
    var otherPayAmount:String,

    /**
     * 营销优惠
     */
    var promotionAmount:String,

    /**
     * 总额
     */
    var  totalCost:String
);
