/*
 * Defines the Room entity for table tbl_ris_price: one price record of a good, with sale, member
 * and purchase prices, a validity window and audit fields.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_ris_price")
data class GoodPrice(

    @PrimaryKey
    var id: Long,  //标识
    var rateID: Long,  //部门梯度规则标识
    var goodsID: Long,  //商品标识
    var salePrice: Double,  //售价
    var memberPrice: Double,  //会员价
    var purchasePrice: Double,  //采购进价
    var startTime: Long,  //开始时间
    var endTime: Long,  //结束时间
    var priceStatus: Int,  //价格状态
    var priceOrderNo: String,        //单据号
    var priceOrderID: Long,        //单据ID
    var invalidID: Long,        //失效单据标识
    var source: Int,
    var action: Int,
    var actionBy: String,
    var actionTime: Long,
    var createTime: Long,
    var createBy: String,
    var version: Int,
    var realendTime: Long,
    var priceOrderType: Int


)
