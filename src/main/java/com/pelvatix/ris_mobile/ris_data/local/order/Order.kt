/*
 * Defines the Room entity for one sales order, stored as a row of tbl_ris_sales_order and keyed by
 * its order number. The class only holds data, and Room maps each constructor property to a
 * column. Totals, member and assistant details, upload bookkeeping and delivery-platform fields
 * all sit on the same row. The trailing extension fields carry Kotlin defaults, so callers may
 * leave them out when building an order.
 */
package com.pelvatix.ris_mobile.ris_data.local.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because orderNO is the primary key, each order number maps to at most one row. Kotlin default
 * values shape only the objects built in code, not the table schema. Only reconciliatMoney and
 * discountMoney declare a column defaultValue of 0, which an SQL insert that omits them falls back
 * to. Being a data class, equality and copy cover every column listed here.
 */
@Entity(tableName = "tbl_ris_sales_order")
data class Order(
    @PrimaryKey var orderNO: String, //订单号
    var groupID: Long, //集团ID
    var groupName: String, //集团名称
    var brandID: Long, //品牌ID
    var brandName: String, //品牌名称
    var shopID: Long, //门店ID
    var shopName: String, //门店名
    var goodsTotalQty: Double, //总数量
    var orderTotalAmt: Double, //总金额
    var actualRecvAmt: Double, //实收金额
    var actualPayAmt: Double,
    var overAmt: Double, //找零金额
    var changeAmt: Double,
    var discountAmt: Double, //折扣金额
    var wipeZeroAmt: Double, //抹零金额
    var moneyWipeZeroType: Int, //抹零类型（0：按角抹零，1：按元抹零)
    var orderStatus: Int, // 订单状态（0-未完成，1-已完成）
    var billType: Int, //销售单据类型（0-堂食 1-宅配 2-预约...）
    var billSource: Int, //单据来源（0-未定义,1-Pos,2-UnionPoint,3-ShoppingMall,4-RisClient,5-Sales,6-掌上小,7-RichPos, 8-OpenOnlineData)
    var orderRemark: String?, //order备注
    var operatorID: String,
    var operatorName: String,
    var clientType: Int,
    var deviceName: String,
    var workdate: Long,
    var vserialno: Int,
    var createTime: Long, //创建时间
    var createBy: String, //创建人
    var action: Int, //操作类型  0:更新 1:新增  2:删除
    var actionTime: Long, //操作时间
    var actionBy: String, //操作员
    var uploadState: Int, //上传状态  0 已上传  1  未上传
    var uploadTime: Long, //上传时间
    val memberMobile: String?, //会员手机号
    val memberName: String?, //会员名称
    val cardNo: String?, //会员卡号
    var goodsTotalPackage: Int,
    var assistantID: Long, //服务员id
    var assistantName: String?, //服务员名称
    var assistantMobile: String?, //服务员手机号
    //拓展字段
    val expectDeliverTime: Long = 0L, //期望送达时间
    val customerName: String? = "", //客户姓名
    val customerPhone: String? = "", //客户电话
    val customerAddress: String? = "", //客户地址
    val platformOrderSequence: String? = "", //平台流水号 用于取单
    val platformOrderID: String? = "", //平台订单号
    val dinnersNumber: Int = 0, //就餐人数
    val platformName: String? = "", //平台名称
    val orderSendTime: Long = 0L, //推送订单
    val isJoinMarket: Int = 0, //参加营销
    val isPartPayment: Int = 0, //是否部分支付
    val isLock: Int = 0, //是否锁台
    var invoiceMoney: Double = 0.0,
    var remainFreeAmt: Double = 0.0, //剩余自由金额，未付款显示未未付款，部分支付显示未付金额

    @ColumnInfo(name = "reconciliatMoney", defaultValue = "0")
    var reconciliatMoney: Double = 0.0, //优惠改价

    @ColumnInfo(name = "discountMoney", defaultValue = "0")
    var discountMoney: Double = 0.0 //折扣
)
