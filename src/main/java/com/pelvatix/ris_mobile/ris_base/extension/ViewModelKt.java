/*
 * Declares an empty final class with no members in this package.
 */
package com.pelvatix.ris_mobile.ris_base.extension;

public final class ViewModelKt {
}
