package com.pelvatix.supplychain.base.model.purchasereject;

/**
 * Desc: 采购退货通知单的品项行
 */
public class PurchaseRejectGoods {
}
