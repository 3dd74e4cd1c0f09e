/*
 * Gives null-safe equality and combined hashing for the models.
 */
package com.pelvatix.supplychain.util;

import java.util.Arrays;

/**
 * Null-safe equals and hash for the models' equals/hashCode.
 */
public class Objects {
    private Objects() {
    }

    public static boolean equals(Object a, Object b) {
        // a == b covers two nulls; otherwise a null a is never equal.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean equal(Object a, Object b) {
        return equals(a, b);
    }

    public static int hash(Object... values) {
        // Combines the values in order, so the same values in another order usually hash
        // differently.
        return Arrays.hashCode(values);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
