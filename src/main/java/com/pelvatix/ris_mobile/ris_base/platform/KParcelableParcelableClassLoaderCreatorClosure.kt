/*
 * Parcelable.ClassLoaderCreator that delegates to a lambda; only the class-loader overload of
 * createFromParcel uses it, while the plain overload and newArray throw NullPointerException.
 */
package com.pelvatix.ris_mobile.ris_base.platform

import android.os.Parcel
import android.os.Parcelable

class KParcelableParcelableClassLoaderCreatorClosure<T>(
    private val creator: (Parcel, ClassLoader) -> T
) : Parcelable.ClassLoaderCreator<T> {
    override fun createFromParcel(source: Parcel): T {
        throw NullPointerException()
    }

    override fun createFromParcel(source: Parcel, loader: ClassLoader): T {
        return creator.invoke(source, loader)
    }

    override fun newArray(size: Int): Array<out T?> {
        throw NullPointerException()
    }
}
