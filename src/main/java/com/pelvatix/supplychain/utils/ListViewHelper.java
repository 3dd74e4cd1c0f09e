/*
 * Adds nothing, and its private constructor stops anyone from creating one.
 */
package com.pelvatix.supplychain.utils;

/**
 * supplychain.util.ListViewHelper under this package's name.
 */
public class ListViewHelper extends com.pelvatix.supplychain.util.ListViewHelper {
    private ListViewHelper() {
    }
}
