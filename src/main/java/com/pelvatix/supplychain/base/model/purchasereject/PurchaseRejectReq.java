package com.pelvatix.supplychain.base.model.purchasereject;

/**
 * Desc: 新增采购退货单的请求
 */
public class PurchaseRejectReq {
}
