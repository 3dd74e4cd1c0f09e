/*
 * Describes one bill-status bucket: a numeric status code with its display name, a count, a
 * checked flag, and the purchase bills in that state. BakingData holds lists of these for today
 * and for history.
 */
package com.pelvatix.supplychain.base.model.baking;

import com.pelvatix.supplychain.base.model.PurchaseBill;

import java.util.List;

public class BakingStatus {

    /**
     * num : 1
     * billStatus : 2
     * isChecked : 0
     * billStatusName : 已审核
     */

    private List<PurchaseBill> recodes;
    /**
     * A stored count that is set separately from recodes, so nothing here keeps it equal to the
     * list's size.
     */
    private int num;
    private int billStatus;
    /**
     * Held as a String even though the sample value is 0, so comparisons must use string equality
     * rather than numbers.
     */
    private String isChecked;
    private String billStatusName;

    public int getBillStatus() {
        return billStatus;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getIsChecked() {
        return isChecked;
    }

    public int getNum() {
        return num;
    }

    public List<PurchaseBill> getRecodes() {
        return recodes;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillStatusName(String billStatusName) {
        this.billStatusName = billStatusName;
    }

    public void setIsChecked(String isChecked) {
        this.isChecked = isChecked;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRecodes(List<PurchaseBill> recodes) {
        this.recodes = recodes;
    }

    @Override
    public String toString() {
        return "BakingStatus(recodes=" + this.getRecodes() + ", num=" + this.getNum() + ", billStatus=" + this.getBillStatus() + ", isChecked=" + this.getIsChecked() + ", billStatusName=" + this.getBillStatusName() + ")";
    }
}
