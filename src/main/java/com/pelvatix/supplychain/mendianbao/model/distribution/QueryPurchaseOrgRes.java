/*
 * Empty response type with no fields or methods, so its instances carry no data.
 */
package com.pelvatix.supplychain.mendianbao.model.distribution;

public class QueryPurchaseOrgRes {
}
