/*
 * Packaging fee line item that can be written to a Parcel.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PackageFeeDetail(
    val amount: Double, //包装费金额,
    val price: Double, //包装费单价
    val fifoID: Long? = null, //包装费库存ID
    val productID: Long, //包装费ID
    val num: Int, //包装费数量
    val productCode: String,
    val productName: String,
    val saleUnit: String,
    val relationPayoutDetailID: String? = null,
): Parcelable
