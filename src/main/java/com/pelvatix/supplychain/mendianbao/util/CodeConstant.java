/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.pelvatix.supplychain.mendianbao.util;

public class CodeConstant {
}
