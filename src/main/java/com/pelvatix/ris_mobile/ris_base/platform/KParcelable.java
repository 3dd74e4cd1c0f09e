/*
 * Extends Parcelable and nests an empty DefaultImpls class, adding no methods of its own.
 */
package com.pelvatix.ris_mobile.ris_base.platform;

import android.os.Parcelable;

public interface KParcelable extends Parcelable {

    public final class DefaultImpls {
    }
}
