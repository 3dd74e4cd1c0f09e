/*
 * Lombok data holder pairing a supplier id with its display name.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound;

import lombok.Data;

/**
 * 供应商。
 */
@Data
public class SupplierItem {
    private String supplierId;
    private String supplierName;
}
