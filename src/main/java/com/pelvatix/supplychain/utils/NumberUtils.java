/*
 * Adds no members, and the private constructor prevents any instance.
 */
package com.pelvatix.supplychain.utils;

/**
 * supplychain.util.NumberUtils under this package's name.
 */
public class NumberUtils extends com.pelvatix.supplychain.util.NumberUtils {
    private NumberUtils() {
    }
}
