/*
 * Holds a group index and a note index together, and can be passed between Android components as a
 * Parcelable.
 */
package com.pelvatix.ris_mobile.ris_data.local.good

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectGoodNum(
    var groupIndex: Int,
    var noteIndex: Int
) : Parcelable {

    /**
     * Two instances are equal only when both indices match; the generated hashCode uses the same
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SelectGoodNum

        if (groupIndex != other.groupIndex) return false
        return noteIndex == other.noteIndex
    }
}
