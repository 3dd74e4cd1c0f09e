/*
 * Holds one note option for a good, with its added price, group, sort order and selection state;
 * @Parcelize generates the Parcelable code.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GoodNoteDetailData(
    var addPriceType: Int?,
    var addPriceValue: Double,
    var groupName: String? = "",
    var isDefault: Int,
    var makeNotes: String?,
    var notesName: String,
    var notesType: Int,
    var sortIndex: Int,
    var isSelect: Int,
    var selectNum: Int
) :Parcelable
