/*
 * Holds one inventory template record as plain strings, with a selection flag; Lombok's @Data
 * generates the accessors, equals, hashCode and toString.
 */
package com.pelvatix.supplychain.mendianbao.bean;

import lombok.Data;

@Data
public class InventoryTemplateBean {

    private String action;
    private String actionBy;
    private String actionTime;
    private String createBy;
    private String createTime;
    private String goodsInfo;
    private String goodsNum;
    private String groupID;
    private String inventoryType;
    private String remark;
    private String shopNum;
    private String templateCode;
    private String templateID;
    private String templateName;
    private String templateType;
    private String type;

    /**
     * For a boolean named isSelect, Lombok names the getter isSelect() and the setter setSelect().
     */
    private boolean isSelect;
}
