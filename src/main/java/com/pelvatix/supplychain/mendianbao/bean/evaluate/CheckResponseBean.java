/*
 * Response data holding voucher numbers and IDs as strings, plus a list of untyped records.
 */
package com.pelvatix.supplychain.mendianbao.bean.evaluate;

import java.util.List;

import lombok.Data;

@Data
public class CheckResponseBean {

    private String voucherNos;
    private List<Object> records;
    private String voucherIDs;

}
