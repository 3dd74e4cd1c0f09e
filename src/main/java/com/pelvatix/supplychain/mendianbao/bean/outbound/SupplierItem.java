package com.pelvatix.supplychain.mendianbao.bean.outbound;

/**
 * 供应商。
 */
public class SupplierItem {
}
