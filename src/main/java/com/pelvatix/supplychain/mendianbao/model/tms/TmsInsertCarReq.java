/*
 * Ids, driverId and status are primitives that stay 0 until set, while plate, labels, dates and
 * photos are text; Lombok @Data gives accessors and field-wise equality.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 车辆信息：新增、修改车辆的请求，也是按 id 查询的返回。
 */
@Data
public class TmsInsertCarReq {
    private long id;
    private long groupId;
    private long distributionId;
    private long carrierCompanyId;
    private long driverId;
    private int status;
    private String distributionName;
    private String plateNumber;
    private String carrierCompanyName;
    private String driverName;
    private String carLabel;
    private String useCharacter;
    private String registerDate;
    private String issueDate;
    private String expiryDate;
    private String carPhoto;
    private String carPhoto2;
}
