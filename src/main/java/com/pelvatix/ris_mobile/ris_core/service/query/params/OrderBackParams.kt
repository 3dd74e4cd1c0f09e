/*
 * Carries the fields of a refund or item-return request and turns them into a request body. The
 * caller fills one OrderBackParams and then calls one of its two builders. Each builder copies the
 * fields into an OrderBackReq and wraps it in a map under the key "data". The two builders differ
 * in only a few fields, so the same instance can feed either request shape.
 */
package com.pelvatix.ris_mobile.ris_core.service.query.params

import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.BillPay
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.DetailInit
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.OrderBackReq
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PayoutResp
import com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order.PromotionItem

import java.math.BigDecimal

/**
 * Holds the values as given. wipeZeroAmt, refundBillNo, payDiscountAmt and actualReceiptAmt are
 * var, so they can be changed after construction, and the builders read whatever they hold at call
 * time. payDiscountAmt and actualReceiptAmt are nullable but have no default, so every caller must
 * pass them, even if only as null.
 */
class OrderBackParams(
    val action: String ,
    val actionBy: String ,
    val actionTime: String ,
    val actualPayAmt: BigDecimal ,
    val cGroupID: Long ,
    val cGroupName: String ,
    val cShopID: Long ,
    val cShopName: String ,
    val clientType: Int ,
    val createTime: String ,
    val createby: String ,
    val deviceName: String ,
    val operatorID: String ,
    val operatorName: String ,
    val orderType: Int ,
    val refundAmount: BigDecimal ,
    var wipeZeroAmt: BigDecimal , //抹零金额
    val refundBillRemark: String ,
    val groupRemark: String ,
    val refundBillStatus: Int ,
    val refundBillType: Int ,
    val refundExplain: String ,
    val refundReason: Int ,//退菜原因
    val refundVoucher: String ,
    val relationOrderNo: String ,
    val subBillCreateBy: String ,
    val subBillCreateTime: String ,
    val subBillDate: String ,
    val userID: Int ,
    val goodsTotalQty: Double ,
    val isWholeRefund: Int , //0:退菜，1整单退款
    val totalAmount: BigDecimal ,
    val orderDiscountAmount: BigDecimal ,//退款前折扣后的价格
    val platformOrderSequence: String? = null, //自增id
    val billPayList: List<BillPay>? = null,
    val detailInits: List<DetailInit> ,
    val promotionlList: List<PromotionItem>? = null ,
    val orderPayoutList: List<PayoutResp>? = null ,//负毛利
    val bargainUnRefund: BigDecimal? = null,//单品讨价还价 未退菜抹零
    var refundBillNo:String? = null,
    var payDiscountAmt:BigDecimal?,//支付优惠金额
    var actualReceiptAmt:BigDecimal?//实收加总金额
){
    /**
     * Builds the map for the new refund request, and each call makes a new map and a new
     * OrderBackReq. A null platformOrderSequence is sent as an empty string. subBillType is fixed
     * at 7 here. refundBillNo, payDiscountAmt and actualReceiptAmt are not passed, so whatever
     * OrderBackReq uses for them applies.
     */
    fun buildNewRefundParams(): Map<String, OrderBackReq> {
        return hashMapOf("data" to OrderBackReq(action=action,actionBy=actionBy,actionTime=actionTime,actualPayAmt=actualPayAmt,cGroupID=cGroupID,cGroupName=cGroupName,cShopID=cShopID,cShopName=cShopName,clientType=clientType,createTime=createTime,createby=createby,deviceName=deviceName,operatorID=operatorID,operatorName=operatorName,orderType=orderType,refundAmount=refundAmount,wipeZeroAmt=wipeZeroAmt,refundBillRemark=refundBillRemark,groupRemark=groupRemark,refundBillStatus=refundBillStatus,refundBillType=refundBillType,refundExplain=refundExplain,refundReason=refundReason,refundVoucher=refundVoucher,relationOrderNo=relationOrderNo,subBillCreateBy=subBillCreateBy,subBillCreateTime=subBillCreateTime,subBillDate=subBillDate,userID=userID,goodsTotalQty=goodsTotalQty,isWholeRefund=isWholeRefund,totalAmount=totalAmount,orderDiscountAmount=orderDiscountAmount,platformOrderSequence=platformOrderSequence?:"",billPayList=billPayList,detailInits=detailInits,promotionlList=promotionlList,orderPayoutList=orderPayoutList,subBillType =7,bargainUnRefund=bargainUnRefund))
    }
    /**
     * Builds the map for the online request with the same fields as buildNewRefundParams, except
     * that subBillType is not set. It adds refundBillNo and the two pay amounts, turned from
     * BigDecimal into Double, so 12.50 becomes 12.5 and a null amount stays null.
     * platformOrderSequence again falls back to an empty string.
     */
    fun buildOnLineParams(): Map<String, OrderBackReq> {
        return hashMapOf("data" to OrderBackReq(action=action,actionBy=actionBy,actionTime=actionTime,actualPayAmt=actualPayAmt,cGroupID=cGroupID,cGroupName=cGroupName,cShopID=cShopID,cShopName=cShopName,clientType=clientType,createTime=createTime,createby=createby,deviceName=deviceName,operatorID=operatorID,operatorName=operatorName,orderType=orderType,refundAmount=refundAmount,wipeZeroAmt=wipeZeroAmt,refundBillRemark=refundBillRemark,groupRemark=groupRemark,refundBillStatus=refundBillStatus,refundBillType=refundBillType,refundExplain=refundExplain,refundReason=refundReason,refundVoucher=refundVoucher,relationOrderNo=relationOrderNo,subBillCreateBy=subBillCreateBy,subBillCreateTime=subBillCreateTime,subBillDate=subBillDate,userID=userID,goodsTotalQty=goodsTotalQty,isWholeRefund=isWholeRefund,totalAmount=totalAmount,orderDiscountAmount=orderDiscountAmount,platformOrderSequence=platformOrderSequence?:"",billPayList=billPayList,detailInits=detailInits,promotionlList=promotionlList,orderPayoutList=orderPayoutList,bargainUnRefund=bargainUnRefund,refundBillNo=refundBillNo,payDiscountAmt =payDiscountAmt?.toDouble(),actualReceiptAmt=actualReceiptAmt?.toDouble()))
    }
}
