/*
 * An empty final class with no fields or methods.
 */
package com.pelvatix.mdb_mall.util;

public final class EnumConverterKt {
}
