/*
 * Holds a status code and a voucher number, each read and written through plain accessors.
 */
package com.pelvatix.supplychain.mendianbao.model;

public class InventoryResult {
    /**
     * An int, so an unset status reads as 0 rather than null.
     */
    private int status;

    private String voucherNo;

    public int getStatus() {
        return status;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    @Override
    public String toString() {
        return "InventoryResult(voucherNo=" + this.getVoucherNo() + ", status=" + this.getStatus() +")";
    }
}
