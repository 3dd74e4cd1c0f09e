/*
 * All fields are strings; Lombok derives accessor names from the field casing, giving getGroupID
 * but getOrgId.
 */
package com.pelvatix.supplychain.mendianbao.bean.receiveprocess;

import lombok.Data;

/**
 * 扫码收货请求: a code scanned into a bill of the warehouse.
 */
@Data
public class ScanReceiveProcessReq {
    private String groupID;
    private String orgId;
    private String billNo;
    private String houseId;
    private String supplierId;
    private String barcode;
    private String scanGoodsCode;
}
