package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.member

/**
 * Amounts arrive as Double, so pay, balance and zhj can carry binary rounding error; operateTime
 * is a text timestamp, not parsed.
 */
data class PinNuoCardPayResp(
    /**
     * operateTime	dateTime	yyyy-MM-dd HH:mm:ss，会员卡交易时间，唯一
     * pay	float	已支付金额
     * payOrderNo	str	支付单号
     * balance	float	余额
     * zhj	float	服务费
     */
    val operateTime: String,
    val pay: Double,
    val payOrderNo: String,
    val balance: Double,
    val zhj: Double
)
