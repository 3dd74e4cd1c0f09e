/*
 * Holds a goods ID and name pair; Lombok @Data generates its accessors, equality and toString.
 */
package com.pelvatix.supplychain.mendianbao.model.bill;

import lombok.Data;

@Data
public class BillReqFailTipItem {

    /**
     * goodsID : 29316
     * goodsName :
     */

    private String goodsID;
    private String goodsName;
}
