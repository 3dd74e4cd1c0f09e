/*
 * Declares an empty class with no members, so it adds no behaviour.
 */
package com.pelvatix.supplychain.mendianbao.util;

public class RouterUtils {
}
