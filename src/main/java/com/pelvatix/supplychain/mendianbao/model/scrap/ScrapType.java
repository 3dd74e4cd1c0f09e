/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.pelvatix.supplychain.mendianbao.model.scrap;

public enum ScrapType {
    ;
}
