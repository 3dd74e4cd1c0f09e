/*
 * Declares a public class with no members of its own.
 */
package com.pelvatix.supplychain.mendianbao.app.infrastructure.goods;

public class GoodsCategoryList {
}
