/*
 * Declares an empty interface with no methods or constants.
 */
package com.pelvatix.supplychain.utility.http;

public interface APIUtility {
}
