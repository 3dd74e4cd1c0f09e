/*
 * Request fields for a pre-outbound data check; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound.bean;

import lombok.Data;

@Data
public class PreOutStockCheckDataReqBean {

    private String shopID;

    private String shopName;

    private String groupID;

    private String orgID;

    private String flag;

    private String dailyDates;
}
