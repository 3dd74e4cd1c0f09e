package com.pelvatix.supplychain.mendianbao.model.shopmall;

/**
 * 商城供应商查询请求。
 */
public class AllShopSupplierInData {
}
