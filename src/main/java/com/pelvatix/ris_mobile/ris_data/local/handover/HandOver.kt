package com.pelvatix.ris_mobile.ris_data.local.handover

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for one shift-change record in table tbl_ris_shift_change. The amount columns are
 * nullable, and actionBy, createTime and createBy default to earlier constructor values, so a
 * record built with only names, amounts and times copies them from handOverName and actionTime.
 */
@Entity(tableName = "tbl_ris_shift_change", indices = [])
data class HandOver(
    //交班人员名称
    val handOverName:String,
    //交班人员ID
    val handOverID:String,
    //接班人员名称
    val successorName:String,
    //接班人员ID
    val successorID:String,
    /*
    * 交班金额:实收金额
    */
    val actualAmt: Double?,//实收金额
    /*
    * 营业额
    */
    val cashPayAmt: Double?,//营业额
    /*
    * 实收金额
    */
    val cashRealAmt: Double?,//实收金额
    /*
    * 实收现金
    */
    val cashRealCheckAmt: Double?,//实收现金
    /*
    * 退款总计
    */
    val cashRefundAmt: Double?,//退款总计
    /*
    * 上交金额
    */
    val differenceAmt: Double?,//上交金额
    /*
    * 优惠金额
    */
    val discountAmt: Double?,//优惠金额
    /*
    * 备用金(选填)
    */
    val reservedFund: Double?,//备用金
    /*
    * 实收现金
    */
    val realTotalAmt: Double?,//实收现金
    /**优惠金额
     */
    @ColumnInfo(name = "memberStoredAmt", defaultValue = "0")
    val memberStoredAmt:Double?,//会员储值优惠金额
    /**抹零金额
     */
    @ColumnInfo(name = "wipeZeroAmt", defaultValue = "0")
    val wipeZeroAmt: Double?,//抹零金额
    /**退款总计
     */
    val refundTotalAmt: Double?,//退款总计
    /*
    * 交班人/操作员工
    */
    val actionBy: String = handOverName,//交班人/操作员工
    /*
    * 交班时间
    */
    val actionTime: Long,//交班时间
    /*
    * 请求状态
    */
    val action: Int = 0,//请求状态
    /*
    * 创建时间
    */
    val createTime: Long = actionTime,//创建时间
    /**
     * 创建人 默认当前交班人
     */
    val createBy: String = actionBy,//创建人

    /**
     * 班次开始时间
     */
    @ColumnInfo(name = "startTime", defaultValue = "0")
    val startTime: Long,
    @ColumnInfo(name = "endTime", defaultValue = "0")
    val endTime: Long,//班次结束时间

    //会员储值总金额
    @ColumnInfo(name = "memberStoredTotalAmt", defaultValue = "0")
    val memberStoredTotalAmt: Double
){
    /**
     * id is declared outside the constructor, so equals, hashCode and copy ignore it. Left at 0,
     * Room assigns a new row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id:Long = 0
}
