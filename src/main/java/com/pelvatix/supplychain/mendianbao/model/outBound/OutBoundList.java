/*
 * Mutable row for a date list, pairing a voucher date with a generated flag and a selection flag.
 */
package com.pelvatix.supplychain.mendianbao.model.outBound;

public class OutBoundList {
    private String voucherDate; //日期
    /**
     * isOutStore is an int rather than a boolean, so callers compare it to numbers; it starts at
     * 0.
     */
    private int isOutStore; //是否已生成
    private boolean isSelect; //是否已选中

    public int getIsOutStore() {
        return isOutStore;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsOutStore(int isOutStore) {
        this.isOutStore = isOutStore;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }
}
