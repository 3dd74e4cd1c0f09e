/*
 * Holds seven string fields of one voucher record; Lombok's @Data generates the getters, setters,
 * equals, hashCode and toString for them.
 */
package com.pelvatix.supplychain.mendianbao.model.settle.month;

import lombok.Data;

@Data
public class MonthVoucherItem {

    private String voucherNo;
    private String orgName;
    private String demandID;
    private String authState;
    private String voucherType;
    private String voucherID;
    private String demandType;
}
