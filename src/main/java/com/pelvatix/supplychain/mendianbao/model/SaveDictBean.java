/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class SaveDictBean {
}
