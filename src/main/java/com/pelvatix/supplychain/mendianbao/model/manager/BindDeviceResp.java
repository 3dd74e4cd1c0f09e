/*
 * Carries the fields of one device binding record; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString, and the primitive fields default to zero.
 */
package com.pelvatix.supplychain.mendianbao.model.manager;

import lombok.Data;

@Data
public class BindDeviceResp {

    private int action;
    private String actionBy;
    private long actionTime;
    private long brandID;
    private String createBy;
    private String createTime;
    private String deviceCode;
    private int deviceType;
    private long groupID;
    private int id;
    private String ipAddress;
    private String macAddress;
    private String shopCode;
    private long shopID;
    private String shopName;


}
