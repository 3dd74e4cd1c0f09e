/*
 * Invoice options for an order, kept as a Parcelable so Android can pass them through intents or
 * bundles.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and restores only the primary-constructor properties.
 */
@Parcelize
data class InvoiceExt (
        //是否开发票
        val invoice: Boolean,
        //发票抬头
        val invoiceTitle: String,
        //发票类型
        val invoiceType: Int,
        //纳税人识别号
        val taxNo: String,
        // 订单需要发票标志
        val invoiceFlag: String?
): Parcelable {
}
