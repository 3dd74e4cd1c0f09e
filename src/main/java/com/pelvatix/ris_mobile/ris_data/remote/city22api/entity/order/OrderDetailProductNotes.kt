/*
 * Holds one product line of an order detail as a record whose fields can all be reassigned.
 */
package com.pelvatix.ris_mobile.ris_data.remote.city22api.entity.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so instances can travel in Intents or Bundles.
 */
@Parcelize
data class OrderDetailProductNotes(
        var productCode: String,
        var productName: String,
        var productNum: Double,
        var productPrice: Double,
        var relationDetailID: Long,
        var totalAmount: Double
): Parcelable
