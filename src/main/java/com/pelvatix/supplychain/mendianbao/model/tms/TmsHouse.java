/*
 * Organization id, code and name with Lombok accessors.
 */
package com.pelvatix.supplychain.mendianbao.model.tms;

import lombok.Data;

/**
 * 配送的仓库或门店机构。
 */
@Data
public class TmsHouse {
    private long orgID;
    private String orgCode;
    private String orgName;
}
