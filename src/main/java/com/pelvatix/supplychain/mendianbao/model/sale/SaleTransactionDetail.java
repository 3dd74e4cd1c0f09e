package com.pelvatix.supplychain.mendianbao.model.sale;

/**
 * 销售流水详情。
 */
public class SaleTransactionDetail {
}
