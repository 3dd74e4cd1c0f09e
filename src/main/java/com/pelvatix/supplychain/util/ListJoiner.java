/*
 * Makes StringJoiner available under the name ListJoiner.
 */
package com.pelvatix.supplychain.util;

/**
 * The joiner that the selection windows know under this name; it is a StringJoiner.
 */
public class ListJoiner extends StringJoiner {
    public ListJoiner(String delimiter) {
        super(delimiter);
    }
}
