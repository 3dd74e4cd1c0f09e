/*
 * A generic interface for types that give back one value of type T.
 */
package com.pelvatix.mdb_mall.util;

public interface HasValue<T> {
    T getValue();
}
