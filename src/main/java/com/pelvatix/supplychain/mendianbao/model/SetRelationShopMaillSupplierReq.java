package com.pelvatix.supplychain.mendianbao.model;

/**
 * 门店与商城供应商关联请求。
 */
public class SetRelationShopMaillSupplierReq {
}
