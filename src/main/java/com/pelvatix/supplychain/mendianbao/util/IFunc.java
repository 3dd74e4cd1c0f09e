/*
 * Declares IFunc, an interface with no methods.
 */
package com.pelvatix.supplychain.mendianbao.util;

public interface IFunc {
}
