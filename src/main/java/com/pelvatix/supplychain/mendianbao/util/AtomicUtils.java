/*
 * Declares a private static string map and an empty nested listener interface.
 */
package com.pelvatix.supplychain.mendianbao.util;

import java.util.HashMap;
import java.util.Map;

public class AtomicUtils {
    private final static Map<String, String> cache = new HashMap<>();

    public interface OnNextListener {
    }
}
