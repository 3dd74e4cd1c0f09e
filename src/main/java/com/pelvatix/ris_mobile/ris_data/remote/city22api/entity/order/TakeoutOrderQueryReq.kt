/*
 * Carries the filter and paging fields of a takeout order query and wraps a copy of them under a
 * single "data" key for the request body.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

/**
 * 外卖订单查询请求参数
 * 传入startTime和endTime为时间戳
 */
class TakeoutOrderQueryReq(
    val   cGroupID  : Long,
    val   cShopID      : Long,
    val   orderType          : Int,// 订单类型
    val   deliverType        : Int,// 分发模式
    val   startTime       : Long,
    val   endTime         : Long,
    val   pageNum     : Int,
    val   pageSize    : Int,
    val   searchKey   : String,//  查找订单关键字
    val   subBillStatus         : Int, // 订单状态
    val   subBillTypes         : String,// 子单分类
    val   refundBillStatus        : Int, // 退款/售后状态
    val   billSourceList        : IntArray = intArrayOf(0),    // 订单来源，默认0
    val   status            : String,   // 订单状态

) {
    /**
     * Builds a new instance from every constructor field, in declaration order, so the returned
     * request holds the same values as this one.
     */
    fun buildTakeoutOrderQueryParams():Map<String,TakeoutOrderQueryReq> {
        val req = TakeoutOrderQueryReq(cGroupID,  cShopID, orderType, deliverType,
            startTime, endTime, pageNum, pageSize, searchKey, subBillStatus,
            subBillTypes,refundBillStatus, billSourceList,  status)
        // Returns a map with exactly one entry, so the request appears nested as {"data": {...}}.
        return mapOf("data" to req)
    }
}
