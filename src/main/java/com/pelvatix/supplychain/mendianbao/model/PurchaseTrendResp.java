/*
 * Response wrapper extending BaseResp whose data is a list of per-date entries, each holding three
 * voucher counts and a tax amount. Lombok generates the accessors and toString.
 */
package com.pelvatix.supplychain.mendianbao.model;

import com.pelvatix.supplychain.base.http.BaseResp;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PurchaseTrendResp extends BaseResp {

    private List<PurchaseTrendBean> data;

    @Getter
    @Setter
    @ToString
    public static class PurchaseTrendBean {
        private int unCheckVouchers;
        private int inVouchers;
        private int outVouchers;
        private String voucherDate;
        private double taxAmount;
    }
}
