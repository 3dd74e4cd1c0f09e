/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound.bean;

public class AutoOutStockRespBean {
}
