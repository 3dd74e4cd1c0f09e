/*
 * Holds three voucher counts as plain ints with getters and setters, each reading 0 until set.
 */
package com.pelvatix.supplychain.mendianbao.model;

/**
 * 融单数据数量
 */

public class VoucherNumsResp {
    /**
     * 入库单数
     */
    private int inVouchers;
    /**
     * 出库单数
     */
    private int outVouchers;
    /**
     * 未提交单据数
     */
    private int unCheckVouchers;

    public int getInVouchers() {
        return inVouchers;
    }

    public int getOutVouchers() {
        return outVouchers;
    }

    public int getUnCheckVouchers() {
        return unCheckVouchers;
    }

    public void setInVouchers(int inVouchers) {
        this.inVouchers = inVouchers;
    }

    public void setOutVouchers(int outVouchers) {
        this.outVouchers = outVouchers;
    }

    public void setUnCheckVouchers(int unCheckVouchers) {
        this.unCheckVouchers = unCheckVouchers;
    }
}
