/*
 * Holds one payment line of an order, with amounts, refunds, promotion, payment subject and
 * third-party serial numbers, as a Parcelable data class so it can travel between Android
 * components. Only paymentAmount has no default and must be supplied; every other field falls back
 * to zero or an empty string.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parceling code is generated from the primary-constructor properties only, so a field added in
 * the class body would not survive parceling. The var fields still count in the generated equals
 * and hashCode, so changing paymentAmount after storing a PayInfo in a hash-based collection
 * breaks lookups.
 */
@Parcelize
data class PayInfo(
        val id: Long = 0,                       //付款记录ID
        val paymentAccountName: String = "",    //付款账户名称
        var    paymentAmount: Double,           //付款金额
        val refundAmount: Double = 0.0,         //退款金额
        val promotionID: Long = 0,              //优惠促销ID
        val promotionName: String? = "",        //优惠促销名称
        val isJoinReceived: Int = 0,            //是否参与应收(0:不参与，1：参与)
        val memberCardNO: String? = "",         //	会员卡
        val paySubjectCode: String = "",        //支付科目code
        val paySubjectName: String? = "",       //支付科目名称
        val paySubjectGroupCode: String = "",   //支付科目组code
        val paySubjectGroupName: String? = "",  //支付科目组名称
        val productCode: String? = "",          //商品代码
        val subtotalAmount: Double = 0.0,       //小计金额
        val couponCode: String? = "",           //折扣券code
        val isPhysicalEvidence: Int = 0,        //是否实物证据
        val reconciliatMoney: Double = 0.0,     //对账金额
        val discountMoney: Double = 0.0,        //优惠金额
        val payOrderNo: String = "",            //第三方支付流水号
        val payBusinessNo: String = "",         //第三方业务流水号
        val remarks: String? = "",              //备注
        val commercialSubsidy: Double = 0.0,    //商户补贴
        val platformSubsidy: Double = 0.0,      //平台补贴
        val payID: Long = 0,                    //payID
        var debitAmountGiftTotal: Double? = 0.0,//抵扣金额
        var overAmt: Double? = 0.0              //超额部分
):Parcelable
