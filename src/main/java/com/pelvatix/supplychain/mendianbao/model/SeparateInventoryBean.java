/*
 * Holds one bill's header as text, with houseID a nullable Long; Lombok @Getter and @Setter add
 * accessors only, so equality stays object identity.
 */
package com.pelvatix.supplychain.mendianbao.model;

import lombok.Getter;
import lombok.Setter;

/**
 * 分仓盘点单: one bill of the separate inventory list, the header fields its detail
 * (SeparateDetails.RecordBean) has as well.
 */
@Getter
@Setter
public class SeparateInventoryBean {
    private String id;
    private String billNo;
    private String billDate;
    private String billStatus;
    private String billRemark;
    private String houseName;
    private Long houseID;
    private String createBy;
    private String createTime;
    private String isChecked;
}
