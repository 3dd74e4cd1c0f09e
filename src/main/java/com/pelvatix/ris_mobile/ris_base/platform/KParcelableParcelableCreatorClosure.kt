/*
 * Parcelable.Creator whose createFromParcel calls the given lambda with the Parcel; newArray
 * throws NullPointerException instead of allocating.
 */
package com.pelvatix.ris_mobile.ris_base.platform

import android.os.Parcel
import android.os.Parcelable

class KParcelableParcelableCreatorClosure<T>(
    private val reader: (Parcel) -> T
) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T {
        return reader(source)
    }

    override fun newArray(size: Int): Array<out T?> {
        throw NullPointerException()
    }
}
