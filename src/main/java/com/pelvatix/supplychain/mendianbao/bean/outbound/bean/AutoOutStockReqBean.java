/*
 * Request fields for an automatic outbound run, with accessors generated by Lombok's @Data.
 */
package com.pelvatix.supplychain.mendianbao.bean.outbound.bean;

import lombok.Data;

@Data
public class AutoOutStockReqBean {

    private String shopID;

    private String shopName;

    private String groupID;

    private String flag;

    private String dailyDates;

    private String actionBy;

    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    private Boolean forceOutbound;
}
