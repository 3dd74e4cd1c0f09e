/*
 * Status is an int and the ids are primitives, all 0 until set; Lombok generates the accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 司机启用、停用请求。
 */
@Data
public class TmsDriverStatusReq {
    private long id;
    private long groupID;
    private long orgID;
    private long distributionId;
    private int status;
    private String mobilePhone;
}
